/*
 * Drives a graduation photo and certificate screen on top of BaseViewModel's local store (stored
 * user and bitmap) and remote service. uploadPhoto, submitCertificate and loadTrainContract each
 * read the stored user at call time and send its token. They run the call on an io thread and set
 * the reply on the matching holder on the main thread. A failure shows a message built by
 * ErrorHelper. takeAvatarBitmap hands over the bitmap kept in the local store. Holders are created
 * on first access through Lazy factories.
 */
package app.viewmodel;

import android.graphics.Bitmap;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.util.ErrorHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class PhotoTrainViewModel extends BaseViewModel {

    /**
     * Each Lazy creates its MutableLiveData on first read and then always returns that instance,
     * so getters and request callbacks share it.
     */
    private final Lazy trainRecordState;
    private final Lazy objectState;
    private final Lazy trainContractState;
    private final Lazy photoStatus;
    private final Lazy uploadState;
    private final Lazy submitState;

    public PhotoTrainViewModel() {

        this.trainRecordState = LazyKt.lazy(TrainRecordFactory.INSTANCE);
        this.objectState = LazyKt.lazy(ObjectRespFactory.INSTANCE);
        this.trainContractState = LazyKt.lazy(TrainContractFactory.INSTANCE);
        this.photoStatus = LazyKt.lazy(PhotoStatusFactory.INSTANCE);
        this.uploadState = LazyKt.lazy(UploadStateFactory.INSTANCE);
        this.submitState = LazyKt.lazy(SubmitStateFactory.INSTANCE);

    }

    @Override
    public void clearLocalData() {
        this.getLocalService().clear();
    }

    public final MutableLiveData<Resp<Object>> getObjectState() {
        return (MutableLiveData<Resp<Object>>) this.objectState.getValue();
    }

    public final MutableLiveData<Resp2<TrainContract>> getTrainContractState() {
        return (MutableLiveData<Resp2<TrainContract>>) this.trainContractState.getValue();
    }

    public final MutableLiveData<Resp2<String>> getPhotoStatus() {
        return (MutableLiveData<Resp2<String>>) this.photoStatus.getValue();
    }

    public final MutableLiveData<Resp2<String>> getUploadState() {
        return (MutableLiveData<Resp2<String>>) this.uploadState.getValue();
    }

    public final MutableLiveData<Resp2<String>> getSubmitState() {
        return (MutableLiveData<Resp2<String>>) this.submitState.getValue();
    }

    /**
     * Records url as the graduation photo of the stored user and puts the server's reply in
     * getUploadState(). Without a stored user no request is sent and the relogin message is shown
     * instead.
     */
    public final void uploadPhoto(String url) {
        User user = this.getLocalService().getUser();
        // For example, a user type "ab12" is sent as "12", and a type made only of letters is sent
        // as an empty string.
        if (user != null) {
            // The user type is sent with all letters removed
            this.getRemoteService().addGraduationRecordPhotoUrl(user.getToken(), (new Regex("[A-Za-z]")).replace(user.getUserType(), ""), url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Resp2<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Resp2<String> t) {
                            // The reply is stored as received; the observer must inspect it to
                            // tell success from failure.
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
     * Read-and-clear: the local store's bitmap is set to null after being read, so a second call
     * returns null until another bitmap is stored.
     */
    public final Bitmap takeAvatarBitmap() {
        Bitmap bitmap = this.getLocalService().getBitmap();
        this.getLocalService().setBitmap(null);
        return bitmap;
    }

    /**
     * Commits graduation with the same token and letter-stripped user type as uploadPhoto; the
     * reply goes to getSubmitState(). With no stored user the method does nothing.
     */
    public final void submitCertificate() {
        User user = this.getLocalService().getUser();
        if (user != null) {
            this.getRemoteService().commitGraduation(
                    user.getToken(),
                    new Regex("[A-Za-z]")
                            .replace(user.getUserType(), "")
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Resp2<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Resp2<String> baseResp) {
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
     * Queries the contract with the token alone and sets the reply on getTrainContractState() on
     * the main thread; with no stored user it shows the relogin message.
     */
    public final void loadTrainContract() {
        User user = this.getLocalService().getUser();
        if (user != null) {
            this.getRemoteService().queryTrainContract(user.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Resp2<TrainContract>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Resp2<TrainContract> t) {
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
     * Factory passed to LazyKt.lazy: invoke creates one empty MutableLiveData, which has no value
     * until a reply or caller sets it. The factories below follow the same pattern.
     */
    static final class UploadStateFactory extends Lambda<MutableLiveData<Resp2<String>>> implements Function0<MutableLiveData<Resp2<String>>> {

        public static final UploadStateFactory INSTANCE = new UploadStateFactory();

        UploadStateFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Resp2<String>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class SubmitStateFactory extends Lambda<MutableLiveData<Resp2<String>>> implements Function0<MutableLiveData<Resp2<String>>> {

        public static final SubmitStateFactory INSTANCE = new SubmitStateFactory();

        SubmitStateFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Resp2<String>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class PhotoStatusFactory extends Lambda<MutableLiveData<Resp2<String>>> implements Function0<MutableLiveData<Resp2<String>>> {

        public static final PhotoStatusFactory INSTANCE = new PhotoStatusFactory();

        PhotoStatusFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Resp2<String>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class TrainContractFactory extends Lambda<MutableLiveData<Resp2<TrainContract>>> implements Function0<MutableLiveData<Resp2<TrainContract>>> {

        public static final TrainContractFactory INSTANCE = new TrainContractFactory();

        TrainContractFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Resp2<TrainContract>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class TrainRecordFactory extends Lambda<MutableLiveData<Resp<TrainRecord>>> implements Function0<MutableLiveData<Resp<TrainRecord>>> {

        public static final TrainRecordFactory INSTANCE = new TrainRecordFactory();

        TrainRecordFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Resp<TrainRecord>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class ObjectRespFactory extends Lambda<MutableLiveData<Resp<Object>>> implements Function0<MutableLiveData<Resp<Object>>> {

        public static final ObjectRespFactory INSTANCE = new ObjectRespFactory();

        ObjectRespFactory() {
            super(0);
        }
        @Override
        public final MutableLiveData<Resp<Object>> invoke() {
            return new MutableLiveData<>();
        }
    }
}
