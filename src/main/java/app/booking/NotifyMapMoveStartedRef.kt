/*
 * No-argument callback that calls resetLoading(true) on the view model.
 */
package app.booking

class NotifyMapMoveStartedRef(val viewModel: BookingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetLoading(true)
    }
}
