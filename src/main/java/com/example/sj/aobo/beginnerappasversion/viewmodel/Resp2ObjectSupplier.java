package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

/**
 * Lazy factory for the face upload result holder. It takes no arguments, and each call to b()
 * returns a new empty holder.
 */
final class Resp2ObjectSupplier extends i_2<f2.i_2<Resp2<Object>>> implements ad.a_2<f2.i_2<Resp2<Object>>> {
    final public static Resp2ObjectSupplier INSTANCE = new Resp2ObjectSupplier();

    Resp2ObjectSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp2<Object>> b() {
        return new f2.i_2<>();
    }
}
