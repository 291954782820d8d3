package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.CheckProgress;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

/**
 * Lazy factory for the graduation check progress holder. It takes no arguments, and each call to
 * invoke() returns a new empty holder.
 */
final class CheckProgressSupplier extends Lambda<MutableLiveData<Resp2<CheckProgress>>> implements Function0<MutableLiveData<Resp2<CheckProgress>>> {
    final public static CheckProgressSupplier INSTANCE = new CheckProgressSupplier();

    CheckProgressSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp2<CheckProgress>> invoke() {
        return new MutableLiveData<>();
    }
}
