/*
 * Keeps etPhone's text in step with the phone LiveData of a RegisterViewModel. executeBindings
 * reads getPhone(), registers that LiveData in observer slot 0 and copies its current value into
 * etPhone. When the LiveData later changes, onFieldChange routes to onDeptValueChanged, which sets
 * dirty bit 0x1 so the next pass rereads the value. Replacing the view model sets bit 0x2, and a
 * full invalidation uses 0x4. Text typed into etPhone is not written back to the LiveData by this
 * class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.sj.aobo.beginnerappasversion.R;

import app.viewmodel.RegisterViewModel;

public class DeptSelectBindingImpl extends DeptSelectBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Lists only views without an expression; etPhone at slot 1 is found by its binding tag.
    sViewsWithIds.put(R.id.til_phone, 2);
    sViewsWithIds.put(R.id.til_dept, 3);
    sViewsWithIds.put(R.id.sp_dept, 4);
    sViewsWithIds.put(R.id.submit_btn, 5);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;
  public DeptSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DeptSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed-field slot, which updateLiveDataRegistration uses as slot 0
    // below.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (android.widget.Spinner) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    this.etPhone.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x7 test, so a full pass rereads both the view model and its phone
        // value.
        mDirtyFlags = 0x4L;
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
  public void setDeptViewModel(RegisterViewModel DeptViewModel) {
    this.mDeptViewModel = DeptViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the phone LiveData slot; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onDeptValueChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onDeptValueChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DeptValue, int fieldId) {
    switch (fieldId) {
      // fieldId 0 signals that the whole object changed, which is how a LiveData update arrives.
      // Returning true makes the base class schedule a rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData deptViewModelPhone = null;
    java.lang.String deptViewModelPhoneValue = null;
    app.viewmodel.RegisterViewModel deptViewModel = mDeptViewModel;

    // For example, a phone update alone gives 0x1 & 0x7 = 0x1, so the LiveData is registered again
    // and its value reread.
    if ((dirtyFlags & 0x7L) != 0) {



                if (deptViewModel != null) {
                    // read deptViewModel.phone
                    deptViewModelPhone = deptViewModel.getPhone();
                }

            // Moves slot 0's observer to the current LiveData, or drops it when the model or phone
            // is null. LiveData updates reach this binding only while a lifecycle owner is set on
            // it.
            updateLiveDataRegistration(0, deptViewModelPhone);


            if (deptViewModelPhone != null) {
                // read deptViewModel.phone's current value
                deptViewModelPhoneValue = (java.lang.String) deptViewModelPhone.getValue();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, deptViewModelPhoneValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): deptViewModel.phone
      flag 1 (0x2L): deptViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
