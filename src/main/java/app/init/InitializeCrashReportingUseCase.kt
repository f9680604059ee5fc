/*
 * Starts crash reporting through a Sentry initializer.
 */
package app.init

import state.Status
import app.telemetry2.SentryInitializer
import app.telemetry2.Initializer

/**
 * Initializes crash reporter.
 */
internal class InitializeCrashReportingUseCase(
    crashReporter: SentryInitializer
) : FeatureInitializer {

    private val crashReporter: Initializer = crashReporter

    /**
     * Always returns Empty, whatever happens inside initialize().
     */
    override suspend fun init(): Status {
        crashReporter.initialize()
        return Status.Empty
    }
}
