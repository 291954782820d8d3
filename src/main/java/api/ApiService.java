/*
 * Declares, as Retrofit annotations, the HTTP calls of a student training app, plus a nested
 * helper class that fills in default credentials and timestamps for the form-encoded calls.
 * Endpoints given as full URLs go straight to one of two hosts: a training host on port 7701 or a
 * face-check host on port 8551. Bare paths ending in .action resolve against the base URL of the
 * Retrofit instance that builds the service. Every method except setBook returns an RxJava 2
 * Single that wraps one of three envelope types, Resp, Resp2 or Respond, and sends nothing until
 * subscribed. The token travels as a header, a query parameter or a form field, depending on the
 * endpoint.
 */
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

import okhttp3.RequestBody;

import util.TimeStamps;

import io.reactivex.Single;

/**
 * Retrofit generates the implementation at runtime from these annotations. A Single return type
 * needs an RxJava 2 call adapter on that Retrofit instance, and each subscription sends a fresh
 * request. HTTP header names are case-insensitive, so the TOKEN and token headers used below reach
 * the server the same way.
 */
public interface ApiService {
    /**
     * Takes no token or arguments. The full URL overrides any base URL, and the list comes back
     * inside a Respond envelope.
     */
    @GET("https://training.example:7701/aobo/public/business/trainType/select.json")
    Single<Respond<List<Item>>> getTrainTypes();

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://training.example:7701/aobo/trade/student/courseWare/play.json")
    Single<Respond<Object>> playCourseWare(@Header("TOKEN") String token, @Body RequestBody body);

    /**
     * Sends the token as a query parameter rather than a header. Retrofit leaves a null query
     * value out of the URL entirely.
     */
    @GET("https://training.example:7701/aobo/train/graduationApply/checkProgress.json")
    Single<Resp2<CheckProgress>> checkGraduationProgress(@Query("token") String token);

    /**
     * All four values go into the query string. getStudentPhoto$default can fill appKey, appSecret
     * and timeStamp when its mask has bits 2, 4 and 8 set.
     */
    @GET("https://training.example:7701/aobo/trade/studentPhoto/get.json")
    Single<Resp2<String>> getStudentPhoto(@Query("token") String token, @Query("appKey") String appKey, @Query("appSecret") String appSecret, @Query("timeStamp") String timeStamp);

    /**
     * orderNumber is substituted into the path and URL-encoded, so a slash in it becomes %2F
     * rather than a new segment. A null value makes Retrofit throw while building the request.
     */
    @GET("https://training.example:7701/aobo/trade/student/invoice/{orderNumber}/getUrl.json")
    Single<Respond<String>> getInvoiceUrl(@Header("TOKEN") String token, @Path("orderNumber") String orderNumber);

    /**
     * The relative path resolves against the base URL. The Java parameter dept is sent under the
     * form name teachDept. Fields go into the body in declaration order, and Retrofit drops any
     * field whose value is null.
     */
    @POST("userUpdate.action")
    @FormUrlEncoded
    Single<Resp<String>> updateUser(@Field("token") String token,
                                            @Field("lxdh") String lxdh,
                                            @Field("teachDept") String dept,
                                            @Field("appKey") String appKey,
                                            @Field("appSecret") String appSecret,
                                            @Field("timeStamp") String timeStamp);

    /**
     * jxd$default in Defaults wraps this method, so that helper is named after the endpoint path
     * rather than the Java method.
     */
    @POST("jxd.action")
    @FormUrlEncoded
    Single<Resp<CourseDetail>> getCourseDetail(@Field("token") String token, @Field("appKey") String appKey,
                                                      @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    /**
     * Sends only a JSON body with no token, and uses the same content-type override as
     * playCourseWare.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://training.example:7701/aobo/public/crm/login.json")
    Single<Respond<User>> login(@Body RequestBody body);

    /**
     * Goes to the face-check host with bizCode as a header. Retrofit omits a header whose value is
     * null.
     */
    @GET("https://face.example:8551/aobo/public/face/getLivenessModeVo.json")
    Single<Resp2<LivenessModeBean>> getLivenessMode(@Header("bizCode") String bizCode);

    /**
     * A parameterless GET against the base URL. Its RegInfo payload arrives in Resp, the envelope
     * every .action endpoint here uses.
     */
    @GET("getDept.action")
    Single<Resp<RegInfo>> getDept();

    /**
     * Uses the uppercase TOKEN header, as do the invoice, course-ware, payment and menu calls on
     * the training host.
     */
    @GET("https://training.example:7701/aobo/trade/student/invoice/list.json")
    Single<Respond<List<Invoice>>> listInvoices(@Header("TOKEN") String token);

    /**
     * interfaceCode goes in the query string. The Object type argument leaves the payload unbound
     * to any model class.
     */
    @GET("https://face.example:8551/aobo/public/rateLimit/acquire.json")
    Single<Resp2<Object>> acquireRateLimit(@Query("interfaceCode") String interfaceCode);

    /**
     * JSON body with the content-type override. The Respond payload is a plain String.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://training.example:7701/aobo/public/crm/student/regist.json")
    Single<Respond<String>> registerStudent(@Body RequestBody body);


    @POST("https://face.example:8551/aobo/public/face/faceRegister.json")
    Single<Resp2<Object>> registerFace(@Body RequestBody body);

    /**
     * JSON body only, with no token header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://training.example:7701/aobo/public/crm/student/changePassword.json")
    Single<Respond<Object>> changePassword(@Body RequestBody body);

    /**
     * savePhoto$default fills appKey, appSecret and timeStamp from mask bits 16, 32 and 64,
     * because they are the fifth to seventh parameters.
     */
    @POST("savePhoto.action")
    @FormUrlEncoded
    Single<Resp<String>> savePhoto(@Field("token") String token, @Field("contentId") String id,
                                          @Field("photo") String photo, @Field("num") String num,
                                          @Field("appKey") String appKey, @Field("appSecret") String appSecret,
                                          @Field("timeStamp") String timeStamp);

    /**
     * The course-ware list comes back as VideoInfo2 entries inside Respond.
     */
    @GET("https://training.example:7701/aobo/trade/student/courseWare/list.json")
    Single<Respond<List<VideoInfo2>>> listCourseWares(@Header("TOKEN") String token);

    /**
     * bookDetail$default wraps this call and can supply the three trailing values.
     */
    @POST("bookDetail.action")
    @FormUrlEncoded
    Single<Resp<BookPick>> getBookDetail(@Field("token") String token, @Field("appKey") String appKey,
                                                @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    @GET("https://training.example:7701/aobo/public/crm/school/select.json")
    Single<Respond<List<Item>>> listSchools();

    /**
     * Reads the face check setting with the token in a lowercase header. The payload is a String
     * in Resp2.
     */
    @GET("https://training.example:7701/aobo/crm/student/getFaceCheckWay.json")
    Single<Resp2<String>> getFaceCheckWay(@Header("token") String token);


    /**
     * part fills the path segment. The photo URL goes in the query string, where Retrofit
     * percent-encodes it, so the caller passes it unencoded.
     */
    @GET("https://training.example:7701/aobo/train/graduationApply/{part}/addGraduationRecordPhotoUrl.json")
    Single<Resp2<String>> addGraduationRecordPhotoUrl(@Header("token") String token, @Path("part") String part,
                                                                       @Query("graduationRecordPhotoUrl") String graduationRecordPhotoUrl);

    /**
     * Returns NetStudyDetail entries inside Resp. getNetworkStudyRecord$default can supply appKey,
     * appSecret and timeStamp.
     */
    @POST("networkStudyRecord.action")
    @FormUrlEncoded
    Single<Resp<List<NetStudyDetail>>> getNetworkStudyRecord(@Field("token") String token,
                                                                    @Field("appKey") String appKey,
                                                                    @Field("appSecret") String appSecret,
                                                                    @Field("timeStamp") String timeStamp);

    /**
     * Same JSON override as the other public crm posts. The response payload is a String.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://training.example:7701/aobo/public/crm/verifyCode/send.json")
    Single<Respond<String>> sendVerifyCode(@Body RequestBody body);

    /**
     * Shares the {part} segment with addGraduationRecordPhotoUrl and commitGraduation, all under
     * graduationApply.
     */
    @GET("https://training.example:7701/aobo/train/graduationApply/{part}/generateGraduationRecord.json")
    Single<Resp2<TrainRecord2>> generateGraduationRecord(@Header("token") String token, @Path("part") String part);

    /**
     * The menu entries come back as Action objects inside Respond.
     */
    @GET("https://training.example:7701/aobo/business/menu/list.json")
    Single<Respond<List<Action>>> listMenus(@Header("TOKEN") String token);

    /**
     * jsfs, yjdz and dateString come after timeStamp. The defaults helper therefore replaces
     * values in the middle of the list and passes these three through unchanged.
     */
    @POST("submitSendBook.action")
    @FormUrlEncoded
    Single<Resp<BookResult>> submitSendBook(@Field("token") String token, @Field("appKey") String appKey,
                                                   @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp,
                                                   @Field("jsfs") String jsfs, @Field("yjdz") String yjdz,
                                                   @Field("dateString") String dateString);

    /**
     * Posts the body with no token and no content-type override. The result is a String in Resp2.
     */
    @POST("https://training.example:7701/aobo/public/crm/public/driverTrain/image/uploadBase64.json")
    Single<Resp2<String>> uploadDriverTrainImage(@Body RequestBody requestBody);

    /**
     * Same face host as registerFace. The answer arrives as a String payload in Resp2.
     */
    @POST("https://face.example:8551/aobo/public/face/isRegister.json")
    Single<Resp2<String>> isFaceRegistered(@Body RequestBody body);

    /**
     * Area entries come back in Resp. areaList$default wraps this method.
     */
    @POST("areaList.action")
    @FormUrlEncoded
    Single<Resp<List<Area>>> getAreaList(@Field("token") String token,
                                                @Field("appKey") String appKey,
                                                @Field("appSecret") String appSecret,
                                                @Field("timeStamp") String timeStamp);

    /**
     * tid and cid sit between token and appKey. This shifts appKey, appSecret and timeStamp to
     * mask bits 8, 16 and 32 in queryXcjy$default.
     */
    @POST("queryXcjy.action")
    @FormUrlEncoded
    Single<Resp<List<ClassOrder>>> queryXcjy(@Field("token") String token,
                                                    @Field("tid") String tid,
                                                    @Field("cid") String cid,
                                                    @Field("appKey") String appKey,
                                                    @Field("appSecret") String appSecret,
                                                    @Field("timeStamp") String timeStamp);

    /**
     * Takes only the token and the three credential fields. submitCheck$default can fill the last
     * three.
     */
    @POST("submitCheck.action")
    @FormUrlEncoded
    Single<Resp<String>> submitCheck(@Field("token") String token,
                                            @Field("appKey") String appKey,
                                            @Field("appSecret") String appSecret,
                                            @Field("timeStamp") String timeStamp);

    /**
     * Mixes a query parameter with a header. A null faceRequireId drops the parameter, and a null
     * bizCode drops the header.
     */
    @GET("https://face.example:8551/aobo/public/face/faceRequire/getRecognizeResult.json")
    Single<Resp2<RecognizeResultBean>> getRecognizeResult(@Query("faceRequireId") String faceRequireId,
                                                       @Header("bizCode") String bizCode);

    /**
     * A trailing Continuation parameter makes Retrofit treat this as a Kotlin suspend call. The
     * Resp<String> reaches the caller through the continuation rather than a Single. It is the
     * only method here with neither a token nor an app key.
     */
    @POST("setBook.action")
    @FormUrlEncoded
    Object setBook(@Field("userId") String userId,
                   @Field("adminId") String adminId,
                   Continuation<? super Resp<String>> continuation);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://face.example:8551/aobo/public/face/faceRequire/base64.json")
    Single<Resp2<String>> submitFaceRequireBase64(@Header("bizCode") String bizCode,
                                                             @Header("imgDataType") int imgDataType,
                                                             @Header("detectMode") int detectMode,
                                                             @Header("livinessMode") int livinessMode,
                                                             @Body RequestBody body);

    /**
     * Parameterless list on the training host, wrapped in Respond.
     */
    @GET("https://training.example:7701/aobo/public/crm/school/location/select.json")
    Single<Respond<List<Item>>> listSchoolLocations();

    /**
     * The Java parameter studyTime is sent under the form name mark, and contentId under lowercase
     * contentid. saveStudyLog$default uses mask bits 8, 16 and 32.
     */
    @POST("saveStudyLog2.action")
    @FormUrlEncoded
    Single<Resp<String>> saveStudyLog(@Field("token") String token,
                                             @Field("contentid") String contentId,
                                             @Field("mark") String studyTime,
                                             @Field("appKey") String appKey,
                                             @Field("appSecret") String appSecret,
                                             @Field("timeStamp") String timeStamp);

    /**
     * Sends userName and password as plain form fields, with no app key, secret or timestamp.
     */
    @POST("loginAdmin.action")
    @FormUrlEncoded
    Single<Resp<Admin>> loginAdmin(@Field("userName") String userName, @Field("password") String password);

    /**
     * base64 is sent as the base64img form field. Form encoding percent-escapes characters such as
     * + and / in the body.
     */
    @POST("updatePhoto.action")
    @FormUrlEncoded
    Single<Resp<Object>> updatePhoto(@Field("token") String token,
                                            @Field("base64img") String base64,
                                            @Field("appKey") String appKey,
                                            @Field("appSecret") String appSecret,
                                            @Field("timeStamp") String timeStamp);

    @POST("getNotice.action")
    Single<Resp<String>> getNotice();

    /**
     * payWayType goes in the query string and the token in the TOKEN header.
     */
    @GET("https://training.example:7701/aobo/trade/pay/start.json")
    Single<Respond<String>> startPay(@Header("TOKEN") String token, @Query("payWayType") String payWayType);

    @GET("https://training.example:7701/aobo/public/crm/idNumberType.json")
    Single<Respond<List<Item>>> listIdNumberTypes();

    /**
     * The only graduation call using the TOKEN spelling; the others use token in a header or in
     * the query.
     */
    @GET("https://training.example:7701/aobo/train/graduationApply/{part}/commit.json")
    Single<Resp2<String>> commitGraduation(@Header("TOKEN") String token, @Path("part") String part);

    /**
     * checkPayAndSendBook$default wraps this and can fill the three trailing values.
     */
    @POST("checkPayAndSendBook.action")
    @FormUrlEncoded
    Single<Resp<BookPick>> checkPayAndSendBook(@Field("token") String token, @Field("appKey") String appKey,
                                                      @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);


    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("https://training.example:7701/aobo/trade/subject/changeApply.json")
    Single<Respond<String>> changeSubjectApply(@Header("TOKEN") String token);

    /**
     * Token header only. The amount arrives as a String inside Respond.
     */
    @GET("https://training.example:7701/aobo/trade/pay/amount/get.json")
    Single<Respond<String>> getPayAmount(@Header("TOKEN") String token);

    /**
     * Public list that needs no token, like the other crm select calls.
     */
    @GET("https://training.example:7701/aobo/public/crm/progress.json")
    Single<Respond<List<Item>>> listProgressTypes();

    /**
     * Lowercase token header. The TrainContract comes back wrapped in Resp2.
     */
    @GET("https://training.example:7701/aobo/trade/contract/student/queryTrainContract.json")
    Single<Resp2<TrainContract>> queryTrainContract(@Header("token") String token);

    /**
     * The payload type is Object, so the caller gets an unbound value. informUserPay$default wraps
     * this.
     */
    @POST("informUserPay.action")
    @FormUrlEncoded
    Single<Resp<Object>> informUserPay(@Field("token") String token, @Field("appKey") String appKey,
                                               @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    /**
     * Served from yuyueDetail.action and wrapped by orderDetail$default.
     */
    @POST("yuyueDetail.action")
    @FormUrlEncoded
    Single<Resp<List<QueryOrder>>> getOrderDetails(@Field("token") String token,
                                                          @Field("appKey") String appKey,
                                                          @Field("appSecret") String appSecret,
                                                          @Field("timeStamp") String timeStamp);

    /**
     * teachId shifts appKey, appSecret and timeStamp to mask bits 4, 8 and 16 in
     * submitXcjy$default.
     */
    @POST("submitXcjy.action")
    @FormUrlEncoded
    Single<Resp<String>> submitXcjy(@Field("token") String token,
                                           @Field("teachId") String teachId,
                                           @Field("appKey") String appKey,
                                           @Field("appSecret") String appSecret,
                                           @Field("timeStamp") String timeStamp);

    /**
     * Returns SiteStudyDetail entries. getSiteStudyRecord$default wraps it.
     */
    @POST("siteStudyRecord.action")
    @FormUrlEncoded
    Single<Resp<List<SiteStudyDetail>>> getSiteStudyRecord(@Field("token") String token, @Field("appKey") String appKey,
                                                                  @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    /**
     * sfzmhm comes before token. In isPay$default the credential bits are therefore 4, 8 and 16
     * rather than 2, 4 and 8.
     */
    @POST("isPay.action")
    @FormUrlEncoded
    Single<Resp<String>> isPay(@Field("sfzmhm") String sfzmhm,@Field("token") String token, @Field("appKey") String appKey,
                                                                  @Field("appSecret") String appSecret, @Field("timeStamp") String timeStamp);

    // Default-argument helpers: each bit set in mask replaces the matching parameter
    // with the default app key, app secret or current timestamp; handler must be null.
    final class Defaults {
        /**
         * Mask bits follow argument position after apiService, counting from zero: here token is
         * 1, appKey 2, appSecret 4 and timeStamp 8. For example, mask 12 keeps the caller's appKey
         * but substitutes the fixed secret and a fresh timestamp. Bit 1 changes nothing because
         * token has no default. The raw Single return drops the Resp<List<Area>> type argument.
         */
        public static Single areaList$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            // A non-null handler skips every default and falls through to the exception.
            if (handler == null) {
                if ((mask & 2) != 0) {
                    appKey = "android";
                }
                if ((mask & 4) != 0) {
                    appSecret = "YOUR_APP_SECRET";
                }
                if ((mask & 8) != 0) {
                    // Read at call time, so every call with bit 8 set gets its own timestamp
                    // rather than one shared value.
                    timeStamp = TimeStamps.timeStamp();
                }
                // Forwards the resolved values. The request is built only when the returned Single
                // is subscribed.
                return apiService.getAreaList(token, appKey, appSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: areaList");
        }

        /**
         * Same bit layout as areaList$default. Mask 6 replaces appKey and appSecret but keeps the
         * caller's timeStamp.
         */
        public static Single bookDetail$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Four-argument layout again: bits 2, 4 and 8 select the appKey, appSecret and timeStamp
         * defaults.
         */
        public static Single checkPayAndSendBook$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Mask 8 alone keeps the caller's appKey and appSecret and only refreshes the timestamp.
         */
        public static Single getNetworkStudyRecord$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Same layout. Any combination of bits 2, 4 and 8 picks which of the three trailing values
         * are replaced.
         */
        public static Single getSiteStudyRecord$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Mask 14 (2+4+8) replaces all three trailing values, so only the caller's token reaches
         * the query string unchanged.
         */
        public static Single getStudentPhoto$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Same four-argument layout, forwarding to informUserPay.
         */
        public static Single informUserPay$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * With sfzmhm first, appKey is bit 4, appSecret 8 and timeStamp 16, so mask 28 fills all
         * three. Passing 14 instead would replace appKey and appSecret but keep the caller's
         * timeStamp, since bit 2 now belongs to token.
         */
        public static Single isPay$default(ApiService apiService, String sfzmhm, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
            if (handler == null) {
                // Resolved into new locals instead of reassigning parameters. The effect matches
                // the if-blocks in the four-argument helpers.
                String resolvedAppKey = (mask & 4) != 0 ? "android" : appKey;
                String resolvedAppSecret = (mask & 8) != 0 ? "YOUR_APP_SECRET" : appSecret;
                if ((mask & 16) != 0) {
                    timeStamp = TimeStamps.timeStamp();
                }
                return apiService.isPay(sfzmhm, token, resolvedAppKey, resolvedAppSecret, timeStamp);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isPay");
        }

        /**
         * Wraps getCourseDetail, with bits 2, 4 and 8 as in the other four-argument helpers.
         */
        public static Single jxd$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Wraps getOrderDetails. Its name follows the yuyueDetail endpoint rather than the Java
         * method.
         */
        public static Single orderDetail$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * The two ids push the bits up: token 1, tid 2, cid 4, appKey 8, appSecret 16, timeStamp
         * 32. Mask 56 fills all three defaults, while tid and cid always come from the caller.
         */
        public static Single queryXcjy$default(ApiService apiService, String token, String tid, String cid, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Seven forwarded values: token 1, contentId 2, photo 4, num 8, appKey 16, appSecret 32,
         * timeStamp 64. Mask 112 fills all three defaults.
         */
        public static Single savePhoto$default(ApiService apiService, String token, String contentId, String photo, String num, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * mark is passed into saveStudyLog's studyTime parameter, which is sent as the mark field.
         * Bits 8, 16 and 32 select the defaults.
         */
        public static Single saveStudyLog$default(ApiService apiService, String token, String contentId, String mark, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * Four-argument layout forwarding to submitCheck. Mask 0 sends every value exactly as
         * given.
         */
        public static Single submitCheck$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * The defaulted values sit mid-list: appKey 2, appSecret 4, timeStamp 8. jsfs (16), yjdz
         * (32) and dateString (64) have no defaults, so setting those bits changes nothing. The
         * forwarding call keeps the interface method's field order.
         */
        public static Single submitSendBook$default(ApiService apiService, String token, String appKey, String appSecret, String timeStamp, String jsfs, String yjdz, String dateString, int mask, Object handler) {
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

        /**
         * teachId takes bit 2, so the defaults start at 4. Mask 28 fills appKey, appSecret and
         * timeStamp.
         */
        public static Single submitXcjy$default(ApiService apiService, String token, String teachId, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * base64 takes bit 2. Mask 20 (4+16) gives the default appKey and a fresh timestamp but
         * keeps the caller's appSecret.
         */
        public static Single updatePhoto$default(ApiService apiService, String token, String base64, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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

        /**
         * lxdh and dept take bits 2 and 4, so appKey is 8, appSecret 16 and timeStamp 32. It
         * forwards to updateUser, which sends dept as teachDept.
         */
        public static Single userUpdate$default(ApiService apiService, String token, String lxdh, String dept, String appKey, String appSecret, String timeStamp, int mask, Object handler) {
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
