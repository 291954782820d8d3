package screen;

import android.content.Context;

/**
 * Screen measures for the video player's layout.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Width of the screen in pixels, in the current orientation. */
    public static int getWidth(Context context) {
        // Changes on rotation, so read it again after an orientation change rather than keeping
        // it.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
