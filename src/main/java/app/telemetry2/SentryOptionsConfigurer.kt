/*
 * Fills in Sentry Android options at init. The DSN comes from a string resource through the
 * initializer's application, and the environment and release come from the constructor.
 */
package app.telemetry2

import com.apcurium.MK.ACTaxi.R
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.Sentry

class SentryOptionsConfigurer(private val initializer: SentryInitializer, private val environment: String, private val productVersion: String) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = initializer.application.getString(R.string.sentry_dsn)
        options.environment = environment
        options.release = productVersion
        // Keeps Sentry from attaching default personal data.
        options.isSendDefaultPii = false
    }
}
