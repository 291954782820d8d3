/*
 * Zero-argument factory given to LazyKt.lazy for the recognition message LiveData, whose values
 * pair a DialogAction with a Resp. Lazy calls invoke once, so recognizeFace and its observers
 * share one instance. super(0) declares the arity.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.util.Pair;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

final class RecognizeMessageLiveDataFactory
        extends Lambda<MutableLiveData<Pair<CoursewareFaceViewModel.DialogAction, Resp<String>>>>
        implements Function0<MutableLiveData<Pair<CoursewareFaceViewModel.DialogAction, Resp<String>>>> {
    public static final  RecognizeMessageLiveDataFactory INSTANCE = new RecognizeMessageLiveDataFactory();

    @Override
    public final MutableLiveData<Pair<CoursewareFaceViewModel.DialogAction, Resp<String>>> invoke() {
        return new MutableLiveData<>();
    }

    RecognizeMessageLiveDataFactory() {
        super(0);
    }

}
