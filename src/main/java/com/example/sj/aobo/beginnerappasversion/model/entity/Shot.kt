/*
 * Derives three time marks in milliseconds from durationMs. Callers update lastPos and the three
 * flags as each mark is reached.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import timber.log.Timber
import java.util.Random

class Shot(durationMs: Int) {
    private fun getInt(min: Int, max: Int) = min + Random().nextInt(max-min) + 1

    val first: Int

    val second = durationMs / 2
    /**
     * For durationMs 300000, second is 150000 and third is 280000. Below 20000, third is negative.
     */
    val third = durationMs - 20000

    var lastPos = 0
    var is1ShotOK = false
    var is2ShotOK = false
    var is3ShotOK = false

    init {
        first = 15000

        // The marks are logged in minutes, so a first of 15000 shows as 0.25.
        Timber.v("Shot(first=%f, second=%f, third=%f)", first / 60000f,
                second / 60000f, third / 60000f)
    }

    companion object {
        const val M3 = 180000
        const val M5 = 300000
    }

    override fun toString(): String {
        return "Shot(first=$first, second=$second, third=$third, lastPos=$lastPos, isFirstShot=$is1ShotOK, " +
                "isSecondShot=$is2ShotOK, isThird=$is3ShotOK)"
    }
}
