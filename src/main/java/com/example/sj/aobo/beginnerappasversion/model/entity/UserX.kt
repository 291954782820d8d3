/*
 * Holds one user's account record as immutable string fields plus a creation date, with data-class
 * equality, copy and toString.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import java.util.Date

data class UserX(
    val city: String,
    val createDate: Date,
    val lxdh: String,
    val school: String,
    val sfzmhm: String,
    val teachdept: String,
    val token: String,
    val userId: String,
    val userType: String,
    val username: String,
    val zjcx: String,
    val password: String
)
