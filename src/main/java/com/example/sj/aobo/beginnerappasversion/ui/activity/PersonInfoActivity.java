/*
 * Lets the user enter a phone number and pick a teaching point from a spinner, then registers them
 * through a RegisterViewModel. onCreate binds the layout, wires the submit button, shows a loading
 * indicator and asks the view model for registration info. The getRegInfo observer hides the
 * indicator and fills the department spinner from the returned list. submit checks the phone and
 * the selected item, shows loading again and calls register; the outcome arrives on getRegResult
 * and becomes toasts or a relogin prompt. One RegisterViewModel, created lazily in the activity's
 * ViewModelStore, serves every method here.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.adapter.TeachingPointAdapter;
import app.binding.DeptSelectBinding;
import app.util.AppUtils;
import app.viewmodel.RegisterViewModel;
import widget.BaseSpinnerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.RegInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.TeachingPoint;
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelLazy;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class PersonInfoActivity extends UserBaseActivity {
   /**
    * Resolved on the first getValue through the activity's ViewModelStore and default factory;
    * createViewModel and both observers read this same instance.
    */
   private final Lazy viewModel;
   /**
    * Assigned in onCreate from the data-binding layout; any method that reads it before then
    * throws an uninitialized-property exception.
    */
   private DeptSelectBinding binding;

   public PersonInfoActivity() {
      DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
      // The store, factory and creation extras are each supplied by a provider that runs only on
      // first access, so the ViewModelStore is not read at construction time.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
   }

   /**
    * Submit button click target; it only forwards to submit.
    */
   private static final void onSubmitClicked(PersonInfoActivity this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.submit();
   }

   /**
    * Adapts the Kotlin handler to the LiveData Observer callback, passing each emitted value,
    * which may be null, through unchanged.
    */
   private static final void dispatchRegInfo(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      tmp0.invoke(p0);
   }

   /**
    * Same adapter as dispatchRegInfo, used for the register result stream.
    */
   private static final void dispatchRegResult(Function1 tmp0, Object p0) {
      Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
      tmp0.invoke(p0);
   }

   private final RegisterViewModel requireViewModel() {
      return (RegisterViewModel)this.viewModel.getValue();
   }

   /**
    * Builds a new adapter on every call. The closed spinner uses spinner_item_top and the
    * drop-down rows use spinner_item, and the drop-down is then sized to match the spinner.
    */
   private final void showDeptSpinner(List<TeachingPoint> dataList) {
      // toList copies the caller's list, so later changes to that list do not reach the adapter.
      BaseSpinnerAdapter<TeachingPoint> adapter = new TeachingPointAdapter(this, R.layout.spinner_item_top, CollectionsKt.toList((Iterable)dataList));
      adapter.setDropDownLayout(R.layout.spinner_item);
      DeptSelectBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      viewBinding.spDept.setAdapter(adapter);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      // The width is read when this runs; before the spinner has been laid out, getWidth returns
      // 0.
      viewBinding.spDept.setDropDownWidth(viewBinding.spDept.getWidth());
   }

   /**
    * Validates in order: phone first, then the spinner selection. Loading is shown and register is
    * called only when both pass, so a rejected input never leaves the indicator showing.
    */
   private final void submit() {
      DeptSelectBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      String pPhone = String.valueOf(viewBinding.etPhone.getText());
      // Only a length of exactly 11 passes. A 10- or 12-character entry goes to the else toast,
      // and the characters themselves are not checked to be digits.
      if (!(pPhone.length() == 0) && pPhone.length() == 11) {
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
         }

         // getSelectedItem returns null when the spinner has no adapter or no items, for example
         // before registration info has loaded.
         TeachingPoint techDept = (TeachingPoint)viewBinding.spDept.getSelectedItem();
         if (techDept == null) {
            AppUtils.showToast("请选择教学点");
            return;
         }

         // RegResultHandler hides this indicator when the register response arrives.
         this.showLoading();
         Timber.i("phone:%s\ttechDept:%s", pPhone, techDept);
         this.requireViewModel().register(pPhone, techDept.getID());
      } else {
         AppUtils.showToast("请输入正确的手机号");
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The generated binding is cast to DeptSelectBinding; the cast fails if activity_person_info
      // produces a different binding class.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_info);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…out.activity_person_info)");
      this.binding = (DeptSelectBinding)contentBinding;
      DeptSelectBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      viewBinding.submitBtn.setOnClickListener(view -> onSubmitClicked(this, view));
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      // Exposes the view model to the layout's binding expressions.
      viewBinding.setDeptViewModel(this.requireViewModel());
      // Shown before loadRegInfo; RegInfoHandler hides it on any emission, including null.
      this.showLoading();
      LiveData regInfo = this.requireViewModel().getRegInfo();
      final class RegInfoHandler extends Lambda implements Function1 {
         /**
          * Hides loading first so every outcome clears it. On success with a non-null result and
          * department list, the spinner is filled; a null result or list leaves it untouched. A
          * need-login response shows the relogin prompt, and any other failure toasts the server
          * message.
          */
         public final void handle(Resp<RegInfo> resp) {
            PersonInfoActivity.hideLoading(PersonInfoActivity.this);
            if (resp != null) {
               if (resp.isSuccess()) {
                  RegInfo result = resp.getResult();
                  if (result != null) {
                     List<TeachingPoint> list = result.getDeptList();
                     if (list != null) {
                        PersonInfoActivity.showDeptList(PersonInfoActivity.this, list);
                     }
                  }
               } else if (resp.isNeedLogin()) {
                  PersonInfoActivity.getViewModelOf(PersonInfoActivity.this).showReloginMessage();
               } else {
                  AppUtils.showToast(resp.getResMsg());
               }
            }

         }

         RegInfoHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((Resp)value);
            return Unit.INSTANCE;
         }
      }

      Function1 regInfoHandler = new RegInfoHandler();
      // With this activity as lifecycle owner, values are delivered only while it is at least
      // started, and the observer is removed on destroy.
      regInfo.observe(this, value -> dispatchRegInfo(regInfoHandler, value));
      this.requireViewModel().loadRegInfo();
      LiveData regResult = this.requireViewModel().getRegResult();
      final class RegResultHandler extends Lambda implements Function1 {
         /**
          * For every non-null response, hides loading and toasts the response message. Success and
          * need-login both call showReloginMessage; any other result toasts the message again.
          */
         public final void handle(Resp<String> resp) {
            PersonInfoActivity.hideLoading(PersonInfoActivity.this);
            if (resp != null) {
               AppUtils.showToast(resp.getResMsg());
               if (resp.isSuccess()) {
                  PersonInfoActivity.getViewModelOf(PersonInfoActivity.this).showReloginMessage();
               } else if (resp.isNeedLogin()) {
                  PersonInfoActivity.getViewModelOf(PersonInfoActivity.this).showReloginMessage();
               } else {
                  AppUtils.showToast(resp.getResMsg());
               }
            }

         }

         RegResultHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            this.handle((Resp)value);
            return Unit.INSTANCE;
         }
      }

      Function1 regResultHandler = new RegResultHandler();
      regResult.observe(this, value -> dispatchRegResult(regResultHandler, value));
   }

   // Accessors used by the observer classes above.
   public static final void hideLoading(PersonInfoActivity activity) {
      activity.dismissLoading();
   }

   public static final RegisterViewModel getViewModelOf(PersonInfoActivity activity) {
      return activity.requireViewModel();
   }

   public static final void showDeptList(PersonInfoActivity activity, List list) {
      activity.showDeptSpinner(list);
   }

   /**
    * Gives the base class the same lazily created RegisterViewModel that this activity uses.
    */
   @Override
   public BaseViewModel createViewModel() {
      return (BaseViewModel)this.requireViewModel();
   }

   /**
    * Returns the producer's extras when a producer is given and returns non-null, otherwise the
    * activity's defaults. The only construction in this file passes null, so the defaults are
    * used.
    */
   public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
      final Function0 extrasProducer;
      final ComponentActivity activity;

      public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
         super(0);
         this.extrasProducer = extrasProducer;
         this.activity = activity;
      }

      @Override
      public final CreationExtras invoke() {
         Function0 producer = this.extrasProducer;
         CreationExtras extras;
         if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            if (extras != null) {
               return extras;
            }
         }

         extras = this.activity.getDefaultViewModelCreationExtras();
         Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
         return extras;
      }
   }

   /**
    * Returns the activity's default ViewModelProvider.Factory, read only when ViewModelLazy first
    * creates the view model.
    */
   public static final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      final ComponentActivity activity;

      public DefaultViewModelFactoryProvider(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
         ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
         return factory;
      }
   }

   /**
    * Returns the activity's ViewModelStore; the view model is kept there, so it lasts as long as
    * that store does.
    */
   public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      final ComponentActivity activity;

      public ViewModelStoreProvider(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public final ViewModelStore invoke() {
         ViewModelStore store = this.activity.getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
         return store;
      }
   }
}
