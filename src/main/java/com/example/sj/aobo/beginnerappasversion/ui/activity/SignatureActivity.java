/*
 * Collects a hand-drawn signature on a SignaturePad, saves it as a bitmap through an AccountStore
 * obtained from Koin, and finishes with RESULT_OK. The pad's signed and clear callbacks enable or
 * disable the clear and submit buttons. Both click lambdas read the pad through one shared Ref
 * holder. Submitting an empty pad only shows a toast and keeps the activity open.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import api.AccountStore;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.sj.aobo.beginnerappasversion.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

import org.koin.java.KoinJavaComponent;

public final class SignatureActivity extends AppCompatActivity {
   /**
    * Found in onCreate; the pad listener reads both buttons through the static getters and asserts
    * that they are non-null.
    */
   private View clearButton;
   private View submitButton;

   /**
    * Wipes the drawing from the pad shared through the Ref holder.
    */
   private static final void onClearClicked(Ref.ObjectRef signature, View view) {
      Intrinsics.checkNotNullParameter(signature, "$signature");
      ((SignaturePad)signature.element).clear();
   }

   /**
    * Rejects an empty pad with a toast. Otherwise it saves the bitmap, then sets RESULT_OK and
    * finishes, so the caller sees success only after saveSignature has been called.
    */
   private static final void onSubmitClicked(Ref.ObjectRef signature, SignatureActivity this$0, View view) {
      Intrinsics.checkNotNullParameter(signature, "$signature");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (((SignaturePad)signature.element).isEmpty()) {
         AppUtils.showToast("签名不能为空");
      } else {
         Bitmap signatureBitmap = ((SignaturePad)signature.element).getSignatureBitmap();
         Intrinsics.checkNotNullExpressionValue(signatureBitmap, "signature.signatureBitmap");
         this$0.uploadSignature(signatureBitmap);
         this$0.setResult(RESULT_OK);
         this$0.finish();
      }

   }

   /**
    * Resolves AccountStore from Koin at call time; Koin throws if no definition is registered.
    */
   private final void uploadSignature(Bitmap bitmap) {
      ((AccountStore)KoinJavaComponent.get(AccountStore.class)).saveSignature(bitmap);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_signature);
      // The ObjectRef lets both click lambdas share the pad reference found on the next line.
      Ref.ObjectRef signature = new Ref.ObjectRef<>();
      signature.element = this.findViewById(R.id.signature);
      this.clearButton = this.findViewById(R.id.btn_clear);
      this.submitButton = this.findViewById(R.id.btn_submit);
      ((SignaturePad)signature.element).setOnSignedListener(new SignaturePad.OnSignedListener() {
         @Override
         public void onStartSigning() {
         }

         // Enables both buttons once the pad holds a stroke; onClear disables them again.
         @Override
         public void onSigned() {
            View view = SignatureActivity.getClearButton(SignatureActivity.this);
            Intrinsics.checkNotNull(view);
            view.setEnabled(true);
            view = SignatureActivity.getSubmitButton(SignatureActivity.this);
            Intrinsics.checkNotNull(view);
            view.setEnabled(true);
         }

         @Override
         public void onClear() {
            View view = SignatureActivity.getClearButton(SignatureActivity.this);
            Intrinsics.checkNotNull(view);
            view.setEnabled(false);
            view = SignatureActivity.getSubmitButton(SignatureActivity.this);
            Intrinsics.checkNotNull(view);
            view.setEnabled(false);
         }
      });
      View button = this.clearButton;
      Intrinsics.checkNotNull(button);
      // The clear and submit handlers both capture the same signature holder.
      button.setOnClickListener(view -> onClearClicked(signature, view));
      button = this.submitButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(view -> onSubmitClicked(signature, this, view));
   }

   public static final View getClearButton(SignatureActivity activity) {
      return activity.clearButton;
   }

   public static final View getSubmitButton(SignatureActivity activity) {
      return activity.submitButton;
   }
}
