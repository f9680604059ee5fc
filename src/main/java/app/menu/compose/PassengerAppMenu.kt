/*
 * Shows the passenger menu as a bottom drawer over the screen's content, opened and closed only
 * from the view model's flag and not by swiping. PassengerAppMenu observes three LiveData streams
 * from MenuViewModel and hands the toolbar and item data to MenuLayout. MenuLayout stacks a
 * handle, the toolbar, a divider and one row per item. MenuItem turns each visible item into a
 * clickable cell, and MenuSheet draws that row's icon and badge.
 */
package app.menu.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ride.ui.IconWithBadge
import app.menu.MenuViewModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.toolbar.ToolbarModel
import app.ui.menu.MenuItemModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import app.ride.ui.clickableCell
import app.ride.ui.DrawerHandle
import app.ride.ui.labeledCell
import app.ride.ui.ToolbarContent
import app.toolbar.BadgeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private val MenuRowHeight = Dimens.dimension60

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PassengerAppMenu(menuModel: MenuViewModel, layoutContent: @Composable () -> Unit) {

    // The initial values let the first composition run before any LiveData emits: a closed drawer,
    // a default toolbar and no rows.
    val isMenuOpen by menuModel.flagState.observeAsState(false)
    val toolbarModel by menuModel.toolbarState.observeAsState(ToolbarModel())
    val menuItems by menuModel.menuItemsData.observeAsState(initial = listOf())

    val sheetState = rememberBottomDrawerState(BottomDrawerValue.Closed)

    // The effect restarts whenever isMenuOpen changes, cancelling any run still going, so the
    // drawer animates toward the latest flag value; on first composition the false default calls
    // close on a drawer that is already closed.
    LaunchedEffect(isMenuOpen) {
        if (isMenuOpen) {
            launch(Dispatchers.Main) { sheetState.expand() }
        }
        else {
            launch(Dispatchers.Main) { sheetState.close() }
        }
    }

    // With gestures disabled the user cannot drag the drawer open or shut, so its position changes
    // only through the flag in the view model.
    BottomDrawer(
        drawerContent = {
            MenuLayout(
                toolbarModel = toolbarModel,
                menuItems = menuItems,
                onClose = menuModel::onUserProfileItemClick)
        },
        drawerState = sheetState,
        gesturesEnabled = false,
        drawerElevation = 0.dp,
        content = { layoutContent() }
    )
}

@Composable
private fun MenuLayout(toolbarModel: ToolbarModel, menuItems: List<MenuItemModel>, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        DrawerHandle()

        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.padding_xsmall)),
        )

        // The toolbar's action calls onClose, which PassengerAppMenu binds to
        // menuModel::onUserProfileItemClick.
        ToolbarContent(toolbarModel) { onClose() }

        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.padding_default)),
        )

        // This uses the same dimension21 side inset as the rows in MenuItem, so the divider lines
        // up with the item rows.
        val modifier = Modifier
            .padding(
                start = Dimens.dimension21,
                end = Dimens.dimension21,
            )

        Divider(modifier, color = PassengerAppTheme.colors.colorState07.value)

        Spacer(
            modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xxsmall))
        )

        Column {
            // Rows follow list order; an empty list leaves only the handle, toolbar and divider.
            menuItems.forEach {
                MenuItem(it)
            }
        }
    }
}

@Composable
internal fun MenuItem(model: MenuItemModel) {
    // An invisible item emits nothing at all, so it takes no row height and leaves no gap.
    if (model.isVisible) {
        val modifier = Modifier
            .padding(
                start = Dimens.dimension21,
                end = Dimens.dimension21,
            )
        clickableCell(
            modifier = modifier,
            header = { MenuSheet(it.padding(end = Dimens.dimension65), model.icon, model.badge) },
            content = { Text(
                text = model.text,
                modifier = it,
                color = PassengerAppTheme.colors.colorState02.value,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = PassengerAppTheme.typography.subtitle1,
                ) },
            height = MenuRowHeight,
            onClick = model.onClick
        )
    }
}
@Composable
private fun MenuSheet(modifier: Modifier, icon: IconModel, badge: BadgeModel) {
    // The badge is inset by dimension08 on its top, end and bottom edges and drawn in
    // colorState18, while the icon is tinted colorState02 like the row's label.
    IconWithBadge(
        modifier = modifier,
        badgeModifier = Modifier.padding(
            top = Dimens.dimension08,
            end = Dimens.dimension08,
            bottom = Dimens.dimension08,
        ),
        color = PassengerAppTheme.colors.colorState18.value,
        model = badge,
        icon = {
            // The icon is decorative; it is hidden from accessibility services.
            labeledCell(
                modifier = Modifier.clearAndSetSemantics { },
                icon = icon.copy(
                    size = Dimens.dimension13,
                    contentDescription = null
                ),
                tint = PassengerAppTheme.colors.colorState02.value,
            )
        }
    )
}
