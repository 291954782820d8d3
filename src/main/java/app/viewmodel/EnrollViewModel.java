/*
 * Backs an enrollment form: it loads five lookup lists (id number types, train types, schools,
 * school locations, progress types), posts a registration, and publishes a busy flag and the
 * registration result. Each value lives in a MutableLiveData that is created lazily by a Kotlin
 * Function0 factory. Each loader calls the ApiService obtained from Koin on an io thread and
 * writes the reply into its holder on the main thread. If a loader fails, an error message is
 * shown. register encodes the optional photo off the main thread and hands the string to
 * RegisterRequestMapper, which posts the JSON body. RegisterObserver then publishes the reply
 * paired with the submitted id.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.Item;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import image.BitmapCompressor;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.koin.java.KoinJavaComponent;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.ErrorHelper;

import java.io.File;
import java.util.List;

public final class EnrollViewModel extends ViewModel {

    /**
     * Resolved once in the constructor and shared by every loader and, through
     * RegisterRequestMapper, by the registration post.
     */
    private final ApiService repository;
    /**
     * Each Lazy creates its MutableLiveData on the first getValue call and returns that same
     * instance afterwards, so every reader and writer of a given field works on one holder.
     */
    private final Lazy userInfoState;
    private final Lazy flagState;
    private final Lazy idNumberTypes;
    private final Lazy trainTypes;
    private final Lazy schools;
    private final Lazy schoolLocations;
    private final Lazy progressTypes;

    public EnrollViewModel() {
        super();

        // Resolved when the ViewModel is constructed, so Koin must already have an ApiService
        // definition before the first EnrollViewModel is created.
        this.repository = KoinJavaComponent.get(ApiService.class);
        this.userInfoState = LazyKt.lazy(UserInfoFactory.INSTANCE);
        this.flagState = LazyKt.lazy(FlagFactory.INSTANCE);
        this.idNumberTypes = LazyKt.lazy(IdNumberTypesFactory.INSTANCE);
        this.trainTypes = LazyKt.lazy(TrainTypesFactory.INSTANCE);
        this.schools = LazyKt.lazy(SchoolsFactory.INSTANCE);
        this.schoolLocations = LazyKt.lazy(SchoolLocationsFactory.INSTANCE);
        this.progressTypes = LazyKt.lazy(ProgressTypesFactory.INSTANCE);
    }

    /**
     * Read-only view of the registration result: the first element of the pair is the id passed to
     * register, the second the data returned by the server.
     */
    public final LiveData<Respond<Pair<String, String>>> getUserInfo() {
        return this.mutableUserInfo();
    }

    private final MutableLiveData<Respond<Pair<String, String>>> mutableUserInfo() {
        return (MutableLiveData<Respond<Pair<String, String>>>) this.userInfoState.getValue();
    }

    /**
     * Static so the doFinally lambda in register can call it through the captured viewModel
     * reference.
     */
    private static final void resetFlag(EnrollViewModel viewModel) {
        viewModel.mutableFlag().setValue(false);
    }

    public final LiveData<Boolean> getFlag() {
        return this.mutableFlag();
    }

    private final MutableLiveData<Boolean> mutableFlag() {
        return (MutableLiveData<Boolean>) this.flagState.getValue();
    }

    /**
     * Each call starts its own request. The photo string is produced on an io thread, flatMap
     * turns it into the registration call, and the reply reaches RegisterObserver on the main
     * thread.
     */
    public final void register(
            String id,
            String idType,
            String name,
            String sex,
            String phone,
            String linkAddress,
            String trainType,
            int payType,
            String schoolId,
            String deptId,
            String password,
            String progress,
            File photo) {
        // fromCallable defers the encoding until subscription, so with subscribeOn(io) the file
        // read runs off the main thread. A null photo yields an empty string here.
        Single photoSource = Single.fromCallable(() -> {
            return encodeFileBase64(photo);
        });
        // Captured for the doFinally lambda. Because doFinally sits after observeOn, the flag is
        // cleared on the main thread, after RegisterObserver has published the result or shown the
        // error.
        EnrollViewModel viewModel = this;
        // Holds every form value until the photo string arrives, plus this ViewModel so the mapper
        // can reach the repository.
        RegisterRequestMapper mapper = new RegisterRequestMapper<>(id, idType, name, sex, phone, linkAddress, trainType, payType, schoolId, deptId, password, progress, this);
        // The flag is true while the registration request runs
        photoSource.flatMap(mapper).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                    // doOnSubscribe's callback runs on the thread that calls subscribe, not on the
                    // io or main scheduler. register must therefore itself be called on the main
                    // thread for this setValue to be allowed.
                    public final void accept(Disposable it) {
                        EnrollViewModel.this.mutableFlag().setValue(true);
                    }

                    // Untyped Consumer entry point: casts the argument and forwards to the typed
                    // overload above.
                    @Override
                    public void accept(Object o) {
                        this.accept((Disposable) o);
                    }
                }).doFinally(() -> resetFlag(viewModel)).subscribe(new RegisterObserver(id, this));
    }

    /**
     * These five getters hand out the writable holders themselves. A holder has no value until its
     * load method succeeds or a caller sets one.
     */
    public final MutableLiveData<Respond<List<Item>>> getIdNumberTypes() {
        return (MutableLiveData<Respond<List<Item>>>) this.idNumberTypes.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getTrainTypes() {
        return (MutableLiveData<Respond<List<Item>>>) this.trainTypes.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getSchools() {
        return (MutableLiveData<Respond<List<Item>>>) this.schools.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getSchoolLocations() {
        return (MutableLiveData<Respond<List<Item>>>) this.schoolLocations.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getProgressTypes() {
        return (MutableLiveData<Respond<List<Item>>>) this.progressTypes.getValue();
    }

    /**
     * Fills the list exposed by getIdNumberTypes() from the id-number-type endpoint. On failure the
     * list keeps its previous value.
     */
    public final void loadIdNumberTypes() {
        // observeOn(mainThread) is what lets onSuccess use setValue, which may only be called on
        // the main thread.
        this.repository.listIdNumberTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getIdNumberTypes().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }
        });
    }

    /**
     * Fills getTrainTypes() from the train-type endpoint. On failure the list keeps its
     * previous value and an error message is shown.
     */
    public final void loadTrainTypes() {
        this.repository.getTrainTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getTrainTypes().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }
        });
    }

    /**
     * Fills getSchools() from the school list endpoint.
     */
    public final void loadSchools() {
        this.repository.listSchools().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getSchools().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                // On failure getSchools() keeps whatever it held before; only the message built by
                // ErrorHelper is shown.
                AppUtils.showError(ErrorHelper.toMessage(e));
            }
        });
    }

    /**
     * Fills getSchoolLocations() from the school location endpoint.
     */
    public final void loadSchoolLocations() {
        this.repository.listSchoolLocations().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getSchoolLocations().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                // As with the other loaders, the Disposable is not kept, and a failure leaves
                // getSchoolLocations() unchanged.
                AppUtils.showError(ErrorHelper.toMessage(e));
            }

        });
    }

    /**
     * Fills getProgressTypes() from the progress-type endpoint. As with the other loaders, each call starts a
     * new request, and a later response overwrites an earlier one.
     */
    public final void loadProgressTypes() {
        this.repository.listProgressTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getProgressTypes().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }

        });
    }

    /**
     * Returns an empty string for a null file, which postRegistration reads as no photo; otherwise
     * returns what BitmapCompressor.encode produces for the file.
     */
    private static final String encodeFileBase64(File file) {
        return file != null ? (new BitmapCompressor(file, false)).encode() : "";
    }

    /**
     * flatMap function for register: it turns the encoded photo string into the registration
     * Single, using the stored form values and the ViewModel's repository.
     */
    static final class RegisterRequestMapper<T, R> implements Function {
        final String id;
        final String idType;
        final String name;
        final String sex;
        final String phone;
        final String linkAddress;
        final String trainType;
        final int payType;
        final String schoolId;
        final String deptId;
        final String password;
        final String progress;
        final EnrollViewModel viewModel;

        RegisterRequestMapper(String id,
                              String idType,
                              String name,
                              String sex,
                              String phone,
                              String linkAddress,
                              String trainType,
                              int payType,
                              String schoolId,
                              String deptId,
                              String password,
                              String progress,
                              EnrollViewModel viewModel) {
            this.id = id;
            this.idType = idType;
            this.name = name;
            this.sex = sex;
            this.phone = phone;
            this.linkAddress = linkAddress;
            this.trainType = trainType;
            this.payType = payType;
            this.schoolId = schoolId;
            this.deptId = deptId;
            this.password = password;
            this.progress = progress;
            this.viewModel = viewModel;
        }

        /**
         * Builds the body field by field; payType goes in as a JSON number, the rest as strings.
         * With org.json, putting a null value removes the key, so a null form field is left out of
         * the body rather than sent as null.
         */
        public final SingleSource<? extends Respond<String>> postRegistration(String it) throws JSONException {
            JSONObject json = new JSONObject();
            json.put("idNumber", this.id);
            json.put("idNumberType", this.idType);
            json.put("userRealName", this.name);
            json.put("sex", this.sex);
            json.put("linkPhone", this.phone);
            json.put("linkAddress", this.linkAddress);
            json.put("trainType", this.trainType);
            json.put("payType", this.payType);
            json.put("schoolId", this.schoolId);
            json.put("teachDept", this.deptId);
            json.put("password", this.password);
            json.put("progress", this.progress);
            // An empty string means no photo was given
            if (it.length() > 0) {
                json.put("studentHeadBase64", it);
            }

            // The returned Single is subscribed by flatMap on the thread that emitted the photo
            // string, so building the body also happens off the main thread.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
            ApiService api = this.viewModel.repository;
            return api.registerStudent(body);
        }

        @Override
        public Object apply(Object o) throws JSONException {
            return postRegistration((String) o);
        }

    }

    /**
     * Kotlin Function0 singleton passed to LazyKt.lazy; invoke runs once per ViewModel instance
     * and creates an empty holder. The factories below follow the same pattern.
     */
    static final class UserInfoFactory extends Lambda<MutableLiveData<Respond<Pair<String, String>>>> implements Function0<MutableLiveData<Respond<Pair<String, String>>>> {

        public static final UserInfoFactory INSTANCE = new UserInfoFactory();

        UserInfoFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<Pair<String, String>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class FlagFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

        public static final FlagFactory INSTANCE = new FlagFactory();

        FlagFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class IdNumberTypesFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final IdNumberTypesFactory INSTANCE = new IdNumberTypesFactory();

        IdNumberTypesFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class TrainTypesFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final TrainTypesFactory INSTANCE = new TrainTypesFactory();

        TrainTypesFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class SchoolsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final SchoolsFactory INSTANCE = new SchoolsFactory();

        SchoolsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }

    }

    static final class SchoolLocationsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final SchoolLocationsFactory INSTANCE = new SchoolLocationsFactory();

        SchoolLocationsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class ProgressTypesFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final ProgressTypesFactory INSTANCE = new ProgressTypesFactory();

        ProgressTypesFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Receives the registration reply on the main thread. It keeps the submitted id because the
     * server reply is published together with it.
     */
    public static final class RegisterObserver implements SingleObserver<Respond<String>> {

        final String id;
        final EnrollViewModel viewModel;

        RegisterObserver(String id, EnrollViewModel viewModel) {
            this.id = id;
            this.viewModel = viewModel;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        // Pairs the submitted id with the data returned by the server
        @Override
        public void onSuccess(Respond<String> t) {
            // Message, state code, success flag and total are copied from the reply unchanged, so
            // observers of getUserInfo still see the server's status next to the id.
            Respond information = new Respond(new Pair<>(this.id, t.getData()), t.getMessage(), t.getStateCode(), t.getSuccess(), t.getTotal());
            this.viewModel.mutableUserInfo().setValue(information);
        }

        @Override
        public void onError(Throwable e) {
            // getUserInfo is not updated on error; only a message is shown, and doFinally in
            // register still clears the flag.
            AppUtils.showError(ErrorHelper.toMessage(e));
        }

    }
}
