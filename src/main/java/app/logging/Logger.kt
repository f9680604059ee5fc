package app.logging

/**
 * Only debug requires a non-null tag; the other levels accept a null tag.
 *
 * A logger is written either by tag (warn, error, info, debug) or by level and category (log,
 * logToTarget); an implementation overrides one of the two sets and the other set reaches it:
 * a message by level and category goes to the level's method tagged with the category's name,
 * and a message by tag goes to the [LogCategory.CONSOLE] category with the tag before it.
 */
interface Logger {
    fun warn(
        tag: String?,
        message: String,
        throwable: Throwable? = null,
    ) = logToTarget(LogLevel.WARN, LogCategory.CONSOLE, tagged(tag, message), throwable)

    fun error(
        tag: String?,
        message: String,
        throwable: Throwable? = null,
    ) = logToTarget(LogLevel.ERROR, LogCategory.CONSOLE, tagged(tag, message), throwable)

    fun info(
        tag: String?,
        message: String,
        throwable: Throwable? = null,
    ) = logToTarget(LogLevel.INFO, LogCategory.CONSOLE, tagged(tag, message), throwable)

    fun debug(
        tag: String,
        message: String,
        throwable: Throwable? = null,
    ) = logToTarget(LogLevel.DEBUG, LogCategory.CONSOLE, tagged(tag, message), throwable)

    /**
     * The message with its tag in front ("[tag] message"), or the message alone without a tag.
     */
    private fun tagged(
        tag: String?,
        message: String,
    ): String = if (tag == null) message else "[$tag] $message"

    /**
     * Severity of a message, from least to most severe.
     */
    enum class LogLevel {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
    }

    /**
     * Who or where a message is meant for: the user, the maintainers, telemetry, or one of the
     * outputs (console, SDK, Firebase).
     */
    enum class LogCategory {
        USER,
        MAINTAINER,
        TELEMETRY,
        CONSOLE,
        SDK,
        FIREBASE,
    }

    /**
     * Writes [message] once for each of [categories], in list order; an empty list writes nothing.
     */
    fun log(
        logLevel: LogLevel,
        categories: List<LogCategory>,
        message: String,
        throwable: Throwable? = null,
    ) {
        categories.forEach { logToTarget(logLevel, it, message, throwable) }
    }

    /**
     * Writes [message] for the single [target], tagged with the category's name, at the level of
     * this logger that matches [logLevel] (TRACE and DEBUG both go to debug).
     */
    fun logToTarget(
        logLevel: LogLevel,
        target: LogCategory,
        message: String,
        throwable: Throwable? = null,
    ) {
        val tag = target.name
        when (logLevel) {
            LogLevel.ERROR -> error(tag, message, throwable)
            LogLevel.WARN -> warn(tag, message, throwable)
            LogLevel.INFO -> info(tag, message, throwable)
            LogLevel.DEBUG, LogLevel.TRACE -> debug(tag, message, throwable)
        }
    }

    /**
     * Writes [message] for the single [category]; the same as [logToTarget].
     */
    fun logToCategory(
        logLevel: LogLevel,
        category: LogCategory,
        message: String,
        throwable: Throwable? = null,
    ) = logToTarget(logLevel, category, message, throwable)

    /**
     * Shortcuts go through Logging.facade, so they reach whatever Logging.logger holds at call
     * time and never pass a throwable.
     */
    object LoggerShortcuts {
        fun debug(
            tag: String,
            message: String,
        ) = Logging.facade.debug(tag, message)

        fun error(
            tag: String,
            message: String,
        ) = Logging.facade.error(tag, message)

        fun info(
            tag: String,
            message: String,
        ) = Logging.facade.info(tag, message)

        fun warn(
            tag: String,
            message: String,
        ) = Logging.facade.warn(tag, message)
    }
}
