/*
 * Holds one teaching point built by Moshi's generated adapter; toString yields only BMMC, so
 * anything rendering it as text shows that field.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeachingPoint(
    val BMJB: String
    , val BMLX: String
    , val BMMC: String
    , val BZ: String
    , val CZHM: String
    , val ID: String
    , val LXDH: String
    , val LXDZ: String
    , val SJBM: String
    , val STATE: String
    , val XZQH: String
    , val YZBM: String
) {
    override fun toString(): String {
        return BMMC
    }

    /**
     * Calls Any's toString, giving class name and hash code.
     */
    fun toString2(): String {
        return super.toString()
    }

}
