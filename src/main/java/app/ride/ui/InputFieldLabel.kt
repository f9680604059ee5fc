/*
 * Draws the trailing icon for an input field, falling back to a theme-tinted chevron when the
 * model has none.
 */
package app.ride.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.InputFieldModel
import com.apcurium.MK.ACTaxi.R

class InputFieldLabel(private val model: InputFieldModel) {
    @Composable
    operator fun invoke(composer: Composer, p1: Int) {
        // With a trailingIcon set, its own drawable and description are used untinted
        // (Color.Unspecified keeps the drawable's colours). With none, the chevron is tinted
        // colorState01 and the description is empty.
        Icon(
            modifier = Modifier.padding(start = Dimens.dimension57).size(Dimens.iconSize),
            painter = painterResource(model.trailingIcon?.resourceId ?: R.drawable.ic_chevron_right),
            contentDescription = model.trailingIcon?.contentDescription ?: "",
            tint = if (model.trailingIcon != null) Color.Unspecified else PassengerAppTheme.localColors.current.colorState01.value,
        )
    }
}
