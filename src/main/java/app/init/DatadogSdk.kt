package app.init

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import logbackend.AppLogBackend
import logbackend.LogEvent
import logbackend.SessionInfo

/*
 * Stands in for the Datadog SDK (com.datadog.android), which no served library provides. It keeps
 * the parts that [DatadogInitializer] drives: the credentials and configuration of one SDK
 * instance, the process-wide "initialized" flag and core, and the SDK's internal logger, which
 * writes to logcat. The core is also the backend of the remote log client; it keeps the last
 * [DatadogCore.MAX_KEPT_LOGS] log events in memory and sends nothing anywhere.
 */

/**
 * The process-wide SDK state: set once a core has been created and started.
 */
internal object Datadog {
    val isInitialized: AtomicBoolean = AtomicBoolean(false)

    var core: DatadogCore? = null
}

/**
 * The client token the SDK authenticates its uploads with.
 */
internal class Credentials(val clientToken: String)

/**
 * The Datadog site the data goes to, with its intake host.
 */
internal enum class DatadogSite(val intakeEndpoint: String) {
    US1("https://browser-intake-datadoghq.com")
}

/**
 * What one SDK instance is built with: the site, and the intake endpoints of logs and RUM, which
 * default to the site's.
 */
internal class Configuration(
    val site: DatadogSite,
    val logsEndpoint: String = site.intakeEndpoint,
    val rumEndpoint: String = site.intakeEndpoint
)

/**
 * One started SDK instance; [instanceId] tells instances with other tokens or sites apart.
 */
internal class DatadogCore(
    val context: Context,
    val credentials: Credentials,
    val configuration: Configuration,
    val instanceId: String
) : AppLogBackend {
    var started: Boolean = false
        private set

    override val userScope: MutableMap<String, Any?> = LinkedHashMap()

    private val logs = ArrayDeque<LogEvent>()

    /** The log events written since the start, oldest first, at most [MAX_KEPT_LOGS]. */
    val keptLogs: List<LogEvent>
        get() = synchronized(logs) { logs.toList() }

    override fun sessionInfo(): SessionInfo = SessionInfo(
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    )

    override fun writeLog(event: LogEvent) {
        synchronized(logs) {
            if (logs.size == MAX_KEPT_LOGS) logs.removeFirst()
            logs.addLast(event)
        }
    }

    fun initialize() {
        started = true
        InternalLogger.log(
            InternalLogger.Level.INFO,
            "Datadog core $instanceId started for ${configuration.site} (logs at ${configuration.logsEndpoint})",
            null
        )
    }

    companion object {
        const val MAX_KEPT_LOGS = 500
    }
}

/**
 * The SDK's own diagnostics, addressed to the app's developer.
 */
internal object InternalLogger {
    enum class Level { INFO, WARN, ERROR }

    private const val TAG = "Datadog"

    fun log(level: Level, message: String, throwable: Throwable?) {
        when (level) {
            Level.INFO -> Log.i(TAG, message, throwable)
            Level.WARN -> Log.w(TAG, message, throwable)
            Level.ERROR -> Log.e(TAG, message, throwable)
        }
    }
}
