/*
 * Holds a generic response envelope with optional data, message and total, a required stateCode
 * and a success flag, parsed by a Moshi-generated adapter.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Respond<T>(val data: T?,
                      val message: String?,
                      val stateCode: String,
                      val success: Boolean,
                      val total: Any?) {
}
