/*
 * Holds one training contract read from JSON through a Moshi-generated adapter. Values that may be
 * absent, such as the signature and stamp URLs, are nullable. The sex property is computed from
 * idNumber and does not read sexDesc.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen makes the adapter at build time and rejects JSON that lacks a non-null field or
 * sets it to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TrainContract(
    val contractDate: String?,//合同时间

    val idNumber: String,

    val studentName: String,

    val studentLinkPhone: String,

    val agentName: String,

    val agentLinkPhone: String,

    val agentStampUrl: String?,//机构公章路径

    val payeeSignUrl: String?,//收款人签字路径

    val agentBusinessLicense: String,//机构证件号

    val studentSignUrl: String?,//学员签字路径

    val contractNumber: String?,//合同编号

    val invoiceNumber: String?, // 发票编号

    val driverType: String?,//准驾车型

    val agentAddress: String,//驾校地址

    val agentLegalPersonName: String,//机构法人

    val complaintCall: String,//投诉电话

    val sexDesc: String//性别描述
) {
    //身份证号第17位为偶数是女，奇数是男，位数不足时为未知
    val sex: String
        get() = try {
            // Index 16 is the 17th character. Subtracting '0' gives its digit value, so '3' gives
            // 3, which is odd and yields "男". Only an idNumber shorter than 17 characters reaches
            // the catch.
            if ((idNumber[16] - '0') % 2 == 0) {
                "女"
            } else {
                "男"
            }
        } catch (e: IndexOutOfBoundsException) {
            "未知"
        }
}
