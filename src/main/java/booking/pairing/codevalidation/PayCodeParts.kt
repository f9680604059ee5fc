package booking.pairing.codevalidation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.apcurium.MK.ACTaxi.R

/** The code field's placeholder: the code prompt. */
@Composable
internal fun PayCodePlaceholder() {
    PairingCodeComposables.payCodeFieldLambda()
}

/** The code field's leading icon: the pairing icon. */
@Composable
internal fun PayCodeLeadingIcon() {
    PairingCodeComposables.pairingIconLambda()
}

/**
 * The driver's picture at [title] (its URL), cropped to a circle; the pairing icon stands in
 * while it loads, when it fails and when there is none.
 */
@Composable
internal fun DriverImageComposable(modifier: Modifier = Modifier, title: String?) {
    val placeholder = painterResource(R.drawable.ic_pairing)
    AsyncImage(
        model = title,
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop,
    )
}
