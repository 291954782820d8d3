/*
 * Walks account screens end to end under Robolectric: an activity is built, a view is clicked, the
 * started intent is taken from the shadow, and the next activity is built from that intent.
 * Backend calls answer on the main looper, so tests loop over idle() until a value appears or the
 * bound runs out. The Koin AccountStore is the shared session state. Admin login fills it, logout
 * and the relogin confirm clear it, and tests seed it directly with student(). The rule gives each
 * test a fresh backend from the same seed.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.AccountStore;

import app.ui.fragment.HelpCenterFragment;
import app.viewmodel.LoginViewModel;
import app.viewmodel.StandInBackend;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.StandInScanActivity;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J2, J6, J7, J9 and J38 run through their screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A student id number the backend accepts with Passw0rd01; student() also uses it as the
     * userId.
     */
    private static final String ID = "330300200001010011";

    @Rule
    public final StandInBackend server = new StandInBackend();

    /**
     * Tests seed and check sessions here instead of through login screens.
     */
    private final AccountStore store = KoinJavaComponent.get(AccountStore.class);

    /**
     * Pops one entry from the shadow's queue of started activities, so successive calls return
     * successive starts.
     */
    private static Intent open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next;
    }

    /** Drops what a screen started on its own, so the next start is the one under test. */
    private static void drain(Activity activity) {
        // Pops until the queue is empty; the empty body is all that is needed.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // skip
        }
    }

    /**
     * One looper pass plus 10 ms for worker threads; a loop of 1000 passes therefore waits at
     * least 10 s before giving up.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /**
     * Compares window y positions: the content's top must be at or below the bar's bottom edge.
     * For example, a bar at y 50 and 112 px tall ends at 162, so content starting at 150 fails.
     */
    private static void assertBelowActionBar(Activity activity, View content) {
        int[] bar = new int[2];
        int[] top = new int[2];
        View actionBar = activity.getWindow().getDecorView().findViewById(androidx.appcompat.R.id.action_bar_container);
        actionBar.getLocationInWindow(bar);
        content.getLocationInWindow(top);
        assertTrue(top[1] + " under the bar ending at " + (bar[1] + actionBar.getHeight()),
                top[1] >= bar[1] + actionBar.getHeight());
    }

    // J2: the agreement checkbox links open the agreement and privacy pages.
    @Test
    public void agreementLinksOpenTheAgreementAndPrivacyPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.cb_agreement);
        Spanned text = (Spanned) agreement.getText();
        // Exactly two clickable spans; each is matched to its screen by the text it covers, and
        // any other label fails.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        String[] pages = new String[2];
        for (ClickableSpan link : links) {
            String label = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(agreement);
            Intent page = open(login);
            Class<? extends Activity> screen = "《用户协议》".equals(label) ? ContractActivity.class
                    : "《隐私政策》".equals(label) ? PrivacyActivity.class : null;
            assertNotNull("unexpected link " + label, screen);
            assertEquals(screen.getName(), page.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(screen, page).setup().get();
            WebView web = shown.findViewById(R.id.webView);
            assertBelowActionBar(shown, web);
            // Index 0 holds the agreement page and 1 the privacy page; only the privacy URL is
            // fixed, while the agreement URL must exist and differ from it.
            pages[screen == ContractActivity.class ? 0 : 1] = shadowOf(web).getLastLoadedUrl();
        }
        assertEquals("http://www.training-portal.example/app/privacy.html", pages[1]);
        assertNotNull(pages[0]);
        assertNotEquals(pages[1], pages[0]);
    }

    // J6: the address entered on AddressActivity comes back, trimmed, into the register form.
    @Test
    public void enteredAddressReturnsToTheRegisterForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView field = register.findViewById(R.id.ed_address);
        // The field opens AddressActivity for a result, so the request is read from the for-result
        // queue.
        field.performClick();
        IntentForResult asked = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), asked.intent.getComponent().getClassName());

        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, asked.intent).setup().get();
        TextView input = address.findViewById(R.id.ed_address);
        input.setText("  温州市鹿城区学院路1号 ");
        // The counter shows the trimmed length: the input has 11 characters plus 3 spaces, so 14
        // raw, and it still reads 11 out of 300.
        assertEquals("11/300", ((TextView) address.findViewById(R.id.tv_words)).getText().toString());
        assertTrue(address.findViewById(R.id.btn_submit).performClick());
        assertTrue(address.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());

        // Hands AddressActivity's result intent back to the register screen, whose field must then
        // hold the trimmed text.
        shadowOf(register).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("温州市鹿城区学院路1号", field.getText().toString());
    }

    // J7: the fee screen shows a QR code that reads back as its "qr" payload.
    @Test
    public void feeScreenShowsTheQrOfItsPayload() throws Exception {
        String payload = "https://pay.example/order?no=20250901001";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GenPayQRActivity.class).putExtra("qr", payload);
        GenPayQRActivity pay = Robolectric.buildActivity(GenPayQRActivity.class, start).setup().get();
        ImageView qr = pay.findViewById(R.id.iv_qr);
        // The QR image is set later, so the loop idles until a drawable appears.
        for (int i = 0; i < 1000 && qr.getDrawable() == null; i++) {
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels are fed to ZXing unchanged; the decoded text must equal the "qr" extra
        // exactly.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(payload, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    // J7: opened with no payload, the fee screen's sheet item opens nothing.
    @Test
    public void feeScreenWithoutAPayloadOpensNothingFromItsSheet() {
        GenPayQRActivity pay = Robolectric.buildActivity(GenPayQRActivity.class).setup().get();
        pay.findViewById(R.id.iv_qr).performClick();
        // The dialog content's first child is the sheet root, whose second child is its list; item
        // 0 is clicked.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(1)).performItemClick(null, 0, 0);
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    // J9: an admin logs in, and is stored: the workspace, below its bar, shows the admin, issues the
    // textbook to the student whose QR code it scans (once), and logout forgets the admin.
    @Test
    public void adminWorkspaceIssuesTheTextbookToAScannedStudentOnceAndLogoutForgetsTheAdmin() throws Exception {
        LoginAdminActivity adminLogin = Robolectric.buildActivity(LoginAdminActivity.class).setup().get();
        ((TextView) adminLogin.findViewById(R.id.edit_id)).setText("admin01");
        ((TextView) adminLogin.findViewById(R.id.tvPwd)).setText("Admin0001");
        adminLogin.findViewById(R.id.submit_btn).performClick();
        // Login is done once the store holds an admin, polled for at most 500 passes.
        for (int i = 0; i < 500 && store.getAdmin() == null; i++) {
            idle();
        }
        assertEquals(AdminActivity.class.getName(), open(adminLogin).getComponent().getClassName());
        // With an admin stored, a fresh LoginActivity forwards straight to AdminActivity and
        // finishes itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = open(login);
        assertEquals(AdminActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class, next).setup().get();
        idle();
        // The labels contain an ideographic space (U+3000), not an ASCII one, so the strings must
        // match character for character.
        assertEquals("账　号：admin01", ((TextView) admin.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("姓　名：示例管理员", ((TextView) admin.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("教学点：D01", ((TextView) admin.findViewById(R.id.tv_dept)).getText().toString());
        assertBelowActionBar(admin, admin.findViewById(R.id.tv_admin_logout));

        // The text the student's GenQRActivity encodes.
        String scanned = server.logIn(new LoginViewModel(), ID, "Passw0rd01").getData().getUserId();
        TextView tip = admin.findViewById(R.id.tv_tip_admin);
        // The same scan runs twice: the first issues the book and the second must report it as
        // already issued.
        String[] answers = {"教材发放成功：测试学员", "该学员已领取教材，请勿重复发放"};
        for (String answer : answers) {
            admin.findViewById(R.id.btn_submit_admin).performClick();
            IntentForResult scan = shadowOf(admin).getNextStartedActivityForResult();
            assertEquals(StandInScanActivity.class.getName(), scan.intent.getComponent().getClassName());
            // An HmsScan carrying the student's userId stands in for a camera result.
            shadowOf(admin).receiveResult(scan.intent, Activity.RESULT_OK,
                    new Intent().putExtra(ScanUtil.RESULT, new HmsScan(scanned)));
            for (int i = 0; i < 500 && !answer.equals(tip.getText().toString()); i++) {
                idle();
            }
            assertEquals(answer, tip.getText().toString());
            // The backend's bookIssuedBy stays "A01" after the repeat scan, so the second scan
            // does not change the record.
            assertEquals("A01", server.backend.student(ID).get("bookIssuedBy"));
        }

        admin.findViewById(R.id.tv_admin_logout).performClick();
        assertEquals(LoginAdminActivity.class.getName(), open(admin).getComponent().getClassName());
        assertTrue(admin.isFinishing());
        // Logout must also clear the admin from the store, not only open the admin login.
        assertNull(store.getAdmin());
    }

    // J38: log_off on the help tab and the confirm of a relogin reply both clear the store and open login.
    @Test
    public void logOffAndReloginReplyClearTheStoreAndOpenLogin() throws Exception {
        // issueToken gives a token the backend accepts, so MainActivity starts with a valid
        // session.
        store.saveUser(student(server.backend.issueToken(ID)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HelpCenterFragment help = null;
        // Finds the help tab among the fragments MainActivity attached; if several match, the last
        // one wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HelpCenterFragment) {
                help = (HelpCenterFragment) fragment;
            }
        }
        assertNotNull(help);
        // Drops whatever MainActivity opened on start so open() below returns log_off's start.
        drain(main);
        help.requireView().findViewById(R.id.log_off).performClick();
        assertNull(store.getUser());
        assertEquals(LoginActivity.class.getName(), open(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Clears the dialog record so dialogs from the first half cannot match the search below.
        ShadowDialog.reset();
        // A token of "expired" leads to the relogin dialog; each pass scans every shown dialog for
        // that message text.
        store.saveUser(student("expired"));
        MainActivity stale = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialDialog relogin = null;
        for (int i = 0; i < 1000 && relogin == null; i++) {
            idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
                if (dialog.isShowing() && message != null
                        && "尊敬的用户，请您重新登录使用".equals(message.getText().toString())) {
                    relogin = (MaterialDialog) dialog;
                }
            }
        }
        assertNotNull("no relogin dialog", relogin);
        // Drops earlier starts so open() returns the one made by the positive button.
        drain(stale);
        DialogActionExtKt.getActionButton(relogin, WhichButton.POSITIVE).performClick();
        assertNull(store.getUser());
        assertEquals(LoginActivity.class.getName(), open(stale).getComponent().getClassName());
        assertTrue(stale.isFinishing());
    }

    /**
     * Fixed student fields with ID as both id number and userId; only the token differs between
     * uses.
     */
    private static User student(String token) {
        return new User(null, "2025-09-01", "13000000001", "S01", ID, "D01", token, ID, "A1", "测试学员", "C1", null);
    }
}
