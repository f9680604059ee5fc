/*
 * Draws a tip picker screen from a view model's LiveData. TipsScreen observes those streams and
 * passes their current values into TipsContent. TipsContent wraps a subtitle, a two-column grid of
 * tip buttons and a submit button in ToolbarScaffold. Taps are handled through each TipItem's
 * onClick, so the selection state comes back to this screen through the observed item list.
 */
package app.tips3

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import evlarel.HeaderCellModel
import app.ride.ui.headerText
import app.ride.ui.primaryButtonDefault
import com.apcurium.MK.ACTaxi.R
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import addcard.ToolbarScaffold
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens.dimension51
import app.passenger.theme.Dimens.dimension53
import app.passenger.theme.Dimens.dimension54
import app.passenger.theme.Dimens.dimension67
import app.passenger.theme.Dimens.screenHorizontalPadding
import app.passenger.theme.Dimens.tipItemCornerRadius
import app.passenger.theme.Dimens.tipItemHeight
import app.passenger.theme.Dimens.tipItemWidth
import tipitems.TipItem
import app.tips.settip.SetDefaultTipMenuViewModel

@Composable
fun TipsScreen(viewModel: SetDefaultTipMenuViewModel) {
    // observeAsState returns its given initial value until the LiveData emits, so the first frame
    // has every flag false and no items.
    val isLoadingState = viewModel.isLoading.observeAsState(false)
    val isContentState = viewModel.isContent.observeAsState(false)
    val isErrorState = viewModel.isError.observeAsState(false)
    val toolbarState = viewModel.toolbarState.observeAsState(ToolbarModel())
    val itemsState = viewModel.tipOptionsState.observeAsState(initial = ArrayList<TipItem>())
    // An empty-label button model stands in until the footer stream emits.
    val submitButtonState = viewModel.footerState.observeAsState(PrimaryButtonModel(""))

    PassengerAppTheme.Theme {
        // TipsContent receives plain values, so it depends only on its parameters and not on the
        // view model.
        TipsContent(
            isLoading = isLoadingState.value,
            isContent = isContentState.value,
            isError = isErrorState.value,
            toolbar = toolbarState.value,
            items = itemsState.value,
            submitButton = submitButtonState.value
        )
    }
}

@Composable
fun ItemRow(modifier: Modifier = Modifier, item: TipItem) {
    // The fixed-size Box holds the button so the check icon below can be aligned to the same
    // corner.
    Box(modifier.width(tipItemWidth).height(tipItemHeight)) {
        // remember(item) keeps the same click lambda until the item changes, and a null onClick
        // makes the tap do nothing.
        Button(
            modifier = Modifier.fillMaxSize(),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (item.isSelected) MaterialTheme.colors.primary else PassengerAppTheme.colors.colorState12.value
            ),
            shape = RoundedCornerShape(tipItemCornerRadius),
            border = BorderStroke(
                1.dp,
                if (item.isSelected) MaterialTheme.colors.primary else PassengerAppTheme.colors.colorState07.value
            ),
            enabled = item.isEnabled,
            onClick = remember(item) { { item.onClick?.invoke() } }
        ) {
            // A null title shows as an empty label rather than failing.
            Text(text = item.title ?: "")
        }
        // Check mark in the top end corner of the selected item
        if (item.isSelected) {
            // The icon is declared after the button, so it draws on top of it, and its tint is
            // onPrimary to contrast with the selected fill.
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.padding(top = dimension53, end = dimension53).align(Alignment.TopEnd),
                tint = MaterialTheme.colors.onPrimary
            )
        }
    }
}

@Composable
fun Subtitle(item: HeaderCellModel) {
    Column {
        // A zero top margin keeps the header flush with the top of the padded column.
        headerText(
                model = item, color = PassengerAppTheme.colors.colorState02.value,
                topMargin = 0.dp
        )
        Divider(color = PassengerAppTheme.colors.colorState07.value)
    }
}

@Composable
fun ItemList(modifier: Modifier = Modifier, items: List<TipItem>) {
    // Fixed(2) gives two columns at any width, so five items fill three rows and the last row
    // holds one cell.
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier, contentPadding = PaddingValues(start = dimension54, top = dimension51, end = dimension54, bottom = dimension51)) {
        // No key is given, so cells are matched by position when the list changes.
        items(items) {
            ItemRow(item = it)
        }
    }
}

@Composable
fun TipsContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    items: List<TipItem>,
    submitButton: PrimaryButtonModel
) {
    // The three flags and the toolbar model are passed to the scaffold unchanged.
    ToolbarScaffold(
            isLoading = isLoading,
            showContent = isContent,
            isError = isError,
            toolbar = toolbar
    ) {
        Column(Modifier.padding(horizontal = screenHorizontalPadding)) {
            Column {
                // The subtitle text comes from a string resource, and the second column of the
                // header is null.
                Subtitle(item = HeaderCellModel(column1 = stringResource(R.string.tips_screen_subtitle), null))
                ItemList(items = items, modifier = Modifier)
                // The submit button follows the grid in the same column, with bottom padding to
                // keep it off the screen edge.
                primaryButtonDefault(
                    modifier = Modifier.fillMaxWidth().padding(bottom = dimension67),
                    model = submitButton
                )
            }
        }
    }
}
