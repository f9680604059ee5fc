/*
 * Draws a centered vertical error layout of an image, a title and a subtitle. It also offers a
 * variant filled from the app's generic error drawable and strings. GenericErrorView only resolves
 * resources and forwards them to ErrorView, so a layout change made in ErrorView applies to both.
 */
package app.ride.ui

import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R

@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    subtitle: String,
) {
    // The caller's modifier comes first and the content padding is appended after it, so the
    // padding applies inside whatever size or background the caller set.
    Column(
        modifier = modifier.padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has a null content description, so accessibility services skip it and the
        // title and subtitle carry the meaning.
        Image(
            painter = painter,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // The title and subtitle use different theme color states and typography (h5 against
        // body1) to set them apart.
        Text(
            text = title,
            color = PassengerAppTheme.colors.colorState02.value,
            style = PassengerAppTheme.typography.h5,
        )
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        Text(
            text = subtitle,
            color = PassengerAppTheme.colors.colorState01.value,
            style = PassengerAppTheme.typography.body1,
        )
    }
}

/**
 * Resolves the drawable and both strings from resources at composition, so they follow the current
 * locale and configuration.
 */
@Composable
fun GenericErrorView(
    modifier: Modifier = Modifier,
) {
    ErrorView(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_generic_error),
        title = stringResource(R.string.generic_error_title),
        subtitle = stringResource(R.string.generic_error_subtitle),
    )
}
