/*
 * Serves the training part of a local imitation of the backend. register builds one instance from
 * training.json, copies the bookable slots into a mutable map and binds each route to a handler.
 * Most handlers look the student up by token through withStudent or withStudent2, then read or
 * write keys on that student's map, which carries state from call to call. The key paid gates
 * payment, booking and textbook steps. Operation 1 must set started before courseware operations
 * 2, 4 and 5 are taken. The learned map feeds the courseware list, study records, progress, commit
 * and the hours record. uploadRecordImage must store a URL under uploads before addRecordPhotoUrl
 * accepts it. The slots and faceRequests maps are each guarded by their own lock.
 */
package backend;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Training side of the stand-in backend: payment, bookings, study records, textbook pick-up,
 * courseware and face checks, the training-hours record, graduation, contract and invoices.
 * Data comes from training.json; what a student did is kept on the student's record under the
 * keys below. A student is unpaid until {@link #setPaid} is called (Alipay and WeChat are not
 * here, so starting a payment never completes one).
 */
public final class TrainingEndpoints {
    private static final String A = "/aobo/";
    private static final ZoneOffset CHINA = ZoneOffset.ofHours(8);

    private final Backend b;
    private final Map<String, Object> data;
    private final Map<String, Map<String, Object>> slots = new LinkedHashMap<>();
    private final Map<String, String> faceRequests = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private TrainingEndpoints(Backend b) throws IOException {
        this.b = b;
        String json = Files.readString(Backend.defaultSeed().resolveSibling("training.json"));
        data = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(json);
        // Moshi's Object adapter gives every JSON number as a Double, so REMAINCOUNT is turned
        // into an Integer here; bookClass reads it back with an (Integer) cast, which needs this
        // conversion.
        for (Object o : list("slots")) {
            Map<String, Object> slot = new LinkedHashMap<>((Map<String, Object>) o);
            slot.put("REMAINCOUNT", ((Number) slot.get("REMAINCOUNT")).intValue());
            slots.put((String) slot.get("ID"), slot);
        }
    }

    static void register(Backend b) {
        TrainingEndpoints t;
        try {
            t = new TrainingEndpoints(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // payment
        b.route(A + "isPay.action", t::isPay);
        b.route(A + "informUserPay.action", t::informUserPay);
        b.route(A + "trade/pay/amount/get.json", t::payAmount);
        b.route(A + "trade/pay/start.json", t::startPay);
        b.route(A + "business/menu/list.json", t::menus);
        // bookings and study records
        b.route(A + "jxd.action", t::courseDetail);
        b.route(A + "queryXcjy.action", t::queryClasses);
        b.route(A + "submitXcjy.action", t::bookClass);
        b.route(A + "yuyueDetail.action", t::bookings);
        b.route(A + "siteStudyRecord.action", t::siteRecords);
        b.route(A + "networkStudyRecord.action", t::netRecords);
        // textbook
        b.route(A + "checkPayAndSendBook.action", t::checkPayAndSendBook);
        b.route(A + "bookDetail.action", t::bookDetail);
        b.route(A + "areaList.action", call -> t.withStudent(call, s -> Backend.resp("ok", "操作成功", t.list("areas"))));
        b.route(A + "submitSendBook.action", t::submitSendBook);
        b.route(A + "setBook.action", t::setBook);
        // photo and face
        b.route(A + "updatePhoto.action", t::updatePhoto);
        b.route(A + "trade/studentPhoto/get.json", t::studentPhoto);
        // The rate limiter always grants: it answers success without counting or refusing any
        // call.
        b.route(A + "public/rateLimit/acquire.json", call -> Backend.respond(true, "200", "操作成功", null));
        b.route(A + "public/face/faceRegister.json", t::registerFace);
        b.route(A + "public/face/isRegister.json", t::isFaceRegistered);
        b.route(A + "public/face/getLivenessModeVo.json", call -> Backend.respond(true, "200", "操作成功", t.data.get("livenessModes")));
        b.route(A + "public/face/faceRequire/base64.json", t::faceRequire);
        b.route(A + "public/face/faceRequire/getRecognizeResult.json", t::recognizeResult);
        b.route(A + "savePhoto.action", t::savePhoto);
        // courseware
        b.route(A + "trade/student/courseWare/list.json", t::courseWares);
        b.route(A + "trade/student/courseWare/play.json", t::playCourseWare);
        b.route(A + "crm/student/getFaceCheckWay.json", call -> t.withStudent2(call, s -> Backend.respond(true, "200", "操作成功", s.getOrDefault("faceCheckWay", t.data.get("faceCheckWay")))));
        b.route(A + "saveStudyLog2.action", t::saveStudyLog);
        // graduation, record, contract, subject 4
        b.route(A + "train/graduationApply/checkProgress.json", t::checkProgress);
        b.route(A + "submitCheck.action", call -> t.withStudent(call, s -> t.commit(s, false)));
        b.route(A + "public/crm/public/driverTrain/image/uploadBase64.json", t::uploadRecordImage);
        for (int part = 1; part <= 9; part++) {
            String g = A + "train/graduationApply/" + part + "/";
            b.route(g + "commit.json", call -> t.withStudent2(call, s -> t.commit(s, true)));
            b.route(g + "generateGraduationRecord.json", call -> t.withStudent2(call, t::record));
            b.route(g + "addGraduationRecordPhotoUrl.json", t::addRecordPhotoUrl);
        }
        b.route(A + "trade/contract/student/queryTrainContract.json", call -> t.withStudent2(call, t::contract));
        b.route(A + "trade/subject/changeApply.json", t::changeSubject);
        // invoices
        b.route(A + "trade/student/invoice/list.json", call -> t.withStudent2(call,
                s -> Backend.respondOk(paid(s) ? t.list("invoices") : new ArrayList<>())));
        for (Object o : t.list("invoices")) {
            String number = String.valueOf(((Map<?, ?>) o).get("orderNumber"));
            b.route(A + "trade/student/invoice/" + number + "/getUrl.json", call -> t.withStudent2(call,
                    s -> paid(s) ? Backend.respondOk(t.data.get("invoiceUrl") + number) : Backend.respondFail("未找到该发票")));
        }
    }

    // ---- for tests: what happens outside the app ----

    /** Records the student's fee as paid (as the school would once the money arrived). */
    public static void setPaid(Backend b, String idNumber) {
        b.student(idNumber).put("paid", true);
    }

    // ---- payment ----

    private Object isPay(Backend.Call call) {
        return withStudent(call, s -> paid(s) ? Backend.resp("ok", "已缴费", null) : Backend.resp("noPay", "请先缴纳培训费用", null));
    }

    private Object informUserPay(Backend.Call call) {
        return withStudent(call, s -> {
            s.put("payNotified", true);
            return Backend.resp("ok", "已通知驾校核实线下缴费", null);
        });
    }

    private Object payAmount(Backend.Call call) {
        return withStudent2(call, s -> paid(s) ? Backend.respondFail("您已缴清培训费用") : Backend.respondOk(data.get("payAmount")));
    }

    /** payWayType "1" answers an Alipay order string, "2" a WeChat pay request. */
    private Object startPay(Backend.Call call) {
        return withStudent2(call, s -> {
            if (paid(s)) {
                return Backend.respondFail("您已缴清培训费用");
            }
            String order = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String way = call.param("payWayType");
            if ("1".equals(way)) {
                // The Alipay order string carries a fixed app_id and a fixed word in place of a
                // signature computed over the order. An Alipay client cannot pay it, so paid is
                // only ever set through setPaid.
                return Backend.respondOk("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + order
                        + "&total_amount=" + data.get("payAmount") + "&sign=stand-in");
            }
            if ("2".equals(way)) {
                // The WeChat request likewise has fixed appid and partnerid and an unsigned sign
                // field. prepayid is the generated order number and noncestr the same number
                // without its leading P.
                return Backend.respondOk("{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1900000000\",\"prepayid\":\"" + order
                        + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + order.substring(1) + "\",\"timestamp\":\""
                        + System.currentTimeMillis() / 1000 + "\",\"sign\":\"stand-in\",\"extdata\":\"\"}");
            }
            return Backend.respondFail("不支持的支付方式");
        });
    }

    /** The pay button is offered while the fee is unpaid. */
    @SuppressWarnings("unchecked")
    private Object menus(Backend.Call call) {
        return withStudent2(call, s -> {
            List<Object> menus = new ArrayList<>();
            for (Object o : list("menus")) {
                if (!(paid(s) && "payAction".equals(((Map<String, Object>) o).get("actionCode")))) {
                    menus.add(o);
                }
            }
            return Backend.respondOk(menus);
        });
    }

    // ---- bookings and study records ----

    private Object courseDetail(Backend.Call call) {
        return withStudent(call, s -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("course", list("courses"));
            detail.put("teachingPoint", b.list("depts"));
            return Backend.resp("ok", "操作成功", detail);
        });
    }

    private Object queryClasses(Backend.Call call) {
        return withStudent(call, s -> {
            List<Object> found = new ArrayList<>();
            synchronized (slots) {
                for (Map<String, Object> slot : slots.values()) {
                    if (slot.get("tid").equals(call.param("tid")) && slot.get("cid").equals(call.param("cid"))) {
                        found.add(classOrder(slot));
                    }
                }
            }
            return Backend.resp("ok", "操作成功", found);
        });
    }

    /** Books a slot: one place less; refused when unpaid, full or already booked. */
    @SuppressWarnings("unchecked")
    private Object bookClass(Backend.Call call) {
        return withStudent(call, s -> {
            if (!paid(s)) {
                return Backend.resp("noPay", "请先缴纳培训费用", null);
            }
            synchronized (slots) {
                Map<String, Object> slot = slots.get(call.param("teachId"));
                if (slot == null) {
                    return Backend.resp("fail", "该课程不存在", null);
                }
                List<Map<String, Object>> bookings = (List<Map<String, Object>>) s.computeIfAbsent("bookings", k -> new ArrayList<>());
                for (Map<String, Object> booking : bookings) {
                    if (booking.get("TEACHDETAILID").equals(slot.get("ID"))) {
                        return Backend.resp("fail", "您已预约该课程", null);
                    }
                }
                int remain = (Integer) slot.get("REMAINCOUNT");
                if (remain <= 0) {
                    return Backend.resp("fail", "该课程已约满", null);
                }
                slot.put("REMAINCOUNT", remain - 1);
                Map<String, Object> booking = new LinkedHashMap<>();
                booking.put("AMPM", slot.get("AMPM"));
                booking.put("CREATETIME", date(LocalDateTime.now(CHINA)));
                booking.put("ENDTIME", slot.get("ENDTIME"));
                booking.put("ID", "Y" + (bookings.size() + 1));
                booking.put("KEJIANID", slot.get("KEJIANID"));
                booking.put("LENGTHTIME", 2);
                booking.put("REMARK", "");
                booking.put("ROOMID", slot.get("ROOMID"));
                booking.put("STARTTIME", slot.get("STARTTIME"));
                booking.put("STUDYSTATE", "0");
                booking.put("TEACHDATE", date(slot.get("TEACHDATE")));
                booking.put("TEACHDETAILID", slot.get("ID"));
                booking.put("TOTALCOUNT", 1);
                booking.put("USERID", s.get("idNumber"));
                bookings.add(booking);
                return Backend.resp("ok", "预约成功", null);
            }
        });
    }

    private Object bookings(Backend.Call call) {
        return withStudent(call, s -> Backend.resp("ok", "操作成功", s.getOrDefault("bookings", new ArrayList<>())));
    }

    /** On-site study is recorded at the school, not through the app; none is recorded here. */
    private Object siteRecords(Backend.Call call) {
        return withStudent(call, s -> Backend.resp("ok", "操作成功", s.getOrDefault("siteRecords", new ArrayList<>())));
    }

    /** One record per courseware watched to the end, with the face captures taken during it. */
    @SuppressWarnings("unchecked")
    private Object netRecords(Backend.Call call) {
        return withStudent(call, s -> {
            List<Object> records = new ArrayList<>();
            Map<String, Object> learned = learned(s);
            for (Object o : list("coursewares")) {
                Map<String, Object> cw = (Map<String, Object>) o;
                String id = (String) cw.get("courseWareId");
                if (learned.containsKey(id)) {
                    List<Object> photos = (List<Object>) ((Map<String, Object>) s.getOrDefault("captures", new LinkedHashMap<>()))
                            .getOrDefault(id, new ArrayList<>());
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("content_id", id);
                    record.put("finishtime", learned.get(id));
                    record.put("ispass", "1");
                    for (int i = 0; i < 3; i++) {
                        record.put("photo" + (i + 1), i < photos.size() ? photos.get(i) : null);
                    }
                    record.put("study_log_id", s.get("idNumber") + "-" + id);
                    record.put("title", cw.get("courseWareName"));
                    record.put("user_id", s.get("idNumber"));
                    record.put("video_user_time", String.valueOf(((Number) cw.get("videoDuration")).intValue() / 60) + "分钟");
                    records.add(record);
                }
            }
            return Backend.resp("ok", "操作成功", records);
        });
    }

    // ---- textbook ----

    private Object checkPayAndSendBook(Backend.Call call) {
        return withStudent(call, s -> paid(s) ? Backend.resp("ok", "操作成功", s.get("bookPick"))
                : Backend.resp("noPay", "请先缴纳培训费用", null));
    }

    private Object bookDetail(Backend.Call call) {
        return withStudent(call, s -> s.get("bookPick") == null ? Backend.resp("ok", "暂无领取信息", null)
                : Backend.resp("ok", "操作成功", s.get("bookPick")));
    }

    /** jsfs "0": pick up in person on dateString; "1": mail to yjdz. The last choice stands. */
    private Object submitSendBook(Backend.Call call) {
        return withStudent(call, s -> {
            if (!paid(s)) {
                return Backend.resp("noPay", "请先缴纳培训费用", null);
            }
            String jsfs = call.param("jsfs");
            String address = call.param("yjdz");
            LocalDate day;
            try {
                day = LocalDate.parse(call.param("dateString"));
            } catch (RuntimeException e) {
                return Backend.resp("fail", "日期格式不正确", null);
            }
            if ("0".equals(jsfs)) {
                if (day.isBefore(LocalDate.now(CHINA))) {
                    return Backend.resp("fail", "领取日期不能早于今天", null);
                }
                address = "";
            } else if (!"1".equals(jsfs) || address == null || address.trim().isEmpty()) {
                return Backend.resp("fail", "请填写邮寄地址", null);
            }
            Map<String, Object> pick = new LinkedHashMap<>();
            pick.put("jsfs", jsfs);
            pick.put("yjdz", address);
            pick.put("lxdh", s.get("linkPhone"));
            pick.put("lxdz", s.get("linkAddress"));
            pick.put("createdate", date(day.atStartOfDay()));
            s.put("bookPick", pick);
            Map<String, Object> result = new LinkedHashMap<>(pick);
            result.put("areaList", list("areas"));
            return Backend.resp("ok", "提交成功", result);
        });
    }

    /** An admin hands the textbook to the student whose code was scanned; a student gets it once. */
    private Object setBook(Backend.Call call) {
        Map<String, Object> s = b.student(call.param("userId"));
        if (s == null) {
            return Backend.resp("fail", "未找到该学员", null);
        }
        if (s.get("bookIssuedBy") != null) {
            return Backend.resp("fail", "该学员已领取教材，请勿重复发放", null);
        }
        s.put("bookIssuedBy", call.param("adminId"));
        return Backend.resp("ok", "教材发放成功：" + s.get("userRealName"), null);
    }

    // ---- photo and face ----

    private Object updatePhoto(Backend.Call call) {
        return withStudent(call, s -> {
            String photo = call.param("base64img");
            if (photo == null || photo.isEmpty()) {
                return Backend.resp("fail", "照片不能为空", null);
            }
            s.put("headPhoto", photo);
            return Backend.resp("ok", "上传成功", null);
        });
    }

    private Object studentPhoto(Backend.Call call) {
        return withStudent2(call, s -> s.get("headPhoto") == null ? Backend.respond(false, "fail", "未上传证件照", null)
                : Backend.respond(true, "200", "操作成功", s.get("headPhoto")));
    }

    private Object registerFace(Backend.Call call) {
        Map<String, Object> s = b.student(call.param("idNumber"));
        if (s == null || call.param("faceBase64") == null) {
            return Backend.respond(false, "fail", "人脸登记失败", null);
        }
        s.put("faceRegistered", true);
        s.put("face", call.param("faceBase64"));
        return Backend.respond(true, "200", "登记成功", null);
    }

    private Object isFaceRegistered(Backend.Call call) {
        Map<String, Object> s = b.student(call.param("idNumber"));
        if (s == null) {
            return Backend.respond(false, "fail", "该证件号码未注册", null);
        }
        return Backend.respond(true, "200", "操作成功", Boolean.TRUE.equals(s.get("faceRegistered")) ? "1" : "0");
    }

    private Object faceRequire(Backend.Call call) throws IOException {
        Map<String, Object> s = b.student(call.param("idNumber"));
        Object captures = call.value("captureList");
        if (s == null || !(captures instanceof List) || ((List<?>) captures).isEmpty()) {
            return Backend.respond(false, "fail", "未采集到人脸", null);
        }
        // Every capture is judged against the registered face, as the face-compare service judges.
        String face = (String) s.get("face");
        String verdict = face == null ? "未登记人脸" : "识别成功";
        for (Object capture : (List<?>) captures) {
            // Each capture is compared by FaceCompareEndpoints' mean-colour rule, not by a face
            // model. One capture that fails the rule is enough to turn the whole verdict into
            // 人脸不一致. With no registered face, the loop never compares and the verdict stays 未登记人脸.
            if (face != null && !FaceCompareEndpoints.sameFace(face, String.valueOf(capture))) {
                verdict = "人脸不一致";
            }
        }
        String id = UUID.randomUUID().toString();
        synchronized (faceRequests) {
            faceRequests.put(id, verdict);
        }
        return Backend.respond(true, "200", "操作成功", id);
    }

    /** result 1: the captures match the registered face; 2: they don't, or no face is registered. */
    private Object recognizeResult(Backend.Call call) {
        String verdict;
        synchronized (faceRequests) {
            verdict = faceRequests.get(call.param("faceRequireId"));
        }
        if (verdict == null) {
            return Backend.respond(false, "fail", "识别请求不存在", null);
        }
        boolean recognised = "识别成功".equals(verdict);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("faceRequireId", call.param("faceRequireId"));
        result.put("result", recognised ? 1 : 2);
        result.put("resultDesc", verdict);
        // The similarity sent back is a fixed 90 or 0 chosen by the verdict, not the value the
        // comparison measured.
        result.put("similarity", recognised ? 90 : 0);
        return Backend.respond(true, "200", "操作成功", result);
    }

    /** Legacy player's face capture: compared against the ID photo on record. */
    private Object savePhoto(Backend.Call call) {
        return withStudent(call, s -> s.get("headPhoto") == null ? Backend.resp("fail", "未上传证件照，无法比对", null)
                : FaceCompareEndpoints.sameFace((String) s.get("headPhoto"), call.param("photo"))
                ? Backend.resp("ok", "识别成功", null) : Backend.resp("fail", "人脸不一致", null));
    }

    // ---- courseware ----

    @SuppressWarnings("unchecked")
    private Object courseWares(Backend.Call call) {
        return withStudent2(call, s -> {
            List<Object> list = new ArrayList<>();
            for (Object o : list("coursewares")) {
                Map<String, Object> cw = new LinkedHashMap<>((Map<String, Object>) o);
                cw.put("playResult", learned(s).containsKey(cw.get("courseWareId")) ? 1 : 0);
                list.add(cw);
            }
            return Backend.respondOk(list);
        });
    }

    /** operationType 1 starts a courseware, 2 finishes it, 4 adds a face capture, 5 a failed one. */
    @SuppressWarnings("unchecked")
    private Object playCourseWare(Backend.Call call) {
        return withStudent2(call, s -> {
            String id = call.param("coursewareId");
            if (courseWare(id) == null) {
                return Backend.respondFail("课件不存在");
            }
            Map<String, Object> started = (Map<String, Object>) s.computeIfAbsent("started", k -> new LinkedHashMap<>());
            String op = call.param("operationType");
            if ("1".equals(op)) {
                started.put(id, true);
                return Backend.respondOk(null);
            }
            if (!started.containsKey(id)) {
                return Backend.respondFail("请先开始学习该课件");
            }
            if ("2".equals(op)) {
                learned(s).put(id, LocalDateTime.now(CHINA).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return Backend.respond(true, "200", "保存学时成功", null);
            }
            if ("4".equals(op) || "5".equals(op)) {
                Map<String, Object> captures = (Map<String, Object>) s.computeIfAbsent("captures", k -> new LinkedHashMap<>());
                if ("4".equals(op)) {
                    ((List<Object>) captures.computeIfAbsent(id, k -> new ArrayList<>())).add(call.param("captureStudentFaceBase64"));
                }
                return Backend.respondOk(null);
            }
            return Backend.respondFail("未知的操作类型");
        });
    }

    /** Legacy player: marks the content as studied. */
    private Object saveStudyLog(Backend.Call call) {
        return withStudent(call, s -> {
            String id = call.param("contentid");
            if (id == null || id.isEmpty()) {
                return Backend.resp("fail", "缺少课件编号", null);
            }
            learned(s).put(id, LocalDateTime.now(CHINA).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return Backend.resp("ok", "保存学时成功", null);
        });
    }

    // ---- graduation ----

    /** Progress follows what the student has done: courseware, the signed record, the commit. */
    private Object checkProgress(Backend.Call call) {
        return withStudent2(call, s -> {
            Map<String, Object> progress = new LinkedHashMap<>();
            int done = learnedCount(s);
            int total = list("coursewares").size();
            String text;
            if (s.get("graduation") != null) {
                text = "已提交审核，请等待驾校审核";
            } else if (done < total) {
                text = "网络课程已完成" + done + "/" + total + "，请继续学习";
            } else if (s.get("recordPhotoUrl") == null) {
                text = "网络课程已完成，请签署学时记录";
            } else {
                text = "学时记录已签署，请提交审核";
            }
            progress.put("statusText", text);
            return Backend.respond(true, "200", "操作成功", progress);
        });
    }

    /** Submits for audit once all courseware is done; asRecord2 picks the reply shape. */
    private Object commit(Map<String, Object> s, boolean asResp2) {
        String refusal = null;
        if (learnedCount(s) < list("coursewares").size()) {
            refusal = "网络课程未完成，不能提交审核";
        } else if (s.get("graduation") != null) {
            refusal = "已提交审核，请勿重复提交";
        }
        if (refusal == null) {
            s.put("graduation", "committed");
        }
        if (asResp2) {
            return refusal == null ? Backend.respond(true, "200", "已提交审核", "已提交审核")
                    : Backend.respond(false, "fail", refusal, null);
        }
        return refusal == null ? Backend.resp("ok", "已提交审核", null) : Backend.resp("fail", refusal, null);
    }

    /** The training-hours record, generated once all courseware is done. */
    @SuppressWarnings("unchecked")
    private Object record(Map<String, Object> s) {
        if (learnedCount(s) < list("coursewares").size()) {
            return Backend.respond(false, "fail", "网络课程未完成，暂不能生成学时记录", null);
        }
        Map<String, Object> record = new LinkedHashMap<>((Map<String, Object>) data.get("record"));
        record.put("applyDate", s.get("createDate"));
        record.put("linkPhone", s.get("linkPhone"));
        record.put("linkAddress", s.get("linkAddress"));
        record.put("headPhotoBase64", s.get("headPhoto"));
        record.put("school", s.get("schoolId"));
        record.put("idNumber", s.get("idNumber"));
        record.put("realName", s.get("userRealName"));
        record.put("driverType", s.get("trainType"));
        return Backend.respond(true, "200", "操作成功", record);
    }

    /** Stores the signed record image and answers its URL. */
    @SuppressWarnings("unchecked")
    private Object uploadRecordImage(Backend.Call call) {
        Map<String, Object> s = b.student(call.param("idNumber"));
        String image = call.param("imageBase64");
        if (s == null || image == null || image.isEmpty()) {
            return Backend.respond(false, "fail", "图片上传失败", null);
        }
        String url = data.get("uploadUrl") + UUID.randomUUID().toString() + ".jpg";
        ((Map<String, Object>) s.computeIfAbsent("uploads", k -> new LinkedHashMap<>())).put(url, image);
        return Backend.respond(true, "200", "上传成功", url);
    }

    @SuppressWarnings("unchecked")
    private Object addRecordPhotoUrl(Backend.Call call) {
        return withStudent2(call, s -> {
            String url = call.param("graduationRecordPhotoUrl");
            if (!((Map<String, Object>) s.getOrDefault("uploads", new LinkedHashMap<>())).containsKey(url)) {
                return Backend.respond(false, "fail", "学时记录图片不存在", null);
            }
            s.put("recordPhotoUrl", url);
            return Backend.respond(true, "200", "学时记录已提交", url);
        });
    }

    @SuppressWarnings("unchecked")
    private Object contract(Map<String, Object> s) {
        Map<String, Object> contract = new LinkedHashMap<>((Map<String, Object>) data.get("agent"));
        contract.put("contractDate", s.get("createDate"));
        contract.put("idNumber", s.get("idNumber"));
        contract.put("studentName", s.get("userRealName"));
        contract.put("studentLinkPhone", s.get("linkPhone"));
        contract.put("payeeSignUrl", null);
        contract.put("studentSignUrl", null);
        contract.put("contractNumber", "HT" + s.get("idNumber"));
        contract.put("invoiceNumber", null);
        contract.put("driverType", s.get("trainType"));
        contract.put("sexDesc", "1".equals(s.get("sex")) ? "男" : "女");
        return Backend.respond(true, "200", "操作成功", contract);
    }

    private Object changeSubject(Backend.Call call) {
        return withStudent2(call, s -> {
            if (s.get("subject4") != null) {
                return Backend.respondFail("您已申请科目四学习");
            }
            s.put("subject4", true);
            return Backend.respondOk("申请成功，请重新登录");
        });
    }

    // ---- helpers ----

    private interface StudentHandler {
        Object handle(Map<String, Object> student);
    }

    /** The token is a form field, a query parameter or a header. */
    private Map<String, Object> student(Backend.Call call) {
        String token = call.param("token");
        return b.studentByToken(token != null ? token : call.header("TOKEN"));
    }

    /** Resp endpoints: an unknown or expired token gets the relogin code. */
    private Object withStudent(Backend.Call call, StudentHandler handler) {
        Map<String, Object> s = student(call);
        return s == null ? Backend.resp("12001", "登录已失效，请重新登录", null) : handler.handle(s);
    }

    /** Resp2 and Respond endpoints: the same code as stateCode. */
    private Object withStudent2(Backend.Call call, StudentHandler handler) {
        Map<String, Object> s = student(call);
        return s == null ? Backend.respond(false, "12001", "登录已失效，请重新登录", null) : handler.handle(s);
    }

    private static boolean paid(Map<String, Object> s) {
        return Boolean.TRUE.equals(s.get("paid"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> learned(Map<String, Object> s) {
        return (Map<String, Object>) s.computeIfAbsent("learned", k -> new LinkedHashMap<>());
    }

    private int learnedCount(Map<String, Object> s) {
        int n = 0;
        for (Object o : list("coursewares")) {
            if (learned(s).containsKey(((Map<?, ?>) o).get("courseWareId"))) {
                n++;
            }
        }
        return n;
    }

    private Map<?, ?> courseWare(String id) {
        for (Object o : list("coursewares")) {
            if (((Map<?, ?>) o).get("courseWareId").equals(id)) {
                return (Map<?, ?>) o;
            }
        }
        return null;
    }

    private Map<String, Object> classOrder(Map<String, Object> slot) {
        Map<String, Object> order = new LinkedHashMap<>();
        for (String key : new String[]{"ID", "ROOMID", "REMAINCOUNT", "KEJIANID", "YWLX", "STARTTIME"}) {
            order.put(key, slot.get(key));
        }
        order.put("TEACHDATE", date(slot.get("TEACHDATE")));
        return order;
    }

    @SuppressWarnings("unchecked")
    private List<Object> list(String key) {
        Object value = data.get(key);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static Map<String, Object> date(Object isoDay) {
        return date(LocalDate.parse(String.valueOf(isoDay)).atStartOfDay());
    }

    /** A date the way the server serialises one: the fields of java.util.Date, in China time. */
    private static Map<String, Object> date(LocalDateTime t) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("date", t.getDayOfMonth());
        // java.util.Date counts Sunday as 0, while DayOfWeek numbers Monday 1 through Sunday 7.
        // Taking the value modulo 7 keeps Monday to Saturday at 1 to 6 and turns Sunday's 7 into
        // 0.
        d.put("day", t.getDayOfWeek().getValue() % 7);
        d.put("hours", t.getHour());
        d.put("minutes", t.getMinute());
        d.put("month", t.getMonthValue() - 1);
        d.put("nanos", 0);
        d.put("seconds", t.getSecond());
        d.put("time", t.toInstant(CHINA).toEpochMilli());
        // The offset is fixed at -480 minutes, which is UTC+8 in java.util.Date's sign convention
        // (minutes behind UTC, so east is negative). time is also taken at the CHINA offset, so
        // the two fields agree.
        d.put("timezoneOffset", -480);
        d.put("year", t.getYear() - 1900);
        return d;
    }
}
