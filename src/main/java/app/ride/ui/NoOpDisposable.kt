/*
 * DisposableEffect result whose dispose call performs no cleanup at all.
 */
package app.ride.ui

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {
    }

}
