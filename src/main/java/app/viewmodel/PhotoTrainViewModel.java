package app.viewmodel;

import android.graphics.Bitmap;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import livedata.StateLiveData;

import app.util.AppUtils;
import app.util.ErrorHelper;

/**
 * State for the photo and graduation screen. Of the six holders, uploadState, submitState and
 * trainContractState are written here. The others are only exposed or created.
 */
public final class PhotoTrainViewModel extends BaseViewModel {

    private final pc.g_2 trainRecordState;
    private final pc.g_2 objectState;
    private final pc.g_2 trainContractState;
    private final pc.g_2 photoStatus;
    private final pc.g_2 uploadState;
    private final pc.g_2 submitState;

    public PhotoTrainViewModel() {

        this.trainRecordState = pc.h_2.a(TrainRecordFactory.INSTANCE);
        this.objectState = pc.h_2.a(ObjectRespFactory.INSTANCE);
        this.trainContractState = pc.h_2.a(TrainContractFactory.INSTANCE);
        this.photoStatus = pc.h_2.a(PhotoStatusFactory.INSTANCE);
        this.uploadState = pc.h_2.a(UploadStateFactory.INSTANCE);
        this.submitState = pc.h_2.a(SubmitStateFactory.INSTANCE);

    }

    @Override
    public void clearLocalData() {
        this.getLocalService().clear();
    }

    public final StateLiveData<Resp<Object>> getObjectState() {
        return (StateLiveData<Resp<Object>>) this.objectState.getValue();
    }

    public final StateLiveData<Resp2<TrainContract>> getTrainContractState() {
        return (StateLiveData<Resp2<TrainContract>>) this.trainContractState.getValue();
    }

    public final StateLiveData<Resp2<String>> getPhotoStatus() {
        return (StateLiveData<Resp2<String>>) this.photoStatus.getValue();
    }

    public final StateLiveData<Resp2<String>> getUploadState() {
        return (StateLiveData<Resp2<String>>) this.uploadState.getValue();
    }

    public final StateLiveData<Resp2<String>> getSubmitState() {
        return (StateLiveData<Resp2<String>>) this.submitState.getValue();
    }

    /**
     * Posts a photo URL that has already been uploaded elsewhere. Only the URL string is sent, not
     * image data. The server's reply goes to getUploadState().
     */
    public final void uploadPhoto(String url) {
        User user = this.getLocalService().getUser();
        if (user != null) {
            // The user type is sent with all letters removed
            this.getRemoteService().addGraduationRecordPhotoUrl(user.getToken(), (new id.e_2("[A-z]")).a(user.getUserType(), ""), url)
                    .k(nc.a_2.b())
                    .h(yb.b_2.c())
                    .a(new zb.l_2<Resp2<String>>() {
                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Resp2<String> t) {
                            PhotoTrainViewModel.this.getUploadState().setValue(t);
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
     * Hands over the stored bitmap only once. The stored value is set to null right after, so a
     * second call returns null until a new bitmap is set.
     */
    public final Bitmap takeAvatarBitmap() {
        Bitmap bitmap = this.getLocalService().getBitmap();
        this.getLocalService().setBitmap(null);
        return bitmap;
    }

    /**
     * Commits graduation with the same letter-stripped user type as uploadPhoto. The reply goes to
     * getSubmitState(). With no stored user the method does nothing.
     */
    public final void submitCertificate() {
        User user = this.getLocalService().getUser();
        if (user != null) {
            this.getRemoteService().commitGraduation(
                    user.getToken(),
                    new id.e_2("[A-z]")
                            .a(user.getUserType(), "")
            ).k(nc.a_2.b())
                    .h(yb.b_2.c())
                    .a(new zb.l_2<Resp2<String>>() {

                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Resp2<String> baseResp) {
                            PhotoTrainViewModel.this.getSubmitState().setValue(baseResp);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.showError(ErrorHelper.toMessage(e));
                        }


                    });
        }
    }

    /**
     * Loads the training contract for the stored user into getTrainContractState(). Without a user
     * it shows the relogin prompt and leaves the state untouched.
     */
    public final void loadTrainContract() {
        User user = this.getLocalService().getUser();
        if (user != null) {
            this.getRemoteService().queryTrainContract(user.getToken())
                    .k(nc.a_2.b())
                    .h(yb.b_2.c())
                    .a(new zb.l_2<Resp2<TrainContract>>() {
                        @Override
                        public void a(ac.b_2 d) {
                        }

                        @Override
                        public void b(Resp2<TrainContract> t) {
                            PhotoTrainViewModel.this.getTrainContractState().setValue(t);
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
     * Each factory below returns a new empty StateLiveData. Values appear only after the matching
     * request succeeds.
     */
    static final class UploadStateFactory extends bd.i_2<StateLiveData<Resp2<String>>> implements ad.a_2<StateLiveData<Resp2<String>>> {

        public static final UploadStateFactory INSTANCE = new UploadStateFactory();

        UploadStateFactory() {
            super(0);
        }

        @Override
        public final StateLiveData<Resp2<String>> b() {
            return new StateLiveData<>();
        }
    }

    static final class SubmitStateFactory extends bd.i_2<StateLiveData<Resp2<String>>> implements ad.a_2<StateLiveData<Resp2<String>>> {

        public static final SubmitStateFactory INSTANCE = new SubmitStateFactory();

        SubmitStateFactory() {
            super(0);
        }

        @Override
        public final StateLiveData<Resp2<String>> b() {
            return new StateLiveData<>();
        }
    }

    static final class PhotoStatusFactory extends bd.i_2<StateLiveData<Resp2<String>>> implements ad.a_2<StateLiveData<Resp2<String>>> {

        public static final PhotoStatusFactory INSTANCE = new PhotoStatusFactory();

        PhotoStatusFactory() {
            super(0);
        }

        @Override
        public final StateLiveData<Resp2<String>> b() {
            return new StateLiveData<>();
        }
    }

    static final class TrainContractFactory extends bd.i_2<StateLiveData<Resp2<TrainContract>>> implements ad.a_2<StateLiveData<Resp2<TrainContract>>> {

        public static final TrainContractFactory INSTANCE = new TrainContractFactory();

        TrainContractFactory() {
            super(0);
        }

        @Override
        public final StateLiveData<Resp2<TrainContract>> b() {
            return new StateLiveData<>();
        }
    }

    static final class TrainRecordFactory extends bd.i_2<StateLiveData<Resp<TrainRecord>>> implements ad.a_2<StateLiveData<Resp<TrainRecord>>> {

        public static final TrainRecordFactory INSTANCE = new TrainRecordFactory();

        TrainRecordFactory() {
            super(0);
        }

        @Override
        public final StateLiveData<Resp<TrainRecord>> b() {
            return new StateLiveData<>();
        }
    }

    static final class ObjectRespFactory extends bd.i_2<StateLiveData<Resp<Object>>> implements ad.a_2<StateLiveData<Resp<Object>>> {

        public static final ObjectRespFactory INSTANCE = new ObjectRespFactory();

        ObjectRespFactory() {
            super(0);
        }
        @Override
        public final StateLiveData<Resp<Object>> b() {
            return new StateLiveData<>();
        }
    }
}
