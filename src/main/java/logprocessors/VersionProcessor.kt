package logprocessors

import android.util.Log
import app.logging.LogHandler

/**
 * Writes each log to logcat at its own level, tagged with the app version it is given, so that
 * local logs tell which build wrote them.
 */
class VersionProcessor(private val version: String) : LogHandler {
    override fun log(
        i: Int,
        s: String?,
        throwable: Throwable?,
        map: LinkedHashMap<*, *>?,
        set: HashSet<*>?,
        l: Long?
    ) {
        val text = if (throwable != null) "${s.orEmpty()}\n${Log.getStackTraceString(throwable)}" else s.orEmpty()
        Log.println(i, version, text)
    }
}
