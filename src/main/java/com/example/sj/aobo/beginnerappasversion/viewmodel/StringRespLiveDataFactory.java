/*
 * Factory for the capture verification LiveData, used through LazyKt.lazy. Each invoke builds an
 * empty MutableLiveData, while lazy keeps the first one so the view model exposes a single
 * instance. super(0) gives the arity.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

final class StringRespLiveDataFactory extends Lambda<MutableLiveData<Resp2<String>>> implements Function0<MutableLiveData<Resp2<String>>> {
    public static final StringRespLiveDataFactory INSTANCE = new StringRespLiveDataFactory();

    @Override
    public final MutableLiveData<Resp2<String>> invoke() {
        return new MutableLiveData<>();
    }

    StringRespLiveDataFactory() {
        super(0);
    }

}
