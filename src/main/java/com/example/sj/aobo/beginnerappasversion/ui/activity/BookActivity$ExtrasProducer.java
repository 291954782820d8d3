package com.example.sj.aobo.beginnerappasversion.ui.activity;

import androidx.activity.ComponentActivity;

import bd.i_2;

import h2.a_2;

/**
 * Creation extras come from the given producer when it supplies any; otherwise the activity
 * defaults are used.
 */
public final class BookActivity$ExtrasProducer extends i_2<a_2> implements ad.a_2<a_2> {
    final ad.a_2 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public BookActivity$ExtrasProducer(ad.a_2 extrasProducer, ComponentActivity activity) {
        super(0);
        $extrasProducer = extrasProducer;
        $this_viewModels = activity;
    }

    @Override
    public final a_2 b() {
        ad.a_2 producer = $extrasProducer;
        a_2 extras;
        // BookActivity passes a null producer, so there it always falls through to the defaults.
        if (producer != null) {
            extras = (a_2) producer.b();
            // A producer that returns null also falls back to the defaults.
            if (extras != null) {
                return extras;
            }
        }
        extras = $this_viewModels.getDefaultViewModelCreationExtras();
        return extras;
    }
}
