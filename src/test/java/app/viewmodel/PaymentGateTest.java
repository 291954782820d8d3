/*
 * Walks student flows through view models against the StandInBackend rule: booking before and
 * after paying, the two payment channels, submitting a textbook pick-up, and failure replies.
 * signIn puts a user with a given token into the AccountStore taken from Koin, and each test calls
 * it before its first view model. TrainingEndpoints.setPaid flips the backend's payment state
 * partway through a test. Replies are taken with StandInBackend.await, or with awaitToast for
 * toasts.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.AccountStore;

import backend.TrainingEndpoints;

import com.example.sj.aobo.beginnerappasversion.model.entity.ClassOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.QueryOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.SiteStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The payment gate, bookings, the textbook pick-up and the error branches of those view models. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGateTest {
    private static final String ID = "330300200001010011";

    @Rule
    public final StandInBackend server = new StandInBackend();

    private void signIn(String token) {
        // Only the token varies between calls; the rest is a fixed student whose id matches ID.
        KoinJavaComponent.<AccountStore>get(AccountStore.class).saveUser(new User(null, "2025-09-01", "13000000001", "S01", ID,
                "D01", token, ID, "A1", "测试学员", "C1", null));
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so it waits
     * about ten seconds at most before reading the latest toast's text.
     */
    private static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bookingIsRefusedUntilPaidThenTakesAPlace() throws Exception {
        signIn(server.backend.issueToken(ID));
        ClassOrderViewModel order = new ClassOrderViewModel();
        order.completeOrder("X02");
        // Booking before the fee is paid is answered with a need-to-pay flag.
        assertTrue(StandInBackend.await(order.getOrderResultLive(), null).isNeedPay());

        PaymentViewModel pay = new PaymentViewModel();
        pay.loadPayStatus();
        assertEquals("3200.00", StandInBackend.await(pay.getPayResult(), null).getData());

        // Marks the student as paid in the backend, so the same booking now goes through.
        TrainingEndpoints.setPaid(server.backend, ID);
        Resp<String> old = order.getOrderResultLive().getValue();
        order.completeOrder("X02");
        assertTrue(StandInBackend.await(order.getOrderResultLive(), old).isSuccess());
        order.loadClassOrders("D01", "K2");
        List<ClassOrder> slots = StandInBackend.await(order.getClassOrderListLive(), null).getResult();
        // After the booking the second slot listed shows no places left, and booking it again is
        // refused.
        assertEquals(0, slots.get(1).getREMAINCOUNT());
        old = order.getOrderResultLive().getValue();
        order.completeOrder("X02");
        assertFalse(StandInBackend.await(order.getOrderResultLive(), old).isSuccess());

        OrderViewModel orders = new OrderViewModel();
        orders.loadOrders();
        List<QueryOrder> booked = StandInBackend.await(orders.getOrderListLive(), null).getResult();
        // The order list holds exactly the one booking that succeeded, not the refused attempts.
        assertEquals(1, booked.size());
        assertEquals("X02", booked.get(0).getTEACHDETAILID());

        PaymentViewModel paid = new PaymentViewModel();
        paid.loadPayStatus();
        // Once paid, the pay-status request no longer reports success.
        assertFalse(StandInBackend.await(paid.getPayResult(), null).getSuccess());
    }

    @Test
    public void payTypeOneIsAlipayAndTwoIsWechat() throws Exception {
        signIn(server.backend.issueToken(ID));
        PaymentViewModel pay = new PaymentViewModel();
        pay.startPay("1");
        // Type 1 yields a query-string order starting with app_id, and type 2 a JSON order holding
        // prepayid.
        assertTrue(StandInBackend.await(pay.getAliPayResult(), null).getData().startsWith("app_id="));
        pay.startPay("2");
        assertTrue(StandInBackend.await(pay.getWechatPayResult(), null).getData().contains("\"prepayid\""));
    }

    @Test
    public void submittedPickUpIsWhatTheDetailShows() throws Exception {
        signIn(server.backend.issueToken(ID));
        PickViewModel pick = new PickViewModel();
        pick.submitOrder("1", "浙江省温州市鹿城区示例路1号", "2026-01-05");
        // Before payment the pick-up is refused only with a toast, so awaitToast reads it.
        assertEquals("请先缴纳培训费用", awaitToast());

        TrainingEndpoints.setPaid(server.backend, ID);
        pick.submitOrder("1", "浙江省温州市鹿城区示例路1号", "2026-01-05");
        assertEquals("浙江省温州市鹿城区示例路1号", StandInBackend.await(pick.getBookPickLiveData(), null).getYjdz());
    }

    @Test
    public void emptyRecordsExpiredTokenAndNetworkFailure() throws Exception {
        signIn(server.backend.issueToken(ID));
        StudySiteViewModel site = new StudySiteViewModel();
        site.loadStudyDetails();
        Resp<List<SiteStudyDetail>> records = StandInBackend.await(site.getStudyDetails(), null);
        assertTrue(records.isSuccess());
        assertTrue(records.getResult().isEmpty());

        // A token the backend did not issue makes the reply ask the user to log in again.
        signIn("expired");
        PickViewModel pick = new PickViewModel();
        pick.loadAreas();
        assertEquals("尊敬的用户，请您重新登录使用", StandInBackend.await(pick.getMessage(), null));

        // With the backend stopped the request fails, a network-failure toast appears, and the
        // records LiveData is never set.
        server.backend.stop();
        StudySiteViewModel offline = new StudySiteViewModel();
        offline.loadStudyDetails();
        assertEquals("网络连接失败，请检查网络设置", awaitToast());
        assertNull(offline.getStudyDetails().getValue());
    }
}
