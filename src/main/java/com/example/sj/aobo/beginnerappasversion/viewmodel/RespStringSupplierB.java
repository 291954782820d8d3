package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazy factory that returns a new empty Resp<String> holder on every call to b(). It takes no
 * arguments.
 */
final class RespStringSupplierB extends i_2<f2.i_2<Resp<String>>> implements ad.a_2<f2.i_2<Resp<String>>> {
    final public static RespStringSupplierB INSTANCE = new RespStringSupplierB();

    RespStringSupplierB() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp<String>> b() {
        return new f2.i_2<>();
    }
}
