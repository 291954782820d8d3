/*
 * Describes one video item that Moshi can write as JSON and that Android can pass between
 * components as a Parcel. Every field is a non-null string. The Parcel constructor and
 * writeToParcel must keep the same eight-field order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class VideoInfo(
    val contentId: String,
    val description: String,
    val groupnum: String,
    val isLearn: String,
    val media_path: String,
    val url: String,
    val media_time: String,
    val title: String
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string from the
     * parcel throws NullPointerException at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
    /**
     * Builds a new Moshi instance and adapter on every call, then turns this object into a JSON
     * string.
     */
    fun toJson() = Moshi.Builder().build().adapter(VideoInfo::class.java).toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(description)
        parcel.writeString(groupnum)
        parcel.writeString(isLearn)
        parcel.writeString(media_path)
        parcel.writeString(url)
        parcel.writeString(media_time)
        parcel.writeString(title)
    }

    /**
     * Only the exact string "1" counts as learned, so "0", an empty string or any other value
     * gives false.
     */
    fun isLearned():Boolean{
        return when(isLearn){
            "0"-> false
            "1"-> true
            else -> false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
