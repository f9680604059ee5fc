/*
 * Renders a booking offer as a cell laid out by MarginCellComposable: an optional remote vehicle
 * image on the left, a title and subtitle in the middle, and a trailing slot chosen by the caller.
 * BookingCard holds the shared logic. It picks colours, subtitle text and underline from the
 * model's selection state, and it wraps the model's click callback. BookingCardWithCheckMark,
 * BookingSummaryCard and BookingPlaceholder each call it with their own trailing content: a check
 * mark, right-aligned trailing text, or an empty spacer. Each also passes a two-colour theme
 * palette (the summary card accepts an override) and an accessibility description built from the
 * model.
 */
package app.estimate.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.booking.offer.OfferCellModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.paintAll
import app.ride.ui.CellColors
import app.ride.ui.CellText
import app.ride.ui.CheckMarkIcon
import app.ride.ui.MarginCellComposable
import evlarel.CellModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.apcurium.MK.ACTaxi.R

@Composable
fun BookingCard(
    modifier: Modifier = Modifier,
    model: OfferCellModel,
    colors: CellColors = paintAll(),
    margin: Dp? = null,
    trailing: (@Composable (Modifier) -> Unit)? = null
) {
    // The vehicle image is only shown when the offer has a placeholder drawable.
    val placeholderResId = model.placeholderResId
    // The leading slot is a lambda that receives the slot modifier from MarginCellComposable. When
    // the model has no placeholder drawable, the slot is null rather than an empty lambda.
    val leading: (@Composable (Modifier) -> Unit)? = if (placeholderResId != null) {
        {
            val context = LocalContext.current
            val density = LocalDensity.current
            // key starts a fresh group whenever the URL changes, so state remembered for the
            // previous image is discarded instead of being reused for the new one.
            key(model.imageUrl) {
                // The request is rebuilt only when imageUrl changes. A change in density or
                // placeholder alone keeps the request already remembered.
                val request = remember(model.imageUrl) {
                    // The decode size is in pixels: the dp dimensions are converted with the
                    // current density and truncated by toInt. For example, 41.dp at density 2.625
                    // gives 107.625, which becomes 107 px.
                    val width = with(density) { Dimens.offerIconWidth.toPx() }.toInt()
                    val height = with(density) { Dimens.offerIconHeight.toPx() }.toInt()
                    // Both the disk and memory cache keys are the URL itself. The placeholder
                    // drawable is shown while loading and is also used as the error image, so a
                    // failed load still shows it.
                    ImageRequest.Builder(context)
                        .data(model.imageUrl)
                        .size(width, height)
                        .diskCacheKey(model.imageUrl)
                        .memoryCacheKey(model.imageUrl)
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .build()
                }
                val painter = rememberAsyncImagePainter(
                    model = request,
                    contentScale = ContentScale.Crop
                )
                // The image has no content description. The slot modifier is applied first, then
                // the fixed icon width and height and a 4.dp start inset.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = it.then(
                        Modifier
                            .width(Dimens.offerIconWidth)
                            .height(Dimens.offerIconHeight)
                            .padding(start = 4.dp)
                    ),
                    alignment = Alignment.Center
                )
            }
        }
    } else null

    // Turns the model's id-taking callback into a no-argument handler. When the model has no
    // callback, null is passed as onClick.
    val onClick = model.onClick?.let { BookingCardClickHandler(it, model) }

    MarginCellComposable(
        modifier = modifier,
        leadingContent = leading,
        content = {
            val cellColors = if (model.isSelected) {
                // When the model is selected, only the second colour is replaced with the theme
                // highlight. The background, subtitle and details colours come from the palette
                // that was passed in.
                CellColors(
                    colors.background,
                    PassengerAppTheme.colors.getColorHighlight(),
                    colors.subtitle,
                    colors.details
                )
            } else colors

            val subtitle = if (model.isSelected) {
                // Subtitle precedence works as follows. A selected model always shows the
                // booking-fee preview string. Otherwise, vehicle type and description are combined
                // through the format resource when both are non-empty. If only one is non-empty,
                // it is used alone; if neither is, there is no subtitle. For example, an
                // unselected model with vehicleType "Sedan" and description "4 seats" gets the
                // format applied to ("Sedan", "4 seats"), while "Sedan" with an empty description
                // shows just "Sedan".
                stringResource(R.string.booking_screen_booking_fee_message_preview)
            } else if (model.description.isNotEmpty() && model.vehicleType.isNotEmpty()) {
                stringResource(R.string.offer_list_vehicle_type_format, model.vehicleType, model.description)
            } else if (model.description.isNotEmpty()) {
                model.description
            } else if (model.vehicleType.isNotEmpty()) {
                model.vehicleType
            } else null

            CellText(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(it),
                cellModel = CellModel(title = model.title, subtitle = subtitle),
                colors = cellColors,
                textDecoration = if (model.isSelected) TextDecoration.Underline else null
            )
        },
        trailingContent = trailing,
        margin = margin,
        onClick = onClick
    )
}

/**
 * The check-mark variant uses a semantic description that falls back to an empty string when
 * buildDescription returns null. Its palette is the theme's state08 and state02 pair, and its
 * trailing slot draws CheckMarkIcon for the same model.
 */
@Composable
fun BookingCardWithCheckMark(modifier: Modifier = Modifier, model: OfferCellModel) {
    val context = LocalContext.current

    BookingCard(
        modifier = modifier.then(
            Modifier.semantics { contentDescription = model.buildDescription(context).orEmpty() }
        ),
        model = model,
        colors = CellColors(
            PassengerAppTheme.colors.getColorState08(),
            PassengerAppTheme.colors.colorState02.value
        ),
        trailing = { CheckMarkIcon(modifier = it, model = model) }
    )
}

/**
 * The summary variant lets an explicit colors argument replace the default state08 and state02
 * pair. Unlike the other two variants, it forwards margin.
 */
@Composable
fun BookingSummaryCard(
    modifier: Modifier = Modifier,
    model: OfferCellModel,
    colors: CellColors? = null,
    margin: Dp? = null
) {
    // The trailing column receives this palette unchanged. It therefore never gets the selection
    // highlight that BookingCard applies to the main text.
    val cellColors = colors ?: CellColors(
        PassengerAppTheme.colors.getColorState08(),
        PassengerAppTheme.colors.colorState02.value
    )
    val context = LocalContext.current

    BookingCard(
        modifier = modifier.then(
            Modifier.semantics(mergeDescendants = true) {
                // mergeDescendants folds the child texts into this one accessibility node, so the
                // built description and the children are read together.
                contentDescription = model.buildDescription(context).orEmpty()
            }
        ),
        model = model,
        colors = cellColors,
        margin = margin,
        trailing = {
            CellText(
                modifier = it,
                cellModel = CellModel(title = model.trailingTitle, subtitle = model.trailingSubtitle),
                colors = cellColors,
                horizontalAlignment = Alignment.End,
                textAlign = TextAlign.End
            )
        }
    )
}

/**
 * The placeholder variant has the same palette and description handling as the check-mark card.
 * Its trailing slot is an empty Spacer that only takes the slot modifier.
 */
@Composable
fun BookingPlaceholder(modifier: Modifier = Modifier, model: OfferCellModel) {
    val context = LocalContext.current

    BookingCard(
        modifier = modifier.then(
            Modifier.semantics { contentDescription = model.buildDescription(context).orEmpty() }
        ),
        model = model,
        colors = CellColors(
            PassengerAppTheme.colors.getColorState08(),
            PassengerAppTheme.colors.colorState02.value
        ),
        trailing = { Spacer(modifier = it) }
    )
}
