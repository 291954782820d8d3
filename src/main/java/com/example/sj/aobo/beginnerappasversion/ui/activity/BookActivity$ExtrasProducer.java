package com.example.sj.aobo.beginnerappasversion.ui.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creation extras come from the given producer when it supplies any; otherwise the activity
 * defaults are used.
 */
public final class BookActivity$ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public BookActivity$ExtrasProducer(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        $extrasProducer = extrasProducer;
        $this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = $extrasProducer;
        CreationExtras extras;
        // BookActivity passes a null producer, so there it always falls through to the defaults.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            // A producer that returns null also falls back to the defaults.
            if (extras != null) {
                return extras;
            }
        }
        extras = $this_viewModels.getDefaultViewModelCreationExtras();
        return extras;
    }
}
