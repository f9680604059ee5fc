/*
 * Holds an SDK core and an initialized flag that starts false.
 */
package app.feature.lifecycle

import com.datadog.android.api.SdkCore

import java.util.concurrent.atomic.AtomicBoolean

class SessionTracker(val sdkCore: SdkCore) {
    val initialized: AtomicBoolean = AtomicBoolean(false)
}
