package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ac.b_2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import api.AccountStore;

import bd.h_2;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import app.util.AppUtils;

import zb.k_2;
import zb.l_2;

public final class GenQRActivity extends AppCompatActivity {
   private ImageView qrImageView;
   private b_2 disposable;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_gen_qr);
      this.qrImageView = (ImageView)this.findViewById(R.id.iv_qr);
      this.loadUserQr();
   }

   /**
    * No user means no QR and no subscription; the view stays blank.
    */
   private final void loadUserQr() {
      User user = ((AccountStore)ue.a_2.b(AccountStore.class, null, null, 6, null)).getUser();
      if (user != null) {
         // The user id is encoded off the main thread and the bitmap is delivered back for
         // display.
         k_2.g(() -> {
            return buildUserQrBitmap(this, user);
         }).k(nc.a_2.a()).h(yb.b_2.c()).a(new l_2<Bitmap>() {
            @Override
            public void a(b_2 d) {
               h_2.f(d, "d");
               // Stored so onDestroy can cancel work that is still in flight.
               GenQRActivity.access$setDisposable$p(GenQRActivity.this, d);
            }

            @Override
            public void b(Bitmap bitmap) {
               h_2.f(bitmap, "bitmap");
               ImageView imageView = GenQRActivity.access$getQrImageView$p(GenQRActivity.this);
               h_2.c(imageView);
               imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
               h_2.f(e, "e");
            }
         });
      }

   }

   /**
    * Same 200dp square black-on-white encoding as GenPayQRActivity; the 16dp margin is only
    * logged.
    */
   private final Bitmap buildQrBitmap(final String qr) {
      int qrWidth = AppUtils.dpToPx(this, 200.0F);
      int margins = AppUtils.dpToPx(this, 16.0F);
      final HmsBuildBitmapOption options = (new HmsBuildBitmapOption.Creator()).setBitmapBackgroundColor(-1).setBitmapColor(-16777216).setBitmapMargin(1).create();
      ef.a_2.a("width:%d\tmargins:%d", qrWidth, margins);
      Bitmap bitmap = null;

      try {
         bitmap = ScanUtil.buildBitmap(qr, HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
      } catch (WriterException e) {
         ef.a_2.h(e);
      }

      return bitmap;
   }

   /**
    * The QR payload is the user id itself.
    */
   private static final Bitmap buildUserQrBitmap(GenQRActivity this$0, User it) {
      h_2.f(this$0, "this$0");
      h_2.f(it, "$it");
      return this$0.buildQrBitmap(it.getUserId());
   }

   @Override
   protected void onDestroy() {
      // No subscription exists when there was no logged-in user
      b_2 current = this.disposable;
      if (current != null && !current.f()) {
         current.c();
      }

      super.onDestroy();
   }

   public static final ImageView access$getQrImageView$p(GenQRActivity activity) {
      return activity.qrImageView;
   }

   public static final void access$setDisposable$p(GenQRActivity activity, b_2 disposable) {
      activity.disposable = disposable;
   }
}
