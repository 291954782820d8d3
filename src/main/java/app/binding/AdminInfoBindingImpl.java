/*
 * Binds an Admin to three labels on a ConstraintLayout screen, passing each value through
 * AdminActivity.formatHighlight with a fixed prefix. The constructor locates the views, marks
 * everything dirty with invalidateAll and requests a rebind. setAdmin later stores a new Admin,
 * sets its dirty bit and requests another rebind. No field inside an Admin is observed, so edits
 * to an Admin already set only appear after another setAdmin or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.ui.activity.AdminActivity;

public class AdminInfoBindingImpl extends AdminInfoBinding {
  /**
   * Maps the ids of views that carry no binding expression to their slots in the array that
   * mapBindings fills. Slots 1 to 3 are absent because those labels are found by their binding
   * tags instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 4);
    sViewsWithIds.put(R.id.iv_admin_avatar, 5);
    sViewsWithIds.put(R.id.tv_admin_logout, 6);
    sViewsWithIds.put(R.id.line_top, 7);
    sViewsWithIds.put(R.id.line_bottom, 8);
    sViewsWithIds.put(R.id.btn_submit_admin, 9);
    sViewsWithIds.put(R.id.tv_tip_admin, 10);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;
  public AdminInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: the root at 0, the three bound labels at 1 to 3 and the seven
    // id-mapped views at 4 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private AdminInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used to locate the root and the bound labels are cleared once lookup is done.
    this.mboundView0.setTag(null);
    this.tvAccount.setTag(null);
    this.tvName.setTag(null);
    this.tvDept.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the first bind finds all views in place.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits instead of ORing them, because 0x2 alone passes the 0x3 test in
        // executeBindings (0x2 & 0x3 = 0x2).
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setAdmin(Admin Admin) {
    this.mAdmin = Admin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners watching property id 1 hear of the change, and the rebind request that follows
    // brings the labels up to date.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the same lock the setters take, so a setAdmin arriving
      // during a pass sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence adminTvAccount = null;
    java.lang.CharSequence adminTvName = null;
    java.lang.CharSequence adminTvDept = null;
    java.lang.String adminDeptId = null;
    java.lang.String adminUsername2 = null;
    java.lang.String adminUsername = null;
    com.example.sj.aobo.beginnerappasversion.model.entity.Admin admin = mAdmin;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null admin the three strings stay null, and formatHighlight is still
                // called for each label with that null value.
                if (admin != null) {
                    // read admin.DEPTID
                    adminDeptId = admin.getDEPTID();
                    // read admin.USERNAME2
                    adminUsername2 = admin.getUSERNAME2();
                    // read admin.USERNAME
                    adminUsername = admin.getUSERNAME();
                }


                // read AdminActivity.formatHighlight("教学点：", admin.DEPTID)
                adminTvDept = AdminActivity.formatHighlight("教学点：", adminDeptId);
                // read AdminActivity.formatHighlight("姓　名：", admin.USERNAME2)
                adminTvName = AdminActivity.formatHighlight("姓　名：", adminUsername2);
                // read AdminActivity.formatHighlight("账　号：", admin.USERNAME)
                adminTvAccount = AdminActivity.formatHighlight("账　号：", adminUsername);
    }
    // Uses the same mask as above, so texts are written only when they were just recomputed. The
    // adapter skips setText when the new content matches what the view already shows.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, adminTvAccount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, adminTvName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDept, adminTvDept);
    }
  }
  /* flag mapping
      flag 0 (0x1L): admin
      flag 1 (0x2L): null
    flag mapping end*/
}
