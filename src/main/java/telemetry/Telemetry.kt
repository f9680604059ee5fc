package telemetry

import app.logging.Logger
import app.logging.Logging

/**
 * Internal diagnostics of the app's own machinery (time sync, retries), written through the app's
 * log facade.
 */
object Telemetry {
    val logger: TelemetryLogger = TelemetryLogger()

    /**
     * Writes each message once per category, tagged with the category, at the facade level
     * matching its [Logger.LogLevel] by name (ERROR, WARN, INFO; any other level as debug).
     */
    class TelemetryLogger internal constructor() {
        fun log(
            level: Logger.LogLevel,
            category: Logger.LogCategory,
            message: String,
            throwable: Throwable?,
        ) {
            val tag = "Telemetry/${category.name}"
            when (level.name) {
                "ERROR" -> Logging.facade.error(tag, message, throwable)
                "WARN" -> Logging.facade.warn(tag, message, throwable)
                "INFO" -> Logging.facade.info(tag, message, throwable)
                else -> Logging.facade.debug(tag, message, throwable)
            }
        }

        fun logAll(
            level: Logger.LogLevel,
            categories: List<Logger.LogCategory>,
            message: String,
            throwable: Throwable?,
        ) {
            categories.forEach { log(level, it, message, throwable) }
        }
    }
}
