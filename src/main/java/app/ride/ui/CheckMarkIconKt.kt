/*
 * Draws the check icon for a toggleable item. It uses theme state color 02 when the item is
 * enabled and 07 when it is not, and adds small padding after the caller's modifier.
 */
package app.ride.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.passenger.theme.PassengerAppTheme
import app.ui.Toggleable
import com.apcurium.MK.ACTaxi.R

@Composable
fun drawCheckMark(modifier: Modifier = Modifier, item: Toggleable) {
    val tint = if (item.isEnabled()) PassengerAppTheme.colors.getColorState02() else PassengerAppTheme.colors.getColorState07()

    Icon(
        painter = painterResource(id = R.drawable.ic_check),
        contentDescription = null,
        modifier = modifier.then(Modifier.padding(dimensionResource(R.dimen.padding_xxsmall))),
        tint = tint
    )
}
