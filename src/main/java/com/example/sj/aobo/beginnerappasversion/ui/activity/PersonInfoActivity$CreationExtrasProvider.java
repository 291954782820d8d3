package com.example.sj.aobo.beginnerappasversion.ui.activity;

import androidx.activity.ComponentActivity;

import bd.h_2;
import bd.i_2;

import h2.a_2;

/**
 * Supplies creation extras, preferring the optional producer and otherwise using the activity
 * defaults.
 */
public final class PersonInfoActivity$CreationExtrasProvider extends i_2<a_2> implements ad.a_2<a_2> {
   final ad.a_2 extrasProducer;
   final ComponentActivity activity;

   public PersonInfoActivity$CreationExtrasProvider(ad.a_2 extrasProducer, ComponentActivity activity) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.activity = activity;
   }

   @Override
   public final a_2 b() {
      ad.a_2 producer = this.extrasProducer;
      a_2 extras;
      // A null producer, as passed by PersonInfoActivity, or a null result from it falls back to
      // the activity's default extras.
      if (producer != null) {
         extras = (a_2)producer.b();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.activity.getDefaultViewModelCreationExtras();
      h_2.e(extras, "this.defaultViewModelCreationExtras");
      return extras;
   }
}
