package com.example.sj.aobo.beginnerappasversion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.example.sj.aobo.beginnerappasversion.app.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host (README: {@code mvn -B test -Dtest=AppStart}; not part of the test suite):
 * starts the stand-in backend, points the app at it, lets Robolectric create App and launch the manifest's
 * launcher activity, prints the texts the first screen shows and saves it as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; url() then reports the address the property
        // must carry.
        Backend backend = new Backend(Backend.defaultSeed()).start(0);
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        System.out.println("stand-in backend: " + backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // The class is found from the manifest's launcher intent and loaded by name, so the screen
        // under test follows the manifest rather than a fixed class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("first screen: " + first.getClass().getSimpleName());

        View screen = first.getWindow().getDecorView();
        // Under w360dp-h640dp-xhdpi (density 2) this gives 720 by 1280 pixels, the size of the
        // bitmap below.
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        layOut(screen, width, View.MeasureSpec.EXACTLY, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        printTexts(screen);
        // getShownDialogs also returns dialogs that were dismissed since, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View window = dialog.getWindow().getDecorView();
            // Dialogs get 90% of the screen width with integer division: 720 * 9 / 10 = 648 px,
            // height capped at the screen.
            layOut(window, width * 9 / 10, View.MeasureSpec.EXACTLY, height);
            // 0x99 alpha over black (153 of 255, about 60%) darkens whatever was drawn so far
            // beneath each dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog using the size just laid out: with width 648 the left edge is
            // (720 - 648) / 2 = 36 px. save and restore keep this shift from adding up across
            // dialogs.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            printTexts(window);
        }
        File png = new File("target", "first-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Width is fixed by the given mode; height is AT_MOST so content shorter than the screen keeps
     * its own height. Layout at the origin makes getWidth and getHeight valid for the centring
     * above.
     */
    private static void layOut(View view, int width, int widthMode, int maxHeight) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Depth-first walk: a view that is not VISIBLE hides its whole subtree, and only non-empty
     * TextView texts are printed, which includes buttons and edit fields since they extend
     * TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  | " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
