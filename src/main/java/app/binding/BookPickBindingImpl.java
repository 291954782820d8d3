/*
 * Shows a BookPick's date, a delivery label, yjdz, lxdz and lxdh as hints on five TextViews inside
 * a LinearLayout. The constructor finds the views and calls invalidateAll. setPick stores a new
 * BookPick and marks it dirty, and executeBindings then clears the dirty bits and writes all five
 * hints. The delivery label depends on jsfs: the string "1" gives one fixed label, and anything
 * else, including null or a null pick, gives the other.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

public class BookPickBindingImpl extends BookPickBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only tvBook is found by id, at slot 6. It has no expression and so receives nothing from
    // executeBindings.
    sViewsWithIds.put(R.id.tv_book, 6);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;
  public BookPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, the five hinted views at 1 to 5 and tvBook at 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private BookPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvDeliveryMode.setTag(null);
    this.tvDeliveryAddr.setTag(null);
    this.tvAddress.setTag(null);
    this.tvPhone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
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
  public void setPick(BookPick Pick) {
    this.mPick = Pick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Taken and reset under the lock that setPick also holds, so a concurrent setPick leaves a
      // new bit for the next pass.
      mDirtyFlags = 0;
    }
    com.example.sj.aobo.beginnerappasversion.model.entity.BookPick pick = mPick;
    java.lang.String pickDate = null;
    java.lang.String pickLxdh = null;
    java.lang.String pickYjdz = null;
    java.lang.String pickLxdz = null;
    java.lang.String pickJsfsLabel = null;
    java.lang.String pickJsfs = null;
    boolean pickJsfsEquals1 = false;

    if ((dirtyFlags & 0x3L) != 0) {



                if (pick != null) {
                    // read pick.lxdh
                    pickLxdh = pick.getLxdh();
                    // read pick.lxdz
                    pickLxdz = pick.getLxdz();
                    // read pick.date()
                    pickDate = pick.date();
                    // read pick.jsfs
                    pickJsfs = pick.getJsfs();
                    // read pick.yjdz
                    pickYjdz = pick.getYjdz();
                }


                // read "1".equals(pick.jsfs)
                pickJsfsEquals1 = "1".equals(pickJsfs);
            // Bits 0x4 and 0x8 record which branch was taken; the 0x3 test below does not look at
            // them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (pickJsfsEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read "1".equals(pick.jsfs) ? "邮寄" : "自取"
                pickJsfsLabel = ((pickJsfsEquals1) ? "邮寄" : "自取");
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // These are hints, not text: each value shows only while the view's text is empty, and a
        // null removes the hint.
        this.tvDate.setHint(pickDate);
        this.tvDeliveryMode.setHint(pickJsfsLabel);
        this.tvDeliveryAddr.setHint(pickYjdz);
        this.tvAddress.setHint(pickLxdz);
        this.tvPhone.setHint(pickLxdh);
    }
  }
  /* flag mapping
      flag 0 (0x1L): pick
      flag 1 (0x2L): null
      flag 2 (0x4L): "1".equals(pick.jsfs) is false
      flag 3 (0x8L): "1".equals(pick.jsfs) is true
    flag mapping end*/
}
