/*
 * Draws a row of clickable stars for a rating model, lighting the first stars by rounded rating
 * and reporting a tap on star n as rating n through the model's callback. renderRatings checks the
 * range and counts lit stars, and ratingStar draws one star in the on or off color.
 */
package app.ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.RatingBarModel
import com.apcurium.MK.ACTaxi.R
import kotlin.math.roundToInt

object RatingStars {
    @Composable
    fun renderRatings(
        model: RatingBarModel,
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
    ) {

        val rating = model.rating
        val stars = model.numStars

        // A rating below 0, above numStars, or NaN fails this check, so nothing is drawn at all.
        if (!(0f <= rating && rating <= stars)) return

        // Rounded half up: rating 3.5 with 5 stars lights 4 and leaves 1 off.
        val starsCount = rating.roundToInt()

        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            repeat(stars) { index ->
                ratingStar(index < starsCount) {
                    // Tapping the third star (index 2) sends 3f; the lit stars change only once
                    // the model's rating does.
                    model.onRatingChanged((index + 1).toFloat())
                }
            }
        }
    }

    @Composable
    fun ratingStar(on: Boolean, onClick: () -> Unit) {
        val colors = PassengerAppTheme.localColors.current
        val color = if (!on) {
            colors.colorState06.value
        } else {
            colors.colorState02.value
        }

        // Each star has its own remembered interaction source and no indication, so taps show no
        // ripple.
        Icon(
            painter = painterResource(id = R.drawable.ic_rating_star),
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.dimension62)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            tint = color
        )
    }
}
