package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

/**
 * 约课的查询结果
 */
@JsonClass(generateAdapter = true)
data class ClassOrder( //每次约课的具体课程
    val ID: String,
    val ROOMID: String,
    val TEACHDATE: Date, //教课日期/预约日期
    val REMAINCOUNT: Int,//可被预约数量
    val KEJIANID: String,//课件名
    val YWLX: String,//业务类型
    val STARTTIME:String //上课时间（"11:15"字符串形式）
)
