/*
 * Lists site study details in a RecyclerView, fed by a StudySiteViewModel's LiveData. onCreate
 * finds the views, attaches a vertical layout manager and the lazily built SiteStudyAdapter, then
 * loadData observes getStudyDetails and triggers loadStudyDetails. onListResult passes non-empty
 * lists to the adapter, shows the empty-record text only for a null list, and turns failures into
 * a relogin prompt or a toast. The adapter and view model are both created on first access, and
 * the view model is kept in the activity's ViewModelStore.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SiteStudyAdapter;
import app.util.AppUtils;
import app.viewmodel.StudySiteViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelLazy;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class SiteStudyDetailActivity extends UserBaseActivity {
   /**
    * Assigned in onCreate and read afterwards with non-null assertions.
    */
   private RecyclerView recyclerView;
   /**
    * Made visible only when a successful response carries a null list.
    */
   private TextView emptyView;
   private final Lazy viewModel;
   /**
    * Built once on the first getAdapter call with an empty list; data arrives later through
    * setDetails.
    */
   private final Lazy adapter;

   public SiteStudyDetailActivity() {
      final class AdapterFactory extends Lambda<SiteStudyAdapter> implements Function0<SiteStudyAdapter> {
         AdapterFactory() {
            super(0);
         }

         @Override
         public final SiteStudyAdapter invoke() {
            // Starts empty so the RecyclerView can be attached before any data loads.
            return new SiteStudyAdapter(CollectionsKt.emptyList(), R.layout.item_site_study, SiteStudyDetailActivity.this);
         }
      }

      this.adapter = LazyKt.lazy(new AdapterFactory());
      DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
      // Each provider runs only on first access, so the ViewModelStore is not read while the
      // activity is being constructed.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StudySiteViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
   }

   private final SiteStudyAdapter getAdapter() {
      return (SiteStudyAdapter)this.adapter.getValue();
   }

   private final StudySiteViewModel getSiteViewModel() {
      return (StudySiteViewModel)this.viewModel.getValue();
   }

   private final void loadData() {
      // Adds a new observer on each call; loadData runs only from onCreate here, so each activity
      // instance has one observer.
      this.getSiteViewModel().getStudyDetails().observe(this, resp -> this.onListResult((Resp)resp));
      this.getSiteViewModel().loadStudyDetails();
   }

   /**
    * A null response is ignored. Example: success with a null list shows the empty text; success
    * with an empty list changes nothing; success with three items hands all three to the adapter.
    * A need-login failure shows the relogin prompt, and any other failure toasts the server
    * message.
    */
   private final void onListResult(Resp resp) {
      if (resp != null) {
         if (resp.isSuccess()) {
            List list = (List)resp.getResult();
            if (list == null) {
               TextView view = this.emptyView;
               Intrinsics.checkNotNull(view);
               view.setVisibility(View.VISIBLE);
               return;
            }

            // An empty list is not passed to the adapter, so details already shown stay on screen.
            if (!((Collection)list).isEmpty()) {
               this.getAdapter().setDetails(list);
            }
         } else if (resp.isNeedLogin()) {
            this.getSiteViewModel().showReloginMessage();
         } else {
            AppUtils.showToast(resp.getResMsg());
         }
      }

   }

   /**
    * Gives the base class the same lazily created StudySiteViewModel.
    */
   @Override
   public BaseViewModel createViewModel() {
      return (BaseViewModel)this.getSiteViewModel();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_site_study_detail);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.rvNetStudy);
      this.emptyView = (TextView)this.findViewById(R.id.tvOrderNoRecord);
      RecyclerView view = this.recyclerView;
      Intrinsics.checkNotNull(view);
      // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-down order.
      view.setLayoutManager(new LinearLayoutManager(this, 1, false));
      view = this.recyclerView;
      Intrinsics.checkNotNull(view);
      view.setAdapter((RecyclerView.Adapter)this.getAdapter());
      // Runs after the adapter is attached, so the first results render into a list that is
      // already set up.
      this.loadData();
   }

   /**
    * Returns the producer's extras when a producer is given and returns non-null, otherwise the
    * activity's defaults; the constructor call here passes null.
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
    * Returns the activity's default factory, read only when the view model is first created.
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
    * Returns the activity's ViewModelStore, where the view model is kept.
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
