package logbackend

/**
 * The SDK side that remote logs are handed to: it tells the app version and user properties the
 * logs are sent with, and takes each finished log event.
 */
interface AppLogBackend {
    fun sessionInfo(): SessionInfo

    /**
     * User properties attached to every log; empty while no user is known.
     */
    val userScope: Map<String, Any?>

    fun writeLog(event: LogEvent)
}

/**
 * What the backend knows of the running app.
 */
data class SessionInfo(val appVersion: String?)

/**
 * One log as the backend stores it.
 */
data class LogEvent(
    val level: Int,
    val message: String?,
    val throwable: Throwable?,
    val attributes: Map<Any?, Any?>,
    val tags: Set<Any?>,
    val timestamp: Long,
    val appVersion: String?,
    val user: Map<String, Any?>
)
