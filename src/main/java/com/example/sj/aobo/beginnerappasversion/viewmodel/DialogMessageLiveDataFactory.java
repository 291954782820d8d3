package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.util.Pair;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.AppLiveData;

/**
 * Zero-argument factory for LazyKt.lazy that builds the LiveData of dialog actions paired with
 * Respond messages. super(0) declares arity zero.
 */
final class DialogMessageLiveDataFactory
        extends Lambda<AppLiveData<Pair<CoursewareFaceViewModel.DialogAction, Respond<Object>>>>
        implements Function0<AppLiveData<Pair<CoursewareFaceViewModel.DialogAction, Respond<Object>>>> {
    public static final DialogMessageLiveDataFactory INSTANCE = new DialogMessageLiveDataFactory();


    @Override
    public final AppLiveData<Pair<CoursewareFaceViewModel.DialogAction, Respond<Object>>> invoke() {
        return new AppLiveData<>();
    }


    DialogMessageLiveDataFactory() {
        super(0);
    }

}
