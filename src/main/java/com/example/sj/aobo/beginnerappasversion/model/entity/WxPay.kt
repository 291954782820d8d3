/*
 * Carries the fields of a payment request, which a Moshi-generated adapter reads from JSON.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "package" maps to packageX, because package is a Kotlin keyword.
 */
@JsonClass(generateAdapter = true)
data class WxPay(
    val sign: String,
    val timestamp: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String,
    @Json(name = "package") val packageX: String,
    val appid: String,
    val extdata: String
)
