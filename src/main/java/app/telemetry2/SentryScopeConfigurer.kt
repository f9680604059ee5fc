package app.telemetry2

import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.ScopeCallback

class SentryScopeConfigurer(private val payload: Any, private val kind: Int) : ScopeCallback {
    override fun run(scope: IScope) {
        // Kind 0 expects a SentryConfig payload; any other kind expects the gesture tracker's
        // active transaction, and a wrong payload type throws ClassCastException.
        when (kind) {
            0 -> {
                val config = payload as SentryConfig
                scope.setTag("human-readable-id", config.humanReadableId)
                scope.setTag("client-version", config.clientVersion)
            }
            else -> {
                val activeTransaction = payload as ITransaction
                // Clears the scope's transaction only while it is still the one held by the payload
                scope.withTransaction { transaction ->
                    if (transaction === activeTransaction) {
                        scope.clearTransaction()
                    }
                }
            }
        }
    }
}
