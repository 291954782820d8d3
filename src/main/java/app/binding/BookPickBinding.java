/*
 * Declares six TextView fields and the BookPick variable for a pick record view. The subclass
 * passes the views in through the constructor and implements setPick, which stores the BookPick in
 * mPick and requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

public abstract class BookPickBinding extends ViewDataBinding {
  public final TextView tvBook;

  public final TextView tvDate;

  public final TextView tvDeliveryMode;

  public final TextView tvDeliveryAddr;

  public final TextView tvAddress;

  public final TextView tvPhone;

  /**
   * Holds the last value given to setPick and may be null.
   */
  protected BookPick mPick;

  protected BookPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBook, TextView tvDate, TextView tvDeliveryMode, TextView tvDeliveryAddr,
      TextView tvAddress, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBook = tvBook;
    this.tvDate = tvDate;
    this.tvDeliveryMode = tvDeliveryMode;
    this.tvDeliveryAddr = tvDeliveryAddr;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  public abstract void setPick(BookPick pick);
}
