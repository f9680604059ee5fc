/*
 * Compose pieces for a ride chip: RideStateContent reads a LiveData of ChipModel and passes its
 * current value to RideCard, which wraps it in a themed RideSurface carrying the model's badge. An
 * icon-only model becomes an IconButton holding RideIconSlot; any other model becomes a fixed-size
 * Button with no content padding that renders ActionButtonContent. IconImage is the shared image
 * renderer, choosing a network load or a drawable resource by the model's type. MinutesLabel and
 * PaddedSection are standalone helpers for a number-plus-unit label and a circular, centered
 * column.
 */
package app.ride.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.scaledTextStyle
import app.passenger.theme.PassengerAppTheme as RideTheme
import app.toolbar.ChipModel
import app.toolbar.ContentDescribed
import app.toolbar.DrawableResourceImageModel
import app.toolbar.UrlImageModel
import app.ui.utils.observeLiveDataCurrent
import coil.compose.AsyncImage
import com.apcurium.MK.ACTaxi.R
import java.util.Locale

@Composable
fun RideStateContent(
    liveData: LiveData<ChipModel>,
    shape: Shape = CircleShape,
    minutesVisible: Boolean = true,
    vehicleVisible: Boolean = false,
    paddingBottom: Boolean = false,
) {
    // While the LiveData holds no value, this returns early and draws nothing.
    val model = liveData.observeLiveDataCurrent().value ?: return
    RideCard(
        model = model,
        shape = shape,
        minutesVisible = minutesVisible,
        vehicleVisible = vehicleVisible,
        paddingBottom = paddingBottom,
    )
}

@Composable
fun RideCard(
    model: ChipModel,
    shape: Shape,
    minutesVisible: Boolean,
    vehicleVisible: Boolean,
    paddingBottom: Boolean = false,
) {
    RideSurface(
        modifier = Modifier.padding(Dimens.cardPadding),
        color = PassengerAppTheme.colors.getColorState01(),
        badge = model.badge,
    ) {
        // Icon-only chips skip the sized Button, so shape, elevation, background color and
        // minutesVisible have no effect in this branch.
        if (model.iconOnly) {
            IconButton(onClick = model.onClick) {
                RideIconSlot(model)
            }
        } else {
            val onClickAction = model.onClick
            val noPadding = PaddingValues(0.dp)
            // Default elevation when padded at the bottom, flat otherwise
            val elevation = if (paddingBottom) {
                ButtonDefaults.elevation()
            } else {
                ButtonDefaults.elevation(defaultElevation = 0.dp)
            }
            // With vehicleVisible the button background is transparent; otherwise it takes the
            // Material surface color.
            val backgroundColor = if (vehicleVisible) {
                Color.Transparent
            } else {
                MaterialTheme.colors.surface
            }

            Button(
                onClick = onClickAction,
                modifier = Modifier.size(Dimens.iconSize),
                elevation = elevation,
                shape = shape,
                colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
                contentPadding = noPadding,
            ) {
                // minutesVisible is passed as compact, so visible minutes switch a drawable image
                // to the theme tint.
                ActionButtonContent(model, minutesVisible)
            }
        }
    }
}

@Composable
fun MinutesLabel(
    labelColor: Int,
) {
    // The Int is shown as plain decimal text, e.g. 12 becomes "12", above the uppercased minute
    // unit.
    val minutesText = labelColor.toString()
    val style: TextStyle = scaledTextStyle(RideTheme.typography.h6)

    Text(
        text = minutesText,
        color = RideTheme.colors.colorState02.value,
        style = style,
    )

    // Locale.ROOT keeps the uppercasing independent of the device locale's casing rules.
    val label = stringResource(id = R.string.generic_min).uppercase(Locale.ROOT)
    val labelStyle: TextStyle = scaledTextStyle(RideTheme.typography.caption)

    Text(
        text = label,
        color = RideTheme.colors.colorState02.value,
        style = labelStyle,
    )
}

@Composable
fun PaddedSection(
    modifier: Modifier = Modifier,
    padding: Dp = Dimens.dimension58,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The padding parameter sets the column's width and height rather than an inset, and the
    // circular surface background fills that square.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface, CircleShape)
            .size(padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

@Composable
fun IconImage(
    modifier: Modifier = Modifier,
    model: ContentDescribed?,
    tint: Color? = null,
) {
    // Only URL and drawable-resource models draw anything; null or any other type emits nothing.
    // tint applies only to drawables, and a failed URL load shows no error image but calls the
    // model's onError.
    when (model) {
        is UrlImageModel -> AsyncImage(
            model = model.url,
            contentDescription = model.contentDescription,
            modifier = modifier,
            error = null,
            onError = { model.onError() },
        )

        is DrawableResourceImageModel -> Image(
            painter = painterResource(id = model.resId),
            contentDescription = model.contentDescription,
            modifier = modifier,
            colorFilter = tint?.let { ColorFilter.tint(it) },
        )

        else -> Unit
    }
}
