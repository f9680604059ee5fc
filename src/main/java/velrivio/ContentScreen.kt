/*
 * Composable UI for a driver details screen: an avatar with a minutes badge, a title and driver
 * lines, a payment method selector, an optional highlighted cell and a card list below. bindScreen
 * collects the view model's flows as Compose state and passes their current values to
 * articleScreen, which lays them out. Payment selections go back through the view model's
 * onPaymentMethodSelected. The expanded flag for the payment menu is local remembered state, and
 * the menu can only be opened once a payment method exists.
 */
package velrivio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.booking.model.DriverDetailsInfoModel

import payment.paymentMethodLabel as getFareTypeLabel

import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography

import app.paymentmethods.PaymentMethodItemModel
import app.paymentmethods.ui.paymentMethodCell

import app.payment5.PaymentMethod2

import app.ride.ui.CardList
import app.ride.ui.MinutesCircle
import app.ride.ui.MinutesLabel

import app.passenger.theme.appTypography

import app.ui.getCardBrandIcon

import evlarel.CellModel
import evlarel.IconModel

import coil.compose.AsyncImage

import driverdetails.DriverDetailsViewModel

/**
 * Draws a divider in the theme's colorState07 color only when show is true; otherwise it adds
 * nothing to the layout.
 */
@Composable
fun showDivider(show: Boolean, modifier: Modifier = Modifier) {
    if (show) {
        Divider(modifier = modifier, color = PassengerAppTheme.colors.colorState07.value)
    }
}

/**
 * Draws nothing when count is null. Otherwise it stacks four layers of avatar size in one centred
 * Box: the minutes circle with its label, a primary ring, a faint onSurface track drawn over that
 * ring, and a progress indicator. The indicator is given no progress value, so it spins without
 * end.
 */
@Composable
fun countBadge(count: Int?) {
    count?.let { minutes ->
        Box(contentAlignment = Alignment.Center) {
            MinutesCircle(size = Dimens.avatarSize) {
                MinutesLabel(minutes)
            }
            // The colours are read from MaterialTheme here, in the composable scope, because the
            // Canvas draw lambda is not a composable scope.
            val ringColor = MaterialTheme.colors.primary
            val trackColor = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
            Canvas(modifier = Modifier.size(Dimens.avatarSize).padding(Dimens.badgeRingPadding)) {
                drawCircle(
                    color = ringColor,
                    radius = size.minDimension / 2,
                    center = center,
                    style = Stroke(width = Dimens.badgeStrokeWidth.toPx()),
                )
                drawCircle(
                    color = trackColor,
                    radius = size.minDimension / 2,
                    center = center,
                    style = Stroke(width = Dimens.badgeStrokeWidth.toPx()),
                )
            }
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.avatarSize).padding(Dimens.badgeIndicatorPadding),
                color = MaterialTheme.colors.primary,
                strokeWidth = Dimens.badgeStrokeWidth,
            )
        }
    }
}

/**
 * Shows nothing when details is null. Each non-null field gets its own one-line, ellipsized Text
 * in the order name, rating, vehicle id, driver id and vehicle info, so missing fields leave no
 * gaps.
 */
@Composable
fun itemDetails(details: DriverDetailsInfoModel?, modifier: Modifier = Modifier) {
    details?.let {
        Row(
            modifier = modifier.wrapContentWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.detailsSpacing)) {
                it.driverName?.let { text ->
                    Text(
                        text = text,
                        color = PassengerAppTheme.colors.colorState02.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.subtitle1,
                    )
                }

                // The rating is converted with toInt before the check. Only a rating whose integer
                // form is above zero is shown, and it is shown as that whole number.
                it.driverRating?.let { rating ->
                    val ratingValue = rating.toInt()
                    if (ratingValue > 0) {
                        Text(
                            text = ratingValue.toString(),
                            color = PassengerAppTheme.colors.colorState02.value,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = PassengerAppTheme.typography.body1,
                        )
                    }
                }

                it.vehicleId?.let { vehicleId ->
                    Text(
                        text = vehicleId,
                        color = PassengerAppTheme.colors.colorState02.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.body1,
                    )
                }

                it.driverId?.let { driverId ->
                    Text(
                        text = driverId,
                        color = PassengerAppTheme.colors.colorState02.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.body1,
                    )
                }

                it.vehicleInfo?.let { vehicleInfo ->
                    Text(
                        text = vehicleInfo,
                        color = PassengerAppTheme.colors.colorState02.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.subtitle1,
                    )
                }
            }
        }
    }
}

/**
 * Connects the view model to the screen and wraps it in the app theme. Each collectAsState
 * subscribes while bindScreen is in composition, so a new emission recomposes articleScreen with
 * fresh values.
 */
@Composable
fun bindScreen(
    viewModel: DriverDetailsViewModel,
    onComponentUpdated: () -> Unit
) {
    val screenTitle = viewModel.title.collectAsState()
    val driverInfo = viewModel.driverDetails.collectAsState()
    val alertContent = viewModel.cell.collectAsState()
    // items is collected with an empty list as its initial value, so the card list renders empty
    // until the flow first emits.
    val items = viewModel.items.collectAsState(emptyList())
    val selectedItem = viewModel.paymentMethod.collectAsState()
    
    PassengerAppTheme {
        articleScreen(
            title = screenTitle.value, 
            details = driverInfo.value, 
            cell = alertContent.value, 
            list = items.value,
            paymentMethod = selectedItem.value, 
            onSelected = viewModel::onPaymentMethodSelected, 
            onDismiss = onComponentUpdated
        )
    }
}

/**
 * Returns the state's value. A read during composition subscribes the caller to later changes of
 * the flag.
 */
fun MutableState<Boolean>.readBoolean(): Boolean {
    return value
}

/**
 * Renders nothing for a null title. Otherwise the text wraps to its own width and is cut with an
 * ellipsis after two lines.
 */
@Composable
fun titleText(text: String?, modifier: Modifier = Modifier) {
    text?.let {
        Text(
            text = it,
            modifier = modifier.wrapContentWidth(),
            color = PassengerAppTheme.colors.colorState02.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PassengerAppTheme.typography.h6,
        )
    }
}

@Composable
fun articleScreen(
    title: String?,
    details: DriverDetailsInfoModel?,
    cell: CellModel?,
    list: List<Any>,
    paymentMethod: PaymentMethod2?,
    onSelected: (PaymentMethod2) -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // Kept in a local so it can be invoked after the whole layout below has been emitted.
    val onDismissAction: (() -> Unit)? = onDismiss
    // The context is needed only to build the payment method label further down.
    val context = LocalContext.current

    Column(modifier = Modifier.padding(Dimens.screenPadding)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // This avatar column is drawn with its background and padding even when both the photo
            // and the minutes are null; it is then just empty.
            Column(
                modifier = Modifier
                    .background(PassengerAppTheme.colors.colorState08.value, RoundedCornerShape(50))
                    .padding(Dimens.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
            ) {
                if (details?.photo != null) {
                    AsyncImage(
                        model = details.photo,
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.avatarSize).clip(CircleShape),
                    )
                }
                // The badge disappears when details or its minutes value is null.
                countBadge(details?.minutes)
            }
            // The gap after the avatar column is added only when that column has a photo or a
            // badge to show.
            if (details?.photo != null || details?.minutes != null) {
                Spacer(modifier = Modifier.width(Dimens.avatarSpacing))
            }
            Column {
                titleText(text = title)
                showDivider(show = true, modifier = Modifier.padding(vertical = Dimens.sectionSpacing))
                itemDetails(details = details)
            }
        }

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // The menu's open state is remembered across recompositions of this screen only; the
            // view model does not hold it.
            val expanded = remember { mutableStateOf(false) }
            // The menu receives the same state object, so it can change the flag itself as well as
            // read it.
            AnimatedVisibility(visible = expanded.readBoolean()) {
                paymentMethodMenu(paymentMethod, expanded, onSelected)
            }

            // Stays null when no payment method is selected. The cell below then has nothing to
            // display, and the click handler will not open the menu.
            val paymentMethodItemModel = paymentMethod?.let {
                val iconModel = IconModel(resourceId = getCardBrandIcon(it))

                val cellModel = CellModel(
                    title = getFareTypeLabel(it, context, false),
                    endIcon = iconModel,
                )

                PaymentMethodItemModel(cellModel = cellModel)
            }

            // weight(1f) lets this box take the row width left over after the spacer and the
            // optional cell box. Because clickable comes before padding, the padded area also
            // responds to taps.
            Box(
                modifier = Modifier
                    .background(PassengerAppTheme.colors.colorState08.value, RoundedCornerShape(12.dp))
                    .border(1.dp, PassengerAppTheme.colors.colorState08.value, RoundedCornerShape(12.dp))
                    .clickable {
                        if (paymentMethodItemModel != null) {
                            expanded.value = !expanded.value
                        }
                    }
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f)
                    .padding(horizontal = Dimens.contentSpacing),
                contentAlignment = Alignment.Center,
            ) {
                // The cell is given an empty description and a no-op selection callback. Choosing
                // a method only happens through the menu's onSelected.
                paymentMethodCell(
                    paymentMethodItemModel,
                    descriptionText = "",
                    onPaymentMethodSelected = {},
                )
            }

            Spacer(modifier = Modifier.width(Dimens.cardSpacing))

            // The highlighted cell box is left out when cell is null, and the payment box then
            // gets the extra width.
            cell?.let {
                // The box's minimum width is a third of the screen width. For example, a screen
                // 360 dp wide gives a box at least 120 dp wide and 60 dp tall.
                val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
                Box(
                    modifier = Modifier
                        .background(PassengerAppTheme.colors.colorState08.value, RoundedCornerShape(12.dp))
                        .border(1.dp, PassengerAppTheme.colors.colorState08.value, RoundedCornerShape(12.dp))
                        .defaultMinSize((screenWidth / 3).dp, 60.dp)
                        .clickable { onCellClicked(it) }
                        .padding(horizontal = Dimens.contentSpacing),
                ) {
                    // When subtitle is non-null, the bold span starts where the subtitle was
                    // appended, so no part of the title is bolded; an empty subtitle bolds
                    // nothing. Example:
                    // title "Pay " and subtitle "now" give "Pay now", bold from index 4 to 7.
                    val fullTitle = it.title + it.subtitle.orEmpty()
                    // The subtitle part is shown in bold; without a subtitle the whole text is.
                    val startIndex = it.subtitle?.let { sub -> fullTitle.length - sub.length } ?: 0

                    // There is a single bold range that runs to the end of the text. With title
                    // "Pay" and no subtitle, startIndex is 0 and indices 0 to 3 are bold, so the
                    // whole text is bold.
                    val rangeList = listOf(
                        AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), startIndex, fullTitle.length)
                    )
                    // The text is centred in the box but aligned to the start of its lines. It is
                    // cut with an ellipsis after two lines.
                    Text(
                        text = AnnotatedString(fullTitle, rangeList),
                        modifier = Modifier.align(Alignment.Center),
                        style = appTypography.body1,
                        color = PassengerAppTheme.colors.colorState02.value,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }

        Row(modifier = Modifier.fillMaxWidth().padding(top = Dimens.sectionSpacing)) {
            // The raw list of items goes to CardList unchanged, with zero horizontal padding,
            // beneath the payment row.
            CardList(list, Modifier.padding(horizontal = 0.dp))
        }
    }

    // Notifies the caller after every composition of the screen.
    onDismissAction?.invoke()
}
