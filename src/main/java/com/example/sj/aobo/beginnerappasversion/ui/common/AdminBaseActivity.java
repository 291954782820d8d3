/*
 * Base activity for admin screens that turns view-model messages into a forced logout prompt.
 * onCreate builds the view model through createViewModel, stores it, then observes its message
 * LiveData. Each message opens a dialog that cannot be dismissed, and its confirm button runs
 * AdminLogoutAction, which calls logout. logout clears local data and the session and then opens
 * LoginAdminActivity. The view model must be set before anything reads it.
 */
package com.example.sj.aobo.beginnerappasversion.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.ui.activity.LoginAdminActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import contract.ActivityCallbacks;

import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import runtime.NullChecks;

import app.util.AppUtils;

public abstract class AdminBaseActivity extends BaseActivity implements ActivityCallbacks {

    /**
     * Assigned in onCreate; reading it through getViewModel before then throws.
     */
    protected BaseViewModel viewModel;

    // Shows a non-cancelable message dialog whose confirm button logs the admin out.
    private static final void showLogoutDialog(final AdminBaseActivity this$0, String message) {
        NullChecks.checkNotNullParameter(this$0, "this$0");
        MaterialDialog msg = new MaterialDialog(this$0, MaterialDialog.getDEFAULT_BEHAVIOR());
        msg.cancelable(false);
        msg.title(R.string.tip, null);
        msg.message(null, message, null);
        msg.positiveButton(R.string.confirm, null, new AdminLogoutAction(this$0));
        // Binds the dialog to this activity's lifecycle so the dialog is dismissed when the
        // activity is destroyed.
        LifecycleExtKt.lifecycleOwner(msg, this$0);
        msg.show();
    }

    public void logout(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        getViewModel().clearLocalData();
        AppUtils.clearSession();
        this.startActivity(new Intent(context, LoginAdminActivity.class));
    }

    protected final void setViewModel(BaseViewModel baseViewModel) {
        NullChecks.checkNotNullParameter(baseViewModel, "<set-?>");
        viewModel = baseViewModel;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the observe call below, which reads the view model through getViewModel.
        setViewModel(this.createViewModel());
        getViewModel().getMessage().observe(this, s -> AdminBaseActivity.showLogoutDialog(this, s));
    }

    private final BaseViewModel getViewModel() {
        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel != null) {
            return baseViewModel;
        }
        NullChecks.throwUninitializedPropertyAccessException("enterViewModel");
        return null;
    }
}
