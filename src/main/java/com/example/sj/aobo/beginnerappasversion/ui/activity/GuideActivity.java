package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.l_2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bd.h_2;
import bd.i_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.sj.aobo.beginnerappasversion.R;

import pc.t_2;

import app.util.ErrorHelper;
import app.util.SpUtils;

/**
 * Entry screen that makes the user accept the agreement once before the SDK starts and login
 * opens.
 */
public final class GuideActivity extends AppCompatActivity {
   /**
    * SDK setup must only run after consent, so it is called either on a returning launch or from
    * the Agree action.
    */
   private final void initSdk() {
      Application application = this.getApplication();
      h_2.e(application, "application");
      this.initThirdPartySdk(application);
      this.saveLoginDevice();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_guide);
      TextView tvNowVersion = (TextView)this.findViewById(R.id.tvVersionName);
      SharedPreferences sharedPreferences = this.getSharedPreferences("VERSION_NAME", 0);
      // 64 marks that the current agreement was accepted. A stored value below 64, or none (-1),
      // shows the dialog again.
      if (sharedPreferences.getInt("Ver", -1) >= 64) {
         this.initSdk();
         this.startActivity(new Intent(this, LoginActivity.class));
         this.finish();
      } else {
         tvNowVersion.setText("1.2.23");
         SpannableStringBuilder builder = this.buildAgreementText();
         MaterialDialog dialog = new MaterialDialog(this, null, 2, null);
         MaterialDialog.x(dialog, null, "用户协议与隐私政策", 1, null);
         // Not cancelable, so the user must choose a button.
         dialog.a(false);
         // MessageConfigurator makes the spans in the message clickable.
         MaterialDialog.p(dialog, null, builder, MessageConfigurator.INSTANCE, 1, null);
         final class DeclineAction extends i_2 implements l_2 {
            public final void invoke(MaterialDialog it) {
               h_2.f(it, "it");
               GuideActivity.this.finish();
            }

            DeclineAction() {
               super(1);
            }

            @Override
            public Object h(Object o) {
               invoke((MaterialDialog) o);
               return t_2.a;
            }
         }
         // Declining closes the app entry without saving consent, so the dialog returns next
         // launch.
         MaterialDialog.r(dialog, null, "暂不使用", new DeclineAction(), 1, null);
         final class AgreeAction extends i_2 implements l_2 {
            final SharedPreferences $sharedPreferences;

            public final void invoke(MaterialDialog it) {
               h_2.f(it, "it");
               // The SDK is started before the consent flag is saved and login is opened.
               GuideActivity.startAfterAgreement(GuideActivity.this);
               SharedPreferences.Editor editor = this.$sharedPreferences.edit();
               // Must match the threshold checked in onCreate, or the dialog keeps reappearing.
               editor.putInt("Ver", 64);
               editor.apply();
               GuideActivity.this.startActivity(new Intent(GuideActivity.this, LoginActivity.class));
               GuideActivity.this.finish();
            }

            AgreeAction(SharedPreferences preferences) {
               super(1);
               this.$sharedPreferences = preferences;
            }

            @Override
            public Object h(Object o) {
               invoke((MaterialDialog) o);
               return t_2.a;
            }
         }
         MaterialDialog.u(dialog, null, "同意", new AgreeAction(sharedPreferences), 1, null);
         final class DismissAction extends i_2 implements l_2 {
            public final void invoke(MaterialDialog it) {
               h_2.f(it, "it");
               GuideActivity.this.finish();
            }

            DismissAction() {
               super(1);
            }

            @Override
            public Object h(Object o) {
               invoke((MaterialDialog) o);
               return t_2.a;
            }
         }
         // Dismissing the dialog also finishes the activity.
         v2.a_2.b(dialog, new DismissAction());
         dialog.show();
      }

   }

   private final SpannableStringBuilder buildAgreementText() {
      SpannableStringBuilder spannableString = new SpannableStringBuilder();
      spannableString.append(this.getText(R.string.login_text));
      spannableString.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            h_2.f(view, "view");
            GuideActivity.this.startActivity(new Intent(GuideActivity.this, ContractActivity.class));
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            h_2.f(ds, "ds");
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
         }
      }, 78, 84, 33);
      spannableString.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            h_2.f(view, "view");
            GuideActivity.this.startActivity(new Intent(GuideActivity.this, PrivacyActivity.class));
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            h_2.f(ds, "ds");
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
         }
      }, 85, 91, 33);
      return spannableString;
   }

   private final ua.a_2.b_2 createSdkConfig(Context context) {
      String itemName = context.getPackageName();
      String process = ErrorHelper.getProcessName(android.os.Process.myPid());
      ua.a_2.b_2 config = new ua.a_2.b_2(context);
      // Main-process mode is set when the process name equals the package name, or when the name
      // cannot be read.
      config.w(process == null || h_2.a(process, itemName));
      return config;
   }

   private final void initThirdPartySdk(Application application) {
      // This call is made before the SDK is initialised with the app id.
      na.a_2.b(application, false);
      Context applicationContext = application.getApplicationContext();
      Context appContext = application.getApplicationContext();
      h_2.e(appContext, "application.applicationContext");
      na.a_2.a(applicationContext, "YOUR_APP_ID", false, this.createSdkConfig(appContext));
   }

   public static final void startAfterAgreement(GuideActivity activity) {
      activity.initSdk();
   }

   private final String saveLoginDevice() {
      SpUtils.getDefault().putString2("loginDevice", "1.2.23");
      return "1.2.23";
   }
}
