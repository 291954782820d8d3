package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bd.h_2;
import bd.i_2;

/**
 * Supplies the activity's ViewModelStore, so the view model survives configuration changes.
 */
public final class SiteStudyDetailActivity$ViewModelStoreProvider extends i_2<ViewModelStore> implements a_2<ViewModelStore> {
   final ComponentActivity activity;

   public SiteStudyDetailActivity$ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ViewModelStore b() {
      ViewModelStore store = this.activity.getViewModelStore();
      // Fails fast if the activity returns a null store.
      h_2.e(store, "viewModelStore");
      return store;
   }
}
