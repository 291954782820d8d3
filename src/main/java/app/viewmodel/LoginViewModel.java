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

import f2.i_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

import rd.m_2;

/**
 * Holds login-screen state. Each stream is created lazily and handed out read-only. Network
 * failures become toasts, not emitted values.
 */
public final class LoginViewModel extends ViewModel {

   private final Lazy userLiveData$delegate = LazyKt.lazy(() -> new i_2<User>());
   private final Lazy adminLiveData$delegate = LazyKt.lazy(() -> new i_2<Admin>());
   private final Lazy loginResultLiveData$delegate = LazyKt.lazy(() -> new i_2<Respond<User>>());
   private final Lazy serverStatusLiveData$delegate = LazyKt.lazy(() -> new i_2<Resp<String>>());
   private final Lazy verifyCodeResultLiveData$delegate = LazyKt.lazy(() -> new i_2<Respond<String>>());
   private final ApiService apiService = (ApiService) ue.a_2.b(ApiService.class, null, null, 6, null);
   private final AccountStore accountStore = (AccountStore) ue.a_2.b(AccountStore.class, null, null, 6, null);

   /**
    * Prefers the top activity and falls back to the current one. With neither, the notice is
    * silently dropped, so callers cannot rely on it being seen.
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
      ef.a_2.b("topActivity->%s", activity);
      new f8.b_2(activity).o("\u6e29\u99a8\u63d0\u793a").y(message).v(false).E("\u786e\u5b9a", (dialog, which) -> onConfirmClick(exitOnConfirm, dialog, which)).q();
   }

   /**
    * The dialog is dismissed before exit() so it is not left attached while the app shuts down.
    */
   private static final void onConfirmClick(boolean exitOnConfirm, DialogInterface dialog, int which) {
      dialog.dismiss();
      if (exitOnConfirm) {
         App.Companion.getInstance().exit();
      }
   }

   /**
    * The keys are the JSON field names the login request sends. A null argument makes org.json
    * drop that key rather than send a null.
    */
   private static final rd.o_2 buildLoginBody(String id, String password, String code) throws JSONException {
      JSONObject object = new JSONObject();
      object.put("loginAccount", id);
      object.put("password", password);
      object.put("verifyCode", code);
      return rd.o_2.d(m_2.d("application/json;charset=UTF-8"), object.toString());
   }

   private static final rd.o_2 buildAccountBody(String id) throws JSONException {
      JSONObject object = new JSONObject();
      object.put("loginAccount", id);
      return rd.o_2.d(m_2.d("application/json;charset=UTF-8"), object.toString());
   }

   /**
    * The user is stored before loadUser() so the user stream re-reads and emits the saved copy.
    */
   public final void saveUser(User result) {
      ua.a_2.d(result.getUserId());
      accountStore.saveUser(result);
      loadUser();
   }

   /**
    * The body is built inside the stream, so a JSONException reaches onError and becomes a toast
    * instead of throwing to the caller. Every response is emitted, failed ones included, so
    * observers must check it.
    */
   public final void login(String id, String password, String code) {
      zb.k_2.g(() -> buildLoginBody(id, password, code)).f(new cc.d_2() {
         public final zb.m_2<? extends Respond<User>> request(rd.o_2 body) {
            return apiService.login(body);
         }

         @Override
         public Object apply(Object o) {
            return request((rd.o_2) o);
         }
      }).k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Respond<User>>() {
         @Override
         public void b(Respond<User> t) {
            getLoginResultLiveData().n(t);
         }

         @Override
         public void onError(Throwable e) {
            AppUtils.showToast(ErrorHelper.getErrorMessage(e));
         }

         @Override
         public void a(ac.b_2 d) {
         }
      });
   }

   /**
    * With no stored admin nothing is emitted, and observers keep whatever value they last saw.
    */
   public final void loadAdmin() {
      Admin admin = accountStore.getAdmin();
      if (admin != null) {
         ua.a_2.d(admin.getID());
         getAdminLiveData().n(admin);
      }
   }

   /**
    * A notice appears only for a successful status response. A null result shows an empty message,
    * and a failed response shows nothing.
    */
   public final void checkServerStatus() {
      apiService.getServerStatus().k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Resp<String>>() {
         @Override
         public void b(Resp<String> resp) {
            if (resp.isSuccess()) {
               // under maintenance the notice closes the app once confirmed
               boolean inFix = resp.isInFix();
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
         public void a(ac.b_2 d) {
         }
      });
   }

   public final void loadUser() {
      User user = accountStore.getUser();
      if (user != null) {
         ua.a_2.d(user.getUserId());
         getUserLiveData().n(user);
      }
   }

   /**
    * Like login, body-building errors and network errors both end as a toast, and every response
    * is posted for the observer to judge.
    */
   public final void sendVerifyCode(String id) {
      zb.k_2.g(() -> buildAccountBody(id)).f(new cc.d_2() {
         public final zb.m_2<? extends Respond<String>> request(rd.o_2 body) {
            return apiService.sendVerifyCode(body);
         }

         @Override
         public Object apply(Object o) {
            return request((rd.o_2) o);
         }
      }).k(nc.a_2.b()).h(yb.b_2.c()).a(new zb.l_2<Respond<String>>() {
         @Override
         public void b(Respond<String> t) {
            getVerifyCodeResultLiveData().n(t);
         }

         @Override
         public void onError(Throwable e) {
            AppUtils.showToast(ErrorHelper.getErrorMessage(e));
         }

         @Override
         public void a(ac.b_2 d) {
         }
      });
   }

   /**
    * Each stream is created on its first access through its getter, not at construction.
    */
   private final i_2<Respond<String>> getVerifyCodeResultLiveData() {
      return (i_2) verifyCodeResultLiveData$delegate.getValue();
   }

   private final i_2<Admin> getAdminLiveData() {
      return (i_2) adminLiveData$delegate.getValue();
   }

   private final i_2<Respond<User>> getLoginResultLiveData() {
      return (i_2) loginResultLiveData$delegate.getValue();
   }

   private final i_2<User> getUserLiveData() {
      return (i_2) userLiveData$delegate.getValue();
   }

   /**
    * Typed as LiveData so observers can read but not post values.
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
