/*
 * Tests the home shell, MainActivity, and the personal centre's buttons, as a student logged in
 * through the StandInBackend rule. openHome builds home and waits for TrainingViewModel's first
 * download result. Tests then tap buttons, read the intents Robolectric recorded, and often build
 * the started screen to check what it loads. The backend student map is seeded (headPhoto) or read
 * back (faceRegistered, payNotified, subject4) to show calls reached the server.
 * server.backend.route replaces single endpoints to force failures. waitUntil idles the main
 * looper and sleeps between checks so asynchronous answers can arrive.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.FragmentListPagerAdapter;
import app.ui.fragment.ExamFragment;
import app.ui.fragment.HelpCenterFragment;
import app.util.SpUtils;
import app.viewmodel.LoginViewModel;
import app.viewmodel.StandInBackend;

import backend.TrainingEndpoints;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.ui.fragment.LearningCenterFragment;
import com.example.sj.aobo.beginnerappasversion.ui.fragment.PersonalCenterFragment;
import com.example.sj.aobo.beginnerappasversion.viewmodel.TrainingViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowToast;

/** The home shell and the personal centre's menu, as a logged-in student uses them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Account used for login and for server.backend.student. It is also compared with the
     * displayed ID number and with the user passed to the two-hour page.
     */
    private static final String ID = "330300200001010011";

    @Rule
    public final StandInBackend server = new StandInBackend();

    /**
     * User returned by logIn. Its username and userId are what the personal centre and the QR code
     * are expected to show.
     */
    private User user;

    @Before
    public void logIn() throws Exception {
        LoginViewModel login = new LoginViewModel();
        user = server.logIn(login, ID, "Passw0rd01").getData();
        // Saving the user makes home and its fragments read this student from storage when they
        // open.
        login.saveUser(user);
    }

    // ---- J10 home shell ----

    @Test
    public void homeRegistersTheIdPhotoFaceAndItsNavShowsEachOfTheFourPages() throws Exception {
        // A decodable JPEG as the ID photo lets home go on to register the face, and the wait
        // below looks for the server's faceRegistered flag.
        student().put("headPhoto", Base64.encodeToString(jpeg(), Base64.NO_WRAP));
        MainActivity home = openHome();
        waitUntil(() -> Boolean.TRUE.equals(student().get("faceRegistered")));

        ViewPager pager = home.findViewById(R.id.view_pager);
        FragmentListPagerAdapter pages = (FragmentListPagerAdapter) pager.getAdapter();
        BottomNavigationView nav = home.findViewById(R.id.navigation);
        // items and shown are parallel: selecting items[i] must bring a page of class shown[i] to
        // the front.
        int[] items = {R.id.navigation_learn, R.id.navigation_exam, R.id.navigation_help, R.id.navigation_person};
        Class<?>[] shown = {LearningCenterFragment.class, ExamFragment.class, HelpCenterFragment.class,
                PersonalCenterFragment.class};
        assertEquals(4, pages.getCount());
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // One second of looper time lets the pager switch pages and the title update before
            // either is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The page is looked up through the adapter at the pager's current index, so both the
            // navigation and the pager position are checked.
            assertSame(shown[i], pages.getItem(pager.getCurrentItem()).getClass());
            TextView title = home.findViewById(R.id.tv_title);
            assertEquals(nav.getMenu().findItem(items[i]).getTitle().toString(), title.getText().toString());
            // The collapsed bar keeps the pinned title on screen.
            assertTrue(title.isShown() && title.getHeight() > 0 && title.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anIdPhotoWhoseBytesDoNotDecodeCrashesNoThreadOfHome() throws Exception {
        // Base64 of plain text, so the server returns an ID photo whose bytes are not an image.
        student().put("headPhoto", Base64.encodeToString("no picture".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Every thread's uncaught exception is collected instead of ending the process. The
        // previous handler is kept so the finally block can put it back for later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MainActivity home = openHome();
            TrainingViewModel model = new ViewModelProvider(home).get(TrainingViewModel.class);
            // The download still counts as a success; only the decoding of its bytes fails.
            assertTrue(model.getDownloadResult().getValue().isSuccess());
            // Gives a background step started by the answer time to run.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with List.of() prints any collected exceptions in the failure message instead
        // of only reporting a count.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void homeToastsAFailedFaceCheckAndAFailedFaceRegistration() throws Exception {
        student().put("headPhoto", Base64.encodeToString(jpeg(), Base64.NO_WRAP));
        // As on a phone that has not sent this photo's face yet.
        SpUtils.getDefault().putString("faceBase64Url", "");
        // This route answers with null, and the next one throws, so home meets two different
        // server failures.
        server.backend.route("/aobo/public/face/isRegister.json", call -> null);
        server.backend.route("/aobo/public/face/faceRegister.json", call -> {
            throw new IOException("down");
        });
        openHome();
        // Both toasts must have been shown at some point. showedToast checks all toasts shown, not
        // only the latest, so their order does not matter.
        waitUntil(() -> ShadowToast.showedToast("服务器异常（404），请稍后重试")
                && ShadowToast.showedToast("服务器异常（500），请稍后重试"));
    }

    // ---- J11 ID photo upload ----

    @Test
    public void withNoPhotoOnRecordHomeSendsTheStudentToTakeOneWhichTheServerThenHands() throws Exception {
        // No headPhoto is seeded, so home opens a dialog whose positive button leads to taking a
        // photo.
        MainActivity home = openHome();
        DialogActionExtKt.getActionButton(latestDialog(), WhichButton.POSITIVE).performClick();
        // The same launch is read twice: as a plain start for its intent, and as a for-result
        // start for its request code, 172.
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPicActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(172, shadowOf(home).getNextStartedActivityForResult().requestCode);

        // MyPicActivity asks for the camera, so the permission is granted before the screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MyPicActivity> screen = Robolectric.buildActivity(MyPicActivity.class, start).setup();
        MyPicActivity pic = screen.get();
        pic.findViewById(R.id.iv_avatar).performClick();
        idle();
        Intent camera = shadowOf(pic).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = jpeg();
        // Writes the photo to the file named by EXTRA_OUTPUT in the app's external pictures
        // folder, as a camera app would, before reporting RESULT_OK.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(pic.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(),
                photo);
        shadowOf(pic).receiveResult(camera, Activity.RESULT_OK, null);
        // A cancelled retake keeps that photo; a retake whose result reaches the screen recreated
        // meanwhile (say, rotated) is the one sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cancelling this retake must keep the photo already taken rather than clear it.
        shadowOf(pic).receiveResult(retake(pic), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        output = retake(pic).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(pic.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(),
                photo);
        // The request code is taken from the last camera launch before the screen is recreated. It
        // is then dispatched to the new instance's ActivityResultRegistry, as a result arriving
        // after rotation would be.
        int cameraRequest = shadowOf(pic).getNextStartedActivityForResult().requestCode;
        pic = screen.recreate().get();
        pic.getActivityResultRegistry().dispatchResult(cameraRequest, Activity.RESULT_OK, null);
        pic.findViewById(R.id.tv_submit).performClick();
        waitUntil(pic::isFinishing);

        // The server must hold exactly the bytes written for the retake, encoded the same way as
        // headPhoto.
        assertEquals(Base64.encodeToString(photo, Base64.NO_WRAP), student().get("headPhoto"));
        assertEquals(Activity.RESULT_OK, shadowOf(pic).getResultCode());
        TrainingViewModel model = new ViewModelProvider(home).get(TrainingViewModel.class);
        // Handing home the OK result makes it fetch the photo again; the wait checks that fetch
        // succeeds.
        shadowOf(home).receiveResult(start, Activity.RESULT_OK, null);
        waitUntil(() -> model.getDownloadResult().getValue().isSuccess());
    }

    // ---- J12 personal centre ----

    @Test
    public void personalCentreShowsTheStoredUserAndOffersThePayButtonsTheServerLists() throws Exception {
        MainActivity home = openHome();
        assertEquals(user.getUsername(), text(home, R.id.tv_username));
        assertEquals(ID, text(home, R.id.tv_id_number));

        // The pay buttons appear only after the server lists them, so visibility is polled before
        // their text is read.
        waitUntil(() -> home.findViewById(R.id.round_pay).getVisibility() == View.VISIBLE);
        assertEquals("在线缴费", text(home, R.id.round_pay));
        assertEquals("预存费用", text(home, R.id.round_pay_deposit));
        assertEquals(View.VISIBLE, home.findViewById(R.id.round_pay_deposit).getVisibility());

        home.findViewById(R.id.round_pay).performClick();
        assertEquals(ToPayActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- J14 my QR code ----

    @Test
    public void myQrCodeIsABitmapThatReadsAsTheUserId() throws Exception {
        MainActivity home = openHome();
        home.findViewById(R.id.round_qr).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(GenQRActivity.class.getName(), start.getComponent().getClassName());

        GenQRActivity qr = Robolectric.buildActivity(GenQRActivity.class, start).setup().get();
        ImageView image = qr.findViewById(R.id.iv_qr);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's pixels are copied out row by row, with the stride equal to the width, into
        // the ARGB array that RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader throws if no
        // code is found. Reaching the assertion therefore already means the bitmap is a readable
        // QR code.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(user.getUserId(), read);
    }

    // ---- J17 notify an offline payment ----

    @Test
    public void offlinePaymentNoticeReachesTheServerAndItsAnswerIsToasted() throws Exception {
        MainActivity home = openHome();
        home.findViewById(R.id.round_pay_outline).performClick();
        // The server flag shows the notice was sent; the toast wait below then shows the answer
        // came back.
        waitUntil(() -> Boolean.TRUE.equals(student().get("payNotified")));
        waitUntil(() -> "已通知驾校核实线下缴费".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- J25 apply for Subject 4 ----

    @Test
    public void subject4ApplicationIsConfirmedFirstThenShowsTheServersAnswerAndAsksForANewLogin() throws Exception {
        MainActivity home = openHome();
        home.findViewById(R.id.round_subject4).performClick();
        MaterialDialog confirm = latestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        // The answer arrives as a new dialog, so the test waits until the latest dialog is no
        // longer the confirmation.
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);

        assertEquals(Boolean.TRUE, student().get("subject4"));
        MaterialDialog answer = latestDialog();
        assertEquals("申请成功，请重新登录", message(answer));
        DialogActionExtKt.getActionButton(answer, WhichButton.POSITIVE).performClick();
        // Dismissing the answer leads to a further dialog asking the student to log in again.
        waitUntil(() -> ShadowDialog.getLatestDialog() != answer);
        assertEquals("尊敬的用户，请您重新登录使用", message(latestDialog()));
    }

    // ---- J27, J16, J26 web pages ----

    @Test
    public void feedbackDepositAndTwoHourButtonsOpenTheirWebPages() throws Exception {
        MainActivity home = openHome();
        home.findViewById(R.id.round_feedback).performClick();
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity2.class.getName(), feedback.getComponent().getClassName());
        assertEquals("问题反馈", feedback.getStringExtra("title"));
        // The feedback page must load exactly the url extra it was started with.
        assertEquals(feedback.getStringExtra("url"), loadedUrl(
                Robolectric.buildActivity(H5Activity2.class, feedback).setup().get()));

        home.findViewById(R.id.round_pay_deposit).performClick();
        Intent deposit = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), deposit.getComponent().getClassName());
        assertEquals("http://payment.example:7089/jxpx/api/userIpay.rdt", loadedUrl(
                Robolectric.buildActivity(H5Activity.class, deposit).setup().get()));

        home.findViewById(R.id.round_twohour).performClick();
        Intent twoHour = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), twoHour.getComponent().getClassName());
        // The two-hour page receives the whole User as a Serializable extra, and its ID number
        // must be this student's.
        assertEquals(ID, ((User) twoHour.getSerializableExtra("user")).getSfzmhm());
    }

    @Test
    public void feedbackPageAnswersAConfirmOrPromptClosedWithoutAButtonAsCancelled() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), H5Activity2.class)
                .putExtra("title", "问题反馈").putExtra("url", "http://127.0.0.1/feedback.html");
        H5Activity2 page = Robolectric.buildActivity(H5Activity2.class, start).setup().get();
        // H5Activity2 adds its WebView as the first child of fl, so the chrome client is read from
        // there.
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.fl)).getChildAt(0);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        JsResult confirm = ShadowJsPromptResult.newInstance();
        // Returning true tells the WebView that the app shows its own dialog and will answer the
        // JsResult itself.
        assertTrue(chrome.onJsConfirm(web, "", "确定提交吗？", confirm));
        // Back or a tap outside cancels the dialog.
        ShadowDialog.getLatestDialog().cancel();
        JsPromptResult prompt = ShadowJsPromptResult.newInstance();
        assertTrue(chrome.onJsPrompt(web, "", "请输入", "", prompt));
        ShadowDialog.getLatestDialog().cancel();
        // Idling runs the cancel listeners, which must cancel both results so the page's script is
        // not left waiting.
        idle();
        assertTrue(shadowOf(confirm).wasCancelled() && shadowOf(prompt).wasCancelled());
    }

    // ---- J28 textbook PDF ----

    @Test
    public void textbookButtonOpensThePdfScreenWhichReadsTheBundledPdf() throws Exception {
        MainActivity home = openHome();
        home.findViewById(R.id.round_open_pdf).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), start.getComponent().getClassName());

        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, start).setup().get();
        byte[] textbook;
        try (InputStream in = pdf.getAssets().open("jc.pdf")) {
            textbook = in.readAllBytes();
        }
        // The first five bytes confirm the bundled asset is a PDF before the test looks for its
        // copy.
        assertEquals("%PDF-", new String(textbook, 0, 5, StandardCharsets.US_ASCII));
        // The viewer copies the asset it is given to the cache before opening it.
        waitUntil(() -> {
            for (File copy : pdf.getCacheDir().listFiles()) {
                try {
                    if (Arrays.equals(textbook, Files.readAllBytes(copy.toPath()))) {
                        return true;
                    }
                } catch (IOException e) {
                    // BooleanSupplier cannot throw a checked exception, so a read failure is
                    // rethrown unchecked and fails the test.
                    throw new UncheckedIOException(e);
                }
            }
            return false;
        });
    }

    // ---- J29 e-invoices ----

    @Test
    public void einvoicesListTheServersInvoicesAndOpeningOneViewsItsUrl() throws Exception {
        // Marking the student as paid on the backend gives the invoice list one entry to show.
        TrainingEndpoints.setPaid(server.backend, ID);
        MainActivity home = openHome();
        home.findViewById(R.id.round_einvoice).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(EinvoiceActivity.class.getName(), start.getComponent().getClassName());

        EinvoiceActivity invoices = Robolectric.buildActivity(EinvoiceActivity.class, start).setup().get();
        RecyclerView list = invoices.findViewById(R.id.rv_invoice);
        // Both the adapter count and the laid-out child count must be 1, so getChildAt(0) below is
        // a real row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btn_go).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The view intent is recorded on the application, not on the activity. peek does not
        // consume it, so getNextStartedActivity can read it next.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://invoice.example/view/INV0001", view.getDataString());
    }

    // ---- helpers ----

    /** Opens home and waits for its first answer about the ID photo. */
    private MainActivity openHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrainingViewModel model = new ViewModelProvider(home).get(TrainingViewModel.class);
        // Home posts its first answer about the ID photo asynchronously; a non-null value is
        // enough, whether it succeeded or failed.
        waitUntil(() -> model.getDownloadResult().getValue() != null);
        return home;
    }

    private Map<String, Object> student() {
        return server.backend.student(ID);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds. Each round idles the main looper before checking, then sleeps 10 ms
        // of real time, so the wait gives up after at least 15 seconds.
        for (int i = 0; i < 1500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Taps the ID photo again and hands back the camera request it makes. */
    private static Intent retake(Activity pic) {
        // Each tap on iv_avatar launches the camera again, and idling lets that launch be recorded
        // before it is read.
        pic.findViewById(R.id.iv_avatar).performClick();
        idle();
        return shadowOf(pic).getNextStartedActivity();
    }

    private static MaterialDialog latestDialog() {
        // The cast fails if the latest dialog is not a MaterialDialog, and the assertion fails if
        // it has already been dismissed.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(MaterialDialog dialog) {
        // The message is read from the MaterialDialog library's own text view, inside the dialog's
        // root view.
        return ((TextView) dialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_text_message))
                .getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Activity page) {
        // As in the feedback test, the page's WebView is the first child of fl.
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.fl)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static byte[] jpeg() {
        // A small 40 by 50 bitmap compressed to JPEG gives bytes that decode as an image, unlike
        // the text used in the crash test.
        Bitmap bitmap = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
