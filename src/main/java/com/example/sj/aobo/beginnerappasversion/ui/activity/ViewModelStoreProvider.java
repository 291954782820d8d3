package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bd.h_2;
import bd.i_2;

/**
 * Hands the activity's ViewModelStore to the delegate, so the view model lives as long as that
 * store.
 */
public final class ViewModelStoreProvider extends i_2<ViewModelStore> implements a_2<ViewModelStore> {
   final ComponentActivity $activity;

   public ViewModelStoreProvider(ComponentActivity $activity) {
      super(0);
      this.$activity = $activity;
   }

   @Override
   public final ViewModelStore b() {
      ViewModelStore store = this.$activity.getViewModelStore();
      h_2.e(store, "viewModelStore");
      return store;
   }
}
