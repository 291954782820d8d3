/*
 * Moshi-generated JSON model of an invoice record. Each field is non-null, so parsing fails if any
 * key is missing or null.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.example.sj.aobo.beginnerappasversion.model.entity.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Einvoice(
    val bmcs: Int,
    val createdate: Date,
    val fpdm: String,
    val fphm: String,
    val id: String,
    val isvalid: String,
    val jfrq: Date,
    val money: String,
    val name: String,
    val out_trade_no: String,
    val paytype: String,
    val print: String,
    val remark: String,
    val sfzmhm: String
) {
    fun isPrint(): String {
        // Only the exact string "0" maps to "否"; every other value maps to "是".
        return if ("0" == print) "否" else "是"
    }
}
