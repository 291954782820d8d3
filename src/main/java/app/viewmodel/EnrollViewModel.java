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

/**
 * Holds the enrollment form's state: the registration request and five lookup lists. Each list is
 * written only by its load method and read by observers through its getter.
 */
public final class EnrollViewModel extends ViewModel {

    private final ApiService repository;
    private final Lazy userInfoState;
    private final Lazy flagState;
    private final Lazy pendingItems;
    private final Lazy favoriteItems;
    private final Lazy historyItems;
    private final Lazy latestItems;
    private final Lazy detailItems;

    /**
     * Each state holder is built from its own factory singleton, so every view model instance gets
     * its own StateLiveData objects rather than sharing one across screens.
     */
    public EnrollViewModel() {
        super();

        this.repository = KoinJavaComponent.get(ApiService.class);
        this.userInfoState = LazyKt.lazy(UserInfoFactory.INSTANCE);
        this.flagState = LazyKt.lazy(FlagFactory.INSTANCE);
        this.pendingItems = LazyKt.lazy(PendingItemsFactory.INSTANCE);
        this.favoriteItems = LazyKt.lazy(FavoriteItemsFactory.INSTANCE);
        this.historyItems = LazyKt.lazy(HistoryItemsFactory.INSTANCE);
        this.latestItems = LazyKt.lazy(LatestItemsFactory.INSTANCE);
        this.detailItems = LazyKt.lazy(DetailItemsFactory.INSTANCE);
    }

    /**
     * Observers get the read-only LiveData view; only this class and RegisterObserver set its
     * value.
     */
    public final LiveData<Respond<Pair<String, String>>> getUserInfo() {
        return this.mutableUserInfo();
    }

    /**
     * Results arrive here once per successful registration, as a pair of the submitted id and the
     * server's data string.
     */
    private final MutableLiveData<Respond<Pair<String, String>>> mutableUserInfo() {
        return (MutableLiveData<Respond<Pair<String, String>>>) this.userInfoState.getValue();
    }

    /**
     * Static so the completion action can hold the view model without capturing the anonymous
     * subscriber. It clears the busy flag set when the chain starts.
     */
    private static final void resetFlag(EnrollViewModel viewModel) {
        viewModel.mutableFlag().setValue(false);
    }

    /**
     * Read-only view of the busy flag. It is true from the start of a registration until the chain
     * finishes.
     */
    public final LiveData<Boolean> getFlag() {
        return this.mutableFlag();
    }

    private final MutableLiveData<Boolean> mutableFlag() {
        return (MutableLiveData<Boolean>) this.flagState.getValue();
    }

    /**
     * Runs the whole registration asynchronously. The photo is encoded first, then the JSON body
     * is built and posted. Nothing is returned; the result lands in getUserInfo() and failures are
     * shown as an error message. A null photo is allowed and leads to a request without a head
     * image.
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
        // Encoding is deferred into the chain so that reading and Base64-encoding the file happens
        // on the scheduler set below, not on the calling thread.
        Single photoSource = Single.fromCallable(() -> {
            return encodeFileBase64(photo);
        });
        // Captured so the completion lambda can reset the flag without referring to the anonymous
        // subscriber below.
        EnrollViewModel viewModel = this;
        // Copies every form field, so later changes by the caller cannot alter a request already
        // in flight.
        RegisterRequestMapper mapper = new RegisterRequestMapper<>(id, idType, name, sex, phone, linkAddress, trainType, payType, schoolId, deptId, password, progress, this);
        // The flag is true while the registration request runs
        photoSource.flatMap(mapper).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                    // Sets the flag on subscription, so a spinner can show before any network work
                    // starts.
                    public final void accept(Disposable it) {
                        EnrollViewModel.this.mutableFlag().setValue(true);
                    }

                    // Bridge from the untyped interface method to the typed one above.
                    @Override
                    public void accept(Object o) {
                        this.accept((Disposable) o);
                    }
                }).doFinally(() -> resetFlag(viewModel)).subscribe(new RegisterObserver(id, this));
    }

    /**
     * This and the next four getters expose the mutable holder directly, unlike getUserInfo().
     * Callers can therefore post values into them as well.
     */
    public final MutableLiveData<Respond<List<Item>>> getPendingItems() {
        return (MutableLiveData<Respond<List<Item>>>) this.pendingItems.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getFavoriteItems() {
        return (MutableLiveData<Respond<List<Item>>>) this.favoriteItems.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getHistoryItems() {
        return (MutableLiveData<Respond<List<Item>>>) this.historyItems.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getLatestItems() {
        return (MutableLiveData<Respond<List<Item>>>) this.latestItems.getValue();
    }

    public final MutableLiveData<Respond<List<Item>>> getDetailItems() {
        return (MutableLiveData<Respond<List<Item>>>) this.detailItems.getValue();
    }

    /**
     * Fills the list exposed by getPendingItems() from the id-number-type endpoint. The method
     * name does not reflect what is fetched. On failure the list keeps its previous value.
     */
    public final void loadPendingItems() {
        this.repository.listIdNumberTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getPendingItems().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }
        });
    }

    /**
     * Fills getFavoriteItems() from the train-type endpoint. On failure the list keeps its
     * previous value and an error message is shown.
     */
    public final void loadFavoriteItems() {
        this.repository.getTrainTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getFavoriteItems().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }
        });
    }

    /**
     * Fills getHistoryItems() from the school list endpoint.
     */
    public final void loadHistoryItems() {
        this.repository.listSchools().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getHistoryItems().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }
        });
    }

    /**
     * Fills getLatestItems() from the school location endpoint.
     */
    public final void loadLatestItems() {
        this.repository.listSchoolLocations().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getLatestItems().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }

        });
    }

    /**
     * Fills getDetailItems() from the type endpoint. As with the other loaders, each call starts a
     * new request, and a later response overwrites an earlier one.
     */
    public final void loadDetailItems() {
        this.repository.type().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<List<Item>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Respond<List<Item>> t) {
                EnrollViewModel.this.getDetailItems().setValue(t);
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.showError(ErrorHelper.toMessage(e));
            }

        });
    }

    /**
     * Returns "" for a null file. postRegistration reads the empty string as "no photo", so this
     * sentinel and that check must stay in step.
     */
    private static final String encodeFileBase64(File file) {
        return file != null ? (new BitmapCompressor(file, false)).encode() : "";
    }

    /**
     * Turns the encoded photo into the registration request. The JSON keys are the server's field
     * names and must not be renamed. Key to field: idNumber is id, teachDept is deptId,
     * userRealName is name.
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
         * Builds the JSON body and returns the registration call. A JSONException thrown by put
         * propagates into the chain and reaches RegisterObserver.onError.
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
            // Sent as a JSON number, while every other field is sent as a string.
            json.put("payType", this.payType);
            json.put("schoolId", this.schoolId);
            json.put("teachDept", this.deptId);
            json.put("password", this.password);
            json.put("progress", this.progress);
            // An empty string means no photo was given
            if (it.length() > 0) {
                json.put("studentHeadBase64", it);
            }

            // The media type is given explicitly, so the body is sent as UTF-8 JSON whatever the
            // platform default encoding is.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
            ApiService api = this.viewModel.repository;
            return api.registerStudent(body);
        }

        /**
         * Entry point used by the chain's mapping step; the input is always the string produced by
         * encodeFileBase64.
         */
        @Override
        public Object apply(Object o) throws JSONException {
            return postRegistration((String) o);
        }

    }

    /**
     * Creates the holder for registration results. This and the other factories each return a
     * fresh, empty StateLiveData, so a holder carries no value until the first response.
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

    static final class PendingItemsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final PendingItemsFactory INSTANCE = new PendingItemsFactory();

        PendingItemsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class FavoriteItemsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final FavoriteItemsFactory INSTANCE = new FavoriteItemsFactory();

        FavoriteItemsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class HistoryItemsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final HistoryItemsFactory INSTANCE = new HistoryItemsFactory();

        HistoryItemsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }

    }

    static final class LatestItemsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final LatestItemsFactory INSTANCE = new LatestItemsFactory();

        LatestItemsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    static final class DetailItemsFactory extends Lambda<MutableLiveData<Respond<List<Item>>>> implements Function0<MutableLiveData<Respond<List<Item>>>> {

        public static final DetailItemsFactory INSTANCE = new DetailItemsFactory();

        DetailItemsFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Respond<List<Item>>> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Receives the single registration response. It has no link to the busy flag, which is cleared
     * separately by the completion action.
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
            // Copies message, state code, success and total unchanged, so observers can still
            // check success on the rebuilt response.
            Respond information = new Respond(new Pair<>(this.id, t.getData()), t.getMessage(), t.getStateCode(), t.getSuccess(), t.getTotal());
            this.viewModel.mutableUserInfo().setValue(information);
        }

        /**
         * Only shows the message. The user info value is left as it was, so observers see no new
         * value after a failure.
         */
        @Override
        public void onError(Throwable e) {
            AppUtils.showError(ErrorHelper.toMessage(e));
        }

    }
}
