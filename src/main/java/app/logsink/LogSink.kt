package app.logsink

/**
 * Receiver of the messages of the FIREBASE log category: errors (warnings and anything with a
 * throwable included) and debug messages.
 */
interface LogSink {
    fun error(message: String)

    fun debug(message: String)
}
