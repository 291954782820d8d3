/*
 * Drives the courseware screens and the training contract under Robolectric, signed in as the
 * student that the @Before step logs in and saves. The StandInBackend rule answers the app's
 * requests. Its per-student map is both seeded (headPhoto) and read back (started, learned,
 * captures) to show that each call reached the server. Each test builds real activities and then
 * polls with until, which advances the main looper and also sleeps, so that answers arriving on
 * other threads can land before the next check. watchThroughChecks runs a player through its three
 * checkpoints. The two players and three check screens all reuse it, differing only in the screen
 * expected and in how a check's result code is produced.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.StandInCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;
import app.viewmodel.LoginViewModel;
import app.viewmodel.StandInBackend;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.RecognizeResultBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;
import com.example.sj.aobo.beginnerappasversion.ui.fragment.LearningCenterFragment;
import com.example.sj.aobo.beginnerappasversion.viewmodel.CoursewareFaceViewModel;
import com.example.sj.aobo.beginnerappasversion.viewmodel.TrainingViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Courseware jobs J30-J34 and the contract (J24), through the screens, as a stored student. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursewareJobsTest {
    /**
     * Account used for the login in storedStudent and as the key for server.backend.student. The
     * contract test also expects it to appear verbatim in tv_text9.
     */
    private static final String ID = "330300200001010011";
    /**
     * Video address put into every VideoInfo or VideoInfo2 given to the players. The media-info
     * provider set in storedStudent ignores the source, so this address also plays as one minute
     * long.
     */
    private static final String URL = "http://127.0.0.1/cw01.mp4";

    /**
     * Supplies logIn, the backend's student records and the static await helper used on the view
     * models' LiveData.
     */
    @Rule
    public final StandInBackend server = new StandInBackend();
    /**
     * Student record returned by server.backend.student(ID) in storedStudent. Tests write
     * headPhoto into it before opening screens and later read the started, learned and captures
     * entries from it.
     */
    private Map<String, Object> student;

    /**
     * Runs before every test, so each screen starts with a saved user, a student record in hand
     * and camera permission already granted.
     */
    @Before
    public void storedStudent() throws Exception {
        LoginViewModel login = new LoginViewModel();
        // saveUser stores the user that logIn returned, so screens opened afterwards act as this
        // student without going through the login screen.
        login.saveUser(server.logIn(login, ID, "Passw0rd01").getData());
        student = server.backend.student(ID);
        // The face-capture screens use the camera, and granting the permission here lets them bind
        // it without a permission request in the middle of a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every video the player opens lasts one minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    // ---- J30 learning centre ----

    @Test
    public void learningCentreListsTheServersCoursewareAndATapStartsItsPlayer() throws Exception {
        // The ID photo is seeded before MainActivity opens, and the wait below for faceBase64
        // depends on home having read it.
        student.put("headPhoto", photoOf(StandInCamera.SCENE_COLOR));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // until checks first, then idles 100 ms of looper time and sleeps 5 ms, for at most 3000
        // rounds before failing with "timed out".
        until(() -> !SpUtils.getDefault().getString("faceBase64").isEmpty());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_learn);
        RecyclerView list = learningCentre(main).requireView().findViewById(R.id.recycler_view);
        // Waiting for a bound view holder at position 1 means at least two rows are on screen
        // before row 0's title is read.
        until(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("道路交通安全法律法规", ((TextView) row.findViewById(R.id.txtVideoName)).getText().toString());

        // The player is started for a result only after the click's work completes, so the
        // following lines poll for the started intent rather than reading it once.
        row.findViewById(R.id.imgLeft).performClick();
        // A one-element array lets the lambda passed to until store the intent it found, so the
        // assertions after the wait can use it.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        until(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(Play2Activity.class.getName(), started[0].intent.getComponent().getClassName());
        // The player reads its course from the "info" extra, so the course id it carries must be
        // the one tapped.
        assertEquals("CW01", started[0].intent.<VideoInfo2>getParcelableExtra("info").getCourseWareId());
        // The backend records a started course under "started", which shows the tap reached the
        // server before the player opened.
        assertTrue(((Map<?, ?>) student.get("started")).containsKey("CW01"));
    }

    // ---- J31 courseware player ----

    @Test
    public void play2AsksTheServerAtEachCheckpointAndSavesTheStudyTimeAtTheEnd() throws Exception {
        // Records CW01 as started on the backend first, the step the learning centre performs
        // before it opens the player.
        startCourseware();
        ActivityController<Play2Activity> player = Robolectric.buildActivity(Play2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Play2Activity.class)
                        .putExtra("info", new VideoInfo2("CW01", "courseware", 3, 0, URL, "", 60)));
        player.setup();
        // The stand-in server answers "1": each check is a face comparison.
        watchThroughChecks(player, FaceDetect2Activity.class, check -> Activity.RESULT_OK);

        // The player finishes itself once the last checkpoint is passed and the study time is
        // saved, so its result code is only read after that.
        until(() -> player.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
        assertEquals("保存学时成功", ShadowToast.getTextOfLatestToast());
        // "learned" holding CW01 shows that the save at the end reached the backend, not just that
        // a toast was shown.
        assertTrue(((Map<?, ?>) student.get("learned")).containsKey("CW01"));
    }

    @Test
    public void play2CachesTheWholeVideoWhenTheServerGivesNoSize() throws Exception {
        // The stand-in answers a HEAD request without Content-Length.
        String url = server.backend.url() + "files/cw01.mp4";
        Play2Activity player = Robolectric.buildActivity(Play2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Play2Activity.class)
                        .putExtra("info", new VideoInfo2("CW01", "courseware", 3, 0, url, "", 60))).setup().get();
        // btn_change starts the caching path. String.valueOf turns a still-missing toast (null)
        // into the text "null", so the endsWith check returns false rather than throwing while the
        // download is under way.
        player.findViewById(R.id.btn_change).performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("开始播放"));
        assertEquals("缓存2结束开始播放", ShadowToast.getTextOfLatestToast());
        // A non-empty cached_video.mp4 in the cache directory shows the body was written even
        // though no size was known in advance.
        assertTrue(new File(player.getCacheDir(), "cached_video.mp4").length() > 0);
    }

    // ---- J32 face comparison ----

    @Test
    public void faceComparisonOfACaptureLikeTheIdPhotoUploadsItAndClosesWithOk() throws Exception {
        startCourseware();
        // The stored face is a photo of the same colour the camera scene uses, so the capture
        // compares as like the ID photo.
        SpUtils.getDefault().putString("faceBase64", photoOf(StandInCamera.SCENE_COLOR));
        Activity check = Robolectric.buildActivity(FaceDetect2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceDetect2Activity.class).putExtra("contentId", "CW01"))
                .setup().get();
        // The check screen finishes itself after uploading the capture, so its result code can
        // only be read once isFinishing is true.
        until(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // Exactly one stored capture for CW01 shows the screen uploaded once and did not retry.
        assertEquals(1, captures().size());
    }

    @Test
    public void pressingTheShutterDuringTheCountdownStartsItAgainAndCapturesOnce() throws Exception {
        startCourseware();
        SpUtils.getDefault().putString("faceBase64", photoOf(StandInCamera.SCENE_COLOR));
        Activity check = Robolectric.buildActivity(FaceDetect2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceDetect2Activity.class).putExtra("contentId", "CW01"))
                .setup().get();
        // The helper presses the shutter mid-countdown, and the expected tip is what a restarted
        // countdown shows a second later.
        assertEquals("2秒内抓拍", tipASecondAfterAPressMidCountdown(check));
        until(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // One capture despite the extra press shows that restarting the countdown replaced the
        // pending capture rather than adding a second one.
        assertEquals(1, captures().size());
    }

    // ---- J33 liveness check ----

    @Test
    public void withWay2EveryCheckpointIsALivenessCheckUntilTheStudyTimeIsSavedAndAnUnlikeFaceFails() throws Exception {
        // A second account, whose checkpoints the test name calls liveness checks. It gets its own
        // login and its own student record.
        String way2 = "330300200002020022";
        LoginViewModel login = new LoginViewModel();
        login.saveUser(server.logIn(login, way2, "Passw0rd02").getData());
        TrainingViewModel training = new TrainingViewModel();
        // Registers a face for this account before playing, so each liveness check has a face to
        // compare against.
        training.uploadFace(photoOf(StandInCamera.SCENE_COLOR));
        // The first answer is kept and passed to the await after the second upload, because that
        // await reads the same LiveData again.
        Resp2<Object> registered = StandInBackend.await(training.getFaceUpload(), null);
        startCourseware();
        ActivityController<Play2Activity> player = Robolectric.buildActivity(Play2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Play2Activity.class)
                        .putExtra("info", new VideoInfo2("CW01", "courseware", 3, 0, URL, "", 60)));
        player.setup();
        // Each check intent is opened as a real FaceDetectTest3Activity. Its own result code, once
        // it finishes, is what the player receives.
        watchThroughChecks(player, FaceDetectTest3Activity.class, check -> {
            Activity screen = Robolectric.buildActivity(FaceDetectTest3Activity.class, check).setup().get();
            until(screen::isFinishing);
            return shadowOf(screen).getResultCode();
        });
        until(() -> player.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
        assertTrue(((Map<?, ?>) server.backend.student(way2).get("learned")).containsKey("CW01"));
        // Three captures for CW01, one for each checkpoint, all stored on this account's record
        // rather than the default student's.
        assertEquals(3, ((List<?>) ((Map<?, ?>) server.backend.student(way2).get("captures")).get("CW01")).size());

        // A capture unlike the registered face is not recognised.
        training.uploadFace(photoOf(0xFF203080));
        StandInBackend.await(training.getFaceUpload(), registered);
        CoursewareFaceViewModel faces = new CoursewareFaceViewModel();
        // The capture-list answer's data is passed straight into detectFace, and that comparison's
        // answer arrives on getFaceDetectLiveData.
        faces.requestCaptureVerification("CW01", List.of(photoOf(StandInCamera.SCENE_COLOR)), 1);
        faces.detectFace(StandInBackend.await(faces.getCaptureListLiveData(), null).getData());
        RecognizeResultBean result = StandInBackend.await(faces.getFaceDetectLiveData(), null).getData();
        assertEquals(2, result.result);
        assertEquals("人脸不一致", result.resultDesc);
    }

    @Test
    public void aLivenessStepStartedWithTheDelayFieldClearedShowsItsPrompt() throws Exception {
        Activity check = Robolectric.buildActivity(FaceDetectTest3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceDetectTest3Activity.class).putExtra("contentId", "CW01"))
                .setup().get();
        ((EditText) check.findViewById(R.id.et_time)).setText("");
        // The prompt is asserted right after the click with no looper idling in between, so an
        // empty et_time must still let the step set tv_desc at once.
        check.findViewById(R.id.btn1).performClick();
        assertEquals(check.getString(R.string.left_head), ((TextView) check.findViewById(R.id.tv_desc)).getText().toString());
    }

    // ---- J34 legacy player ----

    @Test
    public void legacyPlayerSendsEachCheckToFaceRecognitionAndSubmitsTheStudyLog() throws Exception {
        student.put("headPhoto", photoOf(StandInCamera.SCENE_COLOR));
        ActivityController<PlayActivity> player = Robolectric.buildActivity(PlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                        .putExtra("info", new VideoInfo("CW01", "", "1", "0", "", URL, "60", "courseware")));
        player.setup();
        // As with the liveness screens, the real FaceDetectActivity runs each check, comparing
        // against the headPhoto seeded above.
        watchThroughChecks(player, FaceDetectActivity.class, check -> {
            Activity screen = Robolectric.buildActivity(FaceDetectActivity.class, check).setup().get();
            until(screen::isFinishing);
            return shadowOf(screen).getResultCode();
        });

        until(() -> player.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
        assertTrue(((Map<?, ?>) student.get("learned")).containsKey("CW01"));
    }

    @Test
    public void legacyCheckStartsItsCountdownAgainWhenTheShutterIsPressed() throws Exception {
        // The legacy check compares against headPhoto on the backend, which is seeded here, rather
        // than against faceBase64.
        student.put("headPhoto", photoOf(StandInCamera.SCENE_COLOR));
        Activity check = Robolectric.buildActivity(FaceDetectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceDetectActivity.class).putExtra("contentId", "CW01"))
                .setup().get();
        assertEquals("2秒内抓拍", tipASecondAfterAPressMidCountdown(check));
        until(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void legacyCheckShowsAFailedCaptureInADialog() throws Exception {
        Activity check = Robolectric.buildActivity(FaceDetectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceDetectActivity.class).putExtra("contentId", "CW01"))
                .setup().get();
        // Idles first so the screen finishes binding the camera; the unbind below then closes a
        // camera that was actually in use.
        shadowOf(Looper.getMainLooper()).idle();
        // The camera closes before the countdown's capture.
        ProcessCameraProvider.getInstance(check).get().unbindAll();
        // The capture fails asynchronously, so the test polls until a dialog exists and is showing
        // before reading its message.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("抓拍异常"));
    }

    // ---- J24 training contract ----

    @Test
    public void contractShowsTheServersValuesAndSaveShowsTheSavedPicture() throws Exception {
        Activity contract = Robolectric.buildActivity(TrainContractActivity.class).setup().get();
        TextView agent = contract.findViewById(R.id.tv_text1);
        // The contract fields are filled when the server answers, so the first field is polled
        // until it has text.
        until(() -> agent.getText().length() > 0);
        assertEquals("示例驾校", agent.getText().toString());
        assertEquals("测试学员", ((TextView) contract.findViewById(R.id.tv_text6)).getText().toString());
        assertEquals("男", ((TextView) contract.findViewById(R.id.tv_text7)).getText().toString());
        assertEquals(ID, ((TextView) contract.findViewById(R.id.tv_text9)).getText().toString());

        // The picture goes into the media store's new entry, whose stream the save closes.
        boolean[] closed = {false};
        ByteArrayOutputStream saved = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Writes to this URI are sent to the in-memory stream, so the saved JPEG bytes can be
        // measured after the click.
        shadowOf(contract.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        contract.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // Both conditions are required: bytes were written and the stream was closed.
        assertTrue(closed[0] && saved.size() > 0);
        assertEquals(View.VISIBLE, contract.findViewById(R.id.iv_image3).getVisibility());
    }

    // ---- helpers ----

    /** As the learning centre does before it opens the player. */
    private static void startCourseware() throws InterruptedException {
        // recordVideoProgress posts the start, and its answer comes back on getRespondObject,
        // which await reads.
        TrainingViewModel training = new TrainingViewModel();
        training.recordVideoProgress(new VideoInfo2("CW01", "courseware", 3, 0, URL, "", 60));
        assertTrue(StandInBackend.await(training.getRespondObject(), null).getSuccess());
    }

    /**
     * Plays on; at each of the three checkpoints confirms the dialog, expects the check screen for
     * the courseware (request codes 10, 11, 12) and hands the player the check's result.
     */
    private static void watchThroughChecks(ActivityController<? extends Activity> player,
            Class<? extends Activity> screen, Check check) throws InterruptedException {
        // Request codes 10, 11 and 12 are expected in that order, one for each of the three
        // checkpoints.
        for (int requestCode = 10; requestCode <= 12; requestCode++) {
            // The instanceof check skips any other dialog that may be latest, such as a toast-like
            // progress dialog, until the checkpoint's MaterialDialog shows.
            until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
            // Idling runs the positive button's work, which starts the check screen for a result.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(player.get()).getNextStartedActivityForResult();
            assertEquals(screen.getName(), started.intent.getComponent().getClassName());
            assertEquals(requestCode, started.requestCode);
            assertEquals("CW01", started.intent.getStringExtra("contentId"));
            // Stopping before receiveResult and restarting afterwards mirrors a player hidden
            // behind the check screen. The result is delivered while stopped, and playback resumes
            // toward the next checkpoint.
            player.pause().stop();
            // check.resultOf decides the code for this intent. No data intent is passed back.
            shadowOf(player.get()).receiveResult(started.intent, check.resultOf(started.intent), null);
            player.restart().resume();
        }
    }

    /** Presses the shutter 1.5 s into the countdown, as it shows 2, and reads the tip a second later. */
    private static String tipASecondAfterAPressMidCountdown(Activity check) {
        // Advances 1500 ms of looper time so the countdown is part-way through when the shutter is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        check.findViewById(R.id.take_btn).performClick();
        // Idles 100 ms past one second, so a tick posted one second after the press has run before
        // the tip is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return ((TextView) check.findViewById(R.id.txtTip)).getText().toString();
    }

    /**
     * Maps the intent a player started to the result code handed back to it. It may block, for
     * example while a real check screen finishes, hence InterruptedException.
     */
    private interface Check {
        int resultOf(Intent intent) throws InterruptedException;
    }

    /**
     * Searches the support fragment manager's current fragments, and fails the test with an
     * AssertionError when no LearningCenterFragment is attached.
     */
    private static Fragment learningCentre(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LearningCenterFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no learning centre");
    }

    /**
     * Reads the list stored under CW01 in the student's captures map. It expects that map to
     * exist, so it is only called after a capture has been uploaded.
     */
    private List<?> captures() {
        return (List<?>) ((Map<?, ?>) student.get("captures")).get("CW01");
    }

    /** A JPEG of one colour, Base64, as the stand-in camera sees its scene. */
    private static String photoOf(int color) {
        // A 120 by 160 bitmap filled with the one colour, compressed to JPEG at quality 90.
        // NO_WRAP keeps the Base64 text on a single line.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Lets time pass on the main looper, and the backend answer, until done. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Checks before idling, so a condition that is already true returns at once. The real 5 ms
        // sleep gives other threads time to deliver backend answers.
        for (int i = 0; i < 3000; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }
}
