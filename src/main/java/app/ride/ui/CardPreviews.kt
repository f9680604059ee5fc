/*
 * Defines composable slot lambdas: a chevron icon that builds on a modifier from its host, and two
 * sample payment entries. Both samples use the same fixed PaymentMethodItemModel, with an error
 * message and allowDelete set to true. One sample renders through PaymentListItem, and the other
 * renders through PaymentListRow at index 0. Each sample is wrapped in a Surface so it gets a
 * themed background.
 */
package app.ride.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.paymentmethods.PaymentMethodItemModel
import app.passenger.theme.PassengerAppTheme
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

/**
 * The host's modifier comes first and the padding is chained after it with then, so the host
 * places the icon before the inner spacing applies. A null contentDescription marks the chevron as
 * decorative.
 */
val chevronIconSlot: @Composable (Modifier) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = it.then(Modifier.padding(dimensionResource(R.dimen.padding_xxsmall))),
        tint = PassengerAppTheme.colors.getColorState09()
    )
}

val emptyStateSlot: @Composable () -> Unit = {
    Surface {
        // The model sets both error text and allowDelete = true, so this sample shows an entry
        // with an error message and deletion allowed.
        PaymentListItem(
            model = PaymentMethodItemModel(
                cellModel = CellModel(id = "id",
                    title = "text",
                    contentDescription = "content description",
                    startIcon = IconModel(R.drawable.ic_card_amex),
                    onClick = {},
                    error = "this Card has missing data - please update"),
                allowDelete = true
            )
        )
    }
}
val fallbackSlot: @Composable () -> Unit = {
    Surface {
        // This uses the same model as emptyStateSlot, drawn through PaymentListRow, which also
        // takes a position; index 0 is the first position.
        PaymentListRow(
            model = PaymentMethodItemModel(
                cellModel = CellModel(id = "id",
                    title = "text",
                    contentDescription = "content description",
                                      startIcon = IconModel(R.drawable.ic_card_amex),
                                      onClick = {},
                                      error = "this Card has missing data - please update"),
                allowDelete = true
            ),
            index = 0
        )
    }
}
