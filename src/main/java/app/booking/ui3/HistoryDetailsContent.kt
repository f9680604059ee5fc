package app.booking.ui3

import addcard.ToolbarScaffold
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.history.model.HistoryDetailsChargeModel
import app.ride.ui.ItemContent
import app.toolbar.ToolbarModel
import com.apcurium.MK.ACTaxi.R
import app.history.model.HistoryDetailsDriverModel
import app.history.model.HistoryDetailsPaymentModel
import app.passenger.theme.PassengerAppTheme
import app.ui.address.AddressInfoCellModel
import evlarel.ActionableTextModel

/**
 * The history details screen under its toolbar: the loading, content and error states of the
 * scaffold, and [BookingBody] as its content.
 */
@Composable
fun HistoryDetailsContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    header: AddressInfoCellModel?,
    driver: HistoryDetailsDriverModel?,
    items: List<HistoryDetailsChargeModel>,
    tip: HistoryDetailsChargeModel?,
    extras: List<HistoryDetailsChargeModel>,
    fees: ActionableTextModel?,
    summary: HistoryDetailsPaymentModel?,
) {
    ToolbarScaffold(
        isLoading = isLoading,
        showContent = isContent,
        isError = isError,
        toolbar = toolbar,
    ) {
        BookingBody(header, driver, items, tip, extras, fees, summary)
    }
}

/**
 * Details of one past booking: its addresses and times, the driver and vehicle, the charges, the
 * tip and the discounts, the link explaining the fees, and how it was paid. A section whose model
 * has not been posted yet is not drawn.
 */
@Composable
fun BookingBody(
    header: AddressInfoCellModel?,
    driver: HistoryDetailsDriverModel?,
    items: List<HistoryDetailsChargeModel>,
    tip: HistoryDetailsChargeModel?,
    extras: List<HistoryDetailsChargeModel>,
    fees: ActionableTextModel?,
    summary: HistoryDetailsPaymentModel?,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.padding_default))
    ) {
        header?.let { ItemContent(item = it) }
        driver?.let { model ->
            Divider(color = PassengerAppTheme.colors.colorState07.value)
            // Either line may be missing; the model is only posted when one is known.
            listOfNotNull(model.driverName, model.vehicleDescription).forEach {
                Text(text = it, style = MaterialTheme.typography.body1)
            }
        }
        // Charges, then the tip, then the discounts, one row each.
        val charges = items + listOfNotNull(tip) + extras
        if (charges.isNotEmpty()) {
            Divider(color = PassengerAppTheme.colors.colorState07.value)
            charges.forEach { ChargeRow(it) }
        }
        fees?.let { link ->
            Text(
                text = link.text,
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2,
                modifier = Modifier.clickable(enabled = link.enabled, onClick = link.onClick),
            )
        }
        summary?.let { payment ->
            Divider(color = PassengerAppTheme.colors.colorState07.value)
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = payment.paymentMethodDisplay.orEmpty(),
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = payment.totalPrice,
                    style = MaterialTheme.typography.subtitle1,
                    textAlign = TextAlign.End,
                )
            }
            payment.bankStatementDescriptor?.let {
                Text(text = it, style = MaterialTheme.typography.caption)
            }
        }
    }
}

/** One charge of the booking: its title at the start, its amount at the end. */
@Composable
private fun ChargeRow(charge: HistoryDetailsChargeModel) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = charge.title.orEmpty(),
            style = MaterialTheme.typography.body2,
            modifier = Modifier.weight(1f),
        )
        Text(text = charge.value, style = MaterialTheme.typography.body2, textAlign = TextAlign.End)
    }
}
