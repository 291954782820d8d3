/*
 * Holds one trainee or user record parsed by a Moshi-generated adapter. All fields are strings
 * except the Date-typed createDate, and only cclzrq is nullable. The derived sex property applies
 * the same rule as TrainContract to sfzmhm.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.example.sj.aobo.beginnerappasversion.model.entity.Date

/**
 * Because the adapter is generated, a missing or null value for any non-null field fails parsing
 * of the whole record.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrainRecord(
    val cclzrq: String?,

    val coachPath: String,

    val createDate: Date,

    val fzjg: String,

    val id: String,

    val isNew: String,

    val is_valid: String,

    val legalPath: String,//法律声明路径

    val lxdh: String,//联系电话

    val lxdz: String,

    val personalPhotoPath: String,

    val register: String,

    val school: String,

    val sfzmhm: String,

    val shoolPath: String,

    val shyPath: String,

    val teachdept: String,

    val userType: String,

    val username: String,//用户名

    val zjcx: String,

    val zjlx: String,

    val zsdz: String
) {
    //身份证号第17位为偶数是女，奇数是男，位数不足时为未知
    val sex: String
        get() = try {
            // For example, a 17th character of '8' gives 8, which is even and yields "女". A
            // non-digit character still produces a number here and is not caught.
            if ((sfzmhm[16] - '0') % 2 == 0) {
                "女"
            } else {
                "男"
            }
        } catch (e: IndexOutOfBoundsException) {
            "未知"
        }
}
