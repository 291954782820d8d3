package api;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.example.sj.aobo.beginnerappasversion.model.entity.Action;
import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Area;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookResult;
import com.example.sj.aobo.beginnerappasversion.model.entity.CheckProgress;
import com.example.sj.aobo.beginnerappasversion.model.entity.ClassOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.CourseDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.Invoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.Item;
import com.example.sj.aobo.beginnerappasversion.model.entity.LivenessModeBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.NetStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.QueryOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.RecognizeResultBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.RegInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.SiteStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import java.util.List;

import kotlin.coroutines.Continuation;

import rd.o_2;

import util.TimeStamps;

import zb.k_2;

public interface ApiService {
    @GET("http://training.example:7701/aobo/public/business/trainType/select.json")
    k_2<Respond<List<Item>>> getTrainTypes();

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("http://training.example:7701/aobo/trade/student/courseWare/play.json")
    k_2<Respond<Object>> playCourseWare(@Header("TOKEN") String token, @Body o_2 body);

    @GET("http://training.example:7701/aobo/train/graduationApply/checkProgress.json")
    k_2<Resp2<CheckProgress>> checkGraduationProgress(@Query("token") String token);

    @GET("http://training.example:7701/aobo/trade/studentPhoto/get.json")
    k_2<Resp2<String>> getStudentPhoto(@Query("token") String token, @Query("appKey") String appKey, @Query("appSecret") String appSecret, @Query("timeStamp") String timeStamp);

    @GET("http://training.example:7701/aobo/trade/student/invoice/{orderNumber}/getUrl.json")
    k_2<Respond<String>> getInvoiceUrl(@Header("TOKEN") String token, @Path("orderNumber") String orderNumber);

    @POST("userUpdate.action")
    @FormUrlEncoded
    k_2<Resp<String>> updateUser(@Field("token") String token,
                                            @Field("lxdh") String lxdh,
                                            @Field("teachDept") String dept,
                                            @Field("appKey") String appKey,
                                            @Field("appSecret") String appSecret,
                                            @Field("timeStamp") String timeStamp);

    @POST("jxd.action")
    @FormUrlEncoded
    k_2<Resp<CourseDetail>> getCourseDetail(@Field("token") String token, @Field("appKey") String appKey,
                                                      @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("http://training.example:7701/aobo/public/crm/login.json")
    k_2<Respond<User>> login(@Body o_2 body);

    @GET("https://face.example:8551/aobo/public/face/getLivenessModeVo.json")
    k_2<Resp2<LivenessModeBean>> getLivenessMode(@Header("bizCode") String bizCode);

    @GET("getDept.action")
    k_2<Resp<RegInfo>> getDept();

    @GET("http://training.example:7701/aobo/trade/student/invoice/list.json")
    k_2<Respond<List<Invoice>>> listInvoices(@Header("TOKEN") String token);

    @GET("https://face.example:8551/aobo/public/rateLimit/acquire.json")
    k_2<Resp2<Object>> acquireRateLimit(@Query("interfaceCode") String interfaceCode);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("http://training.example:7701/aobo/public/crm/student/regist.json")
    k_2<Respond<String>> registerStudent(@Body o_2 body);


    @POST("https://face.example:8551/aobo/public/face/faceRegister.json")
    k_2<Resp2<Object>> registerFace(@Body o_2 body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("http://training.example:7701/aobo/public/crm/student/changePassword.json")
    k_2<Respond<Object>> changePassword(@Body o_2 body);

    @POST("savePhoto.action")
    @FormUrlEncoded
    k_2<Resp<String>> savePhoto(@Field("token") String token, @Field("contentId") String id,
                                          @Field("photo") String photo, @Field("num") String num,
                                          @Field("appKey") String appKey, @Field("appSecret") String appSecret,
                                          @Field("timeStamp") String timeStamp);

    @GET("http://training.example:7701/aobo/trade/student/courseWare/list.json")
    k_2<Respond<List<VideoInfo2>>> listCourseWares(@Header("TOKEN") String token);

    @POST("bookDetail.action")
    @FormUrlEncoded
    k_2<Resp<BookPick>> getBookDetail(@Field("token") String token, @Field("appKey") String appKey,
                                                @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    @GET("http://training.example:7701/aobo/public/crm/school/select.json")
    k_2<Respond<List<Item>>> listSchools();

    @GET("http://training.example:7701/aobo/crm/student/getFaceCheckWay.json")
    k_2<Resp2<String>> getFaceCheckWay(@Header("token") String token);


    @GET("http://training.example:7701/aobo/train/graduationApply/{part}/addGraduationRecordPhotoUrl.json")
    k_2<Resp2<String>> addGraduationRecordPhotoUrl(@Header("token") String token, @Path("part") String part,
                                                                       @Query("graduationRecordPhotoUrl") String graduationRecordPhotoUrl);

    @POST("networkStudyRecord.action")
    @FormUrlEncoded
    k_2<Resp<List<NetStudyDetail>>> getNetworkStudyRecord(@Field("token") String token,
                                                                    @Field("appKey") String appKey,
                                                                    @Field("appSecret") String appSecret,
                                                                    @Field("timeStamp") String timeStamp);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("http://training.example:7701/aobo/public/crm/verifyCode/send.json")
    k_2<Respond<String>> sendVerifyCode(@Body o_2 body);

    @GET("http://training.example:7701/aobo/train/graduationApply/{part}/generateGraduationRecord.json")
    k_2<Resp2<TrainRecord2>> generateGraduationRecord(@Header("token") String token, @Path("part") String part);

    @GET("http://training.example:7701/aobo/business/menu/list.json")
    k_2<Respond<List<Action>>> listMenus(@Header("TOKEN") String token);

    @POST("submitSendBook.action")
    @FormUrlEncoded
    k_2<Resp<BookResult>> submitSendBook(@Field("token") String token, @Field("appKey") String appKey,
                                                   @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp,
                                                   @Field("jsfs") String jsfs, @Field("yjdz") String yjdz,
                                                   @Field("dateString") String dateString);

    @POST("http://training.example:7701/aobo/public/crm/public/driverTrain/image/uploadBase64.json")
    k_2<Resp2<String>> uploadDriverTrainImage(@Body o_2 requestBody);

    @POST("https://face.example:8551/aobo/public/face/isRegister.json")
    k_2<Resp2<String>> isFaceRegistered(@Body o_2 body);

    @POST("areaList.action")
    @FormUrlEncoded
    k_2<Resp<List<Area>>> getAreaList(@Field("token") String token,
                                                @Field("appKey") String appKey,
                                                @Field("appSecret") String appSecret,
                                                @Field("timeStamp") String timeStamp);

    @POST("queryXcjy.action")
    @FormUrlEncoded
    k_2<Resp<List<ClassOrder>>> queryXcjy(@Field("token") String token,
                                                    @Field("tid") String tid,
                                                    @Field("cid") String cid,
                                                    @Field("appKey") String appKey,
                                                    @Field("appSecret") String appSecret,
                                                    @Field("timeStamp") String timeStamp);

    @POST("submitCheck.action")
    @FormUrlEncoded
    k_2<Resp<String>> submitCheck(@Field("token") String token,
                                            @Field("appKey") String appKey,
                                            @Field("appSecret") String appSecret,
                                            @Field("timeStamp") String timeStamp);

    @GET("https://face.example:8551/aobo/public/face/faceRequire/getRecognizeResult.json")
    k_2<Resp2<RecognizeResultBean>> getRecognizeResult(@Query("faceRequireId") String faceRequireId,
                                                       @Header("bizCode") String bizCode);

    @POST("setBook.action")
    @FormUrlEncoded
    Object setBook(@Field("userId") String userId,
                   @Field("adminId") String adminId,
                   Continuation<? super Resp<String>> continuation);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://face.example:8551/aobo/public/face/faceRequire/base64.json")
    k_2<Resp2<String>> submitFaceRequireBase64(@Header("bizCode") String bizCode,
                                                             @Header("imgDataType") int imgDataType,
                                                             @Header("detectMode") int detectMode,
                                                             @Header("livinessMode") int livinessMode,
                                                             @Body o_2 body);

    @GET("http://training.example:7701/aobo/public/crm/school/location/select.json")
    k_2<Respond<List<Item>>> listSchoolLocations();

    @POST("saveStudyLog2.action")
    @FormUrlEncoded
    k_2<Resp<String>> saveStudyLog(@Field("token") String token,
                                             @Field("contentid") String contentId,
                                             @Field("mark") String studyTime,
                                             @Field("appKey") String appKey,
                                             @Field("appSecret") String appSecret,
                                             @Field("timeStamp") String timeStamp);

    @POST("loginAdmin.action")
    @FormUrlEncoded
    k_2<Resp<Admin>> loginAdmin(@Field("userName") String userName, @Field("password") String password);

    @POST("updatePhoto.action")
    @FormUrlEncoded
    k_2<Resp<Object>> updatePhoto(@Field("token") String token,
                                            @Field("base64img") String base64,
                                            @Field("appKey") String appKey,
                                            @Field("appSecret") String appSecret,
                                            @Field("timeStamp") String timeStamp);

    @POST("getNotice.action")
    k_2<Resp<String>> getNotice();

    @GET("http://training.example:7701/aobo/trade/pay/start.json")
    k_2<Respond<String>> startPay(@Header("TOKEN") String token, @Query("payWayType") String payWayType);

    @GET("http://training.example:7701/aobo/public/crm/idNumberType.json")
    k_2<Respond<List<Item>>> listIdNumberTypes();

    @GET("http://training.example:7701/aobo/train/graduationApply/{part}/commit.json")
    k_2<Resp2<String>> commitGraduation(@Header("TOKEN") String token, @Path("part") String part);

    @POST("checkPayAndSendBook.action")
    @FormUrlEncoded
    k_2<Resp<BookPick>> checkPayAndSendBook(@Field("token") String token, @Field("appKey") String appKey,
                                                      @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);


    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("http://training.example:7701/aobo/trade/subject/changeApply.json")
    k_2<Respond<String>> changeSubjectApply(@Header("TOKEN") String token);

    @GET("http://training.example:7701/aobo/trade/pay/amount/get.json")
    k_2<Respond<String>> getPayAmount(@Header("TOKEN") String token);

    @GET("http://training.example:7701/aobo/public/crm/progress.json")
    k_2<Respond<List<Item>>> type();

    @GET("http://training.example:7701/aobo/trade/contract/student/queryTrainContract.json")
    k_2<Resp2<TrainContract>> queryTrainContract(@Header("token") String token);

    @POST("informUserPay.action")
    @FormUrlEncoded
    k_2<Resp<Object>> informUserPay(@Field("token") String token, @Field("appKey") String appKey,
                                               @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    @POST("yuyueDetail.action")
    @FormUrlEncoded
    k_2<Resp<List<QueryOrder>>> getOrderDetails(@Field("token") String token,
                                                          @Field("appKey") String appKey,
                                                          @Field("appSecret") String appSecret,
                                                          @Field("timeStamp") String timeStamp);

    @POST("submitXcjy.action")
    @FormUrlEncoded
    k_2<Resp<String>> submitXcjy(@Field("token") String token,
                                           @Field("teachId") String teachId,
                                           @Field("appKey") String appKey,
                                           @Field("appSecret") String appSecret,
                                           @Field("timeStamp") String timeStamp);

    @POST("siteStudyRecord.action")
    @FormUrlEncoded
    k_2<Resp<List<SiteStudyDetail>>> getSiteStudyRecord(@Field("token") String token, @Field("appKey") String appKey,
                                                                  @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    @POST("isPay.action")
    @FormUrlEncoded
    k_2<Resp<String>> isPay(@Field("sfzmhm") String sfzmhm,@Field("token") String token, @Field("appKey") String appKey,
                                                                  @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    // Default-argument helpers: each bit set in mask replaces the matching parameter
    // with the default app key, app secret or current timestamp; handler must be null.
    final class Defaults {
        public static k_2 areaList$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getAreaList(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: areaList");
        }

        public static k_2 bookDetail$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getBookDetail(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bookDetail");
        }

        public static k_2 checkPayAndSendBook$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.checkPayAndSendBook(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkPayAndSendBook");
        }

        public static k_2 getNetworkStudyRecord$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getNetworkStudyRecord(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNetworkStudyRecord");
        }

        public static k_2 getSiteStudyRecord$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getSiteStudyRecord(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSiteStudyRecord");
        }

        public static k_2 getStudentPhoto$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getStudentPhoto(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStudentPhoto");
        }

        public static k_2 informUserPay$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.informUserPay(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: informUserPay");
        }

        public static k_2 isPay$default(ApiService apiService, String sfzmhm, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                String resolvedAppKey = (mask & 4) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 8) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 16) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.isPay(sfzmhm, token, resolvedAppKey, resolvedAppSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isPay");
        }

        public static k_2 jxd$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getCourseDetail(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: jxd");
        }

        public static k_2 orderDetail$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.getOrderDetails(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: orderDetail");
        }

        public static k_2 queryXcjy$default(ApiService apiService, String token, String tid, String cid, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                String resolvedAppKey = (mask & 8) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 16) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 32) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.queryXcjy(token, tid, cid, resolvedAppKey, resolvedAppSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryXcjy");
        }

        public static k_2 savePhoto$default(ApiService apiService, String token, String contentId, String photo, String num, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                String resolvedAppKey = (mask & 16) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 32) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 64) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.savePhoto(token, contentId, photo, num, resolvedAppKey, resolvedAppSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: savePhoto");
        }

        public static k_2 saveStudyLog$default(ApiService apiService, String token, String contentId, String mark, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 8) != 0) {
                    appKey = "android";
                }
                if ((mask & 16) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 32) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.saveStudyLog(token, contentId, mark, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveStudyLog2");
        }

        public static k_2 submitCheck$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.submitCheck(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitCheck");
        }

        public static k_2 submitSendBook$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, String jsfs, String yjdz, String dateString, int mask, Object handler) {
            if (handler == null) {
                String resolvedAppKey = (mask & 2) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 4) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 8) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.submitSendBook(token, resolvedAppKey, resolvedAppSecret, timeStamp, jsfs, yjdz, dateString);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitSendBook");
        }

        public static k_2 submitXcjy$default(ApiService apiService, String token, String teachId, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                String resolvedAppKey = (mask & 4) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 8) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 16) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.submitXcjy(token, teachId, resolvedAppKey, resolvedAppSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitXcjy");
        }

        public static k_2 updatePhoto$default(ApiService apiService, String token, String base64, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                String resolvedAppKey = (mask & 4) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 8) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 16) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.updatePhoto(token, base64, resolvedAppKey, resolvedAppSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePhoto");
        }

        public static k_2 userUpdate$default(ApiService apiService, String token, String lxdh, String dept, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 8) != 0) {
                    appKey = "android";
                }
                if ((mask & 16) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 32) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.updateUser(token, lxdh, dept, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userUpdate");
        }
    }
}
