package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Lazy factory for the Respond<String> holder. It takes no arguments, and each call to b() returns
 * a new empty holder.
 */
final class RespondStringSupplier extends i_2<f2.i_2<Respond<String>>> implements ad.a_2<f2.i_2<Respond<String>>> {
    final public static RespondStringSupplier INSTANCE = new RespondStringSupplier();

    RespondStringSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Respond<String>> b() {
        return new f2.i_2<>();
    }
}
