/*
 * Renders BookingBody from seven captured history and address models, taking a Composer and a
 * changed mask the way a composable restart entry does. When the masked changed value equals 2 and
 * the composer is skipping, the whole group is skipped and BookingBody is not called. Otherwise
 * the body is composed with the captured models in constructor order.
 */
package app.booking.ui3

import app.history.model.HistoryDetailsChargeModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPaymentModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.address.AddressInfoCellModel
import evlarel.ActionableTextModel

class DetailsContentLambda(
    val bookingDetails: AddressInfoCellModel,
    val toolbarState: HistoryDetailsDriverModel,
    val sections: List<HistoryDetailsChargeModel>,
    val header: HistoryDetailsChargeModel,
    val extraSections: List<HistoryDetailsChargeModel>,
    val actionState: ActionableTextModel,
    val footer: HistoryDetailsPaymentModel,
    val flags: Int,
    val layoutFlags: Int
) {
    @Composable
    operator fun invoke(c: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val shifted = flags shr 12
            // Forward the parent's changed bits to the body's parameter slots.
            BookingBody(
                    bookingDetails,
                    toolbarState,
                    sections,
                    header,
                    extraSections,
                    actionState,
                    footer,
            )
        }
    }
}
