/*
 * Preview composables for estimate cards: a chevron icon slot, and two cards built from the same
 * hard-coded sample offer, one a booking summary and one with a check mark. Each sample wires a
 * do-nothing handler into its item callback, so interacting with a preview has no effect.
 * dividerContent wraps the check-mark card in a Surface.
 */
package app.estimate.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.booking.offer.OfferCellModel
import app.passenger.theme.Dimens
import app.passenger.theme.localColors as LocalColors
import app.ui.PropertyViewModel
import com.apcurium.MK.ACTaxi.R

internal object EstimateCardPreviews {
    private val dividerContent =
        @Composable {
            // The lambda reads estimateCardContent only when it is composed, so that property,
            // though declared further down, is already initialized by then.
            Surface(content = estimateCardContent)
        }

    /**
     * With a null contentDescription the Icon is treated as decorative by accessibility services.
     * Padding of dimension62 is added after the caller's modifier, and the tint comes from
     * colorState06.
     */
    val chevronRowContent: @Composable (Modifier) -> Unit = { modifier ->
        val painter = painterResource(R.drawable.ic_chevron_right)
        val tint = LocalColors.current.colorState06.value
        val contentDescription = null
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier.padding(Dimens.dimension62),
            tint = tint,
        )
    }

    private val bookingCardPreviewContent: @Composable () -> Unit = {
        val offer = OfferCellModel(
            id = "id",
            name = "name",
            seats = "4 seats",
            fare = "$1.23",
            costContentDescriptor = "",
            fareType = "estimate",
            coupon = PropertyViewModel("coupon"),
            onOfferItemSelected = OnItemTapNoOp,
        )
        BookingSummaryCard(
            model = offer,
        )
    }

    val estimateCardContent: @Composable () -> Unit = {
        val offer = OfferCellModel(
            id = "id",
            name = "name",
            seats = "4 seats",
            fare = "$1.23",
            costContentDescriptor = "",
            fareType = "estimate",
            coupon = PropertyViewModel("coupon"),
            onOfferItemSelected = OnItemLongPressNoOp,
        )
        BookingCardWithCheckMark(
            model = offer,
        )
    }
}
