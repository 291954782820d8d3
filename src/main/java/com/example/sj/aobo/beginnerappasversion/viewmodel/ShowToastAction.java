/*
 * Adapts AppUtils.toast to a one-argument Kotlin function: invoke casts its argument to String,
 * shows it as a toast and returns Unit. One shared INSTANCE is kept.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.util.AppUtils;

final class ShowToastAction extends Lambda implements Function1 {
    final public static ShowToastAction INSTANCE = new ShowToastAction();

    ShowToastAction() {
        super(1);
    }

    public final void showToast(String message) {
        AppUtils.toast(message);
    }

    @Override
    public Object invoke(Object obj) {
        showToast((String) obj);
        return Unit.INSTANCE;
    }
}
