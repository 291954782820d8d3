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
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import f2.i_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pc.h_2;

import rd.m_2;
import rd.o_2;

import app.util.AppUtils;
import app.util.ErrorHelper;

import zb.l_2;

/**
 * View model for the training screens. Each public fetch or submit method reads the stored user,
 * calls one remote endpoint, and posts the result into its own live holder, which callers observe
 * through the matching getter.
 */
public final class TrainingViewModel extends BaseViewModel {
    /**
     * Each holder is created through h_2.a from a singleton supplier, so it is only built the
     * first time its getter runs. A field can be swapped only for a supplier that yields the same
     * response type.
     */
    private final pc.g_2 faceUploadResult$delegate = h_2.a(Resp2ObjectSupplier.INSTANCE);
    private final pc.g_2 courseStringResult$delegate = h_2.a(Resp2StringSupplierC.INSTANCE);
    private final pc.g_2 baseStringResult$delegate = h_2.a(Resp2StringSupplierB.INSTANCE);
    private final pc.g_2 resultForStatus$delegate = h_2.a(RespDownloadSupplier.INSTANCE);
    private final pc.g_2 stringResultB$delegate = h_2.a(RespStringSupplierC.INSTANCE);
    private final pc.g_2 downloadStringResult$delegate = h_2.a(Resp2StringSupplier.INSTANCE);
    private final pc.g_2 checkStringResult$delegate = h_2.a(RespStringSupplierD.INSTANCE);
    private final pc.g_2 bookPickResult$delegate = h_2.a(BookPickSupplier.INSTANCE);
    private final pc.g_2 respObjectResult$delegate = h_2.a(RespObjectSupplier.INSTANCE);
    private final pc.g_2 checkProgressResult$delegate = h_2.a(CheckProgressSupplier.INSTANCE);
    private final pc.g_2 objectResult2$delegate = h_2.a(RespObjectSupplierB.INSTANCE);
    private final pc.g_2 actionListResult$delegate = h_2.a(ActionListSupplier.INSTANCE);
    private final pc.g_2 stringRespondResult$delegate = h_2.a(RespondStringSupplier.INSTANCE);
    private final pc.g_2 trainRecordResult$delegate = h_2.a(TrainRecordSupplier.INSTANCE);
    private final pc.g_2 trainContractResult$delegate = h_2.a(TrainContractSupplier.INSTANCE);
    private final pc.g_2 videoListResult$delegate = h_2.a(VideoListSupplier.INSTANCE);
    private final pc.g_2 respondObjectResult$delegate = h_2.a(RespondObjectSupplier.INSTANCE);
    private final pc.g_2 videoInfoListResult$delegate = h_2.a(VideoInfoListSupplier.INSTANCE);
    private final pc.g_2 resourceStringResult$delegate = h_2.a(RespStringSupplierB.INSTANCE);
    private final pc.g_2 stringResult3$delegate = h_2.a(RespStringSupplier.INSTANCE);

    @SuppressLint("NewApi")
    public final String compressToBase64(Bitmap image) {
        ByteArrayOutputStream baos = null;
        String base64Str = null;
        if (image == null) return null;
        try {
            baos = new ByteArrayOutputStream();

            // The quality steps go 60, 50, 40, 30, 20. The loop stops once the output is at or
            // under 100 KB, or after the pass at 20, since quality is then 10. The result can
            // therefore still be over 100 KB.
            int quality = 60;
            // The size of 0 check makes sure the first pass always runs, because the stream starts
            // empty.
            while (quality > 10 && (baos.size() == 0 || baos.size() / 1024f > 100)) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                baos.reset();//重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
                quality -= 10;//每次都减少10
            }
            // The bytes are taken after close. This works because a ByteArrayOutputStream is still
            // readable once closed, and closing it again in finally is harmless.
            baos.flush();
            baos.close();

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
        return base64Str;
    }

    /**
     * The trailing arguments passed to the defaults helpers (nulls, then 14 or 28) are handed on
     * to ApiService.defaults unchanged. Each of these requests runs on nc.a_2.b() and delivers its
     * result on yb.b_2.c().
     */
    public final void fetchBookPick() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();

            return;
        }

        ApiService.defaults.checkPayAndSendBook(getRemoteService(), user.getToken(), null, null, null, 14, null)
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp<BookPick>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp<BookPick> t) {
                        bookPickSource().n(t);
                    }

                    @Override
                    public void onError(Throwable e) {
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

        getRemoteService()
                .checkGraduationProgress(user.getToken())
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp2<CheckProgress>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp2<CheckProgress> t) {
                        checkProgressSource().n(t);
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
        User user = getLocalService().getUser();
        if (user == null)
            return;

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("idNumber", user.getSfzmhm());
            jsonBody.put("faceBase64", base64Str);
            // Logs the whole body, including the Base64 image.
            ef.a_2.b("json:%s", jsonBody);

            o_2 body = o_2.d(m_2.d("application/json;charset=UTF-8"),
                    jsonBody.toString());

            getRemoteService()
                    .registerFace(body)
                    .k(nc.a_2.b())
                    .h(yb.b_2.c())
                    .a(new l_2<Resp2<Object>>() {
                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Resp2<Object> stringResp) {
                            faceSource().n(stringResp);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });

        } catch (JSONException e) {
            ef.a_2.c(e);
        }
    }

    public final void fetchTrainRecord() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        getRemoteService()
                .generateGraduationRecord(user.getToken(), new id.e_2("[A-z]").a(user.getUserType(), ""))
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp2<TrainRecord2>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp2<TrainRecord2> t) {
                        trainRecordSource().n(t);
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

        getRemoteService().listMenus(user.getToken())
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Respond<List<Action>>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Respond<List<Action>> t) {
                        actionListSource().n(t);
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

        ApiService.defaults.getStudentPhoto(getRemoteService(), user.getToken(), null, null, null, 14, null)
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp2<String>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp2<String> stringResp) {
                        downloadSource().n(stringResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * Checks payment, then publishes a Resp carrying the server's code and message. The data field
     * is replaced with the caller's destination, so observers get back the path they passed in.
     */
    public final void downloadCertificate(String destination) {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        ApiService.defaults.isPay(getRemoteService(), user.getSfzmhm(), user.getToken(), null,
                null, null, 28, null)
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp<String>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp<String> resp) {
                        Resp<String> resultR = new Resp<>(resp.getResCode(), resp.getResMsg(), destination);
                        stringSourceB().n(resultR);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * The result is only shown as a toast and is never posted to a holder.
     */
    public final void fetchMessage() {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        ApiService.defaults.informUserPay(getRemoteService(), user.getToken(),
                null, null, null, 14, null)
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp<Object>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp<Object> t) {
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
        getRemoteService().listCourseWares(user.getToken())
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Respond<List<VideoInfo2>>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Respond<List<VideoInfo2>> listResp) {
                        videoListSource().n(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * Unlike the other fetches, a missing user returns here without showing the relogin message.
     */
    public final void fetchTrainState() {
        User user = getLocalService().getUser();

        if (user == null) {
            return;
        }
        getRemoteService().commitGraduation(user.getToken(), new id.e_2("[A-z]").a(user.getUserType(), ""))
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp2<String>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp2<String> baseResp) {
                        stringSource().n(baseResp);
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

        getRemoteService().queryTrainContract(user.getToken())
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp2<TrainContract>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp2<TrainContract> t) {
                        contractSource().n(t);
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
        getRemoteService().changeSubjectApply(user.getToken())
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Respond<String>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Respond<String> t) {
                        respondStringSource().n(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * Starts the rate-limit gate with no delay before the face upload.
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

        ApiService.defaults
                .submitCheck(getRemoteService(), user.getToken(), null, null, null, 14, null)
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp<String>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp<String> resp) {
                        resultSource().n(resp);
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
        User user = getLocalService().getUser();

        if (user == null)
            return;

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("idNumber", user.getSfzmhm());

            o_2 body = o_2.d(
                    m_2.d("application/json;charset=UTF-8"),
                    jsonBody.toString());

            getRemoteService()
                    .isFaceRegistered(body)
                    .k(nc.a_2.b())
                    .h(nc.a_2.b())
                    .a(new l_2<Resp2<String>>() {
                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Resp2<String> stringResp) {
                            if (!stringResp.isSuccess() || !"1".equals(stringResp.getData())) {
                                // If the input is not a decodable image, decodeByteArray gives
                                // null, compressToBase64 then returns null, and null is what gets
                                // uploaded.
                                byte[] decodedString = Base64.decode(base64Str, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                String compressed = compressToBase64(bitmap);
                                bd.h_2.c(compressed);
                                retryFaceUpload(compressed);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (JSONException e) {
            ef.a_2.c(e);
        }
    }

    public final void recordVideoProgress(VideoInfo2 videoInfo) {
        User user = getLocalService().getUser();

        if (user == null) {
            showReloginMessage();
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("coursewareId", videoInfo.getCourseWareId());
            // The operation type is sent as the fixed value 1.
            jsonBody.put("operationType", 1);
            ef.a_2.b("json:%s", jsonBody);

            o_2 body = o_2.d(
                    m_2.d("application/json;charset=UTF-8"),
                    jsonBody.toString());

            getRemoteService().playCourseWare(user.getToken(), body)
                    .k(nc.a_2.b())
                    .h(yb.b_2.c())
                    .a(new l_2<Respond<Object>>() {
                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Respond<Object> respond) {
                            respondObjectSource().n(respond);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go to ErrorHelper.handle, with RetryAction (which shows the
                            // relogin message) and ShowToastAction as the two handlers.
                            ErrorHelper.handle(e, new RetryAction(TrainingViewModel.this),
                                    ShowToastAction.INSTANCE);
                        }
                    });
        } catch (JSONException e) {
            ef.a_2.c(e);
        }
    }

    /**
     * Asks the "headPhoto" rate limiter for a slot after delaySeconds, then uploads once it is
     * granted. Each refusal retries after 1 second with no upper limit, so a limiter that keeps
     * refusing keeps this loop running. A network error ends the loop with a toast.
     */
    public final void submitHeadPhoto(String base64Str, long delaySeconds) {
        getRemoteService().acquireRateLimit("headPhoto")
                .b(delaySeconds, TimeUnit.SECONDS)
                .k(nc.a_2.b())
                .h(yb.b_2.c())
                .a(new l_2<Resp2<Object>>() {
                    @Override
                    public void a(ac.b_2 d) {
                    }

                    @Override
                    public void b(Resp2<Object> resp) {
                        if (resp.isSuccess()) {
                            uploadFace(base64Str);
                        } else {
                            submitHeadPhoto(base64Str, 1L);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.toast(ErrorHelper.toMessage(e));
                    }
                });
    }

    /**
     * Private accessors cast the lazily built holder to the writable i_2 type. The public getters
     * expose the same object as read-only LiveData.
     */
    private final i_2<Respond<List<Action>>> actionListSource() {
        return (i_2) actionListResult$delegate.getValue();
    }

    private final i_2<Resp2<String>> downloadSource() {
        return (i_2) downloadStringResult$delegate.getValue();
    }

    private final i_2<Resp<BookPick>> bookPickSource() {
        return (i_2) bookPickResult$delegate.getValue();
    }

    private final i_2<Resp2<CheckProgress>> checkProgressSource() {
        return (i_2) checkProgressResult$delegate.getValue();
    }

    private final i_2<Resp<Object>> objectSource() {
        return (i_2) respObjectResult$delegate.getValue();
    }

    private final i_2<Resp2<TrainContract>> contractSource() {
        return (i_2) trainContractResult$delegate.getValue();
    }

    private final i_2<Resp2<Object>> faceSource() {
        return (i_2) faceUploadResult$delegate.getValue();
    }

    private final i_2<Resp2<String>> stringSource() {
        return (i_2) baseStringResult$delegate.getValue();
    }

    private final i_2<Resp<String>> stringSourceB() {
        return (i_2) checkStringResult$delegate.getValue();
    }

    private final i_2<Resp2<TrainRecord2>> trainRecordSource() {
        return (i_2) trainRecordResult$delegate.getValue();
    }

    private final i_2<Respond<Object>> respondObjectSource() {
        return (i_2) respondObjectResult$delegate.getValue();
    }

    private final i_2<Respond<String>> respondStringSource() {
        return (i_2) stringRespondResult$delegate.getValue();
    }

    private final i_2<Resp<String>> resultSource() {
        return (i_2) resultForStatus$delegate.getValue();
    }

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

    private final i_2<Resp<String>> resourceStringSource() {
        return (i_2) resourceStringResult$delegate.getValue();
    }

    public final LiveData<Resp<String>> getResourceString() {
        return resourceStringSource();
    }

    private final i_2<Resp<String>> stringSourceC() {
        return (i_2) stringResultB$delegate.getValue();
    }

    public final LiveData<Resp<String>> getCourseString() {
        return stringSourceC();
    }

    private final i_2<Resp2<String>> courseStringSource() {
        return (i_2) courseStringResult$delegate.getValue();
    }

    public final LiveData<Resp2<String>> getCourseResult() {
        return courseStringSource();
    }

    /**
     * Exposes the holder filled by downloadCertificate, so the data field is the destination path
     * rather than the server's data.
     */
    public final LiveData<Resp<String>> getStringState() {
        return stringSourceB();
    }

    private final i_2<Respond<List<VideoInfo2>>> videoListSource() {
        return (i_2) videoListResult$delegate.getValue();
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

    public final User getUser() {
        return getLocalService().getUser();
    }

    public final LiveData<Respond<List<VideoInfo2>>> getVideoList() {
        return videoListSource();
    }

    @Override
    public void clearLocalData() {
        getLocalService().clearLocalData();
    }
}
