/*
 * A JSON record with nullable text fields and a creation date, annotated for Moshi adapter
 * generation.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import app.util.DateFormatter
import com.squareup.moshi.JsonClass

/**
 * 领取方式
 */
@JsonClass(generateAdapter = true)
data class BookPick(
    val jsfs: String?,
    val yjdz: String?,
    val lxdh: String?,
    val lxdz: String?,
    val createdate: Date?
) {
    /**
     * A null createdate passes null to the formatter.
     */
    fun date(): String = DateFormatter.INSTANCE.format(createdate?.let { java.util.Date(it.time) }, "yyyy-MM-dd")
}
