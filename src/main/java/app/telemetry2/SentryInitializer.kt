/*
 * Starts Sentry for the app from one config read from the supplier. Options get the environment
 * and release, then the scope gets identity tags.
 */
package app.telemetry2

import android.app.Application
import app.di.SentryConfigSupplier
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.Sentry

class SentryInitializer(val application: Application, private val configProvider: SentryConfigSupplier) : Initializer {

    override fun initialize() {
        val config = configProvider()
        SentryAndroid.init(application, AndroidLogger(), SentryOptionsConfigurer(this, config.environment, config.productVersion))
        // Kind 0 selects the SentryConfig tagging branch of the scope callback.
        Sentry.getCurrentHub().configureScope(SentryScopeConfigurer(config, 0))
    }
}
