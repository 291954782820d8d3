/*
 * Maps the JSON keys course and teachingPoint onto two lists; either is null when absent.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseDetail(
    @Json(name = "course")
    val courses: List<Course>?,
    @Json(name = "teachingPoint")
    val teachingPoints: List<TeachingPoint>?
)
