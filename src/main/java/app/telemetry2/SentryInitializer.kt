package app.telemetry2

import android.app.Application
import app.di.SentryConfigSupplier
import io.sentry.android.core.l_2
import io.sentry.android.core.u0_2
import io.sentry.b2_2

/**
 * Reads the config once per initialize call.
 */
class SentryInitializer(val application: Application, private val configProvider: SentryConfigSupplier) : Initializer {

    override fun initialize() {
        val config = configProvider()
        u0_2.b(application, l_2(), SentryOptionsConfigurer(this, config.environment, config.productVersion))
        // Scope tags need the same config, so they are applied only after the SDK init call.
        b2_2.b().h(SentryScopeConfigurer(config, 0))
    }
}
