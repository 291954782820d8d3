/*
 * Declares the views of a user detail screen (a RecyclerView, two Spinners and several TextViews)
 * and the User variable bound into some of them. The subclass supplies the views through the
 * constructor and implements setUser. getUser returns whatever was last stored in mUser, which is
 * null before any setUser call.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.model.entity.User;

public abstract class UserDetailBinding extends ViewDataBinding {
  public final RecyclerView rvOrder;

  public final Spinner spCourse;

  public final Spinner spTeachpoint;

  public final TextView tvCourse;

  public final TextView tvError;

  public final TextView tvId;

  public final TextView tvIdNumber;

  public final TextView tvNameLabel;

  public final TextView tvUsername;

  public final TextView tvTeachpoint;

  public final TextView tvTypeLabel;

  public final TextView tvType;

  /**
   * Written by setUser in the shown subclass and read back unchanged by getUser.
   */
  protected User mUser;

  /**
   * Each argument is stored in the field of the same name; which layout view each field receives
   * is decided by the subclass's slot order.
   */
  protected UserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrder, Spinner spCourse, Spinner spTeachpoint, TextView tvCourse,
      TextView tvError, TextView tvId, TextView tvIdNumber, TextView tvNameLabel,
      TextView tvUsername, TextView tvTeachpoint, TextView tvTypeLabel, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrder = rvOrder;
    this.spCourse = spCourse;
    this.spTeachpoint = spTeachpoint;
    this.tvCourse = tvCourse;
    this.tvError = tvError;
    this.tvId = tvId;
    this.tvIdNumber = tvIdNumber;
    this.tvNameLabel = tvNameLabel;
    this.tvUsername = tvUsername;
    this.tvTeachpoint = tvTeachpoint;
    this.tvTypeLabel = tvTypeLabel;
    this.tvType = tvType;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }
}
