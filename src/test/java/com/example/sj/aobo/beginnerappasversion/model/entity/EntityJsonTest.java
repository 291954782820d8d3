/*
 * Parses hand-written server JSON with a plain Moshi instance, so only the entities' own adapters
 * decide the result. The tests cover a generic wrapper carrying a User, refusal of missing or null
 * required fields with the field named in the error, a Resp whose result may be absent, a date
 * that BookPick derives from a nested server date object, and a sex value that TrainRecord2
 * derives from the id number.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import org.junit.Test;

/** Server JSON read the way Retrofit's Moshi converter reads it: through the generated adapters. */
public class EntityJsonTest {
    /**
     * Every key User requires is present, plus "extra", which the adapter has to skip without
     * failing; there is no school key, so getSchool must come back null.
     */
    private static final String USER = "{\"createDate\":\"2024-03-01\",\"lxdh\":\"13800000000\","
            + "\"sfzmhm\":\"110101199003071234\",\"token\":\"t-1\",\"userId\":\"u1\",\"userType\":\"A1\","
            + "\"username\":\"张三\",\"zjcx\":\"C1\",\"extra\":1}";

    private final Moshi moshi = new Moshi.Builder().build();

    @SuppressWarnings("unchecked")
    private <T> JsonAdapter<T> adapter(Class<?> raw, Class<?> arg) {
        // Builds a one-argument parameterized type such as Respond<User> so the generic adapter
        // knows what data holds; the cast is unchecked because the type is only known at runtime.
        return (JsonAdapter<T>) moshi.adapter(Types.newParameterizedType(raw, arg));
    }

    @Test
    public void loginResponseGivesTheUser() throws Exception {
        JsonAdapter<Respond<User>> adapter = adapter(Respond.class, User.class);
        Respond<User> respond = adapter.fromJson("{\"data\":" + USER
                + ",\"message\":\"登录成功\",\"stateCode\":\"200\",\"success\":true,\"total\":null}");
        assertTrue(respond.getSuccess());
        User user = respond.getData();
        assertEquals("t-1", user.getToken());
        assertEquals("A1", user.getUserType());
        assertNull(user.getSchool());
    }

    @Test
    public void missingOrNullRequiredFieldIsRefused() throws Exception {
        JsonAdapter<User> adapter = moshi.adapter(User.class);
        try {
            // Dropping the key and sending null are both refused, and either message must name
            // "token" so a failed call shows which field was missing.
            adapter.fromJson(USER.replace("\"token\":\"t-1\",", ""));
            fail();
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("token"));
        }
        try {
            adapter.fromJson(USER.replace("\"t-1\"", "null"));
            fail();
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("token"));
        }
        try {
            // The Admin keys are upper-case as sent; the body lacks DEPTID and the error has to
            // name it.
            moshi.adapter(Admin.class).fromJson("{\"ID\":\"1\",\"USERNAME\":\"a\",\"USERNAME2\":\"b\"}");
            fail();
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("DEPTID"));
        }
    }

    @Test
    public void respReadsResultOrLeavesItOut() throws Exception {
        // Resp<List<Area>> nests two type arguments, which the one-argument helper above cannot
        // build, so the type and the cast are made here.
        JsonAdapter<Resp<List<Area>>> adapter = (JsonAdapter<Resp<List<Area>>>) (JsonAdapter<?>) moshi.adapter(
                Types.newParameterizedType(Resp.class, Types.newParameterizedType(List.class, Area.class)));
        Resp<List<Area>> withResult = adapter.fromJson(
                "{\"resCode\":\"ok\",\"resMsg\":\"\",\"result\":[{\"DATAKEY\":\"01\",\"DATANAME\":\"东城区\"}]}");
        // The list prints as the area name only, so Area's toString gives DATANAME.
        assertEquals("[东城区]", withResult.getResult().toString());
        // A missing result reads as null, while a missing resCode (below) is refused.
        Resp<List<Area>> without = adapter.fromJson("{\"resCode\":\"fail\",\"resMsg\":\"无数据\"}");
        assertNull(without.getResult());
        assertEquals("无数据", without.getResMsg());
        try {
            adapter.fromJson("{\"resMsg\":\"x\"}");
            fail();
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("resCode"));
        }
    }

    @Test
    public void bookPickDateIsTheServerDateInGmt8() throws Exception {
        // 2024-03-01 16:30 UTC is 2024-03-02 00:30 in GMT+8
        BookPick pick = moshi.adapter(BookPick.class).fromJson("{\"jsfs\":\"1\",\"createdate\":{\"date\":1,\"day\":5,"
                + "\"hours\":16,\"minutes\":30,\"month\":2,\"nanos\":0,\"seconds\":0,\"time\":1709310600000,"
                + "\"timezoneOffset\":0,\"year\":124}}");
        assertEquals("2024-03-02", pick.date());
        // With no createdate at all, date() yields a single space, not null and not an empty
        // string.
        assertEquals(" ", moshi.adapter(BookPick.class).fromJson("{\"jsfs\":\"2\"}").date());
    }

    @Test
    public void trainRecordSexFollowsTheIdNumber() throws Exception {
        String json = "{\"coachSignUrl\":\"\",\"applyDate\":\"2024-03-01\",\"schoolAdminSignUrl\":\"\","
                + "\"linkPhone\":\"13800000000\",\"idNumber\":\"%s\",\"schoolSignUrl\":\"\","
                + "\"auditorSignUrl\":\"\",\"realName\":\"张三\"}";
        JsonAdapter<TrainRecord2> adapter = moshi.adapter(TrainRecord2.class);
        // The two id numbers differ only in the 17th character, 3 versus 2, which alone flips 男 to
        // 女; a four-character number gives 未知.
        assertEquals("男", adapter.fromJson(String.format(json, "110101199003071234")).getSex());
        assertEquals("女", adapter.fromJson(String.format(json, "110101199003071224")).getSex());
        assertEquals("未知", adapter.fromJson(String.format(json, "1101")).getSex());
    }
}
