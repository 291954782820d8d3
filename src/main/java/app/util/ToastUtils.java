package app.util;

/**
 * Toast helper under the name RegisterActivity uses; the toast itself is AppUtils.showToast.
 */
public final class ToastUtils {

    private ToastUtils() {}

    /**
     * Can be called from any thread, as AppUtils.showToast reposts to the main thread.
     */
    public static void show(String message) {
        AppUtils.showToast(message);
    }
}
