package app.prebook2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ride.ui.LoadingIndicator
import com.apcurium.MK.ACTaxi.R

/**
 * The body shown while a payment change is being confirmed with the backend: only a loading
 * indicator, with the vertical padding of the prebook sheets' loading state. The caller gives it
 * its surface.
 */
@Composable
fun PaymentConfirmation() {
    LoadingIndicator(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_large)))
}
