/*
 * Hands ViewModelLazy the activity's own ViewModelStore, so the view model created lazily is kept
 * in that store and reused from there.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity $activity;

   public ViewModelStoreProvider(ComponentActivity $activity) {
      super(0);
      this.$activity = $activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = this.$activity.getViewModelStore();
      // Fails at once if the activity reports a null store.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
