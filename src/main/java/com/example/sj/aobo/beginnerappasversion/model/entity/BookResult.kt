package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

/**
 * 预约查询到的房间信息
 */
@JsonClass(generateAdapter = true)
data class BookResult(
    val jsfs: String?,
    val yjdz: String?,
    val lxdh: String?,
    val lxdz: String?,
    val createdate: Date?,
    val areaList: List<Area>
)
