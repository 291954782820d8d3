/*
 * Zero-argument callback that uploadFaceCaptureWithMessage passes to ErrorHelper.handle. invoke
 * posts the view model's relogin message and returns Unit, as Kotlin function types expect.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FailedCaptureReloginAction extends Lambda implements Function0 {
    final CoursewareFaceViewModel viewModel;

    @Override
    public Object invoke() {
        this.relogin();
        return Unit.INSTANCE;
    }

    public final void relogin() {
        viewModel.showReloginMessage();
    }

    FailedCaptureReloginAction(CoursewareFaceViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

}
