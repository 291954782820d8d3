/*
 * loadRecord posts the generated record to recordLiveData. submit compresses a signed table to
 * JPEG, Base64-encodes it in a JSON body, uploads it and posts the reply to uploadUrlLiveData.
 * setSignUrl then files the URL from that reply and posts the answer to auditLiveData. Each of
 * these first needs a stored user, and otherwise shows the relogin message. All three run on the
 * IO scheduler and deliver on the main thread through observer(), which diverts replies that ask
 * for a new login.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.util.ErrorHelper;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

import kotlin.text.Regex;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The training-hours record: loads the record the school generated, uploads the signed table
 * as an image and files its URL with the graduation application.
 */
public final class TrainRecordViewModel extends BaseViewModel {
    /**
     * The next three fields are set by loadRecord, submit and setSignUrl, and each holds only the
     * latest reply.
     */
    private final MutableLiveData<Resp2<TrainRecord2>> recordLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resp2<String>> uploadUrlLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resp2<String>> auditLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resp2<String>> closeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resp<Object>> submitLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resp<TrainRecord>> trainRecordLiveData = new MutableLiveData<>();

    /**
     * Returns null when no user is stored; each request method checks this before calling the
     * server.
     */
    public final User currentUser() {
        return getLocalService().getUser();
    }

    /** The student's signature drawn on the signature screen. */
    public final Bitmap getSignatureBitmap() {
        return getLocalService().getSignature();
    }

    public final void loadRecord() {
        User user = currentUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        // The token authenticates the request. A reply that does not ask for a new login replaces
        // recordLiveData's value.
        observe(getRemoteService().generateGraduationRecord(user.getToken(), part(user)), recordLiveData);
    }

    /** Fetches the record again, e.g. once the signed table has been filed. */
    public final void reloadRecord() {
        loadRecord();
    }

    /** Uploads the signed table; the reply carries the image URL for setSignUrl. */
    public final void submit(Bitmap table) {
        User user = currentUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        // Compression and encoding run inside fromCallable, so they happen on the IO scheduler. A
        // JSONException thrown by put reaches onError and shows as a toast.
        Single.fromCallable(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Writes a JPEG at quality 80 (on a 0–100 scale), held entirely in memory before it is
            // encoded.
            table.compress(Bitmap.CompressFormat.JPEG, 80, out);
            JSONObject json = new JSONObject();
            // The ID number comes from the stored user's sfzmhm; this upload carries no token.
            json.put("idNumber", user.getSfzmhm());
            // NO_WRAP keeps the Base64 text free of line breaks inside the JSON string.
            json.put("imageBase64", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        }).flatMap(body -> getRemoteService().uploadDriverTrainImage(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(uploadUrlLiveData));
    }

    /** Files the uploaded table's URL with the graduation application. */
    public final void setSignUrl(String url) {
        User user = currentUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        // url is the image URL from the upload reply posted to uploadUrlLiveData.
        observe(getRemoteService().addGraduationRecordPhotoUrl(user.getToken(), part(user), url), auditLiveData);
    }

    public final LiveData<Resp2<TrainRecord2>> getRecordLiveData() {
        return recordLiveData;
    }

    public final LiveData<Resp2<String>> getUploadUrlLiveData() {
        return uploadUrlLiveData;
    }

    public final LiveData<Resp2<String>> getAuditLiveData() {
        return auditLiveData;
    }

    public final LiveData<Resp2<String>> getCloseLiveData() {
        return closeLiveData;
    }

    public final LiveData<Resp<Object>> getSubmitLiveData() {
        return submitLiveData;
    }

    public final LiveData<Resp<TrainRecord>> getTrainRecordLiveData() {
        return trainRecordLiveData;
    }

    @Override
    public void clearLocalData() {
        getLocalService().clear();
    }

    /** The user type with its letters removed ("A1" gives "1"), as the graduation paths take it. */
    private static String part(User user) {
        // Removes every ASCII letter and keeps everything else. For example, "C1" gives "1",
        // "AB12" gives "12", and a type made only of letters gives an empty string. A null
        // userType throws here.
        return new Regex("[A-Za-z]").replace(user.getUserType(), "");
    }

    @SuppressWarnings("unchecked")
    private <T> void observe(Single<?> request, MutableLiveData<T> target) {
        ((Single<T>) request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer(target));
    }

    /** Posts replies that need no new login to target; failures only show a toast. */
    private <T> SingleObserver<T> observer(MutableLiveData<T> target) {
        return new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T resp) {
                // Only Resp2 replies carry the need-login flag; replies of any other type, such as
                // Resp, go straight to target.
                if (resp instanceof Resp2 && ((Resp2<?>) resp).isNeedLogin()) {
                    showReloginMessage();
                } else {
                    target.setValue(resp);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error leaves target unchanged, so its observers see no new value after a
                // failure.
                AppUtils.showToast(ErrorHelper.getErrorMessage(e));
            }
        };
    }
}
