/*
 * Renders a booking address as a map marker in Compose: a LiveData observer passes an address
 * model to addressCard, which stacks a type marker and a clickable bubble in an order set by the
 * marker direction. Inside the bubble, pickupNotFound chooses between a not-found notice for
 * plus-code models and a constraint row of chip, address text and chevron. bubbleShape builds the
 * bubble outline, and its start corners depend on whether the chip can show. MapMarkerContent
 * sends any MapMarker either to the address path or to textLabel, which draws numbered circles for
 * via stops.
 */
package app.ride.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LiveData
import app.ride.ui.RideCellTheme as BookingsFormatter
import app.map.marker.AddressMapMarkerModel
import app.map.marker.MapMarker
import app.map.marker.MapMarkerChip
import app.map.marker.MapMarkerChipEtaModel
import app.map.marker.MapMarkerChipPrebookingModel
import app.map.marker.MarkerDirection
import app.map.marker.MarkerType
import app.map.marker.ViaMapMarkerModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTypography
import app.passenger.theme.ShapeSet
import app.passenger.theme.scaledTextStyle
import app.ui.dpToPx
import com.apcurium.MK.ACTaxi.R
import shape.CutCornerShape

/**
 * Recomposes whenever the LiveData emits. observeAsState yields null until a first value arrives,
 * and in that case nothing is drawn rather than an empty card.
 */
@Composable
fun observeModel(liveData: LiveData<AddressMapMarkerModel>) {
    val model = liveData.observeAsState().value
    if (model != null) {
        addressCard(model = model)
    }
}

/**
 * Nothing is emitted when isVisible is false. Otherwise the marker goes above the bubble for TOP
 * and below it for BOTTOM, and any other direction gets no marker. A location-only model shows
 * just the marker, with no bubble.
 */
@Composable
fun addressCard(model: AddressMapMarkerModel) {
    if (model.isVisible) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (model.direction == MarkerDirection.TOP) {
                typeMarker(model.type)
            }
            if (!model.isLocationOnly) {
                // A plus-code model always gets the narrow start corners, even when its chip could
                // show, because pickupNotFound replaces the chip row with the not-found text for
                // that case.
                val shape = when {
                    model.isGooglePlusCode -> bubbleShape(
                        makeHorizontalWide = false,
                        model.direction
                    )
                    else -> bubbleShape(
                        makeHorizontalWide = model.chip.canShow,
                        model.direction
                    )
                }
                // With no onClick on the model, the empty lambda keeps the Button enabled but
                // makes a tap do nothing.
                Button(
                    modifier = Modifier
                        .padding(all = dimensionResource(id = R.dimen.padding_default)),
                    elevation = ButtonDefaults.elevation(),
                    shape = shape,
                    contentPadding = PaddingValues(0.dp),
                    onClick = model.onClick?.onClick ?: {},
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primaryVariant
                    )
                ) {
                    pickupNotFound(model)
                }
            }
            if (model.direction == MarkerDirection.BOTTOM) {
                typeMarker(model.type)
            }
            // The 10.dp gap is added after the marker and bubble in every visible case, including
            // location-only ones.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Every resource icon shares one size and the onError tint, so callers choose only the drawable.
 */
@Composable
fun resourceIcon(@DrawableRes id: Int) {
    Icon(
        painter = painterResource(id = id),
        contentDescription = null,
        modifier = Modifier.size(Dimens.dimension70),
        tint = MaterialTheme.colors.onError
    )
}

@Composable
fun typeMarker(type: MarkerType) {
    // Both marker styles read their colours here, outside the draw lambdas, because those lambdas
    // cannot call composable theme getters.
    val darkColor = MaterialTheme.colors.onSurface
    val lightColor = PassengerAppTheme.colors.colorState02.value
    when (type) {
        // Later draws paint over earlier ones. The white stroke of width 3 on radius 9 spans about
        // 7.5 to 10.5, the light 1-wide ring on radius 10 covers its outer band from 9.5 to 10.5,
        // and the dark filled dot of radius 5 sits inside with a gap before the white ring.
        MarkerType.PICKUP -> {
            Canvas(modifier = Modifier.size(size = 24.dp)) {
                drawCircle(
                    color = Color.White,
                    radius = dpToPx(9).toFloat(),
                    center = center,
                    style = Stroke(width = dpToPx(3).toFloat())
                )

                drawCircle(
                    color = lightColor,
                    radius = dpToPx(10).toFloat(),
                    center = center,
                    style = Stroke(width = dpToPx(1).toFloat())
                )

                drawCircle(
                    color = darkColor,
                    radius = dpToPx(5).toFloat(),
                    center = center
                )
            }
        }
        // A white disc of radius 12 fills the 24.dp box, and the dark disc of radius 9 drawn on
        // top leaves a white rim 3 wide.
        MarkerType.DESTINATION -> {
            Box(
                modifier = Modifier
                    .size(size = 24.dp)
                    .drawBehind {
                        drawCircle(
                            color = Color.White,
                            radius = dpToPx(12).toFloat(),
                            center = center
                        )

                        drawCircle(
                            color = darkColor,
                            radius = dpToPx(9).toFloat(),
                            center = center
                        )

                    },
            )
        }
    }
}

@Composable
fun markerChip(model: MapMarkerChip, modifier: Modifier = Modifier, isActive: Boolean = false) {
    // When canShow is false the whole chip, circle included, is skipped. For chip types other than
    // the two handled here, the circle is drawn with no content.
    if (model.canShow) {
        MinutesCircle(modifier = modifier, size = Dimens.avatarSize) {
            when (model) {
                is MapMarkerChipEtaModel -> mapPinIcon(model = model)
                is MapMarkerChipPrebookingModel -> pinIconFor(model = model)
            }
        }
    }
}

@Composable
fun MapMarkerContent(model: MapMarker) {
    when (model) {
        is AddressMapMarkerModel -> addressCard(model = model)
        is ViaMapMarkerModel -> textLabel(model = model)
    }
}

/**
 * Shows the via stop's number centred in a circle, using the BookingsFormatter colours and
 * typography.
 */
@Composable
fun textLabel(model: ViaMapMarkerModel) {
    val bgColor = BookingsFormatter.colors().labelBackground
    Box(
        modifier = Modifier
            .background(bgColor, CircleShape)
            .size(Dimens.viaLabelSize)
            .border(Dimens.viaLabelBorder, BookingsFormatter.borderColors().labelBorder, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = model.number.toString(),
            color = BookingsFormatter.colors().labelText,
            textAlign = TextAlign.Center,
            style = BookingsFormatter.typography().bodyText,
        )
    }
}

@Composable
fun addressRow(
    modifier: Modifier,
    text: String,
    type: MarkerType,
) {
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.padding_small))
            .height(Dimens.addressRowHeight),
        verticalArrangement = Arrangement.Center,
    ) {
        // The title comes from the marker type and is upper-cased. The address below is held to
        // one line at a fixed width and ends in an ellipsis when too long.
        val title = when (type) {
            MarkerType.PICKUP -> stringResource(id = R.string.pickup_address_title)
            MarkerType.DESTINATION -> stringResource(id = R.string.destination_address_title)
        }
        Text(
            modifier = Modifier.padding(
                bottom = dimensionResource(id = R.dimen.padding_xxsmall)
            ),
            text = title.uppercase(),
            color = PassengerAppTheme.colors.colorState03.value,
            maxLines = 1,
            style = scaledTextStyle(PassengerAppTheme.typography.caption)
        )
        Text(
            text = text,
            modifier = Modifier.width(Dimens.dimension23),
            color = PassengerAppTheme.colors.colorState04.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = scaledTextStyle(PassengerAppTheme.typography.body1)
        )
    }
}

/**
 * The icon has no click handler of its own: in the bubble, taps go to the enclosing Button. It
 * appears only as a cue when an action exists.
 */
@Composable
fun chevronAction(modifier: Modifier, action: (() -> Unit)?) {
    if (action != null) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.padding(all = dimensionResource(id = R.dimen.padding_xxsmall)),
            tint = PassengerAppTheme.colors.colorState07.value
        )
    }
}

@Composable
fun mapPinIcon(model: MapMarkerChipEtaModel) {
    // A known ETA is shown as minutes, and without one the generic pin icon is drawn instead.
    if (model.eta != null) {
        MinutesLabel(model.eta)
    } else {
        resourceIcon(R.drawable.ic_map_pin)
    }
}

@Composable
fun pinIconFor(model: MapMarkerChipPrebookingModel) {
    resourceIcon(model.iconRes)
}

@Composable
fun pickupNotFound(model: AddressMapMarkerModel) {
    // For plus-code models the bubble shows a fixed not-found title and message instead of the
    // address row, so model.description and the chip are not shown.
    if (model.isGooglePlusCode) {
        Column(
            modifier = Modifier.padding(Dimens.dimension61),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.pickup_address_not_found_title),
                color = PassengerAppTheme.colors.colorState05.value,
                style = PassengerAppTheme.typography.subtitle2,
            )
            Text(
                text = stringResource(id = R.string.pickup_address_not_found_message),
                color = PassengerAppTheme.colors.colorState04.value,
                style = PassengerAppTheme.typography.caption,
            )
        }
    } else {
        // The chip and the address row come first; the chevron is linked to the parent end, so it
        // sits at the trailing edge of the bubble.
        ConstraintLayout {
            // The row's constraints receive both the chip and chevron references, so it can be
            // placed between them.
            val (chip, row, chevron) = createRefs()
            markerChip(model.chip, Modifier.constrainAs(chip, ConstraintAnchorLink))
            addressRow(
                Modifier.constrainAs(row, RideRowConstraints(model, chip, chevron)),
                model.description,
                model.type,
            )
            chevronAction(
                modifier = Modifier.constrainAs(chevron) {
                    end.linkTo(parent.end)
                },
                action = model.onClick?.onClick,
            )
        }
    }
}

/**
 * For a wide bubble, CornerSize(50) gives each start corner 50 percent of the shape size, while
 * the end corners always come from the BookingsFormatter small shape. The cut size is dimension15
 * turned into pixels at the current density. The shape is reversed only for TOP, where the marker
 * sits above the bubble.
 */
@Composable
internal fun bubbleShape(makeHorizontalWide: Boolean, direction: MarkerDirection): CutCornerShape {
    // Start corners become fully round when the wide variant is requested
    val topStart = if (makeHorizontalWide) CornerSize(50) else ShapeSet.shapeSmall.topStart
    val bottomStart = if (makeHorizontalWide) CornerSize(50) else ShapeSet.shapeSmall.bottomStart
    val topEnd = BookingsFormatter.shapes().small.topEnd
    val bottomEnd = BookingsFormatter.shapes().small.bottomEnd
    return CutCornerShape(
        topStart = topStart,
        topEnd = topEnd,
        bottomEnd = bottomEnd,
        bottomStart = bottomStart,
        size = with(LocalDensity.current) { Dimens.dimension15.toPx() },
        reversed = direction == MarkerDirection.TOP
    )
}
