package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazy factory that returns a new empty Resp<String> holder on every call to invoke(). It takes no
 * arguments.
 */
final class RespStringSupplierD extends Lambda<MutableLiveData<Resp<String>>> implements Function0<MutableLiveData<Resp<String>>> {
    final public static RespStringSupplierD INSTANCE = new RespStringSupplierD();

    RespStringSupplierD() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp<String>> invoke() {
        return new MutableLiveData<>();
    }
}
