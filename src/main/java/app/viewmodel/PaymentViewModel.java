/*
 * Loads the amount to pay and starts a payment, both using the token of the locally stored user.
 * When no user is stored, each method calls showReloginMessage instead of contacting the server.
 * Replies arrive on the main thread in lazily created live data. The amount goes into payResult,
 * which is exposed as read-only LiveData. Payment starts are handled by PayCallback, which sets
 * aliPayResult or wechatPayResult. Network errors only show a toast.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import app.util.AppUtils;
import app.util.ErrorHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel extends BaseViewModel {

    /**
     * Private so that only this class writes payResult. getPayResult gives outside code the same
     * object typed as read-only LiveData.
     */
    private final MutableLiveData<Respond<String>> getPayResultMutable() {
        return (MutableLiveData) this.payResult$delegate.getValue();
    }

    public final MutableLiveData<Respond<String>> getWechatPayResult() {
        return (MutableLiveData) this.wechatPayResult$delegate.getValue();
    }

    public final LiveData<Respond<String>> getPayResult() {
        return this.getPayResultMutable();
    }

    public final MutableLiveData<Respond<String>> getAliPayResult() {
        return (MutableLiveData) this.aliPayResult$delegate.getValue();
    }

    public final void loadPayStatus() {
        // The stored user is read on every call, so a login that happens after this view model was
        // built is picked up on the next call.
        User userInfo = this.getLocalService().getUser();
        if (userInfo != null) {
            this.getRemoteService().getPayAmount(userInfo.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<String>>() {
                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    AppUtils.showToast(ErrorHelper.describe(e));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                }

                @Override
                public void onSuccess(Respond<String> resp) {
                    Intrinsics.checkNotNullParameter(resp, "resp");
                    // The observer writes through the static accessor because the mutable getter
                    // is private to the outer class.
                    PaymentViewModel.getPayResultOf(PaymentViewModel.this).setValue(resp);
                }
            });
        } else {
            this.showReloginMessage();
        }
    }

    /**
     * payType goes unchanged to the server and to PayCallback. Only "1" and "2" lead PayCallback
     * to set a live data.
     */
    public final void startPay(String payType) {
        Intrinsics.checkNotNullParameter(payType, "payType");
        User localUser = this.getLocalService().getUser();
        if (localUser != null) {
            this.getRemoteService().startPay(localUser.getToken(), payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayCallback(payType, this));
        } else {
            this.showReloginMessage();
        }
    }

    @Override
    public void clearLocalData() {
        this.getLocalService().clear();
    }

    /**
     * Static accessor that lets the anonymous observer in loadPayStatus set the private mutable
     * payResult.
     */
    public static final MutableLiveData getPayResultOf(PaymentViewModel $this) {
        return $this.getPayResultMutable();
    }

    /**
     * Each Lazy builds its live data through its factory on first access, once per view model.
     */
    private final Lazy payResult$delegate = LazyKt.lazy(PayResultFactory.INSTANCE);
    private final Lazy wechatPayResult$delegate = LazyKt.lazy(WechatPayResultFactory.INSTANCE);
    private final Lazy aliPayResult$delegate = LazyKt.lazy(AliPayResultFactory.INSTANCE);
    private final Lazy prepayResult$delegate = LazyKt.lazy(PrepayResultFactory.INSTANCE);
    private final Lazy wxPayInfo$delegate = LazyKt.lazy(WxPayInfoFactory.INSTANCE);
}
