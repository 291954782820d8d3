package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.CheckProgress;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

/**
 * Lazy factory for the graduation check progress holder. It takes no arguments, and each call to
 * b() returns a new empty holder.
 */
final class CheckProgressSupplier extends i_2<f2.i_2<Resp2<CheckProgress>>> implements ad.a_2<f2.i_2<Resp2<CheckProgress>>> {
    final public static CheckProgressSupplier INSTANCE = new CheckProgressSupplier();

    CheckProgressSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp2<CheckProgress>> b() {
        return new f2.i_2<>();
    }
}
