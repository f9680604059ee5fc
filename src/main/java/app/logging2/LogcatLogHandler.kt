package app.logging2

import android.util.Log

/**
 * Writes each message to logcat under one fixed [tag], with the throwable's stack trace after it.
 */
class LogcatLogHandler(
    private val tag: String,
) : LogHandler {
    override fun write(
        priority: Int,
        message: String,
        throwable: Throwable?,
    ) {
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tag, text)
    }
}
