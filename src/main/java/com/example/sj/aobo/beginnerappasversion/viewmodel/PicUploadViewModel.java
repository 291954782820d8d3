package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;

import app.util.AppUtils;
import app.util.ErrorHelper;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;

/**
 * Uploads the ID photo taken on the photo screen. The server's reply is posted to the submit
 * LiveData whether it succeeded or not; the screen decides what to do with it.
 */
public final class PicUploadViewModel extends BaseViewModel {
    private final MutableLiveData<Resp<Object>> submitLive = new MutableLiveData<>();

    public final LiveData<Resp<Object>> getSubmitLive() {
        return submitLive;
    }

    /**
     * Reads and encodes the photo off the main thread, then sends it through updatePhoto. An
     * expired session asks for a new login; other failures only show a toast.
     */
    public final void uploadPhoto(File photo) {
        // With no stored user, it asks for a new login and sends no request.
        User user = getLocalService().getUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        // The read and the encoding run inside fromCallable, so subscribeOn moves them to the io
        // thread and a read failure reaches onError. NO_WRAP gives one line with no breaks; 3
        // bytes become 4 characters.
        Single.fromCallable(() -> Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP))
                .flatMap(base64 -> (Single<Resp<Object>>) ApiService.Defaults.updatePhoto$default(getRemoteService(), user.getToken(), base64, null, null, null, 28, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // Posted whether the server accepted the photo or not; the screen checks
                        // the reply.
                        submitLive.setValue(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first callback handles an expired session and the second gets the
                        // message to show.
                        ErrorHelper.handle(e, () -> {
                            showReloginMessage();
                            return Unit.INSTANCE;
                        }, message -> {
                            AppUtils.showToast(message);
                            return Unit.INSTANCE;
                        });
                    }
                });
    }

    @Override
    public void clearLocalData() {
        // Clears only the local service's data.
        getLocalService().clear();
    }
}
