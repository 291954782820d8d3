package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class SpUtils {
    private static Application app;
    private static final Map<String, SpUtils> cache = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    private SpUtils(String name, int flags) {
        prefs = app.getSharedPreferences(name, flags);
    }

    public static SpUtils getDefault() {
        return getInstance("", 0);
    }

    public static SpUtils getInstance(String name, int mode) {
        SpUtils mode1;
        if (isBlank(name)) {
            name = "spUtils";
        }

        Map<String, SpUtils> instances = cache;
        SpUtils spUtils = instances.get(name);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = instances.get(name);
                if (spUtils == null) {
                    mode1 = new SpUtils(name, mode);
                    instances.put(name, mode1);
                } else {
                    mode1 = spUtils;
                }
            }
        } else {
            mode1 = spUtils;
        }
        return mode1;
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

    public void putString2(String key, String value) {
        put(key, value, false);
    }
}
