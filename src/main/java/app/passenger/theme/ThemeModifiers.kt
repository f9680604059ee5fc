package app.passenger.theme

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * The shadow of a summary card, in the card's large rounded shape so it follows the clip that
 * comes after it.
 */
@Composable
fun Modifier.cardShadow(): Modifier =
    shadow(elevation = 4.dp, shape = PassengerAppTheme.shapes.large)

/**
 * The ring around a driver's photo: a thin circle in the surface colour, so the photo stands out
 * from the card behind it.
 */
@Composable
fun Modifier.avatarBorder(): Modifier =
    border(width = 2.dp, color = PassengerAppTheme.colors.colorSurface02, shape = CircleShape)

/**
 * How an icon or icon button sits in its slot: at the size it was given, centred in the space
 * around it.
 */
fun Modifier.withIconDefaults(): Modifier = wrapContentSize(Alignment.Center)
