/*
 * Runs the courseware face checks: it uploads face captures, polls capture verification, uploads a
 * photo for recognition, and fetches recognition results and the liveness mode. Each outcome is
 * exposed as a LiveData that the screen observes. Most methods first read the user from the
 * account store and post the relogin message when none is stored. Requests run on the io scheduler
 * and are observed on the main thread. Dialog state travels through the dialog LiveData as a Pair
 * of DialogAction and Respond, while recognition uses its own Pair LiveData. The small action
 * classes route upload errors back into showReloginMessage and showError.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.app.Application;
import android.util.Base64;
import android.util.Pair;

import com.example.sj.aobo.beginnerappasversion.model.entity.LivenessModeBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.RecognizeResultBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import app.util.AppUtils;
import app.util.ErrorHelper;

import api.ApiService;

import image.BitmapCompressor;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class CoursewareFaceViewModel extends BaseViewModel {

    /**
     * 人脸列表请求结果的LiveData
     */
    private final Lazy<MutableLiveData<Resp2<String>>> captureListData = LazyKt.lazy(StringRespLiveDataFactory.INSTANCE);

    /**
     * 人脸识别的LiveData
     */
    private final Lazy<MutableLiveData<Resp2<RecognizeResultBean>>> faceDetectData = LazyKt.lazy(FaceDetectLiveDataFactory.INSTANCE);

    /**
     * 活体检测模式的LiveData
     */
    private final Lazy<MutableLiveData<Resp2<LivenessModeBean>>> livenessModeData = LazyKt.lazy(LivenessLiveDataFactory.INSTANCE);

    /**
     * 人脸识别请求返回结果数据LiveData
     */
    private final Lazy<MutableLiveData<Pair<DialogAction, Resp<String>>>> recognizeMessageData =
            LazyKt.lazy(RecognizeMessageLiveDataFactory.INSTANCE);

    /**
     * 人脸识别请求处理消息LiveData
     */
    private final Lazy<MutableLiveData<Pair<DialogAction, Respond<Object>>>> dialogMessageData =
            LazyKt.lazy(DialogMessageLiveDataFactory.INSTANCE);

    /**
     * 上传抓拍保存结果的LiveData
     */
    private final Lazy<MutableLiveData<Respond<Object>>> saveResultData =
            LazyKt.lazy(RespondLiveDataFactory.INSTANCE);

    /**
     * When bit 0 of mask is set, the given str is replaced by the default success text. marker is not
     * read.
     */
    public static void dismissMessageDefault(CoursewareFaceViewModel viewModel, String str, int mask, Object marker) {
        // Only the text changes; the dialog is always closed with an ok status.
        if ((mask & 1) != 0) {
            str = "人脸对比成功，继续播放";
        }
        // dismissMessage posts its value, so this helper may be called from any thread.
        viewModel.dismissMessage(str);
    }

    /**
     * When bit 0 of mask is set, the default failure text replaces str. marker is not read.
     */
    public static void dismissWithFailureDefault(CoursewareFaceViewModel viewModel, String str, int mask, Object marker) {
        // With mask 1 and a null str, the dialog closes with the default failure text and a fail
        // status.
        if ((mask & 1) != 0) {
            str = "识别不通过";
        }
        viewModel.dismissWithFailure(str);
    }

    /**
     * Compresses the image file at the given quality, rotating it when AppUtils says this device
     * needs it. The bytes are Base64-encoded with NO_WRAP so the string has no line breaks inside
     * the JSON body. recognizeFace calls this inside fromCallable, so the work runs on the io
     * thread.
     */
    private static final String encodeFileToBase64(File file, Application application, int quality) {
        BitmapCompressor compressor = new BitmapCompressor(file);
        boolean rotate = AppUtils.shouldRotate(application);
        return Base64.encodeToString(compressor.compress(rotate, quality), Base64.NO_WRAP);
    }

    public final void uploadFaceCapture(String courseWareId, String faceType, String captureStudentFaceBase64) {
        // Without a stored user, no request is made and the relogin message is posted instead.
        User currentAccount = getLocalService().getUser();
        if (currentAccount != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("coursewareId", courseWareId);
                json.put("faceType", faceType);
                json.put("captureStudentFaceBase64", captureStudentFaceBase64);
                // Sends operation type 4; the message variant below sends 5 with the same other
                // fields.
                json.put("operationType", 4);
                Timber.d("json:%s", json);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
                // doOnSubscribe fires when the chain is subscribed, before any response arrives,
                // so the waiting dialog appears first. subscribeOn moves the network call onto io.
                getRemoteService().playCourseWare(currentAccount.getToken(), body).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        // RxJava passes the Disposable in as Object; it is cast and not used
                        // beyond showing the message.
                        onSubscribe((Disposable) value);
                    }

                    public final void onSubscribe(Disposable it) {
                        showMessage("保存学习记录中……\n请等待");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<Object>>() {

                    @Override
                    public void onSuccess(Respond<Object> response) {
                        // The raw response goes to the save result LiveData; this method does not
                        // close the dialog itself.
                        CoursewareFaceViewModel.this.getSaveResultLiveData().postValue(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorHelper receives both a relogin action and an error action; each of
                        // them calls back into this view model.
                        ErrorHelper.handle(e, new SaveReloginAction(CoursewareFaceViewModel.this), new SaveErrorAction(CoursewareFaceViewModel.this));
                    }
                });
            } catch (JSONException e) {
                // A failing JSON put is only logged, and in that case no request is sent.
                Timber.e(e);
            }

        } else {
            this.showReloginMessage();
        }

    }

    /**
     * Works like uploadFaceCapture, but shows the caller's text while waiting and closes the
     * dialog on success instead of posting the response.
     */
    public final void uploadFaceCaptureWithMessage(String courseWareId, String faceType, String captureStudentFaceBase64, String message) {
        User user = this.getLocalService().getUser();
        if (user != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("coursewareId", courseWareId);
                json.put("faceType", faceType);
                json.put("captureStudentFaceBase64", captureStudentFaceBase64);
                json.put("operationType", 5);
                Timber.d("json:%s", json);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
                getRemoteService().playCourseWare(user.getToken(), body).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        onSubscribe((Disposable) value);
                    }
                    public final void onSubscribe(Disposable it) {
                        showMessage(message);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<Object>>() {
                    @Override
                    public void onSuccess(Respond<Object> response) {
                        // Mask 1 swaps the null text for the default failure text, so a successful
                        // save closes the dialog with a fail status and that text.
                        dismissWithFailureDefault(CoursewareFaceViewModel.this, null, 1, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same routing as uploadFaceCapture, with its own action
                        // instances.
                        ErrorHelper.handle(e, new FailedCaptureReloginAction(CoursewareFaceViewModel.this), new FailedCaptureErrorAction(CoursewareFaceViewModel.this));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
            } catch (JSONException e) {
                Timber.e(e);
            }

        } else {
            this.showReloginMessage();
        }

    }

    public final void showMessage(String msg) {
        // Uses setValue, which LiveData accepts only on the main thread. The upload methods reach
        // this on subscription, so they must be started from the main thread.
        getDialogMessageLiveData().setValue(new Pair<>(DialogAction.Show, new Respond<>(null, msg, "ok", true, null)));
    }

    public final void dismissWithFailure(String msg) {
        // Closes the dialog with a fail status and a false flag. It posts its value, so any thread
        // may call it.
        getDialogMessageLiveData().postValue(new Pair<>(DialogAction.Dismiss, new Respond<>(null, msg, "fail", false, null)));
    }

    public final void dismissMessage(String msg) {
        getDialogMessageLiveData().postValue(new Pair<>(DialogAction.Dismiss, new Respond<>(null, msg, "ok", true, null)));
    }

    public final void showError(String msg) {
        // Error action with an error status and a false flag; it posts its value, so any thread
        // may call it.
        getDialogMessageLiveData().postValue(new Pair<>(DialogAction.Error, new Respond<>(null, msg, "error", false, null)));
    }

    public final void requestCaptureVerification(String courseWareId, List<String> captureList, int faceType) {
        // A delay of 0 delivers the first response as soon as it arrives.
        this.requestCaptureVerificationWithDelay(courseWareId, captureList, faceType, 0L);
    }

    public final void requestCaptureVerificationWithDelay(final String courseWareId, final List<String> captureList, final int faceType, long delay) {
        User user = this.getLocalService().getUser();
        // Unlike the upload methods, a missing user ends the call silently, with no relogin
        // message.
        if (user != null) {
            JSONObject json = new JSONObject();
            JSONArray captureArray = new JSONArray();
            try {
                // The idNumber comes from the stored user.
                json.put("idNumber", user.getSfzmhm());
                // A null captureList sends an empty array.
                if (captureList != null) {
                    Iterator<String> iterator = captureList.iterator();
                    while (iterator.hasNext()) {
                        String capture = iterator.next();
                        captureArray.put(capture);
                    }
                }
                json.put("captureList", captureArray);
                Timber.d("json:%s", json);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
                // Single.delay holds back the response by delay seconds; the request itself is
                // sent on subscription.
                this.getRemoteService().submitFaceRequireBase64("wenzhou", 1, 1, faceType, requestBody).delay(delay, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp2<String>>() {
                    @Override
                    public void onSuccess(Resp2<String> baseResp) {
                        // 201 表示结果未出，1 秒后再次请求
                        if (Intrinsics.areEqual("201", baseResp.getStateCode())) {
                            // Each 201 answer starts the same request again with a delay of 1, and
                            // this repeats for as long as the server answers 201. For example,
                            // answers of 201, 201 and then 200 mean three requests and a single
                            // post of the 200 response.
                            requestCaptureVerificationWithDelay(courseWareId, captureList, faceType, 1L);
                        } else {
                            getCaptureListLiveData().postValue(baseResp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; no LiveData is updated.
                        AppUtils.showToast(ErrorHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
            } catch (JSONException e) {
                Timber.e(e);
            }

        }

    }

    public final void fetchLivenessMode() {
        // The response is posted whatever its state code.
        this.getRemoteService().getLivenessMode("wenzhou").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp2<LivenessModeBean>>() {

            @Override
            public void onSuccess(Resp2<LivenessModeBean> livenessResp) {
                getLivenessModeLiveData().postValue(livenessResp);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public final void recognizeFace(String contentId, File srcFile, String num, int quality, Application application) {
        final User user = this.getLocalService().getUser();
        if (user != null) {
            // fromCallable defers compressing and encoding until subscription, and the subscribeOn
            // below moves that work and the request onto io. flatMap then chains the upload onto
            // the encoded string.
            Single.fromCallable(() -> encodeFileToBase64(srcFile, application, quality)).flatMap(new Function() {

                    public SingleSource<? extends Resp<String>> requestRecognition(String base64) {
                        // Sends the user's token, contentId, the Base64 photo and num.
                        return ApiService.Defaults.savePhoto$default(getRemoteService(), user.getToken(), contentId, base64, num, null, null, null, 112, null);
                    }

                    @Override
                    public Object apply(Object obj) {
                        // Adapts the raw Function to requestRecognition by casting the encoded
                        // string.
                        return requestRecognition((String) obj);
                    }
                }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                public final void onSubscribe(Disposable it) {
                    // Set on the calling thread when the chain is subscribed, so the waiting
                    // dialog opens before encoding starts. Because this is setValue, the caller
                    // must be on the main thread.
                    getRecognizeMessageLiveData().setValue(Pair.create(DialogAction.Show, new Resp<>("ok", "正在识别中……\n请等待", null)));
                }

                @Override
                public void accept(Object value) {
                    onSubscribe((Disposable) value);
                }
            }).subscribe(new SingleObserver<Resp<String>>() {
                @Override
                public void onSuccess(Resp<String> resp) {
                    // After observeOn, success and error both arrive on the main thread, so
                    // setValue is allowed here.
                    getRecognizeMessageLiveData().setValue(Pair.create(DialogAction.Dismiss, resp));
                }

                @Override
                public void onError(Throwable e) {
                    // A failure becomes an Error action with a fail Resp that carries
                    // ErrorHelper's message.
                    getRecognizeMessageLiveData().setValue(Pair.create(DialogAction.Error, new Resp<>("fail", ErrorHelper.getErrorMessage(e), null)));
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        } else {
            this.showReloginMessage();
        }

    }

    public final void detectFace(String contentId) {
        // One-shot fetch of the recognition result for contentId; the response is posted and
        // errors show a toast.
        this.getRemoteService().getRecognizeResult(contentId, "wenzhou").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp2<RecognizeResultBean>>() {

            @Override
            public void onSuccess(Resp2<RecognizeResultBean> faceDetectResp) {
                getFaceDetectLiveData().postValue(faceDetectResp);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showToast(ErrorHelper.getErrorMessage(e));

            }
        });

    }

    public final void detectFaceDelayed(String contentId) {
        // Sends the same request as detectFace, but the response is delivered one second later.
        this.getRemoteService().getRecognizeResult(contentId, "wenzhou").delay(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp2<RecognizeResultBean>>() {

            @Override
            public void onSuccess(Resp2<RecognizeResultBean> faceDetectResp) {
                getFaceDetectLiveData().postValue(faceDetectResp);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showToast(ErrorHelper.getErrorMessage(e));
            }
        });

    }

    /**
     * 请求人型识别结果的LiveData
     */
    public final MutableLiveData<Resp2<String>> getCaptureListLiveData() {
        // Each getter builds its LiveData on the first call through its factory and returns that
        // same instance afterwards, so observers and the request methods share it.
        return this.captureListData.getValue();
    }

    /**
     * 请求人脸识别的LiveData
     */
    public final MutableLiveData<Resp2<RecognizeResultBean>> getFaceDetectLiveData() {
        return this.faceDetectData.getValue();
    }

    /**
     * 请求活体检测模式的LiveData
     */
    public final MutableLiveData<Resp2<LivenessModeBean>> getLivenessModeLiveData() {
        return this.livenessModeData.getValue();
    }

    /**
     * 人脸识别LiveData
     */
    public final MutableLiveData<Pair<DialogAction, Resp<String>>> getRecognizeMessageLiveData() {
        return this.recognizeMessageData.getValue();
    }

    /**
     * Filled by uploadFaceCapture when a save succeeds.
     */
    public final MutableLiveData<Respond<Object>> getSaveResultLiveData() {
        return this.saveResultData.getValue();
    }

    /**
     * 对话框提示消息的LiveData
     */
    public final MutableLiveData<Pair<DialogAction, Respond<Object>>> getDialogMessageLiveData() {
        return this.dialogMessageData.getValue();
    }

    @Override
    public void clearLocalData() {
        // Delegates to the account store's clear.
        getLocalService().clear();
    }

    /**
     * Tells the observer of a paired message what to do: Show opens the waiting dialog, Dismiss
     * closes it with the result, and Error shows a failure.
     */
    public enum DialogAction {
        Show,
        Hide,
        Dismiss,
        Error,
    }

}
