/*
 * Holds flight-related composables as lambda fields, and each lambda forwards to an object whose
 * invoke does the drawing. The two icon lambdas take the caller's modifier and append their own
 * padding and size. The preview lambdas build a sample FlightInfoModel and render it either as a
 * FlightHeader or as an InfoCard, optionally wrapped in a Surface.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import com.apcurium.MK.ACTaxi.R
import booking.model2.FlightInfoModel
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme

internal object FlightCardComposables {

    val flightIcon: @Composable (Modifier) -> Unit = { FlightIconComposable(it) }

    private object FlightIconComposable {
        @Composable
        operator fun invoke(modifier: Modifier) {

            val innerModifier = Modifier
                .padding(horizontal = Dimens.dimension63)
                .size(Dimens.dimension70)

            // The caller's modifier is applied before the inner padding and size, and
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                modifier = modifier.then(innerModifier),
                painter = painterResource(R.drawable.ic_flight),
                contentDescription = "",
                tint = Color.Unspecified
            )
        }
    }

    val chevronIcon: @Composable (Modifier) -> Unit = { ChevronIconComposable(it) }

    internal object ChevronIconComposable {

        @Composable
        operator fun invoke(modifier: Modifier) {

            val innerModifier = Modifier.padding(Dimens.dimension62)
            // The tint comes from the theme's colorState10 value, read during composition, unlike
            // the flight icon's untinted drawable.
            val color = PassengerAppTheme.colors.colorState10.value
            Icon(
                modifier = modifier.then(innerModifier),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = color
            )
        }
    }

    internal val arrivalPreview: @Composable () -> Unit = { ArrivalPreviewComposable() }

    internal object ArrivalPreviewComposable {

        @Composable
        operator fun invoke() {

            val infoModel = FlightInfoModel(
                title = "British Airways - BA1326",
                firstSubtitle = "Arrival 13:00",
                secondSubtitle = "Terminal 1"
            )

            // The model is built without onClick, so the header relies on FlightInfoModel's
            // default for that parameter.
            FlightHeader(model = infoModel)

        }
    }

    /**
     * Delegates to ArrivalInfoPreview, so FlightCardPreviewAlt ends up showing the InfoCard
     * sample.
     */
    internal val flightCardPreview: @Composable () -> Unit = { ArrivalInfoPreview() }

    object FlightCardPreview {

        @Composable
        operator fun invoke() {

            // Wraps the FlightHeader sample from arrivalPreview in a Surface.
            Surface(content = arrivalPreview)
        }
    }

    object ArrivalInfoPreview {

        @Composable
        operator fun invoke() {

            // NoOpCallback2 gives the card a click handler that does nothing.
            val infoModel = FlightInfoModel(
                title = "British Airways - BA1326",
                firstSubtitle = "Arrival 13:00",
                secondSubtitle = "Terminal 1",
                onClick = NoOpCallback2
            )

            InfoCard(model = infoModel)

        }
    }

    object FlightCardPreviewAlt {

        @Composable
        operator fun invoke() {

            Surface(content = flightCardPreview)
        }
    }

}
