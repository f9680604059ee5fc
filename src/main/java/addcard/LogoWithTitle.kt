package addcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R
import evlarel.CellModel
import evlarel.IconModel

/**
 * A payment method's logo with its title beside it, drawn as the payment methods list draws its
 * cells: the logo in the start slot, the title as the cell's text. Left out, the logo and the
 * title are Google Pay's, as in the list's sample.
 */
@Composable
fun LogoWithTitle(
    logo: IconModel = IconModel(R.drawable.ic_google_pay),
    title: String = stringResource(R.string.google_pay),
) {
    val cell = CellModel(title = title, startIcon = logo)
    SimpleCell(
        start = { iconModifier: Modifier -> IconContentLambda(logo)(iconModifier, currentComposer, 0) },
        content = { contentModifier: Modifier -> PaymentListItemLambda(cell, 0)(contentModifier, currentComposer, 0) },
        end = null,
    )
}
