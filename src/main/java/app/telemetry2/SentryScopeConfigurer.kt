package app.telemetry2

import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.android.core.internal.gestures.c_2
import io.sentry.IScope
import io.sentry.ScopeCallback

class SentryScopeConfigurer(private val payload: Any, private val kind: Int) : ScopeCallback {
    override fun run(scope: IScope) {
        // Kind 0 expects a SentryConfig payload; any other kind expects a c_2 payload, and a wrong
        // payload type throws ClassCastException.
        when (kind) {
            0 -> {
                val config = payload as SentryConfig
                scope.b("human-readable-id", config.humanReadableId)
                scope.b("client-version", config.clientVersion)
            }
            else -> {
                val config = payload as c_2
                // Clears the scope's transaction only while it is still the one held by the payload
                synchronized(scope.n) {
                    if (scope.b === config.e) {
                        scope.a()
                    }
                }
            }
        }
    }
}
