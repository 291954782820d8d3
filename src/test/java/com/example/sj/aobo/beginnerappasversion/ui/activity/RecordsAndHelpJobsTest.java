/*
 * Drives the app's screens under Robolectric against the backend rule, which logs in before each
 * test. Tests edit the student's records on the backend and then open activities with
 * buildActivity. They click views and poll the main looper with until until asynchronous loads
 * reach the views. Started intents are taken from the shadow activity and used to build the next
 * screen, so navigation is checked and followed in one step. The exam tests install the WebView
 * shadow declared below, so the posted URL and body can be read back.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import api.AccountStore;

import app.ui.adapter.FragmentListPagerAdapter;
import app.viewmodel.ClassOrderViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.PickViewModel;
import app.viewmodel.StandInBackend;

import backend.TrainingEndpoints;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.ui.fragment.PostFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** Study records, booking and textbook screens, the training-hours record, and the exam and help tabs. */
@RunWith(RobolectricTestRunner.class)
public class RecordsAndHelpJobsTest {
    /**
     * Used both as the login name and as the key of the student's map on the backend; the exam
     * tests expect it in the posted form body.
     */
    private static final String ID = "330300200001010011";

    /**
     * The rule's backend field gives the student maps that tests change before opening a screen,
     * so the screens read the edited data.
     */
    @Rule
    public final StandInBackend server = new StandInBackend();

    /**
     * Runs before every test and saves the user the server returns, so view models send this
     * account's token; one record test calls it again after changing the student, so the saved
     * user is rebuilt from the changed data.
     */
    @Before
    public void logIn() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.saveUser(server.logIn(login, ID, "Passw0rd01").getData());
    }

    /** Runs the main looper (frames included) until the condition holds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Each of up to 500 rounds advances 20 ms of looper time and checks the condition, so it
        // fails with "timed out" after about 10 s of looper time and 5 s of real sleep.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // Real sleep gives work on background threads time to post its result to the main
            // looper before the next round.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Opens the screen the activity asked for, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes and removes the next started intent, so each call sees a new one; checking the
        // class first makes a wrong navigation fail here, not inside setup.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent carries its extras into the new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list's first row, once the list holds {@code count} rows. */
    private static View firstRow(Activity screen, int listId, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        // Waits for the adapter count and for a laid-out child; with the count alone getChildAt(0)
        // could still be null because the rows are not yet laid out.
        until(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Replaces the student's learned map rather than merging into it; every listed courseware gets
     * the same timestamp, and LinkedHashMap keeps the ids in the order given.
     */
    private static void learned(Map<String, Object> student, String... courseWares) {
        Map<String, Object> learned = new LinkedHashMap<>();
        for (String id : courseWares) {
            learned.put(id, "2026-01-05 10:00:00");
        }
        student.put("learned", learned);
    }

    // ---- J19 study records ----

    @Test
    public void studyRecordScreensListTheServersRecords() throws Exception {
        // student returns the map the backend serves, so the puts below change what the screens
        // load.
        Map<String, Object> student = server.backend.student(ID);
        learned(student, "CW01");
        TrainingEndpoints.setPaid(server.backend, ID);
        ClassOrderViewModel booking = new ClassOrderViewModel();
        // The booking view model books slot X03 and the test blocks on its result, so the
        // order-detail screen has one row.
        booking.completeOrder("X03");
        assertTrue(StandInBackend.await(booking.getOrderResultLive(), null).isSuccess());
        // On-site study is recorded by the school.
        Map<String, Object> site = new HashMap<>();
        // Flat key/value pairs read two at a time below; the array must have an even length or
        // fields[i + 1] runs past its end.
        String[] fields = {"endtime", "10:30", "kejianid", "科目二场地训练", "photo1", "", "photo2", "",
                "roomaddress", "示例路1号", "roomname", "一号场地", "starttime", "08:30", "studystate", "1",
                "teachdetailid", "X01", "yuyue_id", "Y9"};
        for (int i = 0; i < fields.length; i += 2) {
            site.put(fields[i], fields[i + 1]);
        }
        // teachdate is given as a nested object of separate date fields, not a string.
        site.put("teachdate", Map.of("date", 12, "day", 1, "hours", 0, "minutes", 0, "month", 0, "nanos", 0,
                "seconds", 0, "time", 1768147200000L, "timezoneOffset", -480, "year", 126));
        student.put("siteRecords", List.of(site));

        // This screen is a menu: each click starts one record screen, which follow checks and
        // opens, and each list must hold exactly one row.
        StudyDetailActivity menu = Robolectric.buildActivity(StudyDetailActivity.class).setup().get();
        menu.findViewById(R.id.tvNet).performClick();
        View net = firstRow(follow(menu, NetStudyDetailActivity.class), R.id.rvNetStudy, 1);
        assertEquals("道路交通安全法律法规", text(net, R.id.tvCourseName));
        menu.findViewById(R.id.tvOrderDetail).performClick();
        View order = firstRow(follow(menu, OrderDetailActivity.class), R.id.rvOrder, 1);
        // The order-detail row is the booking made above.
        assertEquals("道路教室", text(order, R.id.tvClassSite));
        menu.findViewById(R.id.tvSite).performClick();
        View onSite = firstRow(follow(menu, SiteStudyDetailActivity.class), R.id.rvNetStudy, 1);
        assertEquals("一号场地", text(onSite, R.id.tvRoomDesc));
    }

    // ---- J18 booking, screen side ----

    @Test
    public void bookingASlotOnTheOrderScreenTakesOnePlace() throws Exception {
        TrainingEndpoints.setPaid(server.backend, ID);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The order screen lists two slots; the first starts with 2 places left.
        View slot = firstRow(order, R.id.rvOrder, 2);
        assertEquals("剩余：2", text(slot, R.id.tvLeftSum));
        slot.findViewById(R.id.textSubmit).performClick();
        // The booking result arrives asynchronously as a dialog, so wait for any dialog before
        // reading its message.
        until(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        assertEquals("预约成功", message.getText().toString());
        // Confirming the dialog is what starts the order-detail screen.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen reloads from the backend, so 2 going to 1 shows the booking was stored on
        // the server, not only on the first screen.
        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        assertEquals("剩余：1", text(firstRow(again, R.id.rvOrder, 2), R.id.tvLeftSum));
    }

    @Test
    public void orderScreenTakesASpinnerSelectionReportedWithoutARowView() throws Exception {
        TrainingEndpoints.setPaid(server.backend, ID);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        firstRow(order, R.id.rvOrder, 2);
        // Each spinner's listener is called directly at position 0 with a null view.
        for (int id : new int[] {R.id.sp_course, R.id.sp_teachpoint}) {
            AdapterView<?> spinner = order.findViewById(id);
            // A spinner that has not laid out its selected row reports the selection with no view.
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        }
        // The list still shows both slots with 2 places, so a selection with no row view neither
        // breaks nor empties it.
        assertEquals("剩余：2", text(firstRow(order, R.id.rvOrder, 2), R.id.tvLeftSum));
    }

    // ---- J20 textbook pick-up date ----

    @Test
    public void pickUpDateChosenOnTheCalendarShowsOnTheDetailTab() throws Exception {
        TrainingEndpoints.setPaid(server.backend, ID);
        BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
        ViewPager pager = book.findViewById(R.id.vp);
        // getItem returns the pager's page fragments; index 1 is the pick-up page with the
        // calendar.
        FragmentListPagerAdapter pages = (FragmentListPagerAdapter) pager.getAdapter();
        ((TabLayout) book.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Waits for the pager to switch and for the page to have a view, since selecting a tab
        // alone does not create it at once.
        until(() -> pager.getCurrentItem() == 1 && pages.getItem(1).getView() != null);
        View pick = pages.getItem(1).getView();

        // A day three days ahead, taken in UTC+8; its ISO text is what tv_date must show.
        LocalDate day = LocalDate.now(ZoneOffset.ofHours(8)).plusDays(3);
        CalendarView calendar = pick.findViewById(R.id.cal_date);
        // What a tap on a day of the calendar calls.
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months start at zero, so a March day passes 2.
        tap.onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The date shows in yyyy-MM-dd form, the same as LocalDate.toString.
        assertEquals(day.toString(), text(pick, R.id.tv_date));
        pick.findViewById(R.id.tv_submit).performClick();

        // Submitting returns the pager to tab 0, whose fields show the chosen date and delivery
        // mode as hints, not as text.
        View detail = pages.getItem(0).getView();
        until(() -> pager.getCurrentItem() == 0
                && day.toString().equals(String.valueOf(((TextView) detail.findViewById(R.id.tv_date)).getHint())));
        assertEquals("自取", String.valueOf(((TextView) detail.findViewById(R.id.tv_delivery_mode)).getHint()));
    }

    @Test
    public void postTabListsEachAreaOnceAfterTheScreenIsRecreated() throws Exception {
        TrainingEndpoints.setPaid(server.backend, ID);
        ActivityController<BookActivity> book = Robolectric.buildActivity(BookActivity.class).setup();
        // The number of areas after the first load is the baseline.
        int areas = areaSpinner(book.get()).getCount();
        PickViewModel pick = new ViewModelProvider(book.get()).get(PickViewModel.class);
        // The first value is kept so that a new load can be spotted by identity below.
        Object first = pick.getAreaLiveData().getValue();
        // Turning the device re-creates the screen and its pages, which load the areas again.
        book.recreate();
        Spinner again = areaSpinner(book.get());
        until(() -> pick.getAreaLiveData().getValue() != first);
        // The same count as before shows the second load replaced the areas rather than adding to
        // them.
        assertEquals(areas, again.getCount());
    }

    /** The post tab's area list, once it holds areas. */
    private static Spinner areaSpinner(BookActivity book) throws InterruptedException {
        // Finds the post page among the attached fragments; get throws if there is none.
        Fragment post = book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PostFragment).findFirst().get();
        // Waits until the view exists and its area spinner holds at least one item.
        until(() -> post.getView() != null && ((Spinner) post.getView().findViewById(R.id.sp_area)).getCount() > 0);
        return post.getView().findViewById(R.id.sp_area);
    }

    // ---- J23 training-hours record and signature ----

    @Test
    public void recordLoadsAndTheDrawnSignatureIsStoredAndPutInTheRecord() throws Exception {
        // With two coursewares learned, the record shows 学时完成.
        learned(server.backend.student(ID), "CW01", "CW02");
        TrainRecordActivity record = Robolectric.buildActivity(TrainRecordActivity.class).setup().get();
        // The name arrives asynchronously, so the other fields are read only after it appears.
        until(() -> "测试学员".equals(text(record.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals(ID, text(record.getWindow().getDecorView(), R.id.tv_id));
        assertEquals("学时完成", text(record.getWindow().getDecorView(), R.id.tv_sate1));

        record.findViewById(R.id.btn_signature).performClick();
        // The signature screen is started for a result; its intent is used both to build that
        // screen and to deliver the result back.
        ShadowActivity.IntentForResult request = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(SignatureActivity.class.getName(), request.intent.getComponent().getClassName());
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
        View pad = signature.findViewById(R.id.signature);
        // Waits for layout, so the touch events land on a pad that has a size.
        until(() -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // Six points: the first is sent as DOWN, the last as UP and the rest as MOVE.
        float[][] stroke = {{20, 20}, {40, 35}, {60, 50}, {80, 60}, {100, 80}, {120, 90}};
        for (int i = 0; i < stroke.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == stroke.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share down time t, and event i comes 20 ms after the one before.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, stroke[i][0], stroke[i][1], 0));
        }
        signature.findViewById(R.id.btn_submit).performClick();
        // Submitting saves the bitmap in AccountStore and finishes with RESULT_OK.
        assertTrue(signature.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        AccountStore store = KoinJavaComponent.get(AccountStore.class);
        assertNotNull(store.getSignature());

        // The result is delivered by hand; the record then shows the stored bitmap itself, which
        // assertSame checks.
        shadowOf(record).receiveResult(request.intent, Activity.RESULT_OK, null);
        ImageView studentSignature = record.findViewById(R.id.iv_student_sig1);
        assertSame(store.getSignature(), ((BitmapDrawable) studentSignature.getDrawable()).getBitmap());

        // Submitting waits for the coach, auditor, admin and seal pictures the record names.
        ImageView seal = record.findViewById(R.id.iv_organ1);
        // A drawable on the seal image marks that the record's pictures have loaded; submitting
        // earlier would wait for them.
        until(() -> seal.getDrawable() != null);
        record.findViewById(R.id.btn_submit).performClick();
        // After the upload the student holds recordPhotoUrl, and that URL is a key of the uploads
        // map.
        until(() -> server.backend.student(ID).get("recordPhotoUrl") != null);
        assertTrue(((Map<?, ?>) server.backend.student(ID).get("uploads"))
                .containsKey(server.backend.student(ID).get("recordPhotoUrl")));
    }

    @Test
    public void recordOfAStudentWithNoRowForTheirTypeClosesWithoutSubmitting() throws Exception {
        learned(server.backend.student(ID), "CW01", "CW02");
        // With this progress value and a fresh login, the screen closes on submit without
        // uploading.
        server.backend.student(ID).put("progress", "2");
        logIn();
        TrainRecordActivity record = Robolectric.buildActivity(TrainRecordActivity.class).setup().get();
        until(() -> "测试学员".equals(text(record.getWindow().getDecorView(), R.id.tv_name)));
        record.findViewById(R.id.btn_signature).performClick();
        // A signature result is delivered without drawing anything.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        record.findViewById(R.id.btn_submit).performClick();
        assertTrue(record.isFinishing());
        // Polls for up to about 5 s, so an upload that arrives late still fails the test.
        for (int i = 0; i < 50 && server.backend.student(ID).get("uploads") == null; i++) {
            Thread.sleep(100);
        }
        assertFalse("the record was uploaded", server.backend.student(ID).containsKey("uploads"));
    }

    // ---- J35, J36 the exam and help tabs; J37 about ----

    /** Keeps what a WebView was asked to post (Robolectric's WebView drops it). */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        /**
         * URL of the last postUrl call.
         */
        String url;
        /**
         * Body of the last post; each call overwrites it.
         */
        byte[] body;
        /**
         * Number of postUrl calls, so a test can check the page was posted more than once.
         */
        int posts;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            posts++;
            this.url = url;
            this.body = body;
        }
    }

    /**
     * Selects a bottom-navigation item and waits until the pager's current page has a view.
     */
    private static MainActivity openTab(int item) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        ViewPager pager = main.findViewById(R.id.view_pager);
        until(() -> ((FragmentListPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView() != null);
        return main;
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void examTabPostsTheStudentsIdToTheExamPage() throws Exception {
        MainActivity main = openTab(R.id.navigation_exam);
        ViewGroup exam = main.findViewById(R.id.container);
        // Reads the container's last child as the WebView; Shadow.extract returns PostedWebView
        // because of the @Config shadows.
        PostedWebView web = Shadow.extract(exam.getChildAt(exam.getChildCount() - 1));
        assertEquals("https://training.example:7087/jxpx/api/appweb/knowledgeTest.rdt", web.url);
        // The body decodes as a form field, sfzmhm=, followed by the ID.
        assertEquals("sfzmhm=" + ID, new String(web.body, StandardCharsets.UTF_8));
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void examPagePostsTheStudentsIdOnceItsViewIsCreated() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 2 is the exam page, whose view the pager creates without its tab being selected.
        Fragment exam = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(2);
        until(() -> exam.getView() != null);
        ViewGroup container = exam.requireView().findViewById(R.id.container);
        PostedWebView web = Shadow.extract(container.getChildAt(container.getChildCount() - 1));
        assertEquals("https://training.example:7087/jxpx/api/appweb/knowledgeTest.rdt", web.url);
        assertEquals("sfzmhm=" + ID, new String(web.body, StandardCharsets.UTF_8));
    }

    @Test
    @Config(shadows = PostedWebView.class)
    public void examTabPostsToTheExamPageShownAfterHomeIsRecreated() throws Exception {
        // The activity is re-created before the exam tab is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_exam);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Waits for the pager to reach page 2 and for the container to be found.
        until(() -> pager.getCurrentItem() == 2 && main.findViewById(R.id.container) != null);
        ViewGroup exam = main.findViewById(R.id.container);
        PostedWebView web = Shadow.extract(exam.getChildAt(exam.getChildCount() - 1));
        assertEquals("https://training.example:7087/jxpx/api/appweb/knowledgeTest.rdt", web.url);
        assertEquals("sfzmhm=" + ID, new String(web.body, StandardCharsets.UTF_8));
        // Once as the page's view is created, once more for the tab.
        assertEquals(2, web.posts);
    }

    @Test
    public void helpTabOpensTheGuidesTheAgreementPrivacyAndAbout() throws Exception {
        MainActivity main = openTab(R.id.navigation_help);
        // Each call removes one started intent, so the loop drains whatever home started, leaving
        // only what the clicks below start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // skip what the home screen started on its own
        }
        // Entries and screens are paired by index; both arrays must keep the same length and
        // order.
        int[] entries = {R.id.video_know, R.id.login_know, R.id.rl_contract, R.id.rl_privacy, R.id.about_know};
        Class<?>[] screens = {VideoKonwActivity.class, LoginKonwActivity.class, ContractActivity.class,
                PrivacyActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The About screen shows the version text and hides btn_log.
        assertEquals("V1.2.23_release", text(about.getWindow().getDecorView(), R.id.tv_about));
        assertEquals(View.GONE, about.findViewById(R.id.btn_log).getVisibility());
    }
}
