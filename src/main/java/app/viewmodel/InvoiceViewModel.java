/*
 * Loads the current user's invoice list and opens one invoice's details URL in a browser. Both go
 * through the remote service with the token of the locally stored user. When no user is stored, no
 * request is sent and a relogin message is shown instead. The list response is published through a
 * lazily created LiveData, which views read through getInvoices. The URL response bypasses
 * LiveData and is handled entirely by InvoiceUrlCallback. Requests run on the I/O scheduler and
 * callbacks on the main thread.
 */
package app.viewmodel;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.Invoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import app.util.AppUtils;
import app.util.ErrorHelper;

import runtime.NullChecks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;

import kotlin.LazyKt;
import kotlin.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import kotlin.text.StringsKt;

import java.util.List;

public final class InvoiceViewModel extends BaseViewModel {
    private final Lazy stringLiveData = LazyKt.lazy(StringSourceFactory.INSTANCE);
    private final Lazy invoiceListLiveData = LazyKt.lazy(InvoiceListSourceFactory.INSTANCE);
    private final Lazy einvoiceLiveData = LazyKt.lazy(EinvoiceSourceFactory.INSTANCE);
    private final Lazy resultLiveData = LazyKt.lazy(ResultSourceFactory.INSTANCE);

    public final void loadInvoices() {
        User user = getLocalService().getUser();
        if (user != null) {
            // Work runs on the I/O scheduler and results come back on the main thread, which
            // setValue in onSuccess requires.
            getRemoteService().listInvoices(user.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Invoice>>>() {
                @Override
                public void onSuccess(Respond<List<Invoice>> listResp) {
                    NullChecks.checkParameter(listResp, "listResp");
                    // The whole Respond is stored, even when it reports failure, so observers
                    // decide how to show it.
                    getInvoiceListLive().setValue(listResp);
                }

                @Override
                public void onError(final Throwable e) {
                    NullChecks.checkParameter(e, "e");
                    AppUtils.showError(ErrorHelper.getMessage(e));
                }

                @Override
                public void onSubscribe(final Disposable d) {
                    NullChecks.checkParameter(d, "d");
                }
            });
        } else {
            this.showReloginMessage();
        }

    }

    public final void openInvoiceUrl(final String orderNumber) {
        NullChecks.checkParameter(orderNumber, "orderNumber");
        User user = getLocalService().getUser();
        if (user != null) {
            // A new callback for each request; it reports outcomes directly to the user instead of
            // storing them.
            getRemoteService().getInvoiceUrl(user.getToken(), orderNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InvoiceUrlCallback());
        } else {
            this.showReloginMessage();
        }

    }

    private final MutableLiveData<Respond<List<Invoice>>> getInvoiceListLive() {
        return (MutableLiveData)this.invoiceListLiveData.getValue();
    }

    @Override
    public void clearLocalData() {
        getLocalService().clear();
    }

    public final LiveData<Respond<List<Invoice>>> getInvoices() {
        return (LiveData)getInvoiceListLive();
    }

    /**
     * Turns the details-URL response into a browser launch. A successful response with a non-blank
     * URL opens it with ACTION_VIEW. A blank or missing URL, a failed launch or a failed response
     * each show an error instead.
     */
    public static final class InvoiceUrlCallback implements SingleObserver<Respond<String>> {
        InvoiceUrlCallback() {
        }

        @Override
        public void onError(final Throwable e) {
            NullChecks.checkParameter(e, "e");
            AppUtils.showError(ErrorHelper.getMessage(e));
        }

        @Override
        public void onSubscribe(final Disposable d) {
            NullChecks.checkParameter(d, "d");
        }

        @Override
        public void onSuccess(final Respond<String> t) {
            NullChecks.checkParameter(t, "t");
            if (t.getSuccess()) {
                final String url = t.getData();
                // Null, empty and whitespace-only URLs all fail here; for example, a URL of two
                // spaces counts as blank.
                if (url == null || StringsKt.isBlank(url)) {
                    AppUtils.showError("获取发票详情失败");
                    return;
                }

                final Uri uri = Uri.parse(url);
                Intent intent = (new Intent("android.intent.action.VIEW", uri));
                // The launch may throw, for example when nothing can handle the VIEW intent; any
                // exception becomes a message instead of a crash.
                try {
                   AppUtils.startActivity(intent);
                } catch (Exception e) {
                    AppUtils.showError("无法跳转到浏览器，请检查您是否安装了浏览器！");
                }
            } else {
                String message = t.getMessage();
                // A failed response with no message is dropped without any notice.
                if (message != null) {
                    AppUtils.showError(message);
                }
            }

        }
    }
}
