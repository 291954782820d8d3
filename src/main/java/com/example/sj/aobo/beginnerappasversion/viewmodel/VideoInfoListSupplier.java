package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo;

import java.util.List;

/**
 * Lazy factory for the VideoInfo list holder. It takes no arguments, and each call to b() returns
 * a new empty holder for the list.
 */
final class VideoInfoListSupplier extends i_2<f2.i_2<Resp<List<? extends VideoInfo>>>> implements ad.a_2<f2.i_2<Resp<List<? extends VideoInfo>>>> {
    final public static VideoInfoListSupplier INSTANCE = new VideoInfoListSupplier();

    VideoInfoListSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp<List<? extends VideoInfo>>> b() {
        return new f2.i_2<>();
    }
}
