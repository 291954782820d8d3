package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.sj.aobo.beginnerappasversion.app.App;

/**
 * App-wide helpers that need no Context from the caller: toasts, screen metrics, activity stack.
 * The four toast names are one job: showToast.
 */
public final class AppUtils {

    private AppUtils() {}

    /** Shows a short toast on the main thread, whichever thread calls it. */
    public static void showToast(String message) {
        // Off the main thread the call is reposted to the main looper and returns at once, so the
        // toast appears later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
            return;
        }
        // Uses the application instance, so the caller needs no activity.
        Toast.makeText(App.Companion.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(String message) {
        showToast(message);
    }

    public static void showError(String message) {
        showToast(message);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showToastRes(int resId) {
        showToast(App.Companion.getInstance().getString(resId));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view when nothing has focus, so there is always a window
            // token.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel, e.g. 16dp at density 2.0 gives 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        // Width in the current orientation, so it changes on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A photo taken while the device is upright lies on its side in the sensor's frame. */
    public static boolean shouldRotate(Context context) {
        // Only portrait gives true; landscape and undefined give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Starts the intent from the application context; throws when no activity handles it. */
    public static void startActivity(Intent intent) {
        // NEW_TASK is required because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.Companion.getInstance().startActivity(intent);
    }

    /** Finishes every open activity. clearSession and clearAll are the same job. */
    public static void finishAll() {
        App.Companion.getInstance().finishAll();
    }

    public static void clearSession() {
        finishAll();
    }

    public static void clearAll() {
        finishAll();
    }
}
