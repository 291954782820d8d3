package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

/**
 * 地区
 */
@JsonClass(generateAdapter = true)
data class Area(
    val DATAKEY: String,
    val DATANAME: String
) {
    /** Shown by spinners and joined into addresses. */
    override fun toString() = DATANAME
}
