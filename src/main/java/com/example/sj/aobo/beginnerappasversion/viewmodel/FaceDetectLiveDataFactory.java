package com.example.sj.aobo.beginnerappasversion.viewmodel;

import com.example.sj.aobo.beginnerappasversion.model.entity.RecognizeResultBean;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument factory for LazyKt.lazy that builds the face detection result LiveData. Each
 * invoke returns a fresh MutableLiveData; super(0) gives the arity.
 */
final class FaceDetectLiveDataFactory extends Lambda<MutableLiveData<Resp2<RecognizeResultBean>>>
        implements Function0<MutableLiveData<Resp2<RecognizeResultBean>>> {
    public static final FaceDetectLiveDataFactory INSTANCE = new FaceDetectLiveDataFactory();

    @Override
    public final MutableLiveData<Resp2<RecognizeResultBean>> invoke() {
        return new MutableLiveData<>();
    }

    FaceDetectLiveDataFactory() {
        super(0);
    }

}
