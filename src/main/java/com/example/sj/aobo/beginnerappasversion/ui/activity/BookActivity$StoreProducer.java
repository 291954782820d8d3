package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, which scopes the view model to this activity so it
 * outlives configuration changes.
 */
public final class BookActivity$StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $this_viewModels;

    public BookActivity$StoreProducer(ComponentActivity activity) {
        super(0);
        $this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = $this_viewModels.getViewModelStore();
        return viewModelStore;
    }
}
