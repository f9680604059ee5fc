package anr

import app.anr.AnrException
import app.logging.Logging

/**
 * Receives the report of the watchdog when the watched thread did not answer in time.
 */
internal fun interface AnrListener {
    fun onAppNotResponding(error: AnrException)
}

/**
 * Where the ANR watchdog sends its reports. By default a report is logged as an error, with the
 * stuck thread's stack as the throwable; an app can set its own [listener].
 */
internal object AnrSettings {
    private const val TAG = "AnrWatchdog"

    @Volatile
    var listener: AnrListener =
        AnrListener { error -> Logging.facade.error(TAG, "Application not responding", error) }
}
