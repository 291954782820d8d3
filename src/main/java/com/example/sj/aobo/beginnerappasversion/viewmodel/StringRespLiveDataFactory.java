package com.example.sj.aobo.beginnerappasversion.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.AppLiveData;

/**
 * Zero-argument factory for LazyKt.lazy that builds the capture-list result LiveData. super(0)
 * sets the arity.
 */
final class StringRespLiveDataFactory extends Lambda<AppLiveData<Resp2<String>>> implements Function0<AppLiveData<Resp2<String>>> {
    public static final StringRespLiveDataFactory INSTANCE = new StringRespLiveDataFactory();

    @Override
    public final AppLiveData<Resp2<String>> invoke() {
        return new AppLiveData<>();
    }

    StringRespLiveDataFactory() {
        super(0);
    }

}
