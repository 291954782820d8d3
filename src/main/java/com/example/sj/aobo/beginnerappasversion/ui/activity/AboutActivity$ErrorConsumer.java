package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

/**
 * Error handler for log reading: shows the exception's message as a short toast.
 */
final class AboutActivity$ErrorConsumer<T> implements Consumer {
    final AboutActivity activity;

    public final void showError(Throwable t) {
        // The application context keeps the toast from holding on to the activity.
        Toast.makeText(activity.getApplicationContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    AboutActivity$ErrorConsumer(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        showError((Throwable) o);
    }
}
