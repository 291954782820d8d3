/*
 * Holder for an order row that uses the same four ids as ClassTimeSubmitViewHolder: tvClassTime,
 * tvClassSite, tvLeftSum and textSubmit. It resolves and caches all four text views in the
 * constructor.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import com.example.sj.aobo.beginnerappasversion.R;

public final class QueryOrderViewHolder extends RecyclerView.ViewHolder {
  private TextView classSiteView;

  private TextView classTimeView;

  private TextView leftSumView;

  private TextView submitView;

  public QueryOrderViewHolder(View itemView) {
    super(itemView);
    // Each lookup is null-checked with its expression text before the cast to TextView.
    View findViewById = itemView.findViewById(R.id.tvClassTime);
    NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvClassTime)");
    this.classTimeView = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.tvClassSite);
    NullChecks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvClassSite)");
    this.classSiteView = (TextView) findViewById2;
    View findViewById3 = itemView.findViewById(R.id.tvLeftSum);
    NullChecks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvLeftSum)");
    this.leftSumView = (TextView) findViewById3;
    View findViewById4 = itemView.findViewById(R.id.textSubmit);
    NullChecks.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.textSubmit)");
    this.submitView = (TextView) findViewById4;
  }

  /**
   * Getter names follow the order row, not the ids: getCodeView returns tvClassSite, getDateView
   * tvClassTime, getNameView tvLeftSum and getStatusView textSubmit.
   */
  public final TextView getCodeView() {
    return this.classSiteView;
  }

  public final TextView getDateView() {
    return this.classTimeView;
  }

  public final TextView getNameView() {
    return this.leftSumView;
  }

  public final TextView getStatusView() {
    return this.submitView;
  }
}
