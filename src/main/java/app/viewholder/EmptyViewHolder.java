/*
 * Holder for a row with no views to cache; only the item view is kept.
 */
package app.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
  public EmptyViewHolder(View itemView) {
    super(itemView);
  }
}
