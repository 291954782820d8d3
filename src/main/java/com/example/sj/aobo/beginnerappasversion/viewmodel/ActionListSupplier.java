package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Action;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import java.util.List;

/**
 * Lazy factory for the action list holder. It takes no arguments, and each call to b() creates a
 * new empty holder for the menu list.
 */
final class ActionListSupplier extends i_2<f2.i_2<Respond<List<? extends Action>>>> implements ad.a_2<f2.i_2<Respond<List<? extends Action>>>> {
    final public static ActionListSupplier INSTANCE = new ActionListSupplier();

    ActionListSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Respond<List<? extends Action>>> b() {
        return new f2.i_2<>();
    }
}
