package app.viewmodel;

import android.app.Application;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.ErrorHelper;

public final class PasswordViewModel extends f2.a_2 {

    public final f2.i_2<Respond<String>> getCodeResult() {
        return (f2.i_2) this.codeResult$delegate.getValue();
    }

    public final f2.i_2<Respond<Object>> getResetResult() {
        return (f2.i_2) this.resetResult$delegate.getValue();
    }

    /**
     * Builds the request body lazily inside the stream, so a JSONException from buildCodeBody
     * reaches onError instead of being thrown to the caller.
     */
    public final void sendVerifyCode(final String id) {
        bd.h_2.f(id, "id");
        // Body building and the request run on the scheduler given to k; h moves the callbacks
        // back before they touch live data or show a toast.
        zb.k_2.g(() -> buildCodeBody(id)).f(new cc.d_2() {
            public final zb.m_2<? extends Respond<String>> sendRequest(rd.o_2 it) {
                bd.h_2.f(it, "it");
                return PasswordViewModel.access$getApi$p(PasswordViewModel.this).sendVerifyCode(it);
            }

            @Override
            public Object apply(Object input) {
                return sendRequest((rd.o_2) input);
            }
        }).k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Respond<String>>() {
            @Override
            public void onError(Throwable e) {
                bd.h_2.f(e, "e");
                AppUtils.showToast(ErrorHelper.describe(e));
            }

            @Override
            public void a(ac.b_2 d) {
                bd.h_2.f(d, "d");
            }

            @Override
            public void b(Respond<String> t) {
                bd.h_2.f(t, "t");
                // n posts the value, so observers get every server reply, including ones that
                // report failure inside Respond.
                PasswordViewModel.this.getCodeResult().n(t);
            }
        });
    }

    /**
     * The same flow as sendVerifyCode, with the account, new password and code sent together in
     * one JSON body.
     */
    public final void resetPassword(final String id, final String password, final String verifyCode) {
        bd.h_2.f(id, "id");
        bd.h_2.f(password, "password");
        bd.h_2.f(verifyCode, "verifyCode");
        zb.k_2.g(() -> buildResetBody(id, password, verifyCode)).f(new cc.d_2() {
            public final zb.m_2<? extends Respond<Object>> sendRequest(rd.o_2 it) {
                bd.h_2.f(it, "it");
                return PasswordViewModel.access$getApi$p(PasswordViewModel.this).changePassword(it);
            }

            @Override
            public Object apply(Object input) {
                return sendRequest((rd.o_2) input);
            }
        }).k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Respond<Object>>() {
            @Override
            public void onError(Throwable e) {
                bd.h_2.f(e, "e");
                AppUtils.showToast(ErrorHelper.describe(e));
            }

            @Override
            public void a(ac.b_2 d) {
                bd.h_2.f(d, "d");
            }

            @Override
            public void b(Respond<Object> t) {
                bd.h_2.f(t, "t");
                PasswordViewModel.this.getResetResult().n(t);
            }
        });
    }

    /**
     * Sends only the account under the key "loginAccount"; the same key is used by buildResetBody.
     */
    private static final rd.o_2 buildCodeBody(String id) throws JSONException {
        bd.h_2.f(id, "$id");
        JSONObject json = new JSONObject();
        json.put("loginAccount", id);
        return rd.o_2.d(rd.m_2.d("application/json;charset=UTF-8"), json.toString());
    }

    /**
     * The key names must match what the server expects; renaming one silently drops that field
     * from the request.
     */
    private static final rd.o_2 buildResetBody(String id, String password, String verifyCode) throws JSONException {
        bd.h_2.f(id, "$id");
        bd.h_2.f(password, "$password");
        bd.h_2.f(verifyCode, "$verifyCode");
        JSONObject json = new JSONObject();
        json.put("loginAccount", id);
        json.put("newPassword", password);
        json.put("verifyCode", verifyCode);
        return rd.o_2.d(rd.m_2.d("application/json;charset=UTF-8"), json.toString());
    }

    public PasswordViewModel(Application application) {
        super(application);
        bd.h_2.f(application, "application");
    }

    public static final ApiService access$getApi$p(PasswordViewModel $this) {
        return $this.api;
    }

    /**
     * The live data fields below are created by their factories on first access, not when the view
     * model is built.
     */
    private final ApiService api = (ApiService) ue.a_2.b(ApiService.class, null, null, 6, null);
    private final pc.g_2 codeResult$delegate = pc.h_2.a(CodeResultFactory.INSTANCE);
    private final pc.g_2 resetResult$delegate = pc.h_2.a(ResetResultFactory.INSTANCE);
}
