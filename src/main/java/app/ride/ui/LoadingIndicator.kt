package app.ride.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.passenger.theme.Dimens

/**
 * The spinner shown while a screen part loads, in [color], the theme's primary colour unless the
 * caller says otherwise.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
) {
    CircularProgressIndicator(
        modifier = modifier.size(Dimens.avatarSize),
        color = color,
    )
}
