/*
 * Holds the app-wide logger, a composite of a Logcat logger and a remote logger. It also holds a
 * facade that forwards every call to that logger, which the shortcut helpers use.
 */
package app.logging

import logcat.LogcatLogger

object Logging {
    /**
     * Reads logger at the time of each call rather than capturing it. This is why facade can be
     * declared and built before logger is assigned in this object.
     */
    private class DelegatingLogger : Logger {
        override fun warn(
            tag: String?,
            message: String,
            throwable: Throwable?,
        ) = logger.warn(tag, message, throwable)

        override fun error(
            tag: String?,
            message: String,
            throwable: Throwable?,
        ) = logger.error(tag, message, throwable)

        override fun info(
            tag: String?,
            message: String,
            throwable: Throwable?,
        ) = logger.info(tag, message, throwable)

        override fun debug(
            tag: String,
            message: String,
            throwable: Throwable?,
        ) = logger.debug(tag, message, throwable)
    }

    val facade: Logger = DelegatingLogger()

    val logger =
        CompositeLogger(
            primary =
                LogcatLogger(),
            secondary = RemoteLogger(),
        )
}
