package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract;

/**
 * Lazy factory for the training contract holder. It takes no arguments, and each call to invoke()
 * returns a new empty holder.
 */
final class TrainContractSupplier extends Lambda<MutableLiveData<Resp2<TrainContract>>> implements Function0<MutableLiveData<Resp2<TrainContract>>> {
    final public static TrainContractSupplier INSTANCE = new TrainContractSupplier();

    TrainContractSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp2<TrainContract>> invoke() {
        return new MutableLiveData<>();
    }
}
