/*
 * Declares the view fields and the Admin variable for an admin information screen. A subclass
 * passes the concrete views through the protected constructor and implements setAdmin, which
 * stores the Admin in mAdmin and schedules the labels to be redrawn. Callers use the public final
 * view fields directly for any view that no expression sets, such as the button, avatar and
 * divider lines.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.google.android.material.button.MaterialButton;

public abstract class AdminInfoBinding extends ViewDataBinding {
  public final MaterialButton btnSubmitAdmin;

  public final FrameLayout frameLayout;

  public final ImageView ivAdminAvatar;

  public final View lineBottom;

  public final View lineTop;

  public final TextView tvAccount;

  public final TextView tvAdminLogout;

  public final TextView tvName;

  public final TextView tvDept;

  public final TextView tvTipAdmin;

  /**
   * Written by setAdmin in the shown subclass and read there when binding; it stays null until a
   * caller supplies an Admin.
   */
  protected Admin mAdmin;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields, and each view
   * argument is stored in the field of the same name.
   */
  protected AdminInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmitAdmin, FrameLayout frameLayout, ImageView ivAdminAvatar,
      View lineBottom, View lineTop, TextView tvAccount, TextView tvAdminLogout, TextView tvName,
      TextView tvDept, TextView tvTipAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitAdmin = btnSubmitAdmin;
    this.frameLayout = frameLayout;
    this.ivAdminAvatar = ivAdminAvatar;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvAccount = tvAccount;
    this.tvAdminLogout = tvAdminLogout;
    this.tvName = tvName;
    this.tvDept = tvDept;
    this.tvTipAdmin = tvTipAdmin;
  }

  public abstract void setAdmin(Admin admin);
}
