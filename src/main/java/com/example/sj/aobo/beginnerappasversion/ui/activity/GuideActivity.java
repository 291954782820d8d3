/*
 * Entry screen that gates the app behind an agreement dialog. If the "Ver" value in the
 * "VERSION_NAME" preferences is at least 64, it initialises the crash-report SDK, records the
 * login device and goes straight to LoginActivity. Otherwise it shows a dialog that cannot be
 * cancelled, whose message has two clickable ranges opening the contract and privacy screens.
 * Agreeing stores 64, runs the same setup and moves on. Declining or dismissing closes the
 * activity.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function1;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.sj.aobo.beginnerappasversion.R;

import kotlin.Unit;

import app.util.ErrorHelper;
import app.util.SpUtils;

public final class GuideActivity extends AppCompatActivity {
   /**
    * Sets up the SDK, then writes the "loginDevice" preference. It is reached only on the fast
    * path or after the user taps agree, so the SDK is never started before an agreement.
    */
   private final void initSdk() {
      Application application = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "application");
      this.initThirdPartySdk(application);
      this.saveLoginDevice();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_guide);
      TextView tvNowVersion = (TextView)this.findViewById(R.id.tvVersionName);
      // getInt below returns -1 when the key is missing, so a first launch always takes the dialog
      // branch.
      SharedPreferences sharedPreferences = this.getSharedPreferences("VERSION_NAME", 0);
      // A stored 64 from an earlier agreement takes this branch; -1 or any lower value shows the
      // dialog.
      if (sharedPreferences.getInt("Ver", -1) >= 64) {
         this.initSdk();
         this.startActivity(new Intent(this, LoginActivity.class));
         this.finish();
      } else {
         tvNowVersion.setText("1.2.23");
         SpannableStringBuilder builder = this.buildAgreementText();
         MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
         dialog.title(null, "用户协议与隐私政策");
         // Back presses and taps outside cannot cancel the dialog, so the user has to pick a
         // button.
         dialog.cancelable(false);
         // MessageConfigurator gives the message TextView a LinkMovementMethod; without it, the
         // ClickableSpans in builder would not react to taps.
         dialog.message(null, builder, MessageConfigurator.INSTANCE);
         final class DeclineAction extends Lambda implements Function1 {
            public final void invoke(MaterialDialog it) {
               Intrinsics.checkNotNullParameter(it, "it");
               GuideActivity.this.finish();
            }

            DeclineAction() {
               super(1);
            }

            @Override
            public Object invoke(Object o) {
               invoke((MaterialDialog) o);
               return Unit.INSTANCE;
            }
         }
         dialog.negativeButton(null, "暂不使用", new DeclineAction());
         final class AgreeAction extends Lambda implements Function1 {
            final SharedPreferences $sharedPreferences;

            /**
             * Order matters: the SDK is set up, then 64 is saved with apply, which writes
             * asynchronously, and only then does the screen move on. The next launch then takes
             * the fast path.
             */
            public final void invoke(MaterialDialog it) {
               Intrinsics.checkNotNullParameter(it, "it");
               GuideActivity.startAfterAgreement(GuideActivity.this);
               SharedPreferences.Editor editor = this.$sharedPreferences.edit();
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
            public Object invoke(Object o) {
               invoke((MaterialDialog) o);
               return Unit.INSTANCE;
            }
         }
         dialog.positiveButton(null, "同意", new AgreeAction(sharedPreferences));
         final class DismissAction extends Lambda implements Function1 {
            public final void invoke(MaterialDialog it) {
               Intrinsics.checkNotNullParameter(it, "it");
               GuideActivity.this.finish();
            }

            DismissAction() {
               super(1);
            }

            @Override
            public Object invoke(Object o) {
               invoke((MaterialDialog) o);
               return Unit.INSTANCE;
            }
         }
         // onDismiss runs whenever the dialog closes for any reason, and finishes this screen in
         // every case.
         com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onDismiss(dialog, new DismissAction());
         dialog.show();
      }

   }

   /**
    * Appends R.string.login_text and marks two fixed character ranges as links. The offsets are
    * tied to that string's text, so editing the string means editing them too.
    */
   private final SpannableStringBuilder buildAgreementText() {
      SpannableStringBuilder spannableString = new SpannableStringBuilder();
      spannableString.append(this.getText(R.string.login_text));
      // The first range, characters 78 to 84, opens ContractActivity; the second, 85 to 91, opens
      // PrivacyActivity. If the text were shorter than 91 characters, setSpan would throw
      // IndexOutOfBoundsException.
      spannableString.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            GuideActivity.this.startActivity(new Intent(GuideActivity.this, ContractActivity.class));
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // Uses the paint's link colour but removes the underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
         }
      }, 78, 84, 33);
      spannableString.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            GuideActivity.this.startActivity(new Intent(GuideActivity.this, PrivacyActivity.class));
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
         }
      }, 85, 91, 33);
      return spannableString;
   }

   /**
    * Builds the crash-report strategy. Uploads are enabled when the current process name equals
    * the package name, which is the main process, or when the name could not be found and is null.
    */
   private final com.tencent.bugly.crashreport.CrashReport.UserStrategy createSdkConfig(Context context) {
      String itemName = context.getPackageName();
      String process = ErrorHelper.getProcessName(android.os.Process.myPid());
      com.tencent.bugly.crashreport.CrashReport.UserStrategy config = new com.tencent.bugly.crashreport.CrashReport.UserStrategy(context);
      config.setUploadProcess(process == null || Intrinsics.areEqual(process, itemName));
      return config;
   }

   private final void initThirdPartySdk(Application application) {
      com.tencent.bugly.crashreport.CrashReport.setIsDevelopmentDevice(application, false);
      Context applicationContext = application.getApplicationContext();
      Context appContext = application.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(appContext, "application.applicationContext");
      com.tencent.bugly.crashreport.CrashReport.initCrashReport(applicationContext, "YOUR_APP_ID", false, this.createSdkConfig(appContext));
   }

   /**
    * Public static bridge that the agree callback uses to reach initSdk.
    */
   public static final void startAfterAgreement(GuideActivity activity) {
      activity.initSdk();
   }

   /**
    * Stores the literal under "loginDevice" in the default SpUtils store; initSdk ignores the
    * returned string.
    */
   private final String saveLoginDevice() {
      SpUtils.getDefault().putString("loginDevice", "1.2.23");
      return "1.2.23";
   }
}
