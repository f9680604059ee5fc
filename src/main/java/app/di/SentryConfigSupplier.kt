/*
 * Returns the SentryConfig given at construction, the same object on every call.
 */
package app.di

import com.belronex.core.data.model.sentry.SentryConfig

class SentryConfigSupplier(private val config: SentryConfig) : Function0<SentryConfig> {
    override fun invoke(): SentryConfig {
        return config
    }
}
