package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Consumer;

/**
 * Puts the log text into the view held by tv_log, a holder filled in by AboutActivity.onCreate.
 */
final class AboutActivity$LogConsumer<T> implements Consumer {
    final Ref.ObjectRef<TextView> tv_log;

    public final void showLog(String s) {
        ((TextView) tv_log.element).setText(s);
    }

    AboutActivity$LogConsumer(Ref.ObjectRef<TextView> tv_log) {
        this.tv_log = tv_log;
    }

    @Override
    public void accept(Object o) {
        // This consumer is the success handler for readLog, so the value is a String.
        showLog((String) o);
    }
}
