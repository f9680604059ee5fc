/*
 * Builds a tip card: a driver avatar with a heading, a row of round tip choices, an optional
 * "driver gets" line with a custom tip link, and a final NorvaTixRow. None of these composables
 * hold state. Selection is drawn only from each Tip's isSelected flag, and taps go back through
 * the callbacks. A tapped choice therefore looks the same until the caller passes in Tip objects
 * with updated flags.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.passenger.theme.avatarBorder
import app.passenger.theme.cardShadow
import app.tip.Tip
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.apcurium.MK.ACTaxi.R

/**
 * Shows what the driver gets and a link to enter a custom tip.
 */
@Composable
public fun showDriverTipSection(driverName: String, amount: String, onCustomTipClick: () -> Unit) {
    // The clip comes before the background, so the fill gets the rounded shape. The padding comes
    // last, so the content sits inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow()
            .clip(PassengerAppTheme.shapes.large)
            .background(PassengerAppTheme.colors.colorState02.value)
            .padding(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // A blank name falls back to the generic driver string. For example, "" or "   " both
            // show that resource text.
            val name = if (driverName.isBlank()) stringResource(R.string.ride_summary_driver) else driverName
            val driverLabel = stringResource(R.string.ride_summary_driver_gets, name)

            Text(
                text = driverLabel,
                color = PassengerAppTheme.colors.colorState01.value,
                style = PassengerAppTheme.typography.body1
            )
            // The spacer keeps the label and the larger h5 amount apart inside the row.
            Spacer(modifier = Modifier.width(Dimens.textSpacing))
            Text(
                text = amount,
                color = PassengerAppTheme.colors.colorState01.value,
                style = PassengerAppTheme.typography.h5
            )
        }
        // Only this text's own bounds are clickable, so the tappable area is as big as the link
        // text.
        Text(
            text = stringResource(R.string.ride_summary_custom_tip),
            modifier = Modifier.clickable { onCustomTipClick() },
            color = PassengerAppTheme.colors.colorState23.value,
            textDecoration = TextDecoration.Underline,
            style = PassengerAppTheme.typography.h5
        )
    }
}

/**
 * Draws one 72dp circle. With a tip it can be tapped; with null it is an empty circle of the same
 * size, so placeholder rows lay out just like real ones.
 */
@Composable
public fun showTipOption(modifier: Modifier = Modifier, tip: Tip? = null, onTipClick: ((Tip) -> Unit)? = null) {
    if (tip != null) {
        // Selection swaps two colours. A selected tip gets a colorState01 background with
        // colorState02 text, and an unselected tip gets the reverse, so the text always contrasts
        // with its circle.
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(
                    if (tip.isSelected)
                        PassengerAppTheme.colors.colorState01.value
                    else
                        PassengerAppTheme.colors.colorState02.value
                )
                .clickable { onTipClick?.invoke(tip) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = tip.name,
                color = if (tip.isSelected) 
                    PassengerAppTheme.colors.colorState02.value 
                else 
                    PassengerAppTheme.colors.colorState01.value,
                style = PassengerAppTheme.typography.caption
            )
        }
    } else {
        // This circle has no clickable, so placeholders ignore taps.
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(PassengerAppTheme.colors.colorState02.value)
        )
    }
}

@Composable
public fun showNorvaTix(
    modifier: Modifier = Modifier,
    driverName: String,
    driverImageUrl: String?,
    tips: List<Tip>?,
    amount: String,
    rating: Int?,
    cardName: String,
    subtitle: String?,
    onTipClick: (Tip) -> Unit,
    onCustomTipClick: () -> Unit
) {
    // As at the top card, clipping before the background rounds its corners. The padding after it
    // insets the whole content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(PassengerAppTheme.shapes.large)
            .background(PassengerAppTheme.colors.colorState12.value)
            .padding(Dimens.dimension62)
    ) {
        // This row uses a fresh Modifier, so whatever the caller set applies only to the outer
        // column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder painter shows while the image loads, and the same painter shows if
            // loading fails. The 0.2 and 0.8 weights split the row width; a 300dp row gives the
            // avatar 60dp and the text column 240dp.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(driverImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .avatarBorder()
                    .weight(0.2f, true)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_driver_placeholder),
                error = painterResource(R.drawable.ic_driver_placeholder),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .weight(0.8f, true)
                    .padding(start = Dimens.dimension62)
            ) {
                Text(
                    text = stringResource(R.string.ride_summary_tip_driver),
                    color = PassengerAppTheme.colors.colorState01.value,
                    style = PassengerAppTheme.typography.caption
                )
            }
        }
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        // Same as the avatar row: a fresh Modifier with fillMaxWidth.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both a null list and an empty list lead to four placeholders. SpaceBetween spreads
            // whichever circles appear across the full width.
            if (!tips.isNullOrEmpty()) {
                tips.forEach {
                    // A fresh Modifier is passed here, so the caller's modifier never reaches the
                    // individual options.
                    showTipOption(Modifier, it, onTipClick)
                }
            } else {
                // Empty placeholders while no tips are available
                repeat(4) {
                    showTipOption(Modifier, null, null)
                }
            }
        }
        Spacer(modifier = Modifier.height(Dimens.dimension62))
        // This check is stricter than the one above. An empty list still shows the tip section
        // beside the placeholders, while null hides it.
        if (tips != null) {
            showDriverTipSection(driverName, amount, onCustomTipClick)
        }
        Spacer(modifier = Modifier.height(Dimens.dimension62))
        // The same amount text shown in the tip section is passed on here as well, together with
        // rating, cardName and subtitle.
        NorvaTixRow(rating, cardName, amount, subtitle)
    }
}
