// Stands in for com.aliyun.loader.MediaLoader (Aliyun player SDK, not served here). The SDK preloads
// a source into its player cache; the stand-in player streams through MediaPlayer, which keeps no
// such cache, so a load has nothing to fill: a usable url completes at once, an empty one fails.
package com.aliyun.loader;

import android.os.Handler;
import android.os.Looper;

public class MediaLoader {
    public static final int ERROR_URL_EMPTY = -1;

    private static MediaLoader instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadStatusListener listener;

    private MediaLoader() {
    }

    public static synchronized MediaLoader getInstance() {
        if (instance == null) {
            instance = new MediaLoader();
        }
        return instance;
    }

    public interface OnLoadStatusListener {
        void onError(String url, int code, String msg);

        void onCompleted(String url);

        void onCanceled(String url);
    }

    public void setOnLoadStatusListener(OnLoadStatusListener listener) {
        this.listener = listener;
    }

    /** duration: how many milliseconds of the source to preload. */
    public void load(String url, long duration) {
        // duration is never read, and a load made with no listener set is dropped.
        OnLoadStatusListener target = listener;
        if (target == null) {
            return;
        }
        handler.post(() -> {
            if (url == null || url.isEmpty()) {
                target.onError(url, ERROR_URL_EMPTY, "url is empty");
            } else {
                target.onCompleted(url);
            }
        });
    }
}
