/*
 * Builds its only view in onCreate, a match-parent ImageView scaled with FIT_CENTER, under the
 * framework's full-screen black no-title theme. A bitmap given to the constructor is shown
 * directly; otherwise Glide loads url into the view, so the one-argument constructor always goes
 * through Glide. Tapping the image dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen preview of one image, given as a bitmap or, when there is none, loaded from a URL;
 * a tap on the image closes it.
 */
public final class ImagePreviewDialog extends Dialog {
    private final String url;
    private final Bitmap bitmap;

    public ImagePreviewDialog(Context context, String url) {
        this(context, url, null);
    }

    public ImagePreviewDialog(Context context, String url, Bitmap bitmap) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(view -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A non-null bitmap wins even when a url is also given.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            Glide.with(getContext()).load(url).into(imageView);
        }
    }
}
