package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that takes no arguments and is passed to ErrorHelper.handle. It shows the relogin
 * message on the view model it holds.
 */
final class ReloginAction extends Lambda implements Function0 {
    final TrainingViewModel viewModel;

    ReloginAction(TrainingViewModel trainingViewModel) {
        // Arity 0 tells the Kotlin runtime that invoke takes no arguments, as Function0 requires.
        super(0);
        this.viewModel = trainingViewModel;
    }

    public final void relogin() {
        this.viewModel.showReloginMessage();
    }

    @Override
    public Object invoke() {
        relogin();
        // Function0 must return a value; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
