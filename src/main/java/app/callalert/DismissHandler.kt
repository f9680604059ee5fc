package app.callalert

import app.tips.SetTipBookingViewModel

/**
 * Forwards dismiss requests to [SetTipBookingViewModel.requestDismiss].
 *
 * @param[viewModel] The view model receiving the dismiss requests.
 */
internal class DismissHandler(
    private val viewModel: SetTipBookingViewModel,
) : () -> Unit {
    /**
     * Each call makes one dismiss request on the view model.
     */
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
