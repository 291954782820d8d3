package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import java.util.List;

/**
 * Lazy factory for the course video list holder. It takes no arguments, and each call to b()
 * returns a new empty holder for the list.
 */
final class VideoListSupplier extends i_2<f2.i_2<Respond<List<? extends VideoInfo2>>>> implements ad.a_2<f2.i_2<Respond<List<? extends VideoInfo2>>>> {
    final public static VideoListSupplier INSTANCE = new VideoListSupplier();

    VideoListSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Respond<List<? extends VideoInfo2>>> b() {
        return new f2.i_2<>();
    }
}
