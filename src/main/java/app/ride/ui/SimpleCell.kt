/*
 * Two loading indicators: a fixed-size circular spinner tinted with the theme's onError color, and
 * a padded full-size box that centers a dot animation. Both chain their fixed sizing onto the
 * caller's modifier.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.passenger.theme.Dimens
import com.belronex.passengerapp.presentation.composables.utils.LoadingAnimation
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size

@Composable
internal fun SubtitleLabel(modifier: Modifier = Modifier) = CircularProgressIndicator(
    modifier = modifier.size(Dimens.dimension70),
    color = MaterialTheme.colors.onError,
    strokeWidth = Dimens.dimension31,
)

/**
 * Color defaults to the theme's onSurface color, and dot size is fixed at 16.
 */
@Composable
internal fun SimpleCell(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.onSurface) = Box(
    modifier = modifier.fillMaxSize().padding(Dimens.dimension64),
    contentAlignment = Alignment.Center,
) {
    LoadingAnimation(color = color, dotSize = 16f)
}
