/*
 * Course category read from JSON; toString gives only typeName, for display.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseType( //代表清单中的某个课程类别
    val typeName: String,
    val userType: String
) {
    override fun toString(): String {
        return typeName
    }
}
