/*
 * Keeps one SpUtils per SharedPreferences file name in a static concurrent map, so repeated
 * lookups return the same wrapper. init must run before the first getInstance, because the
 * constructor reads the static Application. Reads fall back to a default value, and writes go
 * through put with either commit or apply.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class SpUtils {
    /**
     * Set only by init; stays null until then.
     */
    private static Application app;
    /**
     * Keyed by file name only, so the mode given on later calls for an existing name is ignored.
     */
    private static final Map<String, SpUtils> cache = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    private SpUtils(String name, int flags) {
        prefs = app.getSharedPreferences(name, flags);
    }

    public static SpUtils getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(String name, int mode) {
        SpUtils instance;
        // Null, empty or all-whitespace names share the file "spUtils", which getDefault also
        // uses.
        if (isBlank(name)) {
            name = "spUtils";
        }

        SpUtils spUtils = cache.get(name);
        if (spUtils == null) {
            // Double-checked lookup: the second get inside the lock stops two threads from both
            // creating a wrapper for the same name.
            synchronized (SpUtils.class) {
                spUtils = cache.get(name);
                if (spUtils == null) {
                    instance = new SpUtils(name, mode);
                    cache.put(name, instance);
                } else {
                    instance = spUtils;
                }
            }
        } else {
            instance = spUtils;
        }
        return instance;
    }


    /**
     * 判空
     */
    private static boolean isBlank(String str) {
        if (str == null) return true;
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public void put(String key, String value, boolean commit) {
        // commit writes to disk before returning, and its boolean result is discarded; apply
        // updates memory at once and writes in the background.
        if (commit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void init(Application application) {
        app = application;
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Uses apply, so the disk write is not finished when this returns.
     */
    public void putString(String key, String value) {
        put(key, value, false);
    }
}
