package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Lazy factory for the Respond<Object> holder. It takes no arguments, and each call to b() creates
 * a new empty holder.
 */
final class RespondObjectSupplier extends i_2<f2.i_2<Respond<Object>>> implements ad.a_2<f2.i_2<Respond<Object>>> {
    final public static RespondObjectSupplier INSTANCE = new RespondObjectSupplier();

    RespondObjectSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Respond<Object>> b() {
        return new f2.i_2<>();
    }
}
