/*
 * Shared callback that GuideActivity passes to the dialog's message call. It gives the message
 * TextView a LinkMovementMethod so that the ClickableSpans in the message react to taps.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function1;

import android.text.method.LinkMovementMethod;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.message.DialogMessageSettings;

import kotlin.Unit;

final class MessageConfigurator extends Lambda implements Function1 {
   public static final MessageConfigurator INSTANCE = new MessageConfigurator();

   public final void configureMessage(DialogMessageSettings message) {
      Intrinsics.checkNotNullParameter(message, "$this$message");
      message.getMessageTextView().setMovementMethod(LinkMovementMethod.getInstance());
   }

   MessageConfigurator() {
      super(1);
   }

   /**
    * Generic entry point required by Function1: it casts the argument to DialogMessageSettings and
    * returns Unit.
    */
   @Override
   public Object invoke(Object o) {
      this.configureMessage((DialogMessageSettings) o);
      return Unit.INSTANCE;
   }
}
