/*
 * Moshi JSON model holding a status code and an optional URL.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceDetect(
    val status: Int,
    val resourceUrl: String?
)
