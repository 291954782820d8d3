/*
 * Shows a User's sfzmhm, username and type as hints on three TextViews of a ConstraintLayout
 * screen. The constructor finds all views, clears the lookup tags and calls invalidateAll. setUser
 * stores a new User, sets bit 0x1 and requests a rebind. executeBindings clears the dirty bits
 * under the lock and writes the three hints, using nulls when the User is null. The spinners,
 * RecyclerView and other labels get no value here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

public class UserDetailBindingImpl extends UserDetailBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 4 to 12, and slots 1 to 3 are the hinted views found by tag. The
    // casts passed to the superclass constructor must match these slot numbers.
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvID, 5);
    sViewsWithIds.put(R.id.tvType, 6);
    sViewsWithIds.put(R.id.sp_course, 7);
    sViewsWithIds.put(R.id.sp_teachpoint, 8);
    sViewsWithIds.put(R.id.tvCourse, 9);
    sViewsWithIds.put(R.id.tvTeachpoint, 10);
    sViewsWithIds.put(R.id.rvOrder, 11);
    sViewsWithIds.put(R.id.tv_error, 12);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;
  public UserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 13 slots: the root, three hinted views and nine id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private UserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.Spinner) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvIdNumber.setTag(null);
    this.tvUsername.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. For example, construction sets 0x2, then setUser ORs in
        // 0x1 to give 0x3, and one pass handles both.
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
  public void setUser(User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock so a setUser made during this pass sets a new bit and is bound on
      // the next one.
      mDirtyFlags = 0;
    }
    com.example.sj.aobo.beginnerappasversion.model.entity.User user = mUser;
    java.lang.String userType = null;
    java.lang.String userUsername = null;
    java.lang.String userSfzmhm = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.getType()
                    userType = user.getType();
                    // read user.getUsername()
                    userUsername = user.getUsername();
                    // read user.sfzmhm
                    userSfzmhm = user.getSfzmhm();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Hints show only while a view's text is empty, so text set elsewhere hides these values.
        this.tvIdNumber.setHint(userSfzmhm);
        this.tvUsername.setHint(userUsername);
        this.tvType.setHint(userType);
    }
  }
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
