/*
 * Receives the reply to PaymentViewModel.startPay and stores it in one of the owner's two payment
 * live data, chosen by payType. Errors become a toast and change neither live data.
 */
package app.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import app.util.AppUtils;
import app.util.ErrorHelper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class PayCallback implements SingleObserver<Respond<String>> {
    @Override
    public void onSuccess(Respond<String> resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");
        // the result goes to the live data of the requested pay type
        if (Intrinsics.areEqual("1", this.payType)) {
            this.owner.getAliPayResult().setValue(resp);
        } else if (Intrinsics.areEqual("2", this.payType)) {
            this.owner.getWechatPayResult().setValue(resp);
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppUtils.showToast(ErrorHelper.describe(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    /**
     * payType is the same string that startPay sent to the server, and it alone decides which of
     * the owner's live data receives the reply.
     */
    PayCallback(String payType, PaymentViewModel owner) {
        this.payType = payType;
        this.owner = owner;
    }

    final String payType;
    final PaymentViewModel owner;
}
