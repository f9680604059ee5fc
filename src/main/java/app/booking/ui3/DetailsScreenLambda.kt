/*
 * Holds every argument of HistoryDetailsContent, namely the loading, content and error flags, the
 * toolbar model and the seven body models, and replays them in that order on invoke. Unlike
 * DetailsContentLambda, invoke has no skip test, so each call composes HistoryDetailsContent
 * again.
 */
package app.booking.ui3

import app.history.model.HistoryDetailsChargeModel
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPaymentModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.toolbar.ToolbarModel
import app.ui.address.AddressInfoCellModel
import evlarel.ActionableTextModel

class DetailsScreenLambda(
    val isLoading: Boolean,
    val isContent: Boolean,
    val isError: Boolean,
    val toolbar: ToolbarModel,
    val bookingDetails: AddressInfoCellModel,
    val toolbarState: HistoryDetailsDriverModel,
    val sections: List<HistoryDetailsChargeModel>,
    val header: HistoryDetailsChargeModel,
    val extraSections: List<HistoryDetailsChargeModel>,
    val actionState: ActionableTextModel,
    val footer: HistoryDetailsPaymentModel,
    val flags: Int,
    val layoutFlags: Int,
) {
    @Composable
    operator fun invoke(c: Composer, changed: Int) {
        HistoryDetailsContent(
                isLoading,
                isContent,
                isError,
                toolbar,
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
