package app.ride.ui

import app.toolbar.SearchItemCellModel

class ClearAndRunAction(
    private val controller: a1.r,
    private val host: SearchItemCellModel
) : () -> Unit{
    /**
     * Runs the controller's b() before the host's clear callback.
     */
    override fun invoke() {
        controller.b()
        host.onClear.invoke()
    }
}
