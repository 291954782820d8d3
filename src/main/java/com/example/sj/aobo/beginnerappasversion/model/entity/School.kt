/*
 * Holds one school record whose JSON keys match the upper-case property names, all required by the
 * Moshi-generated adapter, with ZCZJ an Int. @Keep stops the class from being stripped or renamed
 * when the app is shrunk.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class School(val BJ: String,
                  val BZ: String,
                  val CJSJ: Date,
                  val FZJG: String,
                  val GXSJ: Date,
                  val JBR: String,
                  val JXDM: String,
                  val JXDZ: String,
                  val JXJB: String,
                  val JXJC: String,
                  val JXMC: String,
                  val JXZT: String,
                  val KPXCX: String,
                  val LXDH: String,
                  val SHOOPID: String,
                  val SHR: String,
                  val STAFFID: String,
                  val XH: String,
                  val ZCZJ: Int) {
    /**
     * Only JXJC is returned, so anything that shows a School as text displays that single field.
     */
    override fun toString(): String = JXJC
}
