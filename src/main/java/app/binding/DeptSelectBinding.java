/*
 * Declares the views of a form with a phone field, a spinner and a submit button, plus the
 * RegisterViewModel variable that feeds the phone field. The subclass supplies the views and
 * implements setDeptViewModel, which stores the model in mDeptViewModel and schedules a rebind.
 * Its subclass reserves one observed-field slot for the phone LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.RegisterViewModel;

public abstract class DeptSelectBinding extends ViewDataBinding {
  public final TextInputEditText etPhone;

  public final Spinner spDept;

  public final MaterialButton submitBtn;

  public final FrameLayout frameLayout;

  public final TextInputLayout tilPhone;

  /**
   * Written by setDeptViewModel in the shown subclass and null until then.
   */
  protected RegisterViewModel mDeptViewModel;

  protected DeptSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etPhone, Spinner spDept, MaterialButton submitBtn, FrameLayout frameLayout,
      TextInputLayout tilPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.spDept = spDept;
    this.submitBtn = submitBtn;
    this.frameLayout = frameLayout;
    this.tilPhone = tilPhone;
  }

  public abstract void setDeptViewModel(RegisterViewModel deptViewModel);
}
