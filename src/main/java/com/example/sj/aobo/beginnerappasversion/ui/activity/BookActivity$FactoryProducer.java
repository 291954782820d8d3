package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import bd.i_2;

/**
 * Supplies the activity's default ViewModel factory for the view model lookup.
 */
public final class BookActivity$FactoryProducer extends i_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
    final ComponentActivity $this_viewModels;

    public BookActivity$FactoryProducer(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        // Read on each call and not cached, so it follows the activity's current default factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_viewModels.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
