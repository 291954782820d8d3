package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiService;

import app.util.AppUtils;
import app.util.ErrorHelper;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Study records of the two video players: the courseware player saves study time and asks how a
 * check point is to be verified; the legacy player saves its study log.
 */
public final class PlayViewModel extends BaseViewModel {
    /** operationType of playCourseWare for a courseware watched to the end (1 starts one). */
    private static final int OPERATION_FINISH = 2;

    /**
     * Every value is posted with setValue, which LiveData allows only on the main thread; observe
     * switches to that thread.
     */
    private final MutableLiveData<Resp<String>> response = new MutableLiveData<>();
    private final MutableLiveData<Respond<Object>> studyTime = new MutableLiveData<>();
    private final MutableLiveData<Resp2<String>> faceCheck = new MutableLiveData<>();

    /** Replies to submitContent; null when the request failed, so the screen offers a retry. */
    public final LiveData<Resp<String>> responseData() {
        return response;
    }

    public final LiveData<Respond<Object>> studyTimeResult() {
        return studyTime;
    }

    /** data says how to verify: "1" face comparison, "2" liveness check, "3" none needed. */
    public final LiveData<Resp2<String>> faceCheckResult() {
        return faceCheck;
    }

    /** Legacy player: marks the content as studied through saveStudyLog2.action. */
    public final void submitContent(String contentId) {
        User user = getLocalService().getUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        // The token is read when the call is made, so a login that changes later does not affect a
        // request already sent.
        observe(ApiService.Defaults.saveStudyLog$default(getRemoteService(), user.getToken(), contentId, "1", null, null, null, 56, null),
                new SingleObserver<Resp<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp<String> resp) {
                        response.setValue(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // Posting null, not an error object, is the signal the screen uses to
                        // offer a retry.
                        response.setValue(null);
                    }
                });
    }

    /** Saves the study time of a courseware watched to the end. */
    public final void saveStudyTime(String courseWareId) {
        User user = getLocalService().getUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        // With a null courseWareId, put drops the key and the body carries only operationType.
        // Example body: {"coursewareId":"c1","operationType":2}.
        JSONObject json = new JSONObject();
        try {
            json.put("coursewareId", courseWareId);
            json.put("operationType", OPERATION_FINISH);
        } catch (JSONException e) {
            Timber.e(e);
            return;
        }
        // The charset is declared in the media type, so the JSON string is sent as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        observe(getRemoteService().playCourseWare(user.getToken(), body), new SingleObserver<Respond<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<Object> respond) {
                studyTime.setValue(respond);
            }

            @Override
            public void onError(Throwable e) {
                // A failure is posted as a failed save, so the screen offers its retry.
                ErrorHelper.handle(e, () -> {
                    showReloginMessage();
                    return Unit.INSTANCE;
                }, message -> {
                    studyTime.setValue(new Respond<>(null, message, "fail", false, null));
                    return Unit.INSTANCE;
                });
            }
        });
    }

    /** Asks the server how the student is to be verified at the check point just reached. */
    public final void requestFaceCheck() {
        User user = getLocalService().getUser();
        if (user == null) {
            showReloginMessage();
            return;
        }
        observe(getRemoteService().getFaceCheckWay(user.getToken()), new SingleObserver<Resp2<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Resp2<String> resp) {
                // A reply that asks for login is not posted, so observers never see it.
                if (resp.isNeedLogin()) {
                    showReloginMessage();
                } else {
                    faceCheck.setValue(resp);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast; faceCheck keeps its previous value.
                AppUtils.showToast(ErrorHelper.getErrorMessage(e));
            }
        });
    }

    /**
     * Work runs on the io thread and results arrive on the main thread. The cast is unchecked: a
     * request whose element type does not match the observer fails only when the value reaches
     * onSuccess.
     */
    @SuppressWarnings("unchecked")
    private static <T> void observe(Single<?> request, SingleObserver<T> observer) {
        ((Single<T>) request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void clearLocalData() {
        // Clears only the local service's data.
        getLocalService().clear();
    }
}
