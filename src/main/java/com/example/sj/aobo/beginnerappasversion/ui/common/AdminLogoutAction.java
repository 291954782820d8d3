package com.example.sj.aobo.beginnerappasversion.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;

import core.Unit;

import functions.OneArgFunction;

import runtime.LambdaBase;
import runtime.NullChecks;

// Confirm-button callback of the admin message dialog.
final class AdminLogoutAction extends LambdaBase implements OneArgFunction {
    final AdminBaseActivity activity;

    /**
     * The activity is both the receiver and the Context for the login intent.
     */
    public final void onConfirm(MaterialDialog it) {
        NullChecks.checkNotNullParameter(it, "it");
        AdminBaseActivity target = activity;
        target.logout(target);
    }

    AdminLogoutAction(AdminBaseActivity activity) {
        // The arity is 1, matching the single dialog argument of invoke.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        onConfirm((MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
