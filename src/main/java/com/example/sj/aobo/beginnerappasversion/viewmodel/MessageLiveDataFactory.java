package com.example.sj.aobo.beginnerappasversion.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument factory passed to LazyKt.lazy. super(0) declares arity zero, and each invoke
 * builds a new MutableLiveData.
 */
final class MessageLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final  MessageLiveDataFactory INSTANCE = new MessageLiveDataFactory();

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }

    MessageLiveDataFactory() {
        super(0);
    }

}
