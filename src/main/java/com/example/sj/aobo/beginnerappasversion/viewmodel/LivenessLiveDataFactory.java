/*
 * Factory for the liveness mode LiveData, passed to LazyKt.lazy in CoursewareFaceViewModel. invoke
 * builds a new empty MutableLiveData, and lazy keeps the first one it gets. super(0) sets the
 * arity to zero.
 */
package com.example.sj.aobo.beginnerappasversion.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.LivenessModeBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

final class LivenessLiveDataFactory extends Lambda<MutableLiveData<Resp2<LivenessModeBean>>>
        implements Function0<MutableLiveData<Resp2<LivenessModeBean>>> {
    public static final LivenessLiveDataFactory INSTANCE = new LivenessLiveDataFactory();

    @Override
    public final MutableLiveData<Resp2<LivenessModeBean>> invoke() {
        return new MutableLiveData<>();
    }

    LivenessLiveDataFactory() {
        super(0);
    }

}
