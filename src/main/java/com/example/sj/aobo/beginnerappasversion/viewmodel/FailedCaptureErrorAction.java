/*
 * One-argument callback that uploadFaceCaptureWithMessage passes to ErrorHelper.handle. It casts
 * the incoming value to a String, forwards it to showError on the view model given at
 * construction, and returns Unit.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FailedCaptureErrorAction extends Lambda implements Function1 {
    final CoursewareFaceViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        this.showErrorMessage((String) p1);
        return Unit.INSTANCE;
    }

    public final void  showErrorMessage(String message) {
        viewModel.showError(message);
    }

    FailedCaptureErrorAction(CoursewareFaceViewModel viewModel) {
        // Arity 1 matches the single message argument.
        super(1);
        this.viewModel = viewModel;


    }

}
