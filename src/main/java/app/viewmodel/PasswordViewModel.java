/*
 * Sends two password requests through ApiService: sendVerifyCode posts an account id, and
 * resetPassword posts the id, the new password and a verify code. Each method builds its JSON body
 * inside Single.fromCallable and passes it through flatMap to the api call. The chain runs on the
 * io scheduler and calls back on the main thread. Server replies go into two lazily created live
 * data fields that observers read. Errors produce only a toast, and the live data keeps its
 * previous value. The api is taken from Koin when the view model is constructed.
 */
package app.viewmodel;

import android.app.Application;

import api.ApiService;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.ErrorHelper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.koin.java.KoinJavaComponent;

public final class PasswordViewModel extends AndroidViewModel {

    /**
     * The first call creates the live data through CodeResultFactory, and later calls return that
     * same object, so observers registered before any request still receive its reply.
     */
    public final MutableLiveData<Respond<String>> getCodeResult() {
        return (MutableLiveData) this.codeResult$delegate.getValue();
    }

    public final MutableLiveData<Respond<Object>> getResetResult() {
        return (MutableLiveData) this.resetResult$delegate.getValue();
    }

    /**
     * Nothing runs until subscribe. A JSONException from buildCodeBody is caught by fromCallable
     * and goes to onError as a toast, the same way a network failure does.
     */
    public final void sendVerifyCode(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Body building and the request run on the scheduler given to subscribeOn; observeOn moves
        // the callbacks back before they touch live data or show a toast.
        Single.fromCallable(() -> buildCodeBody(id)).flatMap(new Function() {
            // The Single returned by the api's sendVerifyCode becomes the outcome of the whole
            // chain, so its success or error reaches the observer below.
            public final SingleSource<? extends Respond<String>> sendRequest(RequestBody it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return PasswordViewModel.access$getApi$p(PasswordViewModel.this).sendVerifyCode(it);
            }

            @Override
            public Object apply(Object input) {
                return sendRequest((RequestBody) input);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<String>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // A failed request only shows a toast, and codeResult keeps whatever value it held
                // before.
                AppUtils.showToast(ErrorHelper.describe(e));
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public void onSuccess(Respond<String> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Every server reply is set, so observers get all of them, including ones that
                // report failure inside Respond.
                PasswordViewModel.this.getCodeResult().setValue(t);
            }
        });
    }

    /**
     * This uses the same chain as sendVerifyCode, but the reply carries an Object payload, goes to
     * changePassword, and is stored in resetResult.
     */
    public final void resetPassword(final String id, final String password, final String verifyCode) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Single.fromCallable(() -> buildResetBody(id, password, verifyCode)).flatMap(new Function() {
            public final SingleSource<? extends Respond<Object>> sendRequest(RequestBody it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return PasswordViewModel.access$getApi$p(PasswordViewModel.this).changePassword(it);
            }

            @Override
            public Object apply(Object input) {
                return sendRequest((RequestBody) input);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<Object>>() {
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
            public void onSuccess(Respond<Object> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // setValue is allowed here only because observeOn has moved this callback onto the
                // main thread. Calling it from the io thread would throw.
                PasswordViewModel.this.getResetResult().setValue(t);
            }
        });
    }

    /**
     * For id u1 the body is {"loginAccount":"u1"}, sent with the JSON media type in UTF-8.
     */
    private static final RequestBody buildCodeBody(String id) throws JSONException {
        Intrinsics.checkNotNullParameter(id, "$id");
        JSONObject json = new JSONObject();
        json.put("loginAccount", id);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
    }

    /**
     * For id u1, password p and code 1234 the body holds loginAccount u1, newPassword p and
     * verifyCode 1234 as three string fields of one JSON object.
     */
    private static final RequestBody buildResetBody(String id, String password, String verifyCode) throws JSONException {
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(verifyCode, "$verifyCode");
        JSONObject json = new JSONObject();
        json.put("loginAccount", id);
        json.put("newPassword", password);
        json.put("verifyCode", verifyCode);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
    }

    public PasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * The anonymous Function classes above use this static accessor to reach the private api
     * field.
     */
    public static final ApiService access$getApi$p(PasswordViewModel $this) {
        return $this.api;
    }

    /**
     * Resolved from Koin once per view model, while it is being constructed and before any request
     * can be made.
     */
    private final ApiService api = KoinJavaComponent.get(ApiService.class);
    /**
     * Both Lazy fields create their live data on first access only. Every later getter call
     * returns that same instance.
     */
    private final Lazy codeResult$delegate = LazyKt.lazy(CodeResultFactory.INSTANCE);
    private final Lazy resetResult$delegate = LazyKt.lazy(ResetResultFactory.INSTANCE);
}
