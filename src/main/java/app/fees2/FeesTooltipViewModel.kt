/*
 * Supplies the fees dialog's icon, title and body text, and builds the body from the fee messages
 * that the initializer adds to the shared list. The icon and title are fixed resources; only the
 * body changes with the list's contents.
 */
package app.fees2

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import app.fees.FeeMessage
import app.fees.FeeMessageProvider
import app.fees.FeeMessageProviderImpl
import app.passenger.theme.Dimens
import androidx.compose.ui.text.font.FontWeight
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import composedialog.ComposeDialogViewModel
import app.ui.getStringResource
import app.navigation4.OnFeesDismissedReference

class FeesTooltipViewModel constructor(
    application: Application,
    onFeesDismissed: OnFeesDismissedReference,
    feesRepository: FeeMessageProviderImpl
) : ComposeDialogViewModel(application, onFeesDismissed) {

    internal val feesRepository: FeeMessageProvider = feesRepository
    /**
     * The header is built from whatever this list holds at that moment, so an empty list gives an
     * empty header.
     */
    internal val fees = mutableListOf<FeeMessage>()

    override fun createContent(): IconModel {
        return IconModel(
            resourceId = R.drawable.ic_fees,
            size = Dp(Dimens.dimension71.value)
        )
    }

    override fun createTitle(): String =
        getStringResource(R.string.how_fees_work_box_header)

    override fun createHeader(): AnnotatedString {
        return buildAnnotatedString {
            // Each message becomes its title on one line and its description on the next, with the
            // title bold; for example, two messages give title1, desc1, a blank line, then title2,
            // desc2.
            fees.forEachIndexed { index, m ->
                val title = m.title
                val description = m.description
                val separator = "\n"
                val headerString = "$title$separator$description"
                append(buildAnnotatedString {
                    append(headerString)
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = headerString.indexOf(title),
                        end = headerString.indexOf(title) + title.length
                    )
                })
                // A blank line separates messages, but none follows the last one.
                if (index < fees.size.minus(1)) append("\n\n")
            }
        }
    }
}
