/*
 * Covers two ways the app starts. The first test builds GuideActivity twice within one test: the
 * first launch shows the agreement and agreeing opens login. The second launch must show no dialog
 * and open login at once, so what the agree click saves has to outlive the first activity. The
 * second test logs in first, then builds every activity the manifest declares from one intent that
 * carries a broad set of extras. Any exception is reported with the screen's class name.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import app.viewmodel.LoginViewModel;
import app.viewmodel.StandInBackend;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final StandInBackend server = new StandInBackend();

    @Test
    public void launcherShowsTheAgreementAgreeingOpensLoginAndASecondLaunchGoesStraightThere() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The agreement is shown during setup, so no looper pass is needed before reading it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.getView().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        assertEquals(guide.getText(R.string.login_text).toString(), message.getText().toString());

        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Lets posted work from the click run before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Clears the shadow's dialog record so the null below proves the second launch showed
        // none.
        ShadowDialog.reset();
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreenOfTheManifestOpensFromItsStartIntent() throws Exception {
        LoginViewModel login = new LoginViewModel();
        // Saves a real logged-in user so screens that need a session find one while they are
        // built.
        login.saveUser(server.logIn(login, "330300200001010011", "Passw0rd01").getData());
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] screens = packages.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest's activity count; adding or removing a screen means changing 38 here.
        assertEquals(38, screens.length);
        for (ActivityInfo screen : screens) {
            Class<? extends Activity> type = Class.forName(screen.name).asSubclass(Activity.class);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("url", "http://127.0.0.1/page.html").putExtra("title", "title")
                    .putExtra("key", "").putExtra("contentId", "CW01").putExtra("qr", "qr-payload")
                    .putExtra("info", type == PlayActivity.class
                            ? new VideoInfo("CW01", "", "1", "0", "", "http://127.0.0.1/v.mp4", "60", "courseware")
                            : new VideoInfo2("CW01", "courseware", 1, 0, "http://127.0.0.1/v.mp4", "", 60));
            // Wraps each build so the failure names the screen and keeps the original exception as
            // its cause.
            try {
                Robolectric.buildActivity(type, start).setup().get();
                // Runs work posted during setup so a crash there is caught here and blamed on this
                // screen rather than the next one.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                throw new AssertionError(screen.name + " failed to open", e);
            }
        }
    }
}
