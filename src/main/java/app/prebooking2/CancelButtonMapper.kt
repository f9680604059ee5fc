/*
 * Builds the edit-prebooking cancel button from a loading flag: the mapper is a function from
 * Boolean to PrimaryButtonModel, and every text and action it uses comes from the bound view
 * model. A click on the button first tracks the selection. It then picks the confirmation text and
 * posts a cancellation confirmation dialog event through infoDialogEvents. The dialog's positive
 * action and its shown callback are function objects bound to the same view model.
 */
package app.prebooking2

import app.toolbar.PrimaryButtonModel
import app.ui.getFormattedString
import app.ui.getStringResource
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PreBookingCancellationConfirmationEvent
import prebooking.EditPrebookingViewModel

internal class CancelButtonMapper(
    private val viewModel: EditPrebookingViewModel
) : (Boolean) -> PrimaryButtonModel {

    override fun invoke(isLoadingState: Boolean): PrimaryButtonModel {

        return PrimaryButtonModel(
            title = viewModel.getStringResource(R.string.preBookConfirmation_screen_button_cancel),
            isLoading = isLoadingState,
            onClick = {

                viewModel.trackCancelSelected()

                var message: String?

                val cancellationFee = viewModel.booking?.pricing?.cancellationFees?.toDouble()?.let {
                    viewModel.geoUseCase.formatPrice(
                        it
                    )
                }

                message = if (cancellationFee != null) {
                    viewModel.getFormattedString(
                        R.string.cancel_fees_cancel_popup,
                        cancellationFee
                    )
                } else {
                    viewModel.getStringResource(R.string.preBookConfirmation_dialog_text_cancel)
                }

                viewModel.infoDialogEvents.postValue(
                    Event(
                        PreBookingCancellationConfirmationEvent(
                        titleString = viewModel.getStringResource(R.string.preBookConfirmation_dialog_title_cancel),
                        messageString = message,
                        positiveAction = CancelBookingRef(viewModel),
                        onShownCallback = TrackCancelDialogRef(viewModel)
                    )
                    )
                )
            }
        )
    }
}
