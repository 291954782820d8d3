package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bd.i_2;

/**
 * Supplies the activity's ViewModelStore, which scopes the view model to this activity so it
 * outlives configuration changes.
 */
public final class BookActivity$StoreProducer extends i_2<ViewModelStore> implements a_2<ViewModelStore> {
    final ComponentActivity $this_viewModels;

    public BookActivity$StoreProducer(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }

    @Override
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = $this_viewModels.getViewModelStore();
        return viewModelStore;
    }
}
