/*
 * Supplies the CreationExtras that a ViewModelLazy uses to build a view model. It asks an optional
 * producer first and falls back to the activity's default extras. LoginAdminActivity passes a null
 * producer, so there it returns the activity defaults.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 $extrasProducer;
   final ComponentActivity $activity;

   public CreationExtrasProvider(Function0 $extrasProducer, ComponentActivity $activity) {
      super(0);
      this.$extrasProducer = $extrasProducer;
      this.$activity = $activity;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      // If the producer is absent or returns null, the activity defaults are used, and the
      // not-null check below throws rather than return null.
      if (producer != null) {
         extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.$activity.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
      return extras;
   }
}
