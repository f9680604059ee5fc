/*
 * Shows one tinted image above a line of text, centered in a padded column. It differs from
 * ErrorView in having a single text, a fixed image size, a tint on the image and no spacer.
 */
package app.ride.ui

import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun ImageWithText(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String,
) {
    Column(
        modifier = modifier.padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same colorState01 value tints the image and colors the text, so both always match.
        val tintColor = PassengerAppTheme.colors.colorState01.value
        // SrcIn keeps only the image's alpha shape and fills it with the tint, so the painter's
        // own colors are replaced.
        val colorFilter = ColorFilter.tint(tintColor, BlendMode.SrcIn)

        // The image is forced to dimension50 on both sides whatever the painter's intrinsic size.
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = null,
            colorFilter = colorFilter,
            modifier = Modifier.size(Dimens.dimension50),
        )

        Text(
            text = text,
            color = PassengerAppTheme.colors.colorState01.value,
            style = PassengerAppTheme.typography.body1,
        )
    }
}
