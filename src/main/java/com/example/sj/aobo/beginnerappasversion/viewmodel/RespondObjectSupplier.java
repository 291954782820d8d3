package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Lazy factory for the Respond<Object> holder. It takes no arguments, and each call to invoke() creates
 * a new empty holder.
 */
final class RespondObjectSupplier extends Lambda<MutableLiveData<Respond<Object>>> implements Function0<MutableLiveData<Respond<Object>>> {
    final public static RespondObjectSupplier INSTANCE = new RespondObjectSupplier();

    RespondObjectSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Respond<Object>> invoke() {
        return new MutableLiveData<>();
    }
}
