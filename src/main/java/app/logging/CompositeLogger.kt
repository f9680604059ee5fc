/*
 * Fans out each log call by level. Warn and error go to both loggers, primary first, then
 * secondary. Info and debug go to the primary alone. Both constructor arguments are held only as
 * Logger.
 */
package app.logging

import logcat.LogcatLogger

class CompositeLogger(
    primary: LogcatLogger,
    secondary: RemoteLogger,
) : Logger {
    private val primary: Logger = primary
    private val secondary: Logger = secondary

    override fun warn(
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        primary.warn(tag, message, throwable)
        secondary.warn(tag, message, throwable)
    }

    override fun error(
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        primary.error(tag, message, throwable)
        secondary.error(tag, message, throwable)
    }

    /**
     * The secondary logger receives nothing below warn, so info and debug messages stay local.
     */
    override fun info(
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        primary.info(tag, message, throwable)
    }

    override fun debug(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        primary.debug(tag, message, throwable)
    }
}
