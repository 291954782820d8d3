/*
 * Keeps the signed-in User and Admin as Moshi JSON strings under fixed keys of the private account
 * SharedPreferences, while the photo and signature bitmaps stay in this instance's fields. Both
 * adapters are built once in the constructor and shared by the get and save methods, with reads
 * going through read(). Every write uses apply(), so the in-memory preferences change at once and
 * the disk write happens in the background.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * The signed-in user and admin, kept as JSON in SharedPreferences so they outlive the process,
 * and the photo and signature bitmaps, kept in memory only.
 */
public final class AccountStore {
    private static final String PREFS = "account";
    private static final String KEY_USER = "user";
    private static final String KEY_ADMIN = "admin";

    private final SharedPreferences prefs;
    private final JsonAdapter<User> userAdapter;
    private final JsonAdapter<Admin> adminAdapter;
    private Bitmap bitmap;
    private Bitmap signature;

    public AccountStore(Context context, Moshi moshi) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.userAdapter = moshi.adapter(User.class);
        this.adminAdapter = moshi.adapter(Admin.class);
    }

    public User getUser() {
        return read(KEY_USER, userAdapter);
    }

    public void saveUser(User user) {
        prefs.edit().putString(KEY_USER, userAdapter.toJson(user)).apply();
    }

    public Admin getAdmin() {
        return read(KEY_ADMIN, adminAdapter);
    }

    public void setAdmin(Admin admin) {
        prefs.edit().putString(KEY_ADMIN, adminAdapter.toJson(admin)).apply();
    }

    public void clearAdmin() {
        prefs.edit().remove(KEY_ADMIN).apply();
    }

    /** Forgets everything: user, admin and bitmaps. */
    public void clear() {
        // Empties the whole account preferences file, not only the user and admin keys, before
        // dropping both bitmaps.
        prefs.edit().clear().apply();
        bitmap = null;
        signature = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getSignature() {
        return signature;
    }

    public void saveSignature(Bitmap signature) {
        this.signature = signature;
    }

    private <T> T read(String key, JsonAdapter<T> adapter) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // A missing key gives null without parsing; malformed JSON throws
            // JsonEncodingException, an IOException, and also yields null, so callers cannot tell
            // the two apart.
            return adapter.fromJson(json);
        } catch (IOException e) {
            return null;
        }
    }
}
