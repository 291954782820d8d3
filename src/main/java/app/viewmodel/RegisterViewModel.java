package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.RegInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import app.util.AppUtils;
import app.util.ErrorHelper;

public final class RegisterViewModel extends BaseViewModel {

    /**
     * Needs no local user, unlike register; the reply is posted to regInfo, whatever its content.
     */
    public final void loadRegInfo() {
        this.getRemoteService().getRegInfo().k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Resp<RegInfo>>() {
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
            public void b(Resp<RegInfo> regInfoResp) {
                bd.h_2.f(regInfoResp, "regInfoResp");
                RegisterViewModel.getRegInfoOf(RegisterViewModel.this).n(regInfoResp);
            }
        });
    }

    /**
     * Sends the contact number and teaching department with the stored user's token; with no user,
     * no request is made.
     */
    public final void register(String lxdh, String teachDept) {
        bd.h_2.f(lxdh, "lxdh");
        bd.h_2.f(teachDept, "teachDept");
        User localUser = this.getLocalService().getUser();
        if (localUser != null) {
            // mask 56 leaves the last three parameters at their defaults
            ApiService.Defaults.updateUser$default(this.getRemoteService(), localUser.getToken(), lxdh, teachDept, null, null, null, 56, null).k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Resp<String>>() {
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
                public void b(Resp<String> stringResp) {
                    bd.h_2.f(stringResp, "stringResp");
                    // Posts the server reply even when it reports a failure; observers must check
                    // the Resp content.
                    RegisterViewModel.getRegResultOf(RegisterViewModel.this).n(stringResp);
                }
            });
        } else {
            this.showReloginMessage();
        }
    }

    @Override
    public void clearLocalData() {
        this.getLocalService().clear();
    }

    /**
     * Exposed as mutable so the screen can write the entered number back into it.
     */
    public final f2.i_2<String> getPhone() {
        return this.phone;
    }

    public final LiveData<Resp<String>> getRegResult() {
        return this.getRegResultMutable();
    }

    public final LiveData<Resp<RegInfo>> getRegInfo() {
        return this.getRegInfoMutable();
    }

    private final f2.i_2<Resp<String>> getRegResultMutable() {
        return (f2.i_2) this.regResult$delegate.getValue();
    }

    private final f2.i_2<Resp<RegInfo>> getRegInfoMutable() {
        return (f2.i_2) this.regInfoResult$delegate.getValue();
    }

    public static final f2.i_2 getRegResultOf(RegisterViewModel $this) {
        return $this.getRegResultMutable();
    }

    public static final f2.i_2 getRegInfoOf(RegisterViewModel $this) {
        return $this.getRegInfoMutable();
    }

    /**
     * Fills phone beforehand from the stored user only when that user has a non-empty contact
     * number; otherwise it stays unset.
     */
    public RegisterViewModel() {
        User loginUser = this.getLocalService().getUser();
        if (loginUser != null) {
            CharSequence lxdh = loginUser.getLxdh();
            if (!TextUtils.isEmpty(lxdh)) {
                this.phone.n(loginUser.getLxdh());
            }
        }

    }

    private final pc.g_2 regInfoResult$delegate = pc.h_2.a(RegInfoFactory.INSTANCE);
    private final pc.g_2 regResult$delegate = pc.h_2.a(RegResultFactory.INSTANCE);
    /**
     * Must stay initialized before the constructor body runs, because the constructor writes into
     * it.
     */
    private final f2.i_2<String> phone = new f2.i_2<>();
}
