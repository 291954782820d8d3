package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bd.h_2;
import bd.i_2;

/**
 * Supplies the activity's default ViewModel factory to the lazy view model delegate. It is read
 * when the delegate asks for it, not when constructed.
 */
public final class DefaultViewModelFactoryProvider extends i_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
   final ComponentActivity $activity;

   public DefaultViewModelFactoryProvider(ComponentActivity $activity) {
      super(0);
      this.$activity = $activity;
   }

   @Override
   public final ViewModelProvider.Factory b() {
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      h_2.e(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
