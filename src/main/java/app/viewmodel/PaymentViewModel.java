package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import app.util.AppUtils;
import app.util.ErrorHelper;

public final class PaymentViewModel extends BaseViewModel {

    /**
     * Kept private so that only this class writes pay results; outside code reads them through
     * getPayResult.
     */
    private final f2.i_2<Respond<String>> getPayResultMutable() {
        return (f2.i_2) this.payResult$delegate.getValue();
    }

    public final f2.i_2<Respond<String>> getWechatPayResult() {
        return (f2.i_2) this.wechatPayResult$delegate.getValue();
    }

    public final LiveData<Respond<String>> getPayResult() {
        return this.getPayResultMutable();
    }

    public final f2.i_2<Respond<String>> getAliPayResult() {
        return (f2.i_2) this.aliPayResult$delegate.getValue();
    }

    /**
     * Needs a locally stored user for the token; with no user, no request is made and the relogin
     * message is shown instead.
     */
    public final void loadPayStatus() {
        User userInfo = this.getLocalService().getUser();
        if (userInfo != null) {
            this.getRemoteService().getPayAmount(userInfo.getToken()).k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Respond<String>>() {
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
                public void b(Respond<String> resp) {
                    bd.h_2.f(resp, "resp");
                    // The static accessor lets the anonymous callback reach the private mutable
                    // live data.
                    PaymentViewModel.getPayResultOf(PaymentViewModel.this).n(resp);
                }
            });
        } else {
            this.showReloginMessage();
        }
    }

    /**
     * payType picks which live data gets the reply; see PayCallback for the values that are
     * routed.
     */
    public final void startPay(String payType) {
        bd.h_2.f(payType, "payType");
        User localUser = this.getLocalService().getUser();
        if (localUser != null) {
            this.getRemoteService().startPay(localUser.getToken(), payType).k(nc.a_2.b()).h(yb.b_2.c()).a(new PayCallback(payType, this));
        } else {
            this.showReloginMessage();
        }
    }

    @Override
    public void clearLocalData() {
        // Clears all locally stored data, the stored user included, so later calls here take the
        // relogin branch.
        this.getLocalService().clear();
    }

    public static final f2.i_2 getPayResultOf(PaymentViewModel $this) {
        return $this.getPayResultMutable();
    }

    private final pc.g_2 payResult$delegate = pc.h_2.a(PayResultFactory.INSTANCE);
    private final pc.g_2 wechatPayResult$delegate = pc.h_2.a(WechatPayResultFactory.INSTANCE);
    private final pc.g_2 aliPayResult$delegate = pc.h_2.a(AliPayResultFactory.INSTANCE);
    /**
     * prepayResult and wxPayInfo have no getters in this class, so nothing here reads or writes
     * them.
     */
    private final pc.g_2 prepayResult$delegate = pc.h_2.a(PrepayResultFactory.INSTANCE);
    private final pc.g_2 wxPayInfo$delegate = pc.h_2.a(WxPayInfoFactory.INSTANCE);
}
