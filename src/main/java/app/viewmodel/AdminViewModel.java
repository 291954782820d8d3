/*
 * Runs the admin login request and publishes each response through a LiveData. That LiveData is
 * built lazily on first use and given to views only in read-only form. The request runs on the I/O
 * scheduler and its result arrives on the main thread, where setValue may be called. saveAdmin
 * ties the admin's ID to crash reports before storing the admin locally, and clearLocalData
 * removes that stored admin.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;

import app.util.AppUtils;
import app.util.ErrorHelper;

import runtime.NullChecks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

public final class AdminViewModel extends BaseViewModel {
    /**
     * Not built until getAdminLive first reads it, whether from login or from getAdminResult.
     */
    private final Lazy adminLiveData = LazyKt.lazy(AdminSourceFactory.INSTANCE);

    public final void login(final String id, final String pwd) {
        NullChecks.checkParameter(id, "id");
        NullChecks.checkParameter(pwd, "pwd");
        this.getRemoteService().loginAdmin(id, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<Admin>>() {
            @Override
            public void onSuccess(final Resp<Admin> adminResp) {
                NullChecks.checkParameter(adminResp, "adminResp");
                // Every response is posted as is, success or not, so observers must inspect the
                // Resp themselves.
                AdminViewModel.this.getAdminLive().setValue(adminResp);
            }

            @Override
            public void onError(final Throwable e) {
                NullChecks.checkParameter(e, "e");
                // Failures never reach the LiveData; only a message is shown.
                AppUtils.showError(ErrorHelper.getMessage(e));
            }

            @Override
            public void onSubscribe(final Disposable d) {
                NullChecks.checkParameter(d, "d");
            }
        });
    }

    public final void saveAdmin(final Admin admin) {
        NullChecks.checkParameter(admin, "admin");
        CrashReport.setUserId(admin.getID());
        this.getLocalService().setAdmin(admin);
    }

    private final MutableLiveData<Resp<Admin>> getAdminLive() {
        return (MutableLiveData)this.adminLiveData.getValue();
    }

    @Override
    public void clearLocalData() {
        getLocalService().clearAdmin();
    }

    public final LiveData<Resp<Admin>> getAdminResult() {
        return (LiveData)this.getAdminLive();
    }
}
