package app.ride.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.toolbar.SearchItemCellModel

class ClearAndRunAction(
    private val controller: SoftwareKeyboardController,
    private val host: SearchItemCellModel
) : () -> Unit{
    /**
     * Hides the keyboard before running the host's clear callback.
     */
    override fun invoke() {
        controller.hide()
        host.onClear?.invoke()
    }
}
