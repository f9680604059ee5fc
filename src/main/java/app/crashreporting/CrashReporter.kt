/*
 * Holds an SDK core, an installed flag that starts false, and the default uncaught-exception
 * handler read when the reporter is constructed.
 */
package app.crashreporting

import com.datadog.android.api.SdkCore

import java.util.concurrent.atomic.AtomicBoolean

class CrashReporter(val sdkCore: SdkCore) {

    val installed: AtomicBoolean = AtomicBoolean(false)
    var defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()


}
