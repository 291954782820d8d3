package com.example.sj.aobo.beginnerappasversion.viewmodel;

import ad.l_2;

import bd.i_2;

import pc.t_2;

import app.util.AppUtils;

/**
 * Callback that takes one argument, as set by super(1). It casts that argument to String and shows
 * it as a toast, so it must only be given strings.
 */
final class ShowToastAction extends i_2 implements l_2 {
    final public static ShowToastAction INSTANCE = new ShowToastAction();

    ShowToastAction() {
        super(1);
    }

    public final void showToast(String it) {
        AppUtils.toast(it);
    }

    @Override
    public Object h(Object obj) {
        showToast((String) obj);
        return t_2.a;
    }
}
