/*
 * Holder for a video row that caches a tip text, a left image and a video name, each found once
 * and null-checked in the constructor.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import com.example.sj.aobo.beginnerappasversion.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
  private ImageView leftImageView;

  private TextView tipView;

  private TextView videoNameView;

  public VideoViewHolder(View view) {
    super(view);
    // Construction fails if textTip, imgLeft or txtVideoName is absent from the view, before any
    // binding happens.
    View findViewById = view.findViewById(R.id.textTip);
    NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.textTip)");
    this.tipView = (TextView) findViewById;
    View findViewById2 = view.findViewById(R.id.imgLeft);
    NullChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.imgLeft)");
    this.leftImageView = (ImageView) findViewById2;
    View findViewById3 = view.findViewById(R.id.txtVideoName);
    NullChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txtVideoName)");
    this.videoNameView = (TextView) findViewById3;
  }

  public final ImageView getImageView() {
    return this.leftImageView;
  }

  /**
   * getStatusView returns the textTip view; getImageView returns imgLeft and getNameView returns
   * txtVideoName.
   */
  public final TextView getStatusView() {
    return this.tipView;
  }

  public final TextView getNameView() {
    return this.videoNameView;
  }
}
