/*
 * Pins the code strings each wrapper's predicates accept. Resp matches "ok" exactly, so "OK" and
 * "200" are not success, while Resp2 also takes "200" and treats a null code as failure. Both map
 * "12001" and "5005" to need-login.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The status codes the screens branch on. */
public class RespStatusTest {
    /**
     * The message is empty and the data null, so only the code varies between cases.
     */
    private static Resp<Object> resp(String code) {
        return new Resp<>(code, "", null);
    }

    private static Resp2<Object> resp2(String code) {
        return new Resp2<>(code, "", null);
    }

    @Test
    public void respCodes() {
        assertTrue(resp("ok").isSuccess());
        assertFalse(resp("OK").isSuccess());
        assertFalse(resp("200").isSuccess());
        assertTrue(resp("12001").isNeedLogin());
        assertTrue(resp("5005").isNeedLogin());
        assertFalse(resp("fail").isNeedLogin());
        assertTrue(resp("fail").isFail());
        assertTrue(resp("noPay").isNeedPay());
        assertTrue(resp("no").isNoNeedPay());
        assertTrue(resp("noPayPact").isNeedPay1500());
        // In-fix depends on the message as well as the code: "fail" with that message counts,
        // unlike plain "fail".
        assertTrue(new Resp<>("fail", "系统维护", null).isInFix());
    }

    @Test
    public void resp2Codes() {
        assertTrue(resp2("ok").isSuccess());
        assertTrue(resp2("200").isSuccess());
        assertFalse(resp2(null).isSuccess());
        assertTrue(resp2("5005").isNeedLogin());
        assertTrue(resp2("12001").isNeedLogin());
        assertFalse(resp2("200").isNeedLogin());
        assertTrue(resp2("noPay").isNeedNetPay());
        assertTrue(resp2("no").isNeedSitePay());
    }
}
