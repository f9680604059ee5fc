/*
 * Renders a favourites list screen in Compose from LiveData exposed by FavouritesListViewModel.
 * FavouritesScreen observes three flags and the row list, then hands them to FavouritesPage, which
 * forwards the flags to ToolbarScaffold and lays out each row in a LazyColumn.
 * FavouriteListActionModel rows become a clickable header line. FavouriteListItemModel rows become
 * FavouriteEntryBlock, which wraps FavouriteEntry in a DragToReveal whose hidden action reports
 * the row index through onItemSelected. The same list index drives both the divider decision and
 * the selection callback.
 */
package app.favourites.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.design.DesignTheme
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.DragToReveal
import app.ride.ui.revealWidth as RevealWidth
import androidx.compose.ui.unit.dp
import addcard.ToolbarScaffold
import app.toolbar.ToolbarModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun FavouritesScreen(viewModel: FavouritesListViewModel) {
    // Each flag starts as false and the list as empty until its LiveData first emits, so the first
    // composition shows no loading, content or error state and zero rows.
    val isLoading: Boolean by viewModel.isLoading.observeAsState(initial = false)
    val isContent: Boolean by viewModel.isContent.observeAsState(initial = false)
    val isError: Boolean by viewModel.isError.observeAsState(initial = false)
    val favouriteList: List<FavouriteListRow> by viewModel.favouriteList.observeAsState(initial = emptyList())
    PassengerAppTheme {
        // The flags pass straight through: isLoading becomes showHeader, isContent becomes
        // showFooter and isError becomes showDivider. FavouritesPage then feeds them to
        // ToolbarScaffold as isLoading, showContent and isError, so each value reaches the
        // scaffold slot matching its source flag. ClearErrorAction(viewModel) serves as the
        // back-arrow click, and FavouriteSelectedHandler(viewModel) receives the selected row
        // index.
        FavouritesPage(
          showHeader = isLoading,
          showFooter = isContent,
          showDivider = isError,
          onBackClicked = ClearErrorAction(viewModel),
          onItemSelected = FavouriteSelectedHandler(viewModel),
          items = favouriteList
        )
    }
}

/**
 * Draws the action row: a plus icon and the model's text on one line, with a null text shown as an
 * empty string. FavouritesPage passes isLast as enabled, so the divider appears beneath this row
 * unless it is the final row.
 */
@Composable
fun FavouriteHeader(model: FavouriteListActionModel, enabled: Boolean) {
    // The click handler is remembered with model as its key, so a new ActionClickRunner is built
    // only when a different model arrives, not on every recomposition.
    Column(
        modifier = Modifier
            .background(DesignTheme.colors.surface)
            .fillMaxWidth()
            .clickable(onClick = remember(model) { ActionClickRunner(model) })
    ) {
        // Matching spacers above and below the row give it equal vertical padding.
        Spacer(modifier = Modifier.height(Dimens.spacing))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_plus_circle),
                contentDescription = model.text,
                modifier = Modifier.size(Dimens.iconSize),
                tint = DesignTheme.colors.iconPrimary
            )
            Spacer(modifier = Modifier.width(Dimens.spacing))
            Text(
                text = model.text ?: "",
                color = DesignTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignTheme.typography.bold.body
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacing))
        if (!enabled) {
            Divider()
        }
    }
}

/**
 * Draws one favourite: its icon drawable, a bold label and a secondary text line, each cut to one
 * line with an ellipsis, plus a trailing menu icon. Unlike the header, its click handler
 * ItemSelectedRunner(model, index) is built again on each composition.
 */
@Composable
fun FavouriteEntry(model: FavouriteListItemModel, index: Int, isLast: Boolean) {
    Column(
        modifier = Modifier
            .background(DesignTheme.colors.surface)
            .fillMaxWidth()
            .clickable(onClick = ItemSelectedRunner(model, index))
    ) {
        Spacer(modifier = Modifier.height(Dimens.spacing))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = rememberDrawablePainter(model.icon),
                contentDescription = model.label,
                modifier = Modifier.size(Dimens.iconSize),
                tint = DesignTheme.colors.iconPrimary
            )
            Spacer(modifier = Modifier.width(Dimens.spacing))
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weights split the row width 9 to 1 between the text column and the menu
                    // icon, so long labels ellipsize before they reach the icon.
                    Column(modifier = Modifier.weight(0.9f)) {
                        Text(
                            text = model.label ?: "",
                            color = DesignTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = DesignTheme.typography.bold.body
                        )
                        Spacer(modifier = Modifier.height(Dimens.textSpacing))
                        Text(
                            text = model.text ?: "",
                            color = DesignTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = DesignTheme.typography.regular.body
                        )
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_more_vertical),
                        contentDescription = "",
                        modifier = Modifier.size(Dimens.menuIconSize).weight(0.1f),
                        tint = DesignTheme.colors.iconSecondary
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.spacing))
                // Dividers only separate rows, so the last item has none; with three rows, rows 0
                // and 1 draw one and row 2 does not.
                if (!isLast) {
                    Divider()
                }
            }
        }
    }
}

/**
 * Dragging is enabled only when isAdded is true, with a null isAdded counting as false. The reveal
 * distance is RevealWidth read as dp.
 */
@Composable
fun FavouriteEntryBlock(model: FavouriteListItemModel, index: Int, isLast: Boolean,
                        onItemSelected: (Int) -> Unit) {
    // The revealed box fills the action area and calls onItemSelected with this row's index in the
    // list.
    DragToReveal(
        modifier = Modifier.fillMaxWidth().background(PassengerAppTheme.colors.colorState18.value),
        maxReveal = RevealWidth.dp,
        enabled = model.isAdded ?: false,
        // Action exposed when the row is dragged aside
        actionsRow = {
            Box(modifier = Modifier.fillMaxSize().clickable { onItemSelected(index) })
        },
        content = {
            FavouriteEntry(model, index, isLast)
        }
    )
}

/**
 * Builds the toolbar scaffold, titled from a string resource, with a left-arrow navigation icon
 * bound to onBackClicked and a horizontally padded LazyColumn as its content.
 */
@Composable
fun FavouritesPage(showHeader: Boolean, showFooter: Boolean, showDivider: Boolean,
                   onBackClicked: () -> Unit,
                   onItemSelected: (Int) -> Unit,
                   items: List<FavouriteListRow>) {
    val colors = PassengerAppTheme.colors
    ToolbarScaffold(
            isLoading = showHeader,
            showContent = showFooter,
            isError = showDivider,
            toolbar = ToolbarModel(
                    title = stringResource(id = R.string.favourites_settings_page_title),
                    toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = onBackClicked)
            ),
            containerColor = colors.toolbarBackground,
            content = {
                LazyColumn(modifier = Modifier.padding(horizontal = Dimens.dimension21)) {
                    // Rows are addressed by position rather than by key, so the index passed down
                    // is the row's current position in items; an empty list composes no rows.
                    items(items.size) {
                        val item = items[it]
                        val isLast = it == (items.size - 1)
                        // The when is used as a statement, so a FavouriteListRow of any other type
                        // composes nothing but still takes up its index.
                        when (item) {
                            is FavouriteListActionModel -> FavouriteHeader(item, isLast)
                            is FavouriteListItemModel -> FavouriteEntryBlock(
                                model = item,
                                index = it,
                                isLast = isLast,
                                onItemSelected = onItemSelected
                            )
                        }
                    }
                }
            }
    )
}
