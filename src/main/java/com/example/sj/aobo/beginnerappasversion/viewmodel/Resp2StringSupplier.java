package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

/**
 * Lazy factory that returns a new empty Resp2<String> holder on every call to invoke(). It takes no
 * arguments.
 */
final class Resp2StringSupplier extends Lambda<MutableLiveData<Resp2<String>>> implements Function0<MutableLiveData<Resp2<String>>> {
    final public static Resp2StringSupplier INSTANCE = new Resp2StringSupplier();

    Resp2StringSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp2<String>> invoke() {
        return new MutableLiveData<>();
    }
}
