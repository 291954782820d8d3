package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Action;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import java.util.List;

/**
 * Lazy factory for the action list holder. It takes no arguments, and each call to invoke() creates a
 * new empty holder for the menu list.
 */
final class ActionListSupplier extends Lambda<MutableLiveData<Respond<List<Action>>>> implements Function0<MutableLiveData<Respond<List<Action>>>> {
    final public static ActionListSupplier INSTANCE = new ActionListSupplier();

    ActionListSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Respond<List<Action>>> invoke() {
        return new MutableLiveData<>();
    }
}
