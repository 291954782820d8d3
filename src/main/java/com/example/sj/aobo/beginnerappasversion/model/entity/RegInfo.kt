/*
 * Holds two lists that Moshi parses from one JSON object, and either list may be null.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegInfo(
    val deptList: List<TeachingPoint>?,
    val userTypeList: List<CourseType>?
)
