package app.logging2

/**
 * One output of [LogDispatcher]: writes a message at an android.util.Log priority (Log.VERBOSE to
 * Log.ERROR), with its throwable if any.
 */
interface LogHandler {
    fun write(
        priority: Int,
        message: String,
        throwable: Throwable?,
    )
}
