/*
 * Holds two integer ids given to the constructor, in public mutable fields.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

/**
 * 声音播报
 */

public class MyAudio {
    public int audioId;//声音资源id
    public int descId;//资源描述id

    public MyAudio(int audioId, int descId) {
        this.audioId = audioId;
        this.descId = descId;
    }
}
