package app.logging2

import android.util.Log
import api.InternalLogger
import app.config.Config
import app.logging.Logger
import app.logging.Logger.LogLevel
import app.logsink.DefaultLogSink
import app.logsink.LogSink

/**
 * Routes each message to the handler for its category; CONSOLE, SDK and FIREBASE are the
 * categories handled.
 */
class LogDispatcher(
    devLogHandlerFactory: () -> LogHandler = DevLogHandlerFactory,
    sdkLogHandlerFactory: () -> LogHandler? = SdkLogHandlerFactory
) : Logger, InternalLogger {
    private val devHandler = devLogHandlerFactory()
    /**
     * May be null, in which case SDK-category messages are dropped silently.
     */
    private val sdkHandler = sdkLogHandlerFactory()

    override fun log(
        logLevel: LogLevel,
        categories: List<Logger.LogCategory>,
        message: String,
        throwable: Throwable?
    ) {
        // A message listed under several categories is written once per category, in list order;
        // an empty list writes nothing.
        categories.forEach { logToTarget(logLevel, it, message, throwable) }
    }

    override fun logToTarget(
        logLevel: LogLevel,
        target: Logger.LogCategory,
        message: String,
        throwable: Throwable?
    ) {
        when (target) {
            Logger.LogCategory.CONSOLE -> {
                devHandler.write(logLevel.toLogLevel(), message, throwable)
            }

            Logger.LogCategory.SDK -> {
                sdkHandler?.write(logLevel.toLogLevel(), message, throwable)
            }

            Logger.LogCategory.FIREBASE -> {
                // Errors, warnings and anything carrying a throwable are reported as errors
                if (logLevel == LogLevel.ERROR || logLevel == LogLevel.WARN || throwable != null)
                    (Config.b2b.instance as? LogSink
                        ?: DefaultLogSink()).error(message)
                else
                    (Config.b2b.instance as? LogSink
                        ?: DefaultLogSink()).debug(message)
            }

            // The other categories have no handler here (see the class comment): nothing is written.
            else -> Unit
        }
    }

    // Maps a level to its android.util.Log priority
    private fun LogLevel.toLogLevel() = when (this) {
        LogLevel.TRACE -> Log.VERBOSE
        LogLevel.DEBUG -> Log.DEBUG
        LogLevel.INFO -> Log.INFO
        LogLevel.WARN -> Log.WARN
        LogLevel.ERROR -> Log.ERROR
    }

    /**
     * The upload pipeline's message for one target, at its level under its target's category.
     */
    override fun log(
        level: InternalLogger.Level,
        target: InternalLogger.Target,
        message: String,
        throwable: Throwable?
    ) = logToTarget(level.toLoggerLevel(), target.toLogCategory(), message, throwable)

    /**
     * The upload pipeline's message for several targets, written once per target in list order.
     */
    override fun logToTargets(
        level: InternalLogger.Level,
        targets: List<InternalLogger.Target>,
        message: String,
        throwable: Throwable?
    ) = log(level.toLoggerLevel(), targets.map { it.toLogCategory() }, message, throwable)

    // The pipeline's verbose level is this logger's least severe one, trace.
    private fun InternalLogger.Level.toLoggerLevel() = when (this) {
        InternalLogger.Level.VERBOSE -> LogLevel.TRACE
        InternalLogger.Level.WARN -> LogLevel.WARN
        InternalLogger.Level.ERROR -> LogLevel.ERROR
    }

    // Each audience goes to a category handled above: the user's to the console, the
    // maintainers' to the SDK's log, telemetry to the remote sink.
    private fun InternalLogger.Target.toLogCategory() = when (this) {
        InternalLogger.Target.USER -> Logger.LogCategory.CONSOLE
        InternalLogger.Target.MAINTAINER -> Logger.LogCategory.SDK
        InternalLogger.Target.TELEMETRY -> Logger.LogCategory.FIREBASE
    }
}
