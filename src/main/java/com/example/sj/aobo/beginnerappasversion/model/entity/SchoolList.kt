package com.example.sj.aobo.beginnerappasversion.model.entity

import androidx.annotation.Keep
import ka.b_2

@Keep
@b_2(generateAdapter = true)
data class SchoolList(val schoolList: List<School>?)
