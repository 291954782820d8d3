package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Lazy factory for the Respond<String> holder. It takes no arguments, and each call to invoke() returns
 * a new empty holder.
 */
final class RespondStringSupplier extends Lambda<MutableLiveData<Respond<String>>> implements Function0<MutableLiveData<Respond<String>>> {
    final public static RespondStringSupplier INSTANCE = new RespondStringSupplier();

    RespondStringSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Respond<String>> invoke() {
        return new MutableLiveData<>();
    }
}
