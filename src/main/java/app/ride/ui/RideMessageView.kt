/*
 * Draws rows of a payment-method list in Jetpack Compose, choosing the layout from the runtime
 * type of each list item. renderModel is the entry point: header models become header text, item
 * models become swipeable payment cells and action models become badge rows, with a divider above
 * the latter two unless maxLines is zero. renderSimpleCard and renderCard build a card from an
 * item's cell model. They add tap, long-press, a selection mark and an error banner from that
 * model's nullable fields, and renderErrorMessage draws the banner. No state is held here;
 * everything shown comes from the models passed in.
 */
package app.ride.ui

import androidx.compose.material.MaterialTheme
import android.graphics.ColorMatrixColorFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.paymentmethods.PaymentListItem
import app.paymentmethods.PaymentMethodActionModel
import app.paymentmethods.PaymentMethodItemModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Colors.colorPair as defaultSimpleCellColors
import evlarel.CellModel
import evlarel.HeaderCellModel
import com.apcurium.MK.ACTaxi.R
import java.util.Locale

/**
 * Items of any other type draw nothing. On a tap or a confirmed swipe, the onCLick parameter runs,
 * not the model's own onClick. The model's onClick acts only as a gate, so a model without one
 * ignores both gestures even when isClickable is true.
 */
@Composable
fun renderModel(modifier: Modifier = Modifier, model: PaymentListItem, isClickable: Boolean = false, maxLines: Int, onCLick: (() -> Unit)? = null) {
    when(model){
        is HeaderCellModel -> headerText(
            model = model,
            color = MaterialTheme.colors.primary
        )
        is PaymentMethodItemModel -> {
            // every item except the first one is separated by a divider
            if(maxLines != 0)
                // Only a maxLines of exactly zero suppresses this divider; any other value,
                // negative ones included, draws it.
                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.dimension26),
                    color = PassengerAppTheme.colors.colorState07.value
                )
            // Swiping is enabled only when the caller allows clicks and the model carries an
            // onClick, so isClickable true with a null onClick leaves the row unswipeable. The
            // callback runs onCLick only when the swipe is confirmed.
            SwipeToDelete(
                isClickable && model.cellModel.onClick != null,
                { confirmed: Boolean ->
                    if (confirmed && model.cellModel.onClick != null) {
                        onCLick?.invoke()
                    }
                }
            ) {
                // A long press goes straight to the model's onLongPress and does nothing when that
                // is null.
                PaymentMethodCell(
                    modifier = modifier,
                    model = model,
                    enabled = isClickable,
                    onLongClick = { model.cellModel.onLongPress?.invoke() },
                    onClick = {
                        if (model.cellModel.onClick != null) {
                            onCLick?.invoke()
                        }
                    }
                )
            }
        }
        is PaymentMethodActionModel -> {
            // Same zero check as for payment items, so action rows and item rows follow one
            // divider rule.
            if(maxLines != 0)
                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.dimension26),
                    color = PassengerAppTheme.colors.colorState07.value
                )
            renderBadge(
                modifier = modifier, model
            )
        }
        else -> {}
    }
}

/**
 * With no icon on the model a null slot is passed, so CellRowIcon gets no icon. Otherwise the
 * image is padded dimension24 at the start and dimension25 on the other sides, then sized to
 * iconSize. Only the action's text is shown, as the title, and a tap goes to the model's onClick.
 */
@Composable
fun renderBadge(modifier: Modifier = Modifier, model: PaymentMethodActionModel) {
    CellRowIcon(
        modifier,
        model.icon?.let { icon ->
            @Composable { iconModifier: Modifier ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = iconModifier.then(
                        Modifier
                            .padding(
                                start = Dimens.dimension24,
                                top = Dimens.dimension25,
                                end = Dimens.dimension25,
                                bottom = Dimens.dimension25
                            )
                            .size(Dimens.iconSize)
                    ),
                    contentScale = ContentScale.Fit
                )
            }
        },
        { contentModifier ->
            CellRow(
                Modifier.padding(horizontal = Dimens.dimension24).then(contentModifier),
                CellModel(
                    title = model.text
                )
            )
        },
        elevation = Dimens.dimension25,
        onClick = model.onClick
    )
}

@Composable
fun renderSimpleCard(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
    // A chevron slot is added only for items that can be tapped, so the arrow never appears on a
    // row without an onClick.
    renderCard(
        modifier = modifier,
        model = model,
        optionalStartIcon = if(model.cellModel.onClick != null) chevronIconSlot else null
    )
}

@Composable
fun renderCard(
    modifier: Modifier = Modifier, model: PaymentMethodItemModel,
    optionalStartIcon: (@Composable (Modifier) -> Unit)? = null,
    elevation: Dp = Dimens.dimension25,
    enabled: Boolean = false,
    colors: SimpleCellColors = defaultSimpleCellColors(),
    colorMatrix: FloatArray? = null,
    maxLines: Int = 1
) {
    // The clickable modifier wraps the whole column, so a tap on the error banner below the row
    // also runs the cell's onClick.
    val clickModifier = if (model.cellModel.onClick != null) {
        Modifier.clickable { model.cellModel.onClick.invoke() }
    } else {
        Modifier
    }
    Box {
        Column(modifier = clickModifier.fillMaxWidth()) {
            CellRowIcon(
                modifier,
                model.cellModel.startIcon?.let { startIcon ->
                    @Composable { iconModifier: Modifier ->
                        Box(modifier = iconModifier) {
                            // A null colorMatrix leaves the icon unfiltered. A given array is
                            // handed to Android's ColorMatrixColorFilter, which reads it as a 4x5
                            // matrix of 20 values.
                            Image(
                                painter = painterResource(startIcon.resourceId),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        start = Dimens.dimension24,
                                        top = Dimens.dimension25,
                                        end = Dimens.dimension25,
                                        bottom = Dimens.dimension25
                                    )
                                    .size(Dimens.iconSize),
                                contentScale = ContentScale.Fit,
                                colorFilter = colorMatrix?.let { ColorMatrixColorFilter(it).asComposeColorFilter() }
                            )
                            // selected cards get a confirmation mark over the icon
                            if (model.isSelected) {
                                // TopEnd alignment works because the icon sits in its own Box,
                                // which stacks this mark over the icon's corner.
                                Image(
                                    painter = painterResource(R.drawable.ic_confirm),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.TopEnd)
                                )
                            }
                        }
                    }
                },
                { contentModifier ->
                    CellRow(
                        Modifier.padding(horizontal = Dimens.dimension24).then(
                            if (enabled) contentModifier.fillMaxSize() else contentModifier
                        ),
                        CellModel(
                            title = model.cellModel.title,
                            subtitle = model.cellModel.subtitle
                        ),
                        colors,
                        maxLines = maxLines
                    )
                },
                optionalStartIcon,
                elevation,
                onLongClick = model.cellModel.onLongPress,
                enabled = enabled
            )
            // The banner is drawn below the row only when the cell model has an error, and it gets
            // the same outer modifier as the row.
            model.cellModel.error?.let { errorMessage -> renderErrorMessage(errorMessage, modifier) }
        }
    }
}

/**
 * Modifier order matters here. The bottom padding sits outside the border, leaving a gap under the
 * banner, while the later padding is inside the border and spaces the icon and text from the
 * outline.
 */
@Composable
fun renderErrorMessage(error: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(bottom = Dimens.errorBottomPadding)
            .border(
                Dimens.errorBorderWidth,
                PassengerAppTheme.colors.colorState18.value,
                RoundedCornerShape(Dimens.errorCornerRadius)
            )
            .padding(Dimens.dimension24),
        horizontalArrangement = Arrangement.spacedBy(Dimens.errorContentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unspecified tint keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(R.drawable.ic_frown),
            contentDescription = "",
            tint = Color.Unspecified
        )
        // Locale.ROOT keeps the uppercasing independent of the device language, so Turkish
        // settings, for example, don't turn i into a dotted capital. The weight gives the text the
        // width left after the icon, cut to one ellipsized line.
        Text(
            text = error.uppercase(Locale.ROOT),
            modifier = Modifier.weight(1f),
            color = PassengerAppTheme.colors.colorState18.value,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PassengerAppTheme.typography.caption
        )
    }
}
