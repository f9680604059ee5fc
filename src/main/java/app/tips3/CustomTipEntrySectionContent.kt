/*
 * Builds the custom tip form as a composable function object. It lays out a padded column holding
 * a header, the tip items list, a second header, and the amount entry section, in that vertical
 * order. The model, text state and callback are not used by the column itself; they only pass
 * through to the entry section.
 */
package app.tips3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.passenger.theme.Dimens
import app.toolbar.PrimaryButtonModel
import evlarel.HeaderCellModel
import com.apcurium.MK.ACTaxi.R
import tipitems.TipItem

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
class CustomTipEntrySectionContent(
    private val items: List<TipItem>,
    private val viewModel: PrimaryButtonModel,
    private val textState: TextFieldValue,
    private val onValueChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.dimension66)
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // Both headers take their text from string resources and set column2 to null, so each
            // supplies a single column of text.
            SectionHeader(
                header = HeaderCellModel(
                    column1 = stringResource(id = R.string.custom_tips_screen_type_subtitle),
                    column2 = null
                )
            )

            ItemsList(items = items)

            SectionHeader(
                header = HeaderCellModel(
                    column1 = stringResource(id = R.string.custom_tips_screen_amount_subtitle),
                    column2 = null
                )
            )

            // Receives the same model, text state and callback that the constructor got,
            // unchanged.
            CustomTipEntrySection(
                viewModel,
                textState,
                onValueChange,
            )
        }
    }
}
