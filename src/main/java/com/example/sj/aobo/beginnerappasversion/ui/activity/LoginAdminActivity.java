/*
 * Administrator login screen. It reads an account and a password, rejects blank values, and asks
 * AdminViewModel to log in. The view model comes from a ViewModelLazy built from the activity's
 * store, default factory and default extras, so it lives in the activity's ViewModelStore. A
 * LiveData observer registered in onCreate saves a successful Admin and opens AdminActivity, or
 * shows the response message on failure.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.gyf.immersionbar.ImmersionBar;

import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.AppUtils;

import app.viewmodel.AdminViewModel;

public final class LoginAdminActivity extends BaseActivity {
   private TextView usernameInput;
   private TextView passwordInput;
   private View submitButton;
   /**
    * The three providers run only on the first getValue, so the view model is created when
    * getViewModel is first called, which here happens in observeLoginResult during onCreate.
    */
   private final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AdminViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_login_admin);
      this.usernameInput = (TextView)this.findViewById(R.id.edit_id);
      this.passwordInput = (TextView)this.findViewById(R.id.tvPwd);
      this.submitButton = this.findViewById(R.id.submit_btn);
      ImmersionBar.with(this).fitsSystemWindows(false).init();
      View button = this.submitButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener((v) -> {
         onSubmitClick(this, v);
      });
      // The activity is the LifecycleOwner, so results arrive only while it is at least started,
      // and the observer is removed on destroy.
      this.observeLoginResult();
   }

   private final AdminViewModel getViewModel() {
      return (AdminViewModel)this.viewModel$delegate.getValue();
   }

   private final void observeLoginResult() {
      LiveData adminResult = this.getViewModel().getAdminResult();
      final class AdminLoginObserver extends Lambda implements Function1 {
         public final void invoke(Resp<Admin> resp) {
            // A null value and a success with a null result are both ignored. Only a success that
            // carries an Admin saves it and navigates.
            if (resp != null) {
               if (resp.isSuccess()) {
                  Admin result = resp.getResult();
                  if (result != null) {
                     LoginAdminActivity activity = LoginAdminActivity.this;
                     LoginAdminActivity.access$getAdminViewModel(activity).saveAdmin(result);
                     LoginAdminActivity.access$navigateToAdminFrom(activity);
                  }
               } else {
                  // On failure, the server's message is shown and the user stays on this screen.
                  AppUtils.showToast(resp.getResMsg());
               }
            }
         }

         AdminLoginObserver() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Resp) o);
            return Unit.INSTANCE;
         }
      }
      Function1 observer = new AdminLoginObserver();
      // LiveData needs an Observer, so the Function1 is wrapped through invokeObserver.
      adminResult.observe(this, o -> invokeObserver(observer, o));
   }

   private final void navigateToAdmin() {
      this.startActivity(new Intent(this, AdminActivity.class));
      // Finishing removes the login screen, so going back from AdminActivity does not return here.
      this.finish();
   }

   private static final void onSubmitClick(LoginAdminActivity this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.submitLogin();
   }

   /**
    * Checks the account before the password and shows one toast, for the first blank field.
    * isBlank counts whitespace-only input as blank, so "  " is rejected; login runs only when both
    * fields hold a non-space character.
    */
   private final void submitLogin() {
      TextView input = this.usernameInput;
      Intrinsics.checkNotNull(input);
      String username = input.getText().toString();
      if (StringsKt.isBlank(username)) {
         AppUtils.showToast("请输入管理员账号");
      } else {
         input = this.passwordInput;
         Intrinsics.checkNotNull(input);
         String password = input.getText().toString();
         if (StringsKt.isBlank(password)) {
            AppUtils.showToast("请输入密码");
         } else {
            this.getViewModel().login(username, password);
         }
      }
   }

   /**
    * Bridge that the login observer uses to save the admin.
    */
   public static final AdminViewModel access$getAdminViewModel(LoginAdminActivity activity) {
      return activity.getViewModel();
   }

   /**
    * Bridge that the login observer uses to leave this screen.
    */
   public static final void access$navigateToAdminFrom(LoginAdminActivity activity) {
      activity.navigateToAdmin();
   }

   private static final void invokeObserver(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      tmp0.invoke(p0);
   }
}
