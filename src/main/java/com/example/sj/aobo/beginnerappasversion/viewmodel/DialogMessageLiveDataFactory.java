/*
 * Zero-argument factory passed to LazyKt.lazy for the dialog message LiveData in
 * CoursewareFaceViewModel. Lazy calls invoke only once, so each view model keeps a single
 * instance. super(0) in the constructor declares the arity.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import android.util.Pair;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

final class DialogMessageLiveDataFactory
        extends Lambda<MutableLiveData<Pair<CoursewareFaceViewModel.DialogAction, Respond<Object>>>>
        implements Function0<MutableLiveData<Pair<CoursewareFaceViewModel.DialogAction, Respond<Object>>>> {
    /**
     * One shared stateless instance serves every view model; each invoke still returns a new
     * LiveData.
     */
    public static final DialogMessageLiveDataFactory INSTANCE = new DialogMessageLiveDataFactory();


    @Override
    public final MutableLiveData<Pair<CoursewareFaceViewModel.DialogAction, Respond<Object>>> invoke() {
        return new MutableLiveData<>();
    }


    DialogMessageLiveDataFactory() {
        super(0);
    }

}
