/*
 * Moshi-generated adapter reads statusText, which stays null when the JSON omits it.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class CheckProgress( //学习进度
    val statusText: String?
)
