/*
 * Renders a FlightInfoModel in two layouts: a card whose arrow and click handler both depend on
 * model.onClick, and a rounded header row with a dotted vertical separator. Both layouts hand the
 * text to DetailRows. DetailRows shows up to three single-line, ellipsized lines and skips any
 * field that is null. The header reads theme colours during composition and hands them to a draw
 * lambda, because drawing code cannot read composables.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import booking.model2.FlightInfoModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.localColors
import app.ui.components.ActionCard
import com.apcurium.MK.ACTaxi.R

@Composable
fun InfoCard(modifier: Modifier = Modifier, model: FlightInfoModel) {
    // The card's vertical padding is added after the caller's modifier, so it sits inside whatever
    // the caller set.
    ActionCard(
        modifier = modifier.padding(vertical = Dimens.cardVerticalPadding),
        leadingContent = {
            Icon(
                painter = painterResource(id = R.drawable.ic_flight),
                contentDescription = "",
                tint = Color.Unspecified
            )
        },
        content = { contentModifier ->
            DetailRows(
                modifier = contentModifier.padding(start = Dimens.detailsStartPadding),
                model = model
            )
        },
        // the trailing indicator is only shown when the card can be clicked
        trailingContent = if (model.onClick != null) {
            { Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null) }
        } else {
            null
        },
        onClick = model.onClick
    )
}

/**
 * IntrinsicSize.Min gives the row a bounded height, taken from its children's minimum intrinsic
 * heights, so the separator and the details can use fillMaxSize to match the tallest child instead
 * of growing without limit.
 */
@Composable
fun FlightHeader(modifier: Modifier = Modifier, model: FlightInfoModel) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(localColors.current.colorState15.value, RoundedCornerShape(Dimens.cardCornerRadius))
            .padding(horizontal = Dimens.cardHorizontalPadding)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_flight),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = Dimens.iconHorizontalPadding, vertical = Dimens.iconVerticalPadding)
                .size(Dimens.iconSize),
            tint = Color.Unspecified
        )
        // MaterialTheme.colors can only be read in composition, so the colour is captured here for
        // the drawBehind lambda below.
        val lineColor = MaterialTheme.colors.onSurface
        // vertical dotted separator between the icon and the details
        Box(
            modifier = Modifier
                .width(Dimens.separatorWidth)
                .fillMaxSize()
                .drawBehind {
                    // Because width comes before fillMaxSize, the box stays separatorWidth wide
                    // and stretches only vertically. The line runs down its horizontal centre and
                    // is stamped with a 4 px-radius circle every 12 px, giving 8 px dots and 4 px
                    // gaps. On a 100 px tall row, dots land at 0, 12, …, 96, which is 9 dots. The
                    // radius is in pixels, so the dot size does not scale with density.
                    drawLine(
                        color = lineColor,
                        start = Offset(size.width / 2, 0f),
                        end = Offset(size.width / 2, size.height),
                        strokeWidth = Dimens.separatorWidth.toPx(),
                        pathEffect = PathEffect.stampedPathEffect(
                            shape = Path().apply { addOval(Rect(center = Offset(0f, 4f), radius = 4f)) },
                            advance = 12f,
                            phase = 0f,
                            style = StampedPathEffectStyle.Translate
                        )
                    )
                }
        )
        // The details take the row width left over after the icon and separator, inset from the
        // separator by iconHorizontalPadding.
        DetailRows(
            modifier = Modifier
                .padding(start = Dimens.iconHorizontalPadding)
                .fillMaxSize(),
            model = model
        )
    }
}

/**
 * The modifier has no default, so each caller decides the padding and sizing. A line appears only
 * when its model field is non-null, so a model with all three fields null renders an empty column.
 */
@Composable
fun DetailRows(modifier: Modifier, model: FlightInfoModel) {
    Column(modifier = modifier) {
        // The title uses colour 02 and subtitle2. It is cut to one line with an ellipsis at the
        // column edge, because fillMaxWidth gives it the full width.
        model.title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = localColors.current.colorState02.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerAppTheme.typography.subtitle2
            )
        }
        // Both subtitles share colour 03 and body2, so they look the same apart from their order.
        model.firstSubtitle?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = localColors.current.colorState03.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerAppTheme.typography.body2
            )
        }
        // Like the title, long text here is truncated instead of wrapping, so each present field
        // adds exactly one line of height.
        model.secondSubtitle?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = localColors.current.colorState03.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerAppTheme.typography.body2
            )
        }
    }
}
