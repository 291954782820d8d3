/*
 * Holds one study-session record built by Moshi's generated adapter and turns its raw fields into
 * display text: a colour-coded state label and one combined date-and-time string.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.squareup.moshi.JsonClass
import app.util.DateFormatter

@JsonClass(generateAdapter = true)
data class SiteStudyDetail(
        val endtime: String,
        val kejianid: String,
        val photo1: String,
        val photo2: String,
        val roomaddress: String,
        val roomname: String,
        val starttime: String,
        val studystate: String,
        val teachdate: Date,
        val teachdetailid: String,
        val yuyue_id: String
) {
    fun getStudyState(): CharSequence {
        // Maps the state code to a coloured label spanning the whole text; any code other than
        // "0", "1" or "2" gives an empty string, never null.
        return when (studystate) {
            "0" -> {
                val text = SpannableString("未完成")
                text.setSpan(ForegroundColorSpan(Color.YELLOW), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                text
            }
            "1" -> {
                val text = SpannableString("已完成")
                text.setSpan(ForegroundColorSpan(Color.GREEN), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                text
            }
            "2" -> {
                val text = SpannableString("旷课")
                text.setSpan(ForegroundColorSpan(Color.RED), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                text
            }
            else -> ""
        }
    }

    fun getTeachDate(): String {
        // The date is converted through its time value, formatted as yyyy-MM-dd, then followed by
        // starttime, 至 and endtime, which are used as given.
        return String.format("%s %s至%s", DateFormatter.INSTANCE.format(java.util.Date(teachdate.time), "yyyy-MM-dd"), starttime, endtime)
    }
}
