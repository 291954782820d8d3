package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import java.util.List;

/**
 * Lazy factory for the course video list holder. It takes no arguments, and each call to invoke()
 * returns a new empty holder for the list.
 */
final class VideoListSupplier extends Lambda<MutableLiveData<Respond<List<VideoInfo2>>>> implements Function0<MutableLiveData<Respond<List<VideoInfo2>>>> {
    final public static VideoListSupplier INSTANCE = new VideoListSupplier();

    VideoListSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Respond<List<VideoInfo2>>> invoke() {
        return new MutableLiveData<>();
    }
}
