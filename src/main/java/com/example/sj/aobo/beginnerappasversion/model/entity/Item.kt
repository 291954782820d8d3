/*
 * Moshi JSON model of an id and description pair.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    val id:String,
    val desc:String
){
    /**
     * String conversion yields only desc, leaving out id.
     */
    override fun toString(): String {
        return desc
    }
}
