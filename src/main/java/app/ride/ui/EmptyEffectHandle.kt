/*
 * Disposable-effect result whose dispose step does nothing, for effects needing no cleanup.
 */
package app.ride.ui

import androidx.compose.runtime.DisposableEffectResult

class EmptyEffectHandle : DisposableEffectResult {
    override fun dispose() {
        // no-op
    }
}
