package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainRecord2;

/**
 * Lazy factory for the training record holder. The call to super(0) marks it as taking no
 * arguments, and each call to b() returns a new empty holder.
 */
final class TrainRecordSupplier extends i_2<f2.i_2<Resp2<TrainRecord2>>> implements ad.a_2<f2.i_2<Resp2<TrainRecord2>>> {
    final public static TrainRecordSupplier INSTANCE = new TrainRecordSupplier();

    TrainRecordSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp2<TrainRecord2>> b() {
        return new f2.i_2<>();
    }
}
