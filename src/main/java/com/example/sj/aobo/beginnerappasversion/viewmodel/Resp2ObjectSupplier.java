package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

/**
 * Lazy factory for the face upload result holder. It takes no arguments, and each call to invoke()
 * returns a new empty holder.
 */
final class Resp2ObjectSupplier extends Lambda<MutableLiveData<Resp2<Object>>> implements Function0<MutableLiveData<Resp2<Object>>> {
    final public static Resp2ObjectSupplier INSTANCE = new Resp2ObjectSupplier();

    Resp2ObjectSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp2<Object>> invoke() {
        return new MutableLiveData<>();
    }
}
