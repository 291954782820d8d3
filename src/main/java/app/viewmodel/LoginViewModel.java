/*
 * Drives the login screen. It posts account, password and verify code to the server, requests
 * verify codes, checks a server notice, and loads the stored user or admin into LiveData. Request
 * bodies are built as JSON inside Single.fromCallable, then flatMapped into the ApiService call,
 * run on the io scheduler and observed on the main thread so results can be set on
 * MutableLiveData. Unlike the screen view models it extends ViewModel directly and gets ApiService
 * and AccountStore from Koin. saveUser writes a user to AccountStore before re-reading it through
 * loadUser.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import api.AccountStore;
import api.ApiService;

import app.util.AppUtils;
import app.util.ErrorHelper;

import com.example.sj.aobo.beginnerappasversion.app.App;
import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.koin.java.KoinJavaComponent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.bugly.crashreport.CrashReport;

import timber.log.Timber;

public final class LoginViewModel extends ViewModel {

   private final Lazy userLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<User>());
   private final Lazy adminLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<Admin>());
   private final Lazy loginResultLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<Respond<User>>());
   private final Lazy serverStatusLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<Resp<String>>());
   private final Lazy verifyCodeResultLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<Respond<String>>());
   /**
    * Both dependencies are resolved from Koin when the view model is constructed, so the Koin
    * definitions for them must already be available before the first instance is created.
    */
   private final ApiService apiService = KoinJavaComponent.get(ApiService.class);
   private final AccountStore accountStore = KoinJavaComponent.get(AccountStore.class);

   /**
    * Shows a notice on the top activity, falling back to the current activity; with neither
    * available, the notice is dropped without any message.
    */
   private final void showNoticeDialog(String message, boolean exitOnConfirm) {
      App.Companion companion = App.Companion;
      Activity activity = companion.getInstance().getTopActivity();
      if (activity == null) {
         activity = companion.getInstance().getCurrentActivity();
      }
      if (activity == null) {
         return;
      }
      Timber.d("topActivity->%s", activity);
      // setCancelable(false) stops a back press or outside tap from closing the dialog, so the
      // positive button and onConfirmClick are the only way out.
      new MaterialAlertDialogBuilder(activity).setTitle("\u6e29\u99a8\u63d0\u793a").setMessage(message).setCancelable(false).setPositiveButton("\u786e\u5b9a", (dialog, which) -> onConfirmClick(exitOnConfirm, dialog, which)).show();
   }

   /**
    * Dismisses first, then exits through App only when the dialog was opened with exitOnConfirm
    * true; the button index in which is ignored.
    */
   private static final void onConfirmClick(boolean exitOnConfirm, DialogInterface dialog, int which) {
      dialog.dismiss();
      if (exitOnConfirm) {
         App.Companion.getInstance().exit();
      }
   }

   /**
    * Builds a JSON body with loginAccount, password and verifyCode keys under a UTF-8 JSON media
    * type; as org.json put drops a key whose value is null, a null argument leaves that field out.
    */
   private static final RequestBody buildLoginBody(String id, String password, String code) throws JSONException {
      JSONObject object = new JSONObject();
      object.put("loginAccount", id);
      object.put("password", password);
      object.put("verifyCode", code);
      return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
   }

   /**
    * Same body format with only loginAccount, used by sendVerifyCode.
    */
   private static final RequestBody buildAccountBody(String id) throws JSONException {
      JSONObject object = new JSONObject();
      object.put("loginAccount", id);
      return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
   }

   /**
    * Order matters: the store is written before loadUser reads it back, so userLiveData shows what
    * AccountStore returns rather than the passed object itself.
    */
   public final void saveUser(User result) {
      CrashReport.setUserId(result.getUserId());
      accountStore.saveUser(result);
      loadUser();
   }

   public final void login(String id, String password, String code) {
      // Building the body inside fromCallable routes a JSONException to onError as a toast instead
      // of throwing at the caller, and with subscribeOn(io) the body is built off the main thread.
      Single.fromCallable(() -> buildLoginBody(id, password, code)).flatMap(new Function() {
         // The raw Function is bridged by apply below, which casts its argument and calls this
         // typed request.
         public final SingleSource<? extends Respond<User>> request(RequestBody body) {
            return apiService.login(body);
         }

         @Override
         public Object apply(Object o) {
            return request((RequestBody) o);
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<User>>() {
         @Override
         public void onSuccess(Respond<User> t) {
            // The Respond is published as received with no success check, so observers must
            // inspect it.
            getLoginResultLiveData().setValue(t);
         }

         @Override
         public void onError(Throwable e) {
            AppUtils.showToast(ErrorHelper.getErrorMessage(e));
         }

         @Override
         public void onSubscribe(Disposable d) {
         }
      });
   }

   public final void loadAdmin() {
      // A missing admin leaves both the crash report user id and adminLiveData untouched.
      Admin admin = accountStore.getAdmin();
      if (admin != null) {
         CrashReport.setUserId(admin.getID());
         getAdminLiveData().setValue(admin);
      }
   }

   public final void checkServerStatus() {
      apiService.getNotice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Resp<String>>() {
         @Override
         public void onSuccess(Resp<String> resp) {
            // An unsuccessful response shows neither a dialog nor a toast.
            if (resp.isSuccess()) {
               // under maintenance the notice closes the app once confirmed
               boolean inFix = resp.isInFix();
               // A null result is replaced with this default before the dialog is shown.
               String defaultMessage = "";
               if (inFix) {
                  String result = resp.getResult();
                  showNoticeDialog(result != null ? result : defaultMessage, true);
               } else {
                  String result = resp.getResult();
                  showNoticeDialog(result != null ? result : defaultMessage, false);
               }
            }
         }

         @Override
         public void onError(Throwable e) {
            AppUtils.showToast(ErrorHelper.getErrorMessage(e));
         }

         @Override
         public void onSubscribe(Disposable d) {
         }
      });
   }

   public final void loadUser() {
      // A null stored user publishes nothing, so observers keep their previous value.
      User user = accountStore.getUser();
      if (user != null) {
         CrashReport.setUserId(user.getUserId());
         getUserLiveData().setValue(user);
      }
   }

   /**
    * id goes into the loginAccount field, and the server reply is set on verifyCodeResultLiveData
    * without any check.
    */
   public final void sendVerifyCode(String id) {
      Single.fromCallable(() -> buildAccountBody(id)).flatMap(new Function() {
         public final SingleSource<? extends Respond<String>> request(RequestBody body) {
            return apiService.sendVerifyCode(body);
         }

         @Override
         public Object apply(Object o) {
            return request((RequestBody) o);
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Respond<String>>() {
         @Override
         public void onSuccess(Respond<String> t) {
            getVerifyCodeResultLiveData().setValue(t);
         }

         @Override
         public void onError(Throwable e) {
            AppUtils.showToast(ErrorHelper.getErrorMessage(e));
         }

         @Override
         public void onSubscribe(Disposable d) {
         }
      });
   }

   private final MutableLiveData<Respond<String>> getVerifyCodeResultLiveData() {
      return (MutableLiveData) verifyCodeResultLiveData$delegate.getValue();
   }

   private final MutableLiveData<Admin> getAdminLiveData() {
      return (MutableLiveData) adminLiveData$delegate.getValue();
   }

   private final MutableLiveData<Respond<User>> getLoginResultLiveData() {
      return (MutableLiveData) loginResultLiveData$delegate.getValue();
   }

   private final MutableLiveData<User> getUserLiveData() {
      return (MutableLiveData) userLiveData$delegate.getValue();
   }

   /**
    * The public getters return the same lazily created instances typed as LiveData, so observers
    * cannot write them.
    */
   public final LiveData<Respond<String>> getVerifyCodeResultLive() {
      return getVerifyCodeResultLiveData();
   }

   public final LiveData<Admin> getAdminLive() {
      return getAdminLiveData();
   }

   public final LiveData<Respond<User>> getLoginResultLive() {
      return getLoginResultLiveData();
   }

   public final LiveData<User> getUserLive() {
      return getUserLiveData();
   }
}
