/*
 * Confirm-button callback for the admin message dialog. When invoked with the dialog, it logs out
 * through the activity it holds, passing that activity as the Context for the login screen's
 * intent.
 */
package com.example.sj.aobo.beginnerappasversion.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

// Confirm-button callback of the admin message dialog.
final class AdminLogoutAction extends Lambda implements Function1 {
    final AdminBaseActivity activity;

    public final void onConfirm(MaterialDialog it) {
        NullChecks.checkNotNullParameter(it, "it");
        AdminBaseActivity target = activity;
        target.logout(target);
    }

    AdminLogoutAction(AdminBaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // Returns Unit because the dialog expects a Kotlin function result.
        onConfirm((MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
