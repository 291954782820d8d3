package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Login side of the stand-in backend: verification codes, student login, password change,
 * registration and its lists, admin login, the server notice and the user's own details.
 */
final class AccountEndpoints {
    private static final String T = "/aobo/public/crm/";

    private AccountEndpoints() {}

    static void register(Backend b) {
        b.route(T + "verifyCode/send.json", call -> sendCode(b, call));
        b.route(T + "login.json", call -> login(b, call));
        b.route(T + "student/changePassword.json", call -> changePassword(b, call));
        b.route(T + "student/regist.json", call -> registerStudent(b, call));
        b.route(T + "idNumberType.json", call -> Backend.respondOk(b.list("idNumberTypes")));
        b.route("/aobo/public/business/trainType/select.json", call -> Backend.respondOk(b.list("trainTypes")));
        b.route(T + "school/select.json", call -> Backend.respondOk(b.list("schools")));
        b.route(T + "school/location/select.json", call -> Backend.respondOk(b.list("schoolLocations")));
        b.route(T + "progress.json", call -> Backend.respondOk(b.list("progressTypes")));
        b.route("/aobo/loginAdmin.action", call -> loginAdmin(b, call));
        b.route("/aobo/getNotice.action", call -> notice(b));
        b.route("/aobo/getDept.action", call -> regInfo(b));
        b.route("/aobo/userUpdate.action", call -> updateUser(b, call));
    }

    /** The code goes to the student out of band (it is not in the reply); see Backend.issuedCode. */
    private static Object sendCode(Backend b, Backend.Call call) {
        String account = call.param("loginAccount");
        if (b.student(account) == null) {
            return Backend.respondFail("该账号未注册");
        }
        b.issueCode(account);
        return Backend.respondOk("验证码已发送");
    }

    private static Object login(Backend b, Backend.Call call) {
        String account = call.param("loginAccount");
        Map<String, Object> student = b.student(account);
        if (student == null || !String.valueOf(student.get("password")).equals(call.param("password"))) {
            return Backend.respondFail("账号或密码错误");
        }
        if (!b.takeCode(account, call.param("verifyCode"))) {
            return Backend.respondFail("验证码错误或已失效");
        }
        return Backend.respondOk(user(student, b.issueToken(account)));
    }

    private static Object changePassword(Backend b, Backend.Call call) {
        String account = call.param("loginAccount");
        Map<String, Object> student = b.student(account);
        String password = call.param("newPassword");
        if (student == null) {
            return Backend.respondFail("该账号未注册");
        }
        if (!b.takeCode(account, call.param("verifyCode"))) {
            return Backend.respondFail("验证码错误或已失效");
        }
        if (!validPassword(password)) {
            return Backend.respondFail("密码须为8-12位");
        }
        student.put("password", password);
        return Backend.respondOk(null);
    }

    private static Object registerStudent(Backend b, Backend.Call call) {
        String id = call.param("idNumber");
        String[] required = {"idNumber", "idNumberType", "userRealName", "sex", "linkPhone", "linkAddress",
                "trainType", "payType", "schoolId", "teachDept", "password", "progress"};
        for (String key : required) {
            String value = call.param(key);
            if (value == null || value.trim().isEmpty()) {
                return Backend.respondFail("缺少" + key);
            }
        }
        if (b.student(id) != null) {
            return Backend.respondFail("该证件号码已注册");
        }
        if (!validPassword(call.param("password"))) {
            return Backend.respondFail("密码须为8-12位");
        }
        String[][] choices = {{"idNumberType", "idNumberTypes"}, {"trainType", "trainTypes"},
                {"schoolId", "schools"}, {"teachDept", "schoolLocations"}, {"progress", "progressTypes"}};
        for (String[] choice : choices) {
            if (!hasItem(b.list(choice[1]), call.param(choice[0]))) {
                return Backend.respondFail("无效的" + choice[0]);
            }
        }
        Map<String, Object> student = new LinkedHashMap<>();
        for (String key : required) {
            student.put(key, call.param(key));
        }
        student.put("createDate", b.seed("today"));
        b.addStudent(student);
        // Fees held under supervision (payType 2) are paid through the QR link in the reply.
        String qr = "2".equals(call.param("payType")) ? b.seed("payUrl") + "?idNumber=" + id : null;
        return Backend.respondOk(qr);
    }

    @SuppressWarnings("unchecked")
    private static Object loginAdmin(Backend b, Backend.Call call) {
        for (Object o : b.list("admins")) {
            Map<String, Object> admin = (Map<String, Object>) o;
            if (admin.get("USERNAME").equals(call.param("userName")) && admin.get("password").equals(call.param("password"))) {
                Map<String, Object> result = new LinkedHashMap<>(admin);
                result.remove("password");
                return Backend.resp("ok", "登录成功", result);
            }
        }
        return Backend.resp("fail", "用户名或密码错误", null);
    }

    /** With no notice in the data the reply is a failure, so the app shows nothing. */
    @SuppressWarnings("unchecked")
    private static Object notice(Backend b) {
        Map<String, Object> notice = (Map<String, Object>) b.seed("notice");
        if (notice == null) {
            return Backend.resp("fail", "暂无公告", null);
        }
        return Backend.resp("ok", (String) notice.get("title"), notice.get("text"));
    }

    private static Object regInfo(Backend b) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("deptList", b.list("depts"));
        info.put("userTypeList", b.list("userTypes"));
        return Backend.resp("ok", "操作成功", info);
    }

    /** A token the server does not know gets the relogin code. */
    private static Object updateUser(Backend b, Backend.Call call) {
        Map<String, Object> student = b.studentByToken(call.param("token"));
        if (student == null) {
            return Backend.resp("12001", "登录已失效，请重新登录", null);
        }
        String phone = call.param("lxdh");
        if (phone == null || phone.length() != 11) {
            return Backend.resp("fail", "手机号码格式不正确", null);
        }
        if (!hasItem(b.list("depts"), call.param("teachDept"), "ID")) {
            return Backend.resp("fail", "无效的教学点", null);
        }
        student.put("linkPhone", phone);
        student.put("teachDept", call.param("teachDept"));
        return Backend.resp("ok", "修改成功", null);
    }

    /** The User the app stores, from the student record. */
    private static Map<String, Object> user(Map<String, Object> student, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("createDate", student.get("createDate"));
        user.put("lxdh", student.get("linkPhone"));
        user.put("school", student.get("schoolId"));
        user.put("sfzmhm", student.get("idNumber"));
        user.put("teachdept", student.get("teachDept"));
        user.put("token", token);
        user.put("userId", student.get("idNumber"));
        user.put("userType", "A" + student.get("progress")); // the app keeps the digits as the graduation {part}
        user.put("username", student.get("userRealName"));
        user.put("zjcx", student.get("trainType"));
        return user;
    }

    private static boolean validPassword(String password) {
        return password != null && password.length() >= 8 && password.length() <= 12;
    }

    private static boolean hasItem(List<Object> items, String id) {
        return hasItem(items, id, "id");
    }

    @SuppressWarnings("unchecked")
    private static boolean hasItem(List<Object> items, String id, String key) {
        for (Object item : items) {
            if (String.valueOf(((Map<String, Object>) item).get(key)).equals(id)) {
                return true;
            }
        }
        return false;
    }
}
