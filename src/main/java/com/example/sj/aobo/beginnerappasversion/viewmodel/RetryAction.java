package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import pc.t_2;

/**
 * Action that takes no arguments and is passed to ErrorHelper.handle. Despite its name, it only
 * shows the relogin message on the view model it holds.
 */
final class RetryAction extends i_2 implements ad.a_2 {
    final TrainingViewModel viewModel;

    RetryAction(TrainingViewModel trainingViewModel) {
        super(0);
        this.viewModel = trainingViewModel;
    }

    public final void retry() {
        this.viewModel.showReloginMessage();
    }

    @Override
    public Object b() {
        retry();
        return t_2.a;
    }
}
