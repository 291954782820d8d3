/*
 * Confirm-button callback for the user message dialog. When invoked with the dialog, it logs out
 * through the held activity, which serves as both the target and the Context.
 */
package com.example.sj.aobo.beginnerappasversion.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

// Confirm-button callback of the user message dialog.
final class UserLogoutAction extends Lambda implements Function1 {
    final UserBaseActivity activity;

    public final void onConfirm(MaterialDialog it) {
        NullChecks.checkNotNullParameter(it, "it");
        UserBaseActivity target = activity;
        target.logout(target);
    }

    UserLogoutAction(UserBaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Returns Unit as the dialog's Kotlin callback requires.
        onConfirm((MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
