/*
 * Wraps a response envelope in which stateCode, message and data are all nullable. Each check puts
 * the literal first, so a null code or message simply gives false.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resp2<T>(

    val stateCode: String?,
    val message: String?,
    val data: T? = null
) {


    /**
     * Both "ok" and "200" count as success.
     */
    fun isSuccess() = "ok" == stateCode || "200" == stateCode

    fun isFail() = "fail" == stateCode
    fun isInFix() = "系统维护" == message

    fun isReadyToPay() = "zfbInfo" == stateCode           // 需要跳转支付宝
    fun isNeedSitePay() = "no" == stateCode               // “无需”上机支付费用
    fun isNeedNetPay() = "noPay" == stateCode             // “需要”上机支付费用

    fun isNeedLogin() = "12001" == stateCode || "5005" == stateCode
}
