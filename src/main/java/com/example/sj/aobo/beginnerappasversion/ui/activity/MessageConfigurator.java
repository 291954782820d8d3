package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.l_2;

import android.text.method.LinkMovementMethod;

import bd.h_2;
import bd.i_2;

import c3.a_2;

import pc.t_2;

/**
 * Message-block callback that enables link clicks so the ClickableSpans in the agreement text
 * respond.
 */
final class MessageConfigurator extends i_2 implements l_2 {
   public static final MessageConfigurator INSTANCE = new MessageConfigurator();

   public final void configureMessage(a_2 message) {
      h_2.f(message, "$this$message");
      // Without a LinkMovementMethod, taps on the spans do nothing.
      message.a().setMovementMethod(LinkMovementMethod.getInstance());
   }

   MessageConfigurator() {
      super(1);
   }

   @Override
   public Object h(Object o) {
      this.configureMessage((a_2) o);
      // Returns the unit value expected by the function interface.
      return t_2.a;
   }
}
