package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

/**
 * Lazy factory that returns a new empty Resp2<String> holder on every call to b(). It takes no
 * arguments.
 */
final class Resp2StringSupplierB extends i_2<f2.i_2<Resp2<String>>> implements ad.a_2<f2.i_2<Resp2<String>>> {
    final public static Resp2StringSupplierB INSTANCE = new Resp2StringSupplierB();

    Resp2StringSupplierB() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp2<String>> b() {
        return new f2.i_2<>();
    }
}
