package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;
import com.example.sj.aobo.beginnerappasversion.model.entity.TrainContract;

/**
 * Lazy factory for the training contract holder. It takes no arguments, and each call to b()
 * returns a new empty holder.
 */
final class TrainContractSupplier extends i_2<f2.i_2<Resp2<TrainContract>>> implements ad.a_2<f2.i_2<Resp2<TrainContract>>> {
    final public static TrainContractSupplier INSTANCE = new TrainContractSupplier();

    TrainContractSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp2<TrainContract>> b() {
        return new f2.i_2<>();
    }
}
