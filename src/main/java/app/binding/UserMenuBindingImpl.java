/*
 * Fills six TextViews of a scrolling user menu from a User: lxdh, createDate, zjcx, type, username
 * and sfzmhm. The constructor locates all 32 view slots, clears the lookup tags on the root and
 * the six bound labels, and calls invalidateAll so the first frame is bound. setUser then replaces
 * the User, sets bit 0x1 and asks for a rebind. executeBindings swaps the dirty bits out under the
 * instance lock and, when 0x1 or 0x2 is set, reads the six getters and writes each one as text.
 * The LinearLayouts, their labels and every button receive nothing from this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

public class UserMenuBindingImpl extends UserMenuBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every view without an expression is listed here, at slots 7 to 31; the six bound TextViews
    // at slots 1 to 6 are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_layout, 7);
    sViewsWithIds.put(R.id.phone_txt, 8);
    sViewsWithIds.put(R.id.type_layout, 9);
    sViewsWithIds.put(R.id.type_txt, 10);
    sViewsWithIds.put(R.id.school_layout, 11);
    sViewsWithIds.put(R.id.school_txt, 12);
    sViewsWithIds.put(R.id.point_layout, 13);
    sViewsWithIds.put(R.id.point_txt, 14);
    sViewsWithIds.put(R.id.round_studyDetail, 15);
    sViewsWithIds.put(R.id.round_einvoice, 16);
    sViewsWithIds.put(R.id.round_record, 17);
    sViewsWithIds.put(R.id.round_qr, 18);
    sViewsWithIds.put(R.id.round_reservation, 19);
    sViewsWithIds.put(R.id.round_review, 20);
    sViewsWithIds.put(R.id.round_reg, 21);
    sViewsWithIds.put(R.id.round_pay, 22);
    sViewsWithIds.put(R.id.round_twohour, 23);
    sViewsWithIds.put(R.id.round_book, 24);
    sViewsWithIds.put(R.id.round_check_study, 25);
    sViewsWithIds.put(R.id.round_pay_outline, 26);
    sViewsWithIds.put(R.id.round_pay_deposit, 27);
    sViewsWithIds.put(R.id.round_subject4, 28);
    sViewsWithIds.put(R.id.round_feedback, 29);
    sViewsWithIds.put(R.id.round_training_contract, 30);
    sViewsWithIds.put(R.id.round_open_pdf, 31);
  }

  // views
  private final NestedScrollView mboundView0;

  private long mDirtyFlags = -1;
  public UserMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 32 is the highest slot index plus one, so adding a mapped view without raising this count
    // would index past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }
  private UserMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes its view by slot number, not by field order. For example, tvLxdh comes from
    // slot 3, roundBook from slot 24 and tvIdNumber from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[24]
        , (com.google.android.material.button.MaterialButton) bindings[25]
        , (com.google.android.material.button.MaterialButton) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[29]
        , (com.google.android.material.button.MaterialButton) bindings[31]
        , (com.google.android.material.button.MaterialButton) bindings[22]
        , (com.google.android.material.button.MaterialButton) bindings[27]
        , (com.google.android.material.button.MaterialButton) bindings[26]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (com.google.android.material.button.MaterialButton) bindings[17]
        , (com.google.android.material.button.MaterialButton) bindings[21]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (com.google.android.material.button.MaterialButton) bindings[30]
        , (com.google.android.material.button.MaterialButton) bindings[23]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The NestedScrollView root sits in slot 0 and is kept private because no base field exposes
    // it.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLxdh.setTag(null);
    this.tvCreateDate.setTag(null);
    this.tvZjcx.setTag(null);
    this.tvType.setTag(null);
    this.tvUsername.setTag(null);
    this.tvIdNumber.setTag(null);
    setRootTag(root);
    // Called after all fields are set so the first pass finds every bound view in place.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full refresh and needs no User: while mUser is still null, the six labels
        // are cleared.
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
    // Listeners registered on this binding for property id 3 hear of the change before the rebind
    // request.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes made inside a User after setUser show only after another
    // setUser or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset under the lock that setUser also takes, so an update during this pass
      // leaves a bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userZjcx = null;
    java.lang.String userLxdh = null;
    java.lang.String userType = null;
    java.lang.String userUsername = null;
    java.lang.String userCreateDate = null;
    java.lang.String userSfzmhm = null;
    com.example.sj.aobo.beginnerappasversion.model.entity.User user = mUser;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves all six strings null, which clears the labels instead of
                // keeping the old values.
                if (user != null) {
                    // read user.zjcx
                    userZjcx = user.getZjcx();
                    // read user.lxdh
                    userLxdh = user.getLxdh();
                    // read user.type
                    userType = user.getType();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.createDate
                    userCreateDate = user.getCreateDate();
                    // read user.sfzmhm
                    userSfzmhm = user.getSfzmhm();
                }
    }
    // Each write goes through the adapter, which skips setText when the content is unchanged, so
    // rebinding an equal User does not reset the labels.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLxdh, userLxdh);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDate, userCreateDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZjcx, userZjcx);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, userType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userUsername);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdNumber, userSfzmhm);
    }
  }
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
