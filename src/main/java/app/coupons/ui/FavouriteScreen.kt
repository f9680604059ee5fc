/*
 * Renders the favourites screen from the coupon list view model. FavouriteScreen observes each
 * LiveData as Compose state and passes the values, inside the app theme, to FavouriteContent.
 * FavouriteContent has no view model: it wraps the coupon list in a toolbar scaffold and appends
 * an add cell after the coupons.
 */
package app.coupons.ui

import addcard.ToolbarScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.coupon.list.CouponListViewModel
import app.passenger.theme.PassengerAppTheme
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import coupon.cell.CouponAddCellModel
import coupon.cell.CouponCell as CouponCellModel

@Composable
fun FavouriteScreen(
    viewModel: CouponListViewModel
) {
    // Until each LiveData emits, its default is used: false flags, empty toolbar and input models,
    // a button with an empty label and a no-op click, and no coupons.
    val isLoading by viewModel.isLoading.observeAsState(false)
    // The content flag comes from isSelected and the error flag from isEnabled.
    val isContent by viewModel.isSelected.observeAsState(false)
    val isError by viewModel.isEnabled.observeAsState(false)

    val toolbar by viewModel.toolbarState.observeAsState(ToolbarModel())
    val promoCodeInputFieldModel by viewModel.inputState.observeAsState(InputFieldModel())
    val addButtonModel by viewModel.buttonState.observeAsState(PrimaryButtonModel("", onClick = {}))

    val coupons by viewModel.items.observeAsState(emptyList())

    PassengerAppTheme {
        FavouriteContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarState = toolbar,
            inputState = promoCodeInputFieldModel,
            buttonState = addButtonModel,
            items = coupons
        )
    }
}

@Composable
fun FavouriteContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarState: ToolbarModel,
    inputState: InputFieldModel,
    buttonState: PrimaryButtonModel,
    items: List<CouponCellModel>
) {
    ToolbarScaffold(
        toolbar = toolbarState,
        isLoading = isLoading,
        isError = isError,
        showContent = isContent,
    ) {
        // Rebuilt on each recomposition of the scaffold content; the add cell always comes last,
        // so empty items show only the add cell.
        val coupons: MutableList<CouponCellModel> = items.toMutableList()
        coupons.add(
            CouponAddCellModel(
                inputModel = inputState,
                addModel = buttonState
            )
        )
        CouponList(coupons = coupons)
    }
}
