/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked. ViewModelLazy
 * therefore builds view models with the factory the activity itself would use.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final ComponentActivity $activity;

   public DefaultViewModelFactoryProvider(ComponentActivity $activity) {
      super(0);
      this.$activity = $activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      // Fails at once if the activity reports a null factory, instead of passing null on to
      // ViewModelLazy.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
