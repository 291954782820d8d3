/*
 * Runs view models against a Backend started in-process. The app is pointed at it through a system
 * property, and the test signs in with a token the backend issues. LiveData is observed through
 * collect, and next idles the main looper until a new value arrives. watch starts and saves a
 * courseware the way the learning centre does, so later checks of records and progress see it as
 * learned.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import api.AccountStore;

import backend.Backend;

import com.example.sj.aobo.beginnerappasversion.app.ServerSetting;
import com.example.sj.aobo.beginnerappasversion.model.entity.CheckProgress;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** Study time, the training-hours record and graduation progress, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordRulesTest {
    private static final String ID = "330300200001010011";
    /**
     * A new backend is started for every test and stopped after it.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, and url() gives the address actually bound.
        backend = new Backend(Backend.defaultSeed()).start(0);
        // Set before any view model is created so their calls reach this backend; stopBackend
        // clears it so it does not carry into other tests.
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        signIn(backend.issueToken(ID));
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    private static void signIn(String token) {
        // Saves a user carrying the given token in the Koin AccountStore, which sets the token the
        // view models send.
        KoinJavaComponent.<AccountStore>get(AccountStore.class).saveUser(new User(null, "2025-09-01", "13000000001", "S01", ID,
                "D01", token, ID, "A1", "测试学员", "C1", null));
    }

    /** Every value the live data takes from now on. */
    private static <T> List<T> collect(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        // observeForever delivers a value already set at once; clearing the list drops it, so only
        // later values count. The observer is never removed.
        live.observeForever(values::add);
        values.clear();
        return values;
    }

    private static <T> T next(List<T> values) throws InterruptedException {
        int seen = values.size();
        // Up to 1000 rounds of idling and 10 ms sleeps, about 10 s, before failing with "no new
        // value".
        for (int i = 0; i < 1000 && values.size() == seen; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (values.size() == seen) {
            throw new AssertionError("no new value");
        }
        // Returns the first value after those already seen, not the latest, so values are read in
        // order.
        return values.get(seen);
    }

    /** Starts a courseware (as the learning centre does) and saves its study time at the end. */
    private static Respond<Object> watch(String courseWareId) throws InterruptedException {
        TrainingViewModel training = new TrainingViewModel();
        List<Respond<Object>> started = collect(training.getRespondObject());
        // Starting the courseware comes before saving its time; the first test shows that saving
        // without a start fails.
        training.recordVideoProgress(new VideoInfo2(courseWareId, "", 3, 0, "", "", 60));
        next(started);
        PlayViewModel play = new PlayViewModel();
        List<Respond<Object>> saved = collect(play.studyTimeResult());
        play.saveStudyTime(courseWareId);
        return next(saved);
    }

    @Test
    public void studyTimeCountsOnlyForAStartedCoursewareAndFailuresOfferRetry() throws Exception {
        PlayViewModel play = new PlayViewModel();
        List<Respond<Object>> saved = collect(play.studyTimeResult());
        play.saveStudyTime("CW01");
        assertFalse(next(saved).getSuccess());

        assertTrue(watch("CW01").getSuccess());
        TrainingViewModel training = new TrainingViewModel();
        List<Respond<List<VideoInfo2>>> videos = collect(training.getVideoList());
        training.fetchVideoList();
        List<VideoInfo2> list = next(videos).getData();
        // After CW01 is watched the first video is marked learned and the second is not.
        assertTrue(list.get(0).isLearn());
        assertFalse(list.get(1).isLearn());

        // With the backend stopped, submitContent delivers null and saving study time fails.
        backend.stop();
        List<Resp<String>> logs = collect(play.responseData());
        play.submitContent("CW02");
        assertNull(next(logs));
        play.saveStudyTime("CW02");
        assertFalse(next(saved).getSuccess());
    }

    @Test
    public void signedRecordAndCommitDriveGraduationProgress() throws Exception {
        TrainRecordViewModel record = new TrainRecordViewModel();
        List<Resp2<TrainRecord2>> loaded = collect(record.getRecordLiveData());
        record.loadRecord();
        // The record fails to load until both coursewares are watched.
        assertFalse(next(loaded).isSuccess());

        watch("CW01");
        watch("CW02");
        record.loadRecord();
        assertEquals("测试学员", next(loaded).getData().getRealName());

        List<Resp2<String>> uploaded = collect(record.getUploadUrlLiveData());
        // The uploaded bitmap's URL is passed to setSignUrl, which completes the signed record.
        record.submit(Bitmap.createBitmap(20, 20, Bitmap.Config.RGB_565));
        String url = next(uploaded).getData();
        List<Resp2<String>> audit = collect(record.getAuditLiveData());
        record.setSignUrl(url);
        assertTrue(next(audit).isSuccess());

        TrainingViewModel training = new TrainingViewModel();
        List<Resp2<CheckProgress>> progress = collect(training.getCheckProgress());
        training.fetchCheckProgress();
        // The progress text changes from signed to submitted once fetchTrainState commits.
        assertEquals("学时记录已签署，请提交审核", next(progress).getData().getStatusText());
        List<Resp2<String>> commit = collect(training.getStringResult());
        training.fetchTrainState();
        assertTrue(next(commit).isSuccess());
        training.fetchCheckProgress();
        assertEquals("已提交审核，请等待驾校审核", next(progress).getData().getStatusText());
    }

    @Test
    public void expiredTokenAsksForLoginAgain() throws Exception {
        // With the token "expired", both view models publish the same message asking the user to
        // log in again.
        signIn("expired");
        PlayViewModel play = new PlayViewModel();
        List<String> messages = collect(play.getMessage());
        play.requestFaceCheck();
        assertEquals("尊敬的用户，请您重新登录使用", next(messages));

        TrainRecordViewModel record = new TrainRecordViewModel();
        List<String> recordMessages = collect(record.getMessage());
        record.loadRecord();
        assertEquals("尊敬的用户，请您重新登录使用", next(recordMessages));
    }
}
