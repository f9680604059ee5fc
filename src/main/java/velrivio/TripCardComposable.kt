package velrivio

import androidx.compose.runtime.Composable
import app.booking.model.DriverDetailsInfoModel
import app.payment5.PaymentMethod2
import app.toolbar.OptionCellModel
import evlarel.CellModel

/**
 * The trip card drawn from plain values rather than a view model: the driver screen's content
 * ([articleScreen]) for [title], [driver], the [tip] cell, the [actions] and the [currentCard],
 * whose menu hands a chosen method to [onSelected].
 */
@Composable
fun TripCardComposable(
    title: String?,
    driver: DriverDetailsInfoModel?,
    tip: CellModel?,
    actions: List<OptionCellModel>,
    currentCard: PaymentMethod2?,
    onSelected: (PaymentMethod2) -> Unit,
) {
    articleScreen(
        title = title,
        details = driver,
        cell = tip,
        list = actions,
        paymentMethod = currentCard,
        onSelected = onSelected,
    )
}
