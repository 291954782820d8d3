package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

/**
 * 个人中心的菜单动作
 */
@JsonClass(generateAdapter = true)
data class Action(
    val actionCode: String,
    val actionName: String,
    val actionType: String,
    val linkUrl: String?
)
