/*
 * Wraps a nullable School list for Moshi parsing, kept by @Keep.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SchoolList(val schoolList: List<School>?)
