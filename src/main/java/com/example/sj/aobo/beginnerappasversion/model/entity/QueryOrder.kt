/*
 * Holds one order record that Moshi reads through its generated adapter. The creation and
 * teaching-day fields use the package's Date type, while the start and end times remain plain
 * strings.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass
import com.example.sj.aobo.beginnerappasversion.model.entity.Date

@JsonClass(generateAdapter = true)
data class QueryOrder(
    val AMPM: String,
    val CREATETIME: Date,
    val ENDTIME: String,
    val ID: String,
    val KEJIANID: String,
    val LENGTHTIME: Int,
    val REMARK: String,
    val ROOMID: String,
    val STARTTIME: String,
    val STUDYSTATE: String,
    val TEACHDATE: Date,
    val TEACHDETAILID: String,
    val TOTALCOUNT: Int,
    val USERID: String
)
