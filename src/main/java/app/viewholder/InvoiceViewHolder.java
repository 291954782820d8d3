/*
 * Holder for an invoice row that caches a name text, a number text and a button, each looked up
 * once from the item view.
 */
package app.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import com.example.sj.aobo.beginnerappasversion.R;

public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
  private Button goButton;

  private TextView nameView;

  private TextView numberView;

  public InvoiceViewHolder(View itemView) {
    super(itemView);
    // A null lookup fails fast in NullChecks with the quoted expression, and a view under tv_name
    // that is not a TextView throws ClassCastException.
    View findViewById = itemView.findViewById(R.id.tv_name);
    NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_name)");
    this.nameView = (TextView) findViewById;
    View findViewById2 = itemView.findViewById(R.id.tv_no);
    NullChecks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_no)");
    this.numberView = (TextView) findViewById2;
    View findViewById3 = itemView.findViewById(R.id.btn_go);
    NullChecks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.btn_go)");
    this.goButton = (Button) findViewById3;
  }

  /**
   * getActionView returns the btn_go button, getSubjectView the tv_name text and
   * getOrderNumberView the tv_no text.
   */
  public final Button getActionView() {
    return this.goButton;
  }

  public final TextView getSubjectView() {
    return this.nameView;
  }

  public final TextView getOrderNumberView() {
    return this.numberView;
  }
}
