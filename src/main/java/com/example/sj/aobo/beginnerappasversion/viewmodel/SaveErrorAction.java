/*
 * One-argument callback that uploadFaceCapture passes to ErrorHelper.handle. It casts the value to
 * a String, hands it to the view model's showError, and returns Unit.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SaveErrorAction extends Lambda implements Function1 {
    final CoursewareFaceViewModel viewModel;

    @Override
    public Object invoke(Object p1) {
        this.showErrorMessage((String) p1);
        return Unit.INSTANCE;
    }

    public final void  showErrorMessage(String message) {
        viewModel.showError(message);
    }

    SaveErrorAction(CoursewareFaceViewModel viewModel) {
        // Arity 1 matches the single message argument.
        super(1);
        this.viewModel = viewModel;
    }

}
