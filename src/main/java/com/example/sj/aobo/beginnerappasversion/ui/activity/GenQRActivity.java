/*
 * Shows a QR code that encodes the logged-in user's id. onCreate inflates the layout, then
 * loadUserQr reads the user from the AccountStore that Koin supplies. It renders the bitmap on a
 * computation thread and sets it on the image view on the main thread. The subscription is stored
 * so that onDestroy can dispose it.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import io.reactivex.disposables.Disposable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import api.AccountStore;

import kotlin.jvm.internal.Intrinsics;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import app.util.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public final class GenQRActivity extends AppCompatActivity {
   private ImageView qrImageView;
   private Disposable disposable;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_gen_qr);
      this.qrImageView = (ImageView)this.findViewById(R.id.iv_qr);
      this.loadUserQr();
   }

   private final void loadUserQr() {
      // The store is fetched from Koin on each call. With no user, nothing is rendered and the
      // image view keeps its layout content.
      User user = ((AccountStore)KoinJavaComponent.get(AccountStore.class)).getUser();
      if (user != null) {
         // Encoding runs on Schedulers.computation and delivery happens on the main thread. A null
         // bitmap from buildQrBitmap reaches onError rather than onSuccess under RxJava 2.
         Single.fromCallable(() -> {
            return buildUserQrBitmap(this, user);
         }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
               Intrinsics.checkNotNullParameter(d, "d");
               // Kept so that onDestroy can cancel a render that has not finished.
               GenQRActivity.access$setDisposable$p(GenQRActivity.this, d);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
               Intrinsics.checkNotNullParameter(bitmap, "bitmap");
               ImageView imageView = GenQRActivity.access$getQrImageView$p(GenQRActivity.this);
               Intrinsics.checkNotNull(imageView);
               // Runs on the main thread because of observeOn, so setting the bitmap here is
               // allowed.
               imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
               Intrinsics.checkNotNullParameter(e, "e");
            }
         });
      }

   }

   /**
    * Encodes the text as a QR bitmap 200 dp square, in pixels. If the encoder throws
    * WriterException, the exception is logged and null is returned.
    */
   private final Bitmap buildQrBitmap(final String qr) {
      int qrWidth = AppUtils.dpToPx(this, 200.0F);
      int margins = AppUtils.dpToPx(this, 16.0F);
      final HmsBuildBitmapOption options = (new HmsBuildBitmapOption.Creator()).setBitmapBackgroundColor(-1).setBitmapColor(-16777216).setBitmapMargin(1).create();
      Timber.i("width:%d\tmargins:%d", qrWidth, margins);
      Bitmap bitmap = null;

      try {
         bitmap = ScanUtil.buildBitmap(qr, HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
      } catch (WriterException e) {
         Timber.w(e);
      }

      return bitmap;
   }

   /**
    * Static bridge called by the fromCallable lambda on the computation thread. The encoded text
    * is the value of the user's getUserId.
    */
   private static final Bitmap buildUserQrBitmap(GenQRActivity this$0, User it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "$it");
      return this$0.buildQrBitmap(it.getUserId());
   }

   @Override
   protected void onDestroy() {
      // No subscription exists when there was no logged-in user
      Disposable current = this.disposable;
      if (current != null && !current.isDisposed()) {
         current.dispose();
      }

      super.onDestroy();
   }

   /**
    * Lets the anonymous observer reach the image view.
    */
   public static final ImageView access$getQrImageView$p(GenQRActivity activity) {
      return activity.qrImageView;
   }

   /**
    * Lets the anonymous observer store its Disposable for onDestroy.
    */
   public static final void access$setDisposable$p(GenQRActivity activity, Disposable disposable) {
      activity.disposable = disposable;
   }
}
