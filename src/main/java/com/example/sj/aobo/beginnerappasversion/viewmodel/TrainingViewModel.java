/*
 * Backs the training screens. Most public actions read the stored user, call one remote endpoint
 * with its token, and publish the response into a LiveData holder of their own. Failures become a
 * toast, or go to ErrorHelper.handle in recordVideoProgress. Requests are built on Schedulers.io()
 * and, in every method but verifyIdentity, observed on the Android main thread, so the holders can
 * be written with setValue. The face flow chains methods: verifyIdentity checks registration and
 * recompresses the image with compressToBase64, then retryFaceUpload and submitHeadPhoto wait for
 * a rate-limit grant before uploadFace sends it. Callers read results only through the read-only
 * LiveData getters.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.lifecycle.LiveData;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.Action;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;
import com.example.sj.aobo.beginnerappasversion.model.entity.CheckProgress;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util.AppUtils;
import app.util.ErrorHelper;

import timber.log.Timber;

/**
 * getLocalService() supplies the stored user and getRemoteService() supplies the API calls; both
 * come from BaseViewModel. When the local service returns a null user, each request method stops
 * before any network call is made.
 */
public final class TrainingViewModel extends BaseViewModel {
    /**
     * Each holder is created through LazyKt.lazy from a singleton supplier, so it is only built the
     * first time its getter runs. A field can be swapped only for a supplier that yields the same
     * response type.
     */
    private final Lazy<MutableLiveData<Resp2<Object>>> faceUploadResult = LazyKt.lazy(Resp2ObjectSupplier.INSTANCE);
    private final Lazy<MutableLiveData<Resp2<String>>> courseResult = LazyKt.lazy(Resp2StringSupplierC.INSTANCE);
    /**
     * Written by fetchTrainState through stringSource and read by observers of getStringResult.
     */
    private final Lazy<MutableLiveData<Resp2<String>>> graduationCommitResult = LazyKt.lazy(Resp2StringSupplierB.INSTANCE);
    /**
     * Written by fetchPhotoResult through resultSource and exposed as getResult.
     */
    private final Lazy<MutableLiveData<Resp<String>>> photoCheckResult = LazyKt.lazy(RespDownloadSupplier.INSTANCE);
    private final Lazy<MutableLiveData<Resp<String>>> courseStringResult = LazyKt.lazy(RespStringSupplierC.INSTANCE);
    /**
     * Written by fetchDownloadState through downloadSource and exposed as getDownloadResult.
     */
    private final Lazy<MutableLiveData<Resp2<String>>> studentPhotoResult = LazyKt.lazy(Resp2StringSupplier.INSTANCE);
    /**
     * Written by downloadCertificate, whose value carries the caller's destination in place of the
     * server data. It is exposed as getStringState.
     */
    private final Lazy<MutableLiveData<Resp<String>>> certificateResult = LazyKt.lazy(RespStringSupplierD.INSTANCE);
    /**
     * Written by fetchBookPick and exposed as getBookPick.
     */
    private final Lazy<MutableLiveData<Resp<BookPick>>> bookPickResult = LazyKt.lazy(BookPickSupplier.INSTANCE);
    private final Lazy<MutableLiveData<Resp<Object>>> respObjectResult = LazyKt.lazy(RespObjectSupplier.INSTANCE);
    /**
     * Written by fetchCheckProgress and exposed as getCheckProgress.
     */
    private final Lazy<MutableLiveData<Resp2<CheckProgress>>> checkProgressResult = LazyKt.lazy(CheckProgressSupplier.INSTANCE);
    private final Lazy<MutableLiveData<Resp<Object>>> objectResult2 = LazyKt.lazy(RespObjectSupplierB.INSTANCE);
    /**
     * Written by fetchActions and exposed as getActions. The whole Respond wrapper is kept, so
     * observers see the status along with the list.
     */
    private final Lazy<MutableLiveData<Respond<List<Action>>>> actionListResult = LazyKt.lazy(ActionListSupplier.INSTANCE);
    /**
     * Written by fetchStatusMessage through respondStringSource and exposed as getRespondString.
     */
    private final Lazy<MutableLiveData<Respond<String>>> stringRespondResult = LazyKt.lazy(RespondStringSupplier.INSTANCE);
    /**
     * Written by fetchTrainRecord and exposed as getTrainRecord.
     */
    private final Lazy<MutableLiveData<Resp2<TrainRecord2>>> trainRecordResult = LazyKt.lazy(TrainRecordSupplier.INSTANCE);
    /**
     * Written by fetchTrainContract through contractSource and exposed as getTrainContract.
     */
    private final Lazy<MutableLiveData<Resp2<TrainContract>>> trainContractResult = LazyKt.lazy(TrainContractSupplier.INSTANCE);
    /**
     * Written by fetchVideoList and exposed as getVideoList.
     */
    private final Lazy<MutableLiveData<Respond<List<VideoInfo2>>>> videoListResult = LazyKt.lazy(VideoListSupplier.INSTANCE);
    /**
     * Written by recordVideoProgress through respondObjectSource and exposed as getRespondObject.
     */
    private final Lazy<MutableLiveData<Respond<Object>>> respondObjectResult = LazyKt.lazy(RespondObjectSupplier.INSTANCE);
    private final Lazy<MutableLiveData<Resp<List<VideoInfo>>>> videoInfoListResult = LazyKt.lazy(VideoInfoListSupplier.INSTANCE);
    private final Lazy<MutableLiveData<Resp<String>>> resourceStringResult = LazyKt.lazy(RespStringSupplierB.INSTANCE);
    private final Lazy<MutableLiveData<Resp<String>>> stringResult3 = LazyKt.lazy(RespStringSupplier.INSTANCE);

    /**
     * Re-encodes a bitmap as JPEG at falling quality and returns the bytes as Base64 text. It
     * returns null when the bitmap is null or when an IOException is thrown before encoding.
     * verifyIdentity uses it to shrink a decoded image before that image is uploaded again.
     */
    @SuppressLint("NewApi")
    public final String compressToBase64(Bitmap image) {
        ByteArrayOutputStream baos = null;
        String base64Str = null;
        // A null bitmap ends the method here, before any stream is created.
        if (image == null) return null;
        try {
            baos = new ByteArrayOutputStream();

            // Quality starts at 60 and steps down by 10, so at most five passes run: at 60, 50,
            // 40, 30 and 20.
            int quality = 60;
            // The size == 0 test forces the first pass. Example: 250 KB at quality 60, then 140 KB
            // at 50, then 90 KB at 40 ends the loop, and the output is the quality-40 bytes. If
            // the image is still above 100 KB at quality 20, quality drops to 10 and the loop
            // stops anyway, so the result can be larger than 100 KB.
            while (quality > 10 && (baos.size() == 0 || baos.size() / 1024f > 100)) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                // Without the reset, each pass would append a new JPEG after the previous one in
                // the same buffer.
                baos.reset();//重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
                quality -= 10;//每次都减少10
            }
            baos.flush();
            baos.close();

            // NO_WRAP leaves out line breaks, so the result is one unbroken Base64 string.
            // base64Str is set only when nothing before this line threw.
            base64Str = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Still null if the bitmap was null or an IOException was thrown before encoding.
        return base64Str;
    }

    /**
     * The trailing arguments passed to the defaults helpers (nulls, then 14 or 28) are handed on
     * to ApiService.Defaults unchanged. Each of these requests runs on Schedulers.io() and delivers its
     * result on AndroidSchedulers.mainThread().
     */
    public final void fetchBookPick() {
        // With no stored user, the relogin message is shown and no request is made. Most fetch
        // methods below follow the same pattern.
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();

            return;
        }

        // The result is written with setValue, which LiveData allows only on the main thread. That
        // is why observeOn(AndroidSchedulers.mainThread()) comes before subscribe.
        ApiService.Defaults.checkPayAndSendBook$default(getRemoteService(), user.getToken(), null, null, null, 14, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp<BookPick>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp<BookPick> t) {
                        // No result-code check is made here, so a failure code from the server is
                        // published to getBookPick observers like any other response. Each success
                        // replaces the previous value.
                        bookPickSource().setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors become text through ErrorHelper.toMessage and
                        // are only toasted, so the holder keeps whatever value it had before.
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchCheckProgress() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // checkGraduationProgress is called directly with the token, while fetchBookPick goes
        // through an ApiService.Defaults helper.
        getRemoteService()
                .checkGraduationProgress(user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp2<CheckProgress>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp2<CheckProgress> t) {
                        // Replaces the previous progress value for getCheckProgress observers.
                        // Failure codes inside Resp2 are published as they are.
                        checkProgressSource().setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * 上传人脸照片
     *
     * @param base64Str base64编码的人脸字符串
     */
    public final void uploadFace(String base64Str) {
        // With no stored user this returns without any message, unlike the fetch methods, which
        // show the relogin prompt.
        User user = getLocalService().getUser();
        if (user == null)
            return;

        // The body carries the ID number from getSfzmhm together with the Base64 face image given
        // by the caller. In this class the caller is submitHeadPhoto, after a rate-limit grant
        // succeeds.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("idNumber", user.getSfzmhm());
            jsonBody.put("faceBase64", base64Str);
            Timber.d("json:%s", jsonBody);

            // Sent as a JSON request body with an explicit UTF-8 content type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    jsonBody.toString());

            getRemoteService()
                    .registerFace(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Resp2<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Resp2<Object> resp) {
                            // The registration response, whether it reports success or failure,
                            // goes to getFaceUpload observers. No retry is made from here.
                            faceSource().setValue(resp);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.toast(ErrorHelper.toMessage(e));
                        }
                    });

        } catch (JSONException e) {
            // Failure to build the JSON body is only logged, and no request is sent.
            Timber.e(e);
        }
    }

    public final void fetchTrainRecord() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // Every ASCII letter is removed from the user type before it is sent. For example, "ab12"
        // becomes "12", and a type made only of letters becomes an empty string.
        getRemoteService()
                .generateGraduationRecord(user.getToken(), new Regex("[A-Za-z]").replace(user.getUserType(), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp2<TrainRecord2>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp2<TrainRecord2> t) {
                        trainRecordSource().setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchActions() {
        User user = getLocalService().getUser();
        if (user == null) {
            showReloginMessage();
            return;
        }

        // The menu list comes back in a Respond wrapper, not the Resp or Resp2 used by most other
        // calls. It is published whole.
        getRemoteService().listMenus(user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Respond<List<Action>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Respond<List<Action>> t) {
                        actionListSource().setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchDownloadState() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // Requests the student photo through getStudentPhoto's defaults helper and publishes the
        // Resp2<String> for getDownloadResult.
        ApiService.Defaults.getStudentPhoto$default(getRemoteService(), user.getToken(), null, null, null, 14, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp2<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp2<String> stringResp) {
                        downloadSource().setValue(stringResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void downloadCertificate(String destination) {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // Calls isPay with both the ID number and the token. Only its status comes through to
        // observers, together with the destination string the caller passed in.
        ApiService.Defaults.isPay$default(getRemoteService(), user.getSfzmhm(), user.getToken(), null,
                null, null, 28, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp<String> resp) {
                        // The response data is dropped. For example, a response with code C,
                        // message M and any data becomes Resp(C, M, destination).
                        certificateSource().setValue(new Resp<>(resp.getResCode(), resp.getResMsg(), destination));
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchMessage() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // Nothing is stored. The response message is only toasted, so no LiveData changes.
        ApiService.Defaults.informUserPay$default(getRemoteService(), user.getToken(),
                null, null, null, 14, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp<Object> t) {
                        // The message is toasted whether the code reports success or failure.
                        AppUtils.toast(t.getResMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });

    }

    public final void fetchVideoList() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }
        // The courseware list is published to getVideoList. recordVideoProgress takes a VideoInfo2
        // of the same type as these list items.
        getRemoteService().listCourseWares(user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Respond<List<VideoInfo2>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Respond<List<VideoInfo2>> listResp) {
                        videoListSource().setValue(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchTrainState() {
        User user = getLocalService().getUser();

        // A missing user ends the call silently here, without the relogin message.
        if (user == null) {
            return;
        }
        // Sends commitGraduation with the same letter-stripped user type that fetchTrainRecord
        // uses.
        getRemoteService().commitGraduation(user.getToken(), new Regex("[A-Za-z]").replace(user.getUserType(), ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp2<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp2<String> baseResp) {
                        // Published through stringSource, the graduationCommitResult holder read
                        // as getStringResult.
                        stringSource().setValue(baseResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchTrainContract() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // The contract result is published through contractSource for getTrainContract observers.
        getRemoteService().queryTrainContract(user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp2<TrainContract>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp2<TrainContract> t) {
                        contractSource().setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    public final void fetchStatusMessage() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }
        // The changeSubjectApply result goes to respondStringSource and is read through
        // getRespondString.
        getRemoteService().changeSubjectApply(user.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Respond<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Respond<String> t) {
                        respondStringSource().setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * Starts the rate-limited upload with zero delay. submitHeadPhoto adds its 1-second delay only
     * to later attempts.
     */
    public final void retryFaceUpload(String base64Str) {
        submitHeadPhoto(base64Str, 0L);
    }

    public final void fetchPhotoResult() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // Runs submitCheck through its defaults helper. The response is published through
        // resultSource for getResult.
        ApiService.Defaults
                .submitCheck$default(getRemoteService(), user.getToken(), null, null, null, 14, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp<String> resp) {
                        resultSource().setValue(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * 验证人脸是否已录入数据
     */
    public final void verifyIdentity(String base64Str) {
        // Returns silently when no user is stored.
        User user = getLocalService().getUser();

        if (user == null)
            return;

        JSONObject jsonBody = new JSONObject();
        try {
            // Only the ID number is sent, so the image stays on the device unless the check shows
            // that no face is registered.
            jsonBody.put("idNumber", user.getSfzmhm());

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    jsonBody.toString());

            // Results are observed on Schedulers.io(), not the main thread, so the Base64 decode
            // and JPEG compression in onSuccess run in the background. No setValue is called in
            // this chain.
            getRemoteService()
                    .isFaceRegistered(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SingleObserver<Resp2<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Resp2<String> stringResp) {
                            // Uploads again when the call did not succeed or its data is anything
                            // other than the string "1". A successful response with data "1" ends
                            // the flow without any upload.
                            if (!stringResp.isSuccess() || !"1".equals(stringResp.getData())) {
                                // If the input is not a decodable image, decodeByteArray gives
                                // null, compressToBase64 then returns null, and nothing is
                                // uploaded.
                                byte[] decodedString = Base64.decode(base64Str, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                String compressed = compressToBase64(bitmap);
                                if (compressed == null) return;
                                // Called on the io thread. The chain that submitHeadPhoto starts
                                // moves its own results back to the main thread.
                                retryFaceUpload(compressed);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.toast(ErrorHelper.toMessage(e));
                        }
                    });
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    public final void recordVideoProgress(VideoInfo2 videoInfo) {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        // Any failure while building this JSON body is caught below and only logged.
        JSONObject jsonBody = new JSONObject();
        try {
            // coursewareId comes from the item passed in, and operationType is always the literal
            // 1 here.
            jsonBody.put("coursewareId", videoInfo.getCourseWareId());
            jsonBody.put("operationType", 1);
            Timber.d("json:%s", jsonBody);

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    jsonBody.toString());

            // playCourseWare takes the token as its own argument, apart from the JSON body.
            getRemoteService().playCourseWare(user.getToken(), body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Respond<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Respond<Object> respond) {
                            // The play response, whether success or failure, replaces the value
                            // seen through getRespondObject.
                            respondObjectSource().setValue(respond);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go to ErrorHelper.handle, with ReloginAction (which shows the
                            // relogin message) and ShowToastAction as the two handlers.
                            ErrorHelper.handle(e, new ReloginAction(TrainingViewModel.this),
                                    ShowToastAction.INSTANCE);
                        }
                    });
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Asks the server for a "headPhoto" rate-limit grant. A successful grant leads to uploadFace,
     * and an unsuccessful one calls this method again with a 1-second delay. Attempts therefore
     * repeat until a grant succeeds or a request errors.
     */
    public final void submitHeadPhoto(String base64Str, long delaySeconds) {
        // Single.delay holds back the success response, not the request. With delaySeconds of 1,
        // the grant is requested at once and its answer is handled one second later; with 0 it
        // passes straight through.
        getRemoteService().acquireRateLimit("headPhoto")
                .delay(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Resp2<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Resp2<Object> resp) {
                        if (resp.isSuccess()) {
                            uploadFace(base64Str);
                        } else {
                            // Each retry subscribes a new chain after the previous Single has
                            // already delivered its result, so only one attempt is in flight at a
                            // time.
                            submitHeadPhoto(base64Str, 1L);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the retry loop after a toast, and no upload is made.
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * Private accessors return the lazily built holder as the writable MutableLiveData. The public getters
     * expose the same object as read-only LiveData.
     */
    private final MutableLiveData<Respond<List<Action>>> actionListSource() {
        return actionListResult.getValue();
    }

    private final MutableLiveData<Resp2<String>> downloadSource() {
        // downloadSource is backed by the studentPhotoResult holder.
        return studentPhotoResult.getValue();
    }

    private final MutableLiveData<Resp<BookPick>> bookPickSource() {
        return bookPickResult.getValue();
    }

    private final MutableLiveData<Resp2<CheckProgress>> checkProgressSource() {
        return checkProgressResult.getValue();
    }

    private final MutableLiveData<Resp<Object>> objectSource() {
        return respObjectResult.getValue();
    }

    private final MutableLiveData<Resp2<TrainContract>> contractSource() {
        return trainContractResult.getValue();
    }

    private final MutableLiveData<Resp2<Object>> faceSource() {
        return faceUploadResult.getValue();
    }

    private final MutableLiveData<Resp2<String>> stringSource() {
        // stringSource is backed by the graduationCommitResult holder that fetchTrainState fills.
        return graduationCommitResult.getValue();
    }

    private final MutableLiveData<Resp<String>> certificateSource() {
        return certificateResult.getValue();
    }

    private final MutableLiveData<Resp2<TrainRecord2>> trainRecordSource() {
        return trainRecordResult.getValue();
    }

    private final MutableLiveData<Respond<Object>> respondObjectSource() {
        return respondObjectResult.getValue();
    }

    private final MutableLiveData<Respond<String>> respondStringSource() {
        return stringRespondResult.getValue();
    }

    private final MutableLiveData<Resp<String>> resultSource() {
        // resultSource is backed by the photoCheckResult holder that fetchPhotoResult fills.
        return photoCheckResult.getValue();
    }

    /**
     * Each public getter upcasts rather than copies, so observers see every later setValue on the
     * same holder.
     */
    public final LiveData<Respond<List<Action>>> getActions() {
        return actionListSource();
    }

    public final LiveData<Resp2<String>> getDownloadResult() {
        return downloadSource();
    }

    public final LiveData<Resp<BookPick>> getBookPick() {
        return bookPickSource();
    }

    public final LiveData<Resp2<CheckProgress>> getCheckProgress() {
        return checkProgressSource();
    }

    public final LiveData<Resp<Object>> getObjectResult() {
        return objectSource();
    }

    public final LiveData<Resp2<TrainContract>> getTrainContract() {
        return contractSource();
    }

    public final LiveData<Resp2<Object>> getFaceUpload() {
        return faceSource();
    }

    public final LiveData<Resp2<String>> getStringResult() {
        return stringSource();
    }

    private final MutableLiveData<Resp<String>> resourceStringSource() {
        return resourceStringResult.getValue();
    }

    public final LiveData<Resp<String>> getResourceString() {
        return resourceStringSource();
    }

    private final MutableLiveData<Resp<String>> courseStringSource() {
        return courseStringResult.getValue();
    }

    public final LiveData<Resp<String>> getCourseString() {
        return courseStringSource();
    }

    private final MutableLiveData<Resp2<String>> courseResultSource() {
        return courseResult.getValue();
    }

    public final LiveData<Resp2<String>> getCourseResult() {
        return courseResultSource();
    }

    /**
     * Shares the certificate holder with downloadCertificate; no separate state field stands
     * behind this getter.
     */
    public final LiveData<Resp<String>> getStringState() {
        return certificateSource();
    }

    private final MutableLiveData<Respond<List<VideoInfo2>>> videoListSource() {
        return videoListResult.getValue();
    }

    public final LiveData<Resp2<TrainRecord2>> getTrainRecord() {
        return trainRecordSource();
    }

    public final LiveData<Respond<Object>> getRespondObject() {
        return respondObjectSource();
    }

    public final LiveData<Respond<String>> getRespondString() {
        return respondStringSource();
    }

    public final LiveData<Resp<String>> getResult() {
        return resultSource();
    }

    /**
     * Reads the stored user fresh on each call and returns null when none is stored.
     */
    public final User getUser() {
        return getLocalService().getUser();
    }

    public final LiveData<Respond<List<VideoInfo2>>> getVideoList() {
        return videoListSource();
    }

    /**
     * Delegates to the local store's clear(). The LiveData holders keep their current values.
     */
    @Override
    public void clearLocalData() {
        getLocalService().clear();
    }
}
