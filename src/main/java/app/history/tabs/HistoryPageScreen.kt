/*
 * Renders one page of ride history. HistoryPageScreen turns the view model's LiveData flags into
 * Compose state and passes them to PageContent, which shows exactly one view: loading, error,
 * empty or the list. The list takes its items from the view model's page state. It reports through
 * its scroll position whether its end is on screen, so the caller can fetch more. Each row is a
 * bordered, clickable box around the shared item content.
 */
package app.history.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.DesignTheme
import app.history3.HistoryListPageViewModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ui.address.AddressInfoCellModel
import app.ride.ui.ItemContent
import app.ride.ui.ImageWithText
import app.ride.ui.GenericErrorView
import app.ride.ui.SimpleCell
import app.toolbar.EmptyModel

@Composable
fun HistoryPageScreen(viewModel: HistoryListPageViewModel, onContentLoaded: () -> Unit) {
    // Every flag starts false until its LiveData emits, so on first composition none of
    // PageContent's branches match and nothing is drawn.
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val isEmpty by viewModel.isEmpty.observeAsState(false)
    val isLoading by viewModel.isLoading.observeAsState(false)
    val emptyModel by viewModel.emptyState.observeAsState()
    PassengerAppTheme {
        PageContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            isEmpty = isEmpty,
            emptyModel = emptyModel,
            viewModel = viewModel,
            onContentLoaded = onContentLoaded,
            onBottomReached = FetchNextPageReference(viewModel)
        )
    }
}

@Composable
fun HistoryList(
    modifier: Modifier = Modifier,
    items: List<AddressInfoCellModel>,
    fetchMoreList: (Boolean) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // True once the first visible item is close enough to the end that the last item is on screen
    val scrollToEnd =
        remember {
            derivedStateOf {
                // Example: with 20 items and 5 visible, 20 - 5 - 1 = 14, so the value turns true
                // once the first visible index reaches 14. While no items are laid out it stays
                // false.
                lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty() && lazyListState.firstVisibleItemIndex >= lazyListState.layoutInfo.totalItemsCount - lazyListState.layoutInfo.visibleItemsInfo.size - 1
            }
        }
    // Keyed on the boolean, so the callback runs only when the value flips, plus once on entry
    // with its starting value, which is false before layout.
    LaunchedEffect(scrollToEnd.value) {
        fetchMoreList(scrollToEnd.value)
    }
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(Dimens.listSpacing)
    ) {
        itemsIndexed(items) { index, item -> HistoryItem(index, item) }
    }
}

@Composable
fun PageContent(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    isContent: Boolean,
    emptyModel: EmptyModel?,
    viewModel: HistoryListPageViewModel,
    onContentLoaded: () -> Unit,
    onBottomReached: (Boolean) -> Unit,
) {
    val items by viewModel.pageState.observeAsState(emptyList())
    // Branches are checked in order, so loading hides an error, an error hides the empty view, and
    // the list shows only when the other three flags are false.
    when {
        isLoading -> SimpleCell(Modifier.fillMaxSize().padding(vertical = Dimens.loadingVerticalPadding))
        isError -> GenericErrorView(Modifier.fillMaxSize())
        isEmpty -> {
            // A null empty model draws nothing even though the empty flag is set.
            emptyModel?.let { model ->
                ImageWithText(Modifier.fillMaxSize(), painterResource(model.drawableId), model.text)
            }
        }
        isContent -> {
            HistoryList(
                Modifier.padding(start = Dimens.listSpacing, top = Dimens.listTopPadding, end = Dimens.listSpacing),
                items,
                fetchMoreList = onBottomReached
            )
            // Called directly during composition, not in an effect, so it fires again on every
            // recomposition of this branch, for example each time the items change.
            onContentLoaded.invoke()
        }
    }
}

@Composable
fun HistoryItem(
    index: Int,
    info: AddressInfoCellModel
) {
    Box(
        modifier = Modifier
            .border(1.dp, DesignTheme.colors.itemBorder, DesignTheme.shapes.item)
            .background(DesignTheme.colors.itemBackground)
            .clickable(
                onClick = ItemClickHandler(info, index)
            )
    ) {
        ItemContent(
            modifier = Modifier.padding(
                start = Dimens.itemPaddingStart,
                top = Dimens.itemPaddingTop,
                end = Dimens.itemPaddingEnd,
                bottom = Dimens.itemPaddingBottom
            ),
            item = info
        )
    }
}
