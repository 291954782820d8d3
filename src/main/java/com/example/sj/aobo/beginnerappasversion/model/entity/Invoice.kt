/*
 * Moshi JSON model pairing an order number with an integer subject.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invoice(
    val orderNumber: String,
    val subject: Int
)
