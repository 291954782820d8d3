package com.example.sj.aobo.beginnerappasversion.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.RecognizeResultBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.AppLiveData;

/**
 * Zero-argument factory for LazyKt.lazy that builds the face detection result LiveData. Each
 * invoke returns a fresh AppLiveData; super(0) gives the arity.
 */
final class FaceDetectLiveDataFactory extends Lambda<AppLiveData<Resp2<RecognizeResultBean>>>
        implements Function0<AppLiveData<Resp2<RecognizeResultBean>>> {
    public static final FaceDetectLiveDataFactory INSTANCE = new FaceDetectLiveDataFactory();

    @Override
    public final AppLiveData<Resp2<RecognizeResultBean>> invoke() {
        return new AppLiveData<>();
    }

    FaceDetectLiveDataFactory() {
        super(0);
    }

}
