/*
 * Moshi JSON model of order fields. Each is a non-null string, so every key must be present.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    val body: String,
    val out_trade_no: String,
    val product_code: String,
    val subject: String,
    val timeout_express: String,
    val total_amount: String
)
