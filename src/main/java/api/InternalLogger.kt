package api

/**
 * Logger for the upload pipeline's own diagnostics: each message carries a severity and is
 * addressed to one or more audiences.
 */
interface InternalLogger {

    /**
     * Severity of a message, from least to most severe.
     */
    enum class Level {
        VERBOSE,
        WARN,
        ERROR
    }

    /**
     * Who a message is meant for: the app's user (console), the maintainers of the pipeline, or
     * telemetry.
     */
    enum class Target {
        USER,
        MAINTAINER,
        TELEMETRY
    }

    /**
     * Writes [message] at [level] for the single [target].
     */
    fun log(level: Level, target: Target, message: String, throwable: Throwable?)

    /**
     * Writes [message] at [level] once for each of [targets], in list order.
     */
    fun logToTargets(level: Level, targets: List<Target>, message: String, throwable: Throwable?)
}
