/*
 * Moshi JSON model of one study-log entry, plus a display label built from ispass. The photo
 * fields default to null, so they may be left out of the JSON. The label is a getter with no
 * backing field, so a new SpannableString is built on each read.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetStudyDetail(
    val content_id: String, // 章节id
    val finishtime: String, // 完成时间
    val ispass: String, // 是否通过（0：未通过，1：通过）
    val photo1: String? = null, // 照片1
    val photo2: String? = null, // 照片2
    val photo3: String? = null, // 照片3
    val study_log_id: String, // 日志id
    val title: String, // 章节描述
    val user_id: String, // 用户id
    val video_user_time: String  // 学习时长
) {
    /**
     * "0" gives red text, "1" gives green text, and any other value gives a plain empty string, so
     * callers always get a CharSequence.
     */
    val isPass: CharSequence
        get() =
            when {
                "0" == ispass -> SpannableString("未通过").apply {
                    // The span runs from 0 to length, covering the whole text. The inclusive flag
                    // also colours text inserted at either end.
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                "1" == ispass -> SpannableString("通过").apply {
                    setSpan(
                        ForegroundColorSpan(Color.GREEN),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                else -> {
                    ""
                }
            }
}
