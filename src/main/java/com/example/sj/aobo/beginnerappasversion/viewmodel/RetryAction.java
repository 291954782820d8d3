package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that takes no arguments and is passed to ErrorHelper.handle. Despite its name, it only
 * shows the relogin message on the view model it holds.
 */
final class RetryAction extends Lambda implements Function0 {
    final TrainingViewModel viewModel;

    RetryAction(TrainingViewModel trainingViewModel) {
        super(0);
        this.viewModel = trainingViewModel;
    }

    public final void retry() {
        this.viewModel.showReloginMessage();
    }

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }
}
