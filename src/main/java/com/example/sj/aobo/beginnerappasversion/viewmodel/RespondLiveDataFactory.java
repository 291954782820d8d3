package com.example.sj.aobo.beginnerappasversion.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument factory for LazyKt.lazy that builds the save result LiveData. Each invoke returns
 * a new MutableLiveData; super(0) gives the arity.
 */
final class RespondLiveDataFactory extends Lambda<MutableLiveData<Respond<Object>>>
        implements Function0<MutableLiveData<Respond<Object>>> {
    public static final RespondLiveDataFactory INSTANCE = new RespondLiveDataFactory();

    @Override
    public final MutableLiveData<Respond<Object>> invoke() {
        return new MutableLiveData<>();
    }

    RespondLiveDataFactory() {
        super(0);
    }

}
