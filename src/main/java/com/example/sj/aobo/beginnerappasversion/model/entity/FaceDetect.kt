package com.example.sj.aobo.beginnerappasversion.model.entity

import ka.JsonClass

/**
 * resourceUrl is nullable, so it may be absent while status is still required.
 */
@JsonClass(generateAdapter = true)
data class FaceDetect(
    val status: Int,
    val resourceUrl: String?
)
