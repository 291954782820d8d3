package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazy factory that returns a new empty Resp<Object> holder on every call to invoke(). It takes no
 * arguments.
 */
final class RespObjectSupplier extends Lambda<MutableLiveData<Resp<Object>>> implements Function0<MutableLiveData<Resp<Object>>> {
    final public static RespObjectSupplier INSTANCE = new RespObjectSupplier();

    RespObjectSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp<Object>> invoke() {
        return new MutableLiveData<>();
    }
}
