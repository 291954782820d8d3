package app.viewmodel;

import androidx.lifecycle.LiveData;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.SiteStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import livedata.StateLiveData;

import app.util.AppUtils;
import app.util.ErrorHelper;

import java.util.List;

/**
 * Loads the site study record for the stored user. The local data is cleared through the base
 * class.
 */
public final class StudySiteViewModel extends BaseViewModel {

    private final pc.g_2 studyDetailsState;

    public StudySiteViewModel() {

        this.studyDetailsState = pc.h_2.a(StudyDetailsFactory.INSTANCE);

    }

    @Override
    public void clearLocalData() {
        this.getLocalService().clear();
    }

    /**
     * Read-only view for observers; only loadStudyDetails writes to it.
     */
    public final LiveData<Resp<List<SiteStudyDetail>>> getStudyDetails() {
        return this.mutableStudyDetails();
    }

    private final StateLiveData<Resp<List<SiteStudyDetail>>> mutableStudyDetails() {
        return (StateLiveData<Resp<List<SiteStudyDetail>>>) this.studyDetailsState.getValue();
    }

    /**
     * Needs a stored user for the token. Without one, no request is made and the relogin prompt is
     * shown instead.
     */
    public final void loadStudyDetails() {
        User user = this.getLocalService().getUser();
        if (user != null) {
            // Mask 14 leaves the last three parameters at their default values
            ApiService.DefaultImpls.getSiteStudyRecord$default(this.getRemoteService(), user.getToken(), null, null, null, 14, null)
                    .k(nc.a_2.b())
                    .h(yb.b_2.c())
                    .a(new zb.l_2<Resp<List<SiteStudyDetail>>>() {
                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Resp<List<SiteStudyDetail>> listResp) {
                            mutableStudyDetails().setValue(listResp);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.showError(ErrorHelper.toMessage(e));
                        }

                    });
        } else {
            this.showReloginMessage();
        }

    }

    /**
     * Creates an empty holder per view model, so a screen starts with no study details until a
     * load succeeds.
     */
    static final class StudyDetailsFactory extends bd.i_2<StateLiveData<Resp<List<SiteStudyDetail>>>> implements ad.a_2<StateLiveData<Resp<List<SiteStudyDetail>>>> {

        public static final StudyDetailsFactory INSTANCE = new StudyDetailsFactory();

        StudyDetailsFactory() {
            super(0);
        }

        @Override
        public final StateLiveData<Resp<List<SiteStudyDetail>>> b() {
            return new StateLiveData<>();
        }
    }

}
