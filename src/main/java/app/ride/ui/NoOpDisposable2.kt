/*
 * Disposal result for effects that have nothing to clean up.
 */
package app.ride.ui

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable2 : DisposableEffectResult {
    override fun dispose() {
    }
}
