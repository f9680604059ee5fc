package app.callalert

import app.tips.SetTipBookingViewModel

/**
 * Forwards tip changes to [SetTipBookingViewModel.onTipChanged].
 *
 * @param[viewModel] The view model receiving the tip changes.
 */
internal class TipChangeHandler(
    private val viewModel: SetTipBookingViewModel,
) : (String) -> Unit {
    /**
     * The tip is passed on unchanged as the raw string.
     */
    override fun invoke(tip: String) {
        viewModel.onValueInput(tip)
    }
}
