package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.AppLiveData;

/**
 * Zero-argument factory passed to LazyKt.lazy. super(0) declares arity zero, and each invoke
 * builds a new AppLiveData.
 */
final class MessageLiveDataFactory extends Lambda<AppLiveData<String>> implements Function0<AppLiveData<String>> {
    public static final  MessageLiveDataFactory INSTANCE = new MessageLiveDataFactory();

    @Override
    public final AppLiveData<String> invoke() {
        return new AppLiveData<>();
    }

    MessageLiveDataFactory() {
        super(0);
    }

}
