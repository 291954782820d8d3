/*
 * Backs a registration form. loadRegInfo fetches department data with getDept, and register sends
 * lxdh and teachDept as a user update tagged with the stored user's token. Replies are set on the
 * main thread into lazily created live data, which outside code sees only as read-only LiveData.
 * Errors only show a toast. The constructor prefills the phone live data from the stored user's
 * lxdh when that value is not empty.
 */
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

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterViewModel extends BaseViewModel {

    /**
     * Unlike register, this needs no stored user or token, so it calls the server even when no
     * user is saved.
     */
    public final void loadRegInfo() {
        this.getRemoteService().getDept().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<RegInfo>>() {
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
            public void onSuccess(Resp<RegInfo> regInfoResp) {
                Intrinsics.checkNotNullParameter(regInfoResp, "regInfoResp");
                RegisterViewModel.getRegInfoOf(RegisterViewModel.this).setValue(regInfoResp);
            }
        });
    }

    /**
     * When no user is stored, this only calls showReloginMessage and makes no request.
     */
    public final void register(String lxdh, String teachDept) {
        Intrinsics.checkNotNullParameter(lxdh, "lxdh");
        Intrinsics.checkNotNullParameter(teachDept, "teachDept");
        User localUser = this.getLocalService().getUser();
        if (localUser != null) {
            // mask 56 leaves the last three parameters at their defaults
            ApiService.Defaults.userUpdate$default(this.getRemoteService(), localUser.getToken(), lxdh, teachDept, null, null, null, 56, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<String>>() {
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
                public void onSuccess(Resp<String> stringResp) {
                    Intrinsics.checkNotNullParameter(stringResp, "stringResp");
                    RegisterViewModel.getRegResultOf(RegisterViewModel.this).setValue(stringResp);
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
     * Returned as MutableLiveData, so callers can both observe and set it. It holds no value
     * unless the constructor prefilled it.
     */
    public final MutableLiveData<String> getPhone() {
        return this.phone;
    }

    /**
     * Read-only view of regResult, filled by register. Each call returns the same object.
     */
    public final LiveData<Resp<String>> getRegResult() {
        return this.getRegResultMutable();
    }

    public final LiveData<Resp<RegInfo>> getRegInfo() {
        return this.getRegInfoMutable();
    }

    private final MutableLiveData<Resp<String>> getRegResultMutable() {
        return (MutableLiveData) this.regResult$delegate.getValue();
    }

    private final MutableLiveData<Resp<RegInfo>> getRegInfoMutable() {
        return (MutableLiveData) this.regInfoResult$delegate.getValue();
    }

    /**
     * Static accessors that let the anonymous observers set the private mutable live data.
     */
    public static final MutableLiveData getRegResultOf(RegisterViewModel $this) {
        return $this.getRegResultMutable();
    }

    public static final MutableLiveData getRegInfoOf(RegisterViewModel $this) {
        return $this.getRegInfoMutable();
    }

    /**
     * Field initializers run before this body, so phone already exists here. setValue needs the
     * main thread, so the view model must be built there whenever a stored lxdh is present.
     */
    public RegisterViewModel() {
        User loginUser = this.getLocalService().getUser();
        if (loginUser != null) {
            CharSequence lxdh = loginUser.getLxdh();
            // A null or zero-length lxdh leaves phone without a value.
            if (!TextUtils.isEmpty(lxdh)) {
                this.phone.setValue(loginUser.getLxdh());
            }
        }

    }

    private final Lazy regInfoResult$delegate = LazyKt.lazy(RegInfoFactory.INSTANCE);
    private final Lazy regResult$delegate = LazyKt.lazy(RegResultFactory.INSTANCE);
    /**
     * Created eagerly, because the constructor may write to it right away.
     */
    private final MutableLiveData<String> phone = new MutableLiveData<>();
}
