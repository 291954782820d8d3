package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

/**
 * 管理员信息
 */
@JsonClass(generateAdapter = true)
data class Admin(
    val ID: String,
    val USERNAME: String,
    val USERNAME2: String,
    val DEPTID: String
)
