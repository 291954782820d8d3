/*
 * Wraps a server response whose resCode string decides the outcome. Each check compares resCode,
 * or resMsg for maintenance, against a fixed literal, and result defaults to null.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resp<T>(

    val resCode: String,
    val resMsg: String,
    val result: T? = null
) {


    fun isSuccess() = "ok" == resCode
    /** 需要跳转支付宝  */
    fun isReadyToPay() = "zfbInfo" == resCode
    /** “无需”上机支付费用  */
    fun isNoNeedPay() = "no" == resCode
    /** “需要”上机支付费用  */
    fun isNeedPay() = "noPay" == resCode
    /** 需要预存费用  */
    fun isNeedPay1500() = "noPayPact" == resCode

    /**
     * Either of these two codes means the user must log in again.
     */
    fun isNeedLogin() = "12001" == resCode || "5005" == resCode

    fun isFail() = "fail" == resCode
    fun isInFix() = "系统维护" == resMsg
}
