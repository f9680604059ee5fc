/*
 * Captures the seven models that BookingBody takes and passes them to it in constructor order
 * whenever invoke runs. There is no skip test here, so, unlike DetailsContentLambda, each
 * invocation composes BookingBody.
 */
package app.booking.ui3

import app.history.model.HistoryDetailsChargeModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPaymentModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.address.AddressInfoCellModel
import evlarel.ActionableTextModel

class DetailsSheetLambda(
    val bookingDetails: AddressInfoCellModel,
    val toolbarState: HistoryDetailsDriverModel,
    val sections: List<HistoryDetailsChargeModel>,
    val header: HistoryDetailsChargeModel,
    val extraSections: List<HistoryDetailsChargeModel>,
    val actionState: ActionableTextModel,
    val footer: HistoryDetailsPaymentModel,
    val flags: Int,
) {
    @Composable
    operator fun invoke(c: Composer, changed: Int) {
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
