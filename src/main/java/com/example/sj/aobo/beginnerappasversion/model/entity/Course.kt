/*
 * One course entry read by a Moshi-generated adapter; every field is non-null, so a missing key
 * makes parsing fail.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Course( //代表某个课程，清单中的某个课程
    val datakey: String,
    val dataname: String,
    val datatype: String,
    val datatype2: String,
    val datatype3: String,
    val datavalue: String,
    val id: String,
    val parantcode: String,
    val remark: String,
    val state: String,
    val xssx: Int
) {
    /**
     * Text form is dataname alone, for showing the course by name.
     */
    override fun toString(): String {
        return dataname
    }
    /**
     * Returns Any's class-name-and-hash text, not the fields.
     */
    fun toString2(): String {
        return super.toString()
    }
}
