/*
 * Base activity for user screens that works like the admin version but returns to LoginActivity.
 * onCreate creates and stores the view model, then observes its message LiveData through a local
 * MessageObserver. Every message opens a non-cancelable dialog whose confirm button runs
 * UserLogoutAction, which calls logout. logout clears the view model's local data and the session
 * before starting the login screen, so the view model must already be set.
 */
package com.example.sj.aobo.beginnerappasversion.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.ui.activity.LoginActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import contract.ActivityCallbacks;

import kotlin.Unit;

import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import app.util.AppUtils;

public abstract class UserBaseActivity extends BaseActivity implements ActivityCallbacks {

    /**
     * Set in onCreate; getViewModel throws if it is still null.
     */
    protected BaseViewModel viewModel;

    // Passes a LiveData value on to the observer function.
    private static final void invokeObserver(Function1 observer, Object obj) {
        // Adapts the Observer callback to the Kotlin function, so each delivered value is passed
        // through unchanged.
        NullChecks.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    public void logout(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        getViewModel().clearLocalData();
        AppUtils.clearSession();
        // Starts the login screen from this activity; in this method the context argument is only
        // null-checked.
        this.startActivity(new Intent(UserBaseActivity.this, LoginActivity.class));
    }

    protected final void setViewModel(BaseViewModel baseViewModel) {
        NullChecks.checkNotNullParameter(baseViewModel, "<set-?>");
        viewModel = baseViewModel;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setViewModel(this.createViewModel());

        // Reads the view model, so setViewModel above must run first.
        LiveData<String> message = getViewModel().getMessage();
        // Shows each message in a non-cancelable dialog whose confirm button logs the user out.
        final class MessageObserver extends Lambda implements Function1 {
            public final void showMessage(String message) {
                UserBaseActivity thisActivity = UserBaseActivity.this;

                MaterialDialog builder = new MaterialDialog(UserBaseActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
                builder.cancelable(false);
                builder.title(R.string.tip, null);

                builder.message(null, message, null);
                builder.positiveButton(R.string.confirm, null,
                        new UserLogoutAction(UserBaseActivity.this));

                // Ties the dialog to the activity lifecycle so the dialog is dismissed when the
                // activity is destroyed.
                LifecycleExtKt.lifecycleOwner(builder, thisActivity);
                builder.show();
            }

            MessageObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                showMessage((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1 observer = new MessageObserver();
        LifecycleOwner lifecycleOwner = UserBaseActivity.this;
        // With the activity as owner, messages arrive only while it is at least started, and the
        // observer is removed when it is destroyed.
        message.observe(lifecycleOwner, value -> invokeObserver(observer, value));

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
