/*
 * Loads the study records of the stored user and exposes them read-only through getStudyDetails().
 * The request runs on an io thread and its reply is set on the main thread; when no user is
 * stored, the relogin message is shown instead. One lazily created holder is shared by the getter
 * and the request callback.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.SiteStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.util.ErrorHelper;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudySiteViewModel extends BaseViewModel {

    private final Lazy studyDetailsState;

    public StudySiteViewModel() {

        this.studyDetailsState = LazyKt.lazy(StudyDetailsFactory.INSTANCE);

    }

    @Override
    public void clearLocalData() {
        this.getLocalService().clear();
    }

    public final LiveData<Resp<List<SiteStudyDetail>>> getStudyDetails() {
        return this.mutableStudyDetails();
    }

    private final MutableLiveData<Resp<List<SiteStudyDetail>>> mutableStudyDetails() {
        return (MutableLiveData<Resp<List<SiteStudyDetail>>>) this.studyDetailsState.getValue();
    }

    /**
     * Each call sends a new request with the stored token, and the last reply to arrive is the one
     * observers see.
     */
    public final void loadStudyDetails() {
        User user = this.getLocalService().getUser();
        if (user != null) {
            // Mask 14 leaves the last three parameters at their default values
            ApiService.Defaults.getSiteStudyRecord$default(this.getRemoteService(), user.getToken(), null, null, null, 14, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Resp<List<SiteStudyDetail>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Resp<List<SiteStudyDetail>> listResp) {
                            // setValue is allowed here because observeOn(mainThread) delivers
                            // onSuccess on the main thread.
                            mutableStudyDetails().setValue(listResp);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the previous list stays in the holder and only the
                            // message built by ErrorHelper is shown.
                            AppUtils.showError(ErrorHelper.toMessage(e));
                        }

                    });
        } else {
            this.showReloginMessage();
        }

    }

    /**
     * Factory passed to LazyKt.lazy; invoke runs once per ViewModel and creates the empty holder
     * behind getStudyDetails().
     */
    static final class StudyDetailsFactory extends Lambda<MutableLiveData<Resp<List<SiteStudyDetail>>>> implements Function0<MutableLiveData<Resp<List<SiteStudyDetail>>>> {

        public static final StudyDetailsFactory INSTANCE = new StudyDetailsFactory();

        StudyDetailsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Resp<List<SiteStudyDetail>>> invoke() {
            return new MutableLiveData<>();
        }
    }

}
