/*
 * Renders address suggestions and section headers as a Compose column, can feed it from LiveData,
 * and shows a provider badge. AddressList walks the items in order, drawing headers with
 * AddressHeaderItem and suggestions with AddressItem. Whether a suggestion gets a bottom divider
 * depends on the item after it. A tap anywhere in the list hides the soft keyboard.
 * AddressListFromLiveData draws nothing until the LiveData holds a value, then passes the list to
 * AddressList.
 */
package app.ride.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.address.model.AddressItemHeaderModel
import app.address.model.AddressItemSuggestionModel
import app.address.model.Suggestion2
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import androidx.compose.runtime.livedata.observeAsState
import com.apcurium.MK.ACTaxi.R
import app.address.model.AddressSource as AddressProvider
import kotlin.collections.getOrNull

@Composable
fun AddressHeaderItem(item: AddressItemHeaderModel) {
    Column {
        val cellColors = PassengerAppTheme.colors

        headerText(
            model = item.cell,
            color = cellColors.getColorState04(),
        )
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.headerDividerPadding),
            color = PassengerAppTheme.colors.getColorState07()
        )
    }
}

@Composable
fun AddressItem(item: AddressItemSuggestionModel, isLast: Boolean = false) {
    Column {
        // the item type only decides the text color
        val textColor = when (item.type) {
            // Any type value other than 0, 1 or 2 throws during composition, so each new
            // suggestion type needs a branch here.
            0, 1 -> PassengerAppTheme.colors.getColorState02()
            2 -> MaterialTheme.colors.onSurface
            else -> throw NoWhenBranchMatchedException()
        }
        val colors = SimpleCellColors(
            textColor,
            PassengerAppTheme.colors.getColorState03(),
            MaterialTheme.colors.onSurface,
            PassengerAppTheme.colors.getColorState06()
        )
        val cell = item.cell

        // An icon slot gets null when the cell has no icon on that side. The content slot is
        // always given, and its default horizontal padding is applied before the modifier that
        // clickableCell supplies.
        clickableCell(
            Modifier.padding(
                start = dimensionResource(R.dimen.padding_medium),
                end = dimensionResource(R.dimen.padding_xsmall)
            ),
            if (cell.startIcon != null) {
                { iconModifier -> labeledCell(iconModifier, cell.startIcon, colors.startIconTint) }
            } else null,
            { contentModifier ->
                CellRow(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(contentModifier),
                    item.cell,
                    colors
                )
            },
            if (cell.endIcon != null) {
                { iconModifier -> labeledCell(iconModifier, cell.endIcon, colors.endIconTint) }
            } else null,
            onClick = cell.onClick
        )

        // Here isLast is true whenever the next item is not a header, including for the final
        // item, so the divider closes each run of suggestions except one followed directly by a
        // header.
        if (isLast) {
            Divider(
                modifier = Modifier.padding(
                    start = Dimens.itemDividerStartPadding,
                    end = dimensionResource(R.dimen.padding_medium)
                )
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressList(modifier: Modifier = Modifier, items: List<Suggestion2>) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .pointerInput(Unit) { detectTapGestures { keyboardController?.hide() } }
            .then(modifier)
    ) {
        items.forEachIndexed { i, item ->
            val nextIsHeader = items.getOrNull(i + 1) is AddressItemHeaderModel

            // Items that are neither a header nor a suggestion are skipped and draw nothing.
            when (item) {
                is AddressItemHeaderModel -> AddressHeaderItem(item)
                is AddressItemSuggestionModel -> AddressItem(item, !nextIsHeader)
            }
        }
    }
}




@Composable
fun AddressListFromLiveData(addressesLiveData: LiveData<List<Suggestion2>>, modifier: Modifier = Modifier) {
    // The value is null until the LiveData first holds a list, and nothing is composed while it is
    // null.
    val addresses = addressesLiveData.observeAsState().value
    if (addresses != null) {
        AddressList(
            modifier,
            addresses
        )
    }

}

@Composable
fun PoweredByBadge(modifier: Modifier = Modifier, badge: AddressProvider?) {
    // Only the GOOGLE provider shows an image; null and every other provider render nothing.
    when (badge) {
        AddressProvider.GOOGLE -> Image(
            painter = painterResource(id = R.drawable.img_powered_by_google),
            contentDescription = null,
            modifier = modifier
        )

        else -> return
    }
}
