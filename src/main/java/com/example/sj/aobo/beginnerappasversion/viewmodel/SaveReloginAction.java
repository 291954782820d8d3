/*
 * Zero-argument callback that uploadFaceCapture passes to ErrorHelper.handle. invoke asks the
 * stored view model to post its relogin message and then returns Unit.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveReloginAction extends Lambda implements Function0 {
    final CoursewareFaceViewModel viewModel;

    @Override
    public Object invoke() {
        this.relogin();
        return Unit.INSTANCE;
    }

    public final void relogin() {
        viewModel.showReloginMessage();
    }

    SaveReloginAction(CoursewareFaceViewModel viewModel) {
        super(0);
        this.viewModel= viewModel;
    }
}
