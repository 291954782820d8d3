/*
 * Describes one courseware video and its play progress, which Moshi can map to JSON and Android
 * can pass as a Parcel. writeToParcel and the Parcel constructor share a fixed order of strings
 * and ints, so adding a field means changing both. playResult drives both the isLearn flag and the
 * status label.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoInfo2(
    val courseWareId: String,
    val courseWareName: String,
    val faceCheckCount: Int,
    val playResult: Int,
    val videoPlayUrl: String,
    val videoSurfaceUrl: String,
    val videoDuration: Int
):Parcelable{
    /**
     * Writes two strings, two ints, two strings, then one int. The Parcel constructor must read
     * this same sequence, or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseWareId)
        parcel.writeString(courseWareName)
        parcel.writeInt(faceCheckCount)
        parcel.writeInt(playResult)
        parcel.writeString(videoPlayUrl)
        parcel.writeString(videoSurfaceUrl)
        parcel.writeInt(videoDuration)
    }
    

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<VideoInfo2> {
        override fun createFromParcel(parcel: Parcel): VideoInfo2 {
            return VideoInfo2(parcel)
        }

        override fun newArray(size: Int): Array<VideoInfo2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null string read from the parcel fails at !! with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )
    /**
     * True only when playResult is 1, the same value that status maps to its completed label.
     */
    fun isLearn():Boolean{
        return playResult == 1
    }
    /**
     * Maps playResult 0, 1 and 3 to fixed labels. A value of 2, or any other value such as -1,
     * falls to the undefined-status label.
     */
    fun status():String{
        return when(playResult){
            0->"未开始"
            1->"已完成"
            3->"不通过"
            else->"未定义状态"
        }

    }
}
