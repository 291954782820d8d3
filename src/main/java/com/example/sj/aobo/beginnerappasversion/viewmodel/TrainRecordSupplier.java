package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2;

/**
 * Lazy factory for the training record holder. The call to super(0) marks it as taking no
 * arguments, and each call to invoke() returns a new empty holder.
 */
final class TrainRecordSupplier extends Lambda<MutableLiveData<Resp2<TrainRecord2>>> implements Function0<MutableLiveData<Resp2<TrainRecord2>>> {
    final public static TrainRecordSupplier INSTANCE = new TrainRecordSupplier();

    TrainRecordSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp2<TrainRecord2>> invoke() {
        return new MutableLiveData<>();
    }
}
