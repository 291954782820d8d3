/*
 * Shows a QR code for the text passed in the "qr" intent extra and lets the user open that text as
 * a link. onCreate renders the bitmap on a computation thread with RxJava and sets it on the image
 * view on the main thread. The subscription is kept in the disposable field so that onDestroy can
 * cancel it. Tapping the image opens a one-item action sheet, whose item hands the text to an
 * ACTION_VIEW intent.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.example.sj.aobo.beginnerappasversion.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import app.util.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class GenPayQRActivity extends AppCompatActivity {
   private ImageView qrImageView;
   private Disposable disposable;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_gen_pay_qr);
      this.qrImageView = (ImageView)this.findViewById(R.id.iv_qr);
      Intent intent = this.getIntent();
      // Declared final so that both the background callable and the click lambda can capture it.
      final String qr;
      if (intent != null) {
         qr = intent.getStringExtra("qr");
      } else {
         qr = null;
      }

      // Without the extra no bitmap is built, but the click listener below is still installed;
      // openLink then returns at once because qr is null.
      if (qr != null) {
         // The bitmap is built on the computation scheduler and delivered on the main thread,
         // where touching the ImageView is allowed. In RxJava 2, a null from fromCallable is
         // signalled as an error, so a failed encode goes to onError and the image stays
         // unchanged.
         Single.fromCallable(() -> {
            return buildQrBitmapForTask(this, qr);
         }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
               Intrinsics.checkNotNullParameter(d, "d");
               // Storing the Disposable here is what lets onDestroy cancel a render that is still
               // running.
               GenPayQRActivity.access$setDisposable$p(GenPayQRActivity.this, d);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
               Intrinsics.checkNotNullParameter(bitmap, "bitmap");
               ImageView imageView = GenPayQRActivity.access$getQrImageView$p(GenPayQRActivity.this);
               Intrinsics.checkNotNull(imageView);
               imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
               Intrinsics.checkNotNullParameter(e, "e");
            }
         });
      }

      ImageView imageView = this.qrImageView;
      Intrinsics.checkNotNull(imageView);
      imageView.setOnClickListener((v) -> {
         showQrMenu(this, qr, v);
      });
   }

   /**
    * Encodes the text as a square QR bitmap 200 dp on each side, converted to pixels by
    * AppUtils.dpToPx. If the encoder throws WriterException, the exception is logged and null is
    * returned.
    */
   private final Bitmap buildQrBitmap(final String qr) {
      int qrWidth = AppUtils.dpToPx(this, 200.0F);
      int margins = AppUtils.dpToPx(this, 16.0F);
      final HmsBuildBitmapOption options = (new HmsBuildBitmapOption.Creator()).setBitmapBackgroundColor(-1).setBitmapColor(-16777216).setBitmapMargin(1).create();
      timber.log.Timber.i("width:%d\tmargins:%d", qrWidth, margins);
      Bitmap bitmap = null;

      try {
         bitmap = ScanUtil.buildBitmap(qr, HmsScanBase.QRCODE_SCAN_TYPE, qrWidth, qrWidth, options);
      } catch (WriterException e) {
         timber.log.Timber.w(e);
      }

      return bitmap;
   }

   /**
    * Static bridge that the fromCallable lambda calls. It runs on the computation thread and
    * delegates to buildQrBitmap.
    */
   private static final Bitmap buildQrBitmapForTask(GenPayQRActivity this$0, String qr) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      return this$0.buildQrBitmap(qr);
   }

   /**
    * Opens an action sheet with a single item. Whichever position is tapped, openLink receives the
    * qr string captured here.
    */
   private static final void showQrMenu(GenPayQRActivity this$0, final String qr, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      String[] items = new String[]{"识别图中二维码"};
      com.flyco.dialog.widget.ActionSheetDialog dialog = (new com.flyco.dialog.widget.ActionSheetDialog(this$0, items, null)).title("选择您的操作").titleTextColor(Color.parseColor("#0076ff")).titleTextSize_SP(14.5F);
      dialog.setOnOperItemClickL((parent, view, position, id) -> openLink(qr, this$0, parent, view, position, id));
      dialog.show();
   }

   @Override
   protected void onDestroy() {
      // Disposes only when a subscription exists and is still live; when the extra was missing,
      // the field stays null and nothing happens.
      Disposable current = this.disposable;
      boolean disposed;
      if (current != null) {
         disposed = current.isDisposed();
      } else {
         disposed = false;
      }

      if (!disposed) {
         current = this.disposable;
         if (current != null) {
            current.dispose();
         }
      }

      super.onDestroy();
   }

   /**
    * Lets the anonymous observer read the image view.
    */
   public static final ImageView access$getQrImageView$p(GenPayQRActivity activity) {
      return activity.qrImageView;
   }

   /**
    * Lets the anonymous observer store its Disposable.
    */
   public static final void access$setDisposable$p(GenPayQRActivity activity, Disposable disposable) {
      activity.disposable = disposable;
   }

   private static final void openLink(final String qr, GenPayQRActivity this$0, AdapterView parent, View view, int position, long id) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (qr == null) return;
      // Uri.parse accepts any string without checking it, so text that no app can view only fails
      // at startActivity.
      Uri uri = Uri.parse(qr);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);

      // startActivity throws when no app handles the URI; catching Exception turns that into a
      // short toast instead of a crash.
      try {
         this$0.startActivity(intent);
      } catch (Exception e) {
         Toast.makeText(this$0.getApplicationContext(), "无法跳转，请检查您是否安装了浏览器！", Toast.LENGTH_SHORT).show();
      }

   }
}
