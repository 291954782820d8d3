/*
 * Loads the pickup areas and the current book-pick record for the locally stored user, and submits
 * a new send-book order. Each call reads the user first; without one, no request is made and a
 * relogin message is shown. Every response follows one pattern. Success stores the result in a
 * lazily created LiveData, a need-login response shows the relogin message, and any other failure
 * shows the server's message as a toast. Requests run on the I/O scheduler and results arrive on
 * the main thread. A successful order triggers loadBookPick, so the stored book pick follows the
 * submission.
 */
package app.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.Area;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookResult;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import api.ApiService;

import io.reactivex.disposables.Disposable;

import app.util.AppUtils;
import app.util.ErrorHelper;

import runtime.NullChecks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.schedulers.Schedulers;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import java.util.List;

public final class PickViewModel extends BaseViewModel {
    /**
     * Both holders are made on the first getter call; a view that observes before a load sees no
     * value yet.
     */
    private final Lazy bookPickLiveData = LazyKt.lazy(BookPickSourceFactory.INSTANCE);
    private final Lazy areaLiveData = LazyKt.lazy(AreaSourceFactory.INSTANCE);

    public final void loadAreas() {
        User user = getLocalService().getUser();
        if (user != null) {
            // The three null arguments are replaced by the service's default values.
            ApiService.Defaults.areaList$default(getRemoteService(), user.getToken(), null, null, null, 14, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<List<Area>>>() {
                @Override
                public void onSuccess(final Resp<List<Area>> t) {
                    NullChecks.checkParameter(t, "t");
                    if (t.isSuccess()) {
                        final List<Area> result = t.getResult();
                        // A successful response without a result leaves the previous value in
                        // place.
                        if (result != null) {
                            // A copy is stored, so later changes to the response's list do not
                            // alter the published value.
                            PickViewModel.this.getAreaLiveData().setValue(CollectionsKt.toList(result));
                        }
                    } else if (t.isNeedLogin()) {
                        PickViewModel.this.showReloginMessage();
                    } else {
                        AppUtils.showToast(t.getResMsg());
                    }

                }

                @Override
                public void onError(final Throwable e) {
                    NullChecks.checkParameter(e, "e");
                    // Transport failures show a message and leave both LiveData values unchanged.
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

    public final void loadBookPick() {
        final User user = getLocalService().getUser();
        if (user != null) {
            // Same request shape as loadAreas: the null arguments take the service's defaults.
            ApiService.Defaults.bookDetail$default(getRemoteService(), user.getToken(), null, null, null, 14, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<BookPick>>() {
                @Override
                public void onSuccess(final Resp<BookPick> t) {
                    NullChecks.checkParameter(t, "t");
                    if (t.isSuccess()) {
                        final BookPick result = t.getResult();
                        if (result != null) {
                            // Replaces the whole stored record; observers receive the new BookPick
                            // object.
                            PickViewModel.this.getBookPickLiveData().setValue(result);
                        }
                    } else if (t.isNeedLogin()) {
                        PickViewModel.this.showReloginMessage();
                    } else {
                        AppUtils.showToast(t.getResMsg());
                    }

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

    /**
     * The jsfs and date arguments must be non-null; address is not checked and is passed through
     * unchanged.
     */
    public final void submitOrder(final String jsfs, final String address, final String date) {
        NullChecks.checkParameter(jsfs, "jsfs");
        NullChecks.checkParameter(date, "date");
        final User user = getLocalService().getUser();
        if (user != null) {
            // The null arguments take the service's defaults, while jsfs, address and date are
            // sent as given.
            ApiService.Defaults.submitSendBook$default(getRemoteService(), user.getToken(), null, null, null, jsfs, address, date, 14, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<BookResult>>() {
                @Override
                public void onSuccess(final Resp<BookResult> t) {
                    NullChecks.checkParameter(t, "t");
                    if (t.isSuccess()) {
                        // Refreshes the stored book pick so observers see the order just
                        // submitted. The refresh reads the stored user again and may itself prompt
                        // a relogin.
                        PickViewModel.this.loadBookPick();
                        AppUtils.showToast(t.getResMsg());
                    } else if (t.isNeedLogin()) {
                        PickViewModel.this.showReloginMessage();
                    } else {
                        AppUtils.showToast(t.getResMsg());
                    }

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

    @Override
    public void clearLocalData() {
        getLocalService().clear();
    }

    /**
     * Returned as mutable, so callers can also set the value directly.
     */
    public final MutableLiveData<List<Area>> getAreaLiveData() {
        return (MutableLiveData)this.areaLiveData.getValue();
    }

    public final MutableLiveData<BookPick> getBookPickLiveData() {
        return (MutableLiveData)this.bookPickLiveData.getValue();
    }
}
