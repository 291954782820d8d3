package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo;

import java.util.List;

/**
 * Lazy factory for the VideoInfo list holder. It takes no arguments, and each call to invoke() returns
 * a new empty holder for the list.
 */
final class VideoInfoListSupplier extends Lambda<MutableLiveData<Resp<List<VideoInfo>>>> implements Function0<MutableLiveData<Resp<List<VideoInfo>>>> {
    final public static VideoInfoListSupplier INSTANCE = new VideoInfoListSupplier();

    VideoInfoListSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp<List<VideoInfo>>> invoke() {
        return new MutableLiveData<>();
    }
}
