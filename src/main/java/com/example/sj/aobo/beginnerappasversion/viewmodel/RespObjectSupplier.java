package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazy factory that returns a new empty Resp<Object> holder on every call to b(). It takes no
 * arguments.
 */
final class RespObjectSupplier extends i_2<f2.i_2<Resp<Object>>> implements ad.a_2<f2.i_2<Resp<Object>>> {
    final public static RespObjectSupplier INSTANCE = new RespObjectSupplier();

    RespObjectSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp<Object>> b() {
        return new f2.i_2<>();
    }
}
