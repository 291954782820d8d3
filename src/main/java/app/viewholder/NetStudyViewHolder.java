/*
 * Holder for a course row with three image slots and text views for the course name, completion
 * time and status. The constructor resolves all six views from the passed view, checks each one
 * for null and casts it. A layout missing any of these ids therefore fails when the holder is
 * created rather than during binding.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import com.example.sj.aobo.beginnerappasversion.R;

public final class NetStudyViewHolder extends RecyclerView.ViewHolder {
  private TextView completeTimeView;

  private TextView courseNameView;

  private ImageView photo1View;

  private ImageView photo2View;

  private ImageView photo3View;

  private TextView statusView;

  public NetStudyViewHolder(View view) {
    super(view);
    // The ImageView ids are looked up first, then the TextView ids. Each lookup is independent, so
    // this order does not affect the result.
    View findViewById = view.findViewById(R.id.photo1);
    NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.photo1)");
    this.photo1View = (ImageView) findViewById;
    View findViewById2 = view.findViewById(R.id.photo2);
    NullChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.photo2)");
    this.photo2View = (ImageView) findViewById2;
    View findViewById3 = view.findViewById(R.id.photo3);
    NullChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.photo3)");
    this.photo3View = (ImageView) findViewById3;
    View findViewById4 = view.findViewById(R.id.tvCourseName);
    NullChecks.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvCourseName)");
    this.courseNameView = (TextView) findViewById4;
    View findViewById5 = view.findViewById(R.id.tvCompleteTimeDesc);
    NullChecks.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvCompleteTimeDesc)");
    this.completeTimeView = (TextView) findViewById5;
    View findViewById6 = view.findViewById(R.id.tvStatusDesc);
    NullChecks.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tvStatusDesc)");
    this.statusView = (TextView) findViewById6;
  }

  /**
   * Getter names differ from the ids: getFinishTimeView returns tvCompleteTimeDesc, getTitleView
   * returns tvCourseName and getPassView returns tvStatusDesc.
   */
  public final TextView getFinishTimeView() {
    return this.completeTimeView;
  }

  public final TextView getTitleView() {
    return this.courseNameView;
  }

  /**
   * The photo getters map one to one onto photo1, photo2 and photo3.
   */
  public final ImageView getPhoto1View() {
    return this.photo1View;
  }

  public final ImageView getPhoto2View() {
    return this.photo2View;
  }

  public final ImageView getPhoto3View() {
    return this.photo3View;
  }

  public final TextView getPassView() {
    return this.statusView;
  }
}
