/*
 * Derives a current timestamp from a reference timestamp plus the time elapsed on
 * SystemClock.elapsedRealtime since initWith, so later changes to the device clock do not affect
 * it.
 */
package online.landanor.app.util

import android.os.SystemClock

object TimestampKeeper {

    private var startTimestamp = 0L
    private var startElapsedRealTime = 0L

    fun initWith(timestamp: Long) {
        startElapsedRealTime = SystemClock.elapsedRealtime()
        startTimestamp = timestamp
    }

    fun getTimestamp(): Long {
        return startTimestamp + (SystemClock.elapsedRealtime() - startElapsedRealTime)
    }
}
