package app.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import app.util.AppUtils;
import app.util.ErrorHelper;

/**
 * Result callback for startPay that sends the reply to the live data matching its pay type.
 */
public final class PayCallback implements zb.l_2<Respond<String>> {
    @Override
    public void b(Respond<String> resp) {
        bd.h_2.f(resp, "resp");
        // the result goes to the live data of the requested pay type
        if (bd.h_2.a("1", this.payType)) {
            this.owner.getAliPayResult().n(resp);
        } else if (bd.h_2.a("2", this.payType)) {
            this.owner.getWechatPayResult().n(resp);
        }
    }

    @Override
    public void onError(Throwable e) {
        bd.h_2.f(e, "e");
        AppUtils.showToast(ErrorHelper.describe(e));
    }

    @Override
    public void a(ac.b_2 d) {
        bd.h_2.f(d, "d");
    }

    PayCallback(String payType, PaymentViewModel owner) {
        this.payType = payType;
        this.owner = owner;
    }

    final String payType;
    final PaymentViewModel owner;
}
