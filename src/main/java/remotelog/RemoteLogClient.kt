package remotelog

import android.util.Log
import app.di.NonBlankValidator
import app.logging.LogHandler
import logbackend.AppLogBackend
import logbackend.LogEvent
import logbackend.SessionInfo

/**
 * The remote log client: every log goes to its [processor] with the client's [tags] (as
 * "key:value") and the time it was logged.
 */
class RemoteLogClient(private val processor: LogHandler) {

    val tags: MutableMap<String, String> = LinkedHashMap()

    fun log(state: Int, message: String, throwable: Throwable?, extras: Map<String, Any?>) {
        processor.log(
            state,
            message,
            throwable,
            LinkedHashMap(extras),
            tags.entries.mapTo(HashSet()) { "${it.key}:${it.value}" },
            System.currentTimeMillis()
        )
    }

    /**
     * The client's settings; [buildProcessor] makes the processor that hands logs to the backend.
     */
    class Builder {
        /** Whether a log that finds no backend is reported to logcat. */
        var debug: Boolean = false
            private set
        var autoAddVersion: Boolean = false
            private set
        var sendEventsEnabled: Boolean = false
            private set
        /** Whether logs go out without the user's properties. */
        var anonymous: Boolean = false
            private set
        /** Whether a log's own attributes are sent with it. */
        var logProperties: Boolean = false
            private set

        fun setDebug(value: Boolean) { debug = value }

        fun setAutoAddVersion(value: Boolean) { autoAddVersion = value }

        fun setSendEventsEnabled(value: Boolean) { sendEventsEnabled = value }

        fun setAnonymous(value: Boolean) { anonymous = value }

        fun setLogProperties(value: Boolean) { logProperties = value }

        /**
         * Without a backend the processor drops every log.
         */
        fun buildProcessor(
            backend: AppLogBackend?,
            info: SessionInfo?,
            userScope: Map<String, Any?>?
        ): LogHandler {
            if (backend == null) {
                if (debug) Log.w(TAG, "No log backend: remote logs are dropped.")
                return NonBlankValidator()
            }
            return BackendProcessor(
                backend,
                info?.appVersion,
                if (anonymous) emptyMap() else userScope.orEmpty(),
                logProperties
            )
        }
    }

    /**
     * Turns each log into a [LogEvent] for the backend.
     */
    private class BackendProcessor(
        private val backend: AppLogBackend,
        private val appVersion: String?,
        private val user: Map<String, Any?>,
        private val withAttributes: Boolean
    ) : LogHandler {
        override fun log(
            i: Int,
            s: String?,
            throwable: Throwable?,
            map: LinkedHashMap<*, *>?,
            set: HashSet<*>?,
            l: Long?
        ) {
            backend.writeLog(
                LogEvent(
                    level = i,
                    message = s,
                    throwable = throwable,
                    attributes = if (withAttributes && map != null) LinkedHashMap<Any?, Any?>(map) else emptyMap(),
                    tags = set?.toSet() ?: emptySet(),
                    timestamp = l ?: System.currentTimeMillis(),
                    appVersion = appVersion,
                    user = user
                )
            )
        }
    }

    private companion object {
        const val TAG = "RemoteLogClient"
    }
}
