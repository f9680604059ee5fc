package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.passenger.theme.Dimens
import app.toolbar.PrimaryButtonModel

/**
 * An outlined button drawn from [model] with [borderColor] around it and its text in [textColor];
 * nothing is drawn without a model or when the model is hidden, and a loading model shows a
 * spinner instead of its title and takes no taps.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel?,
    borderColor: Color,
    textColor: Color,
) {
    if (model == null || !model.isVisible) return
    OutlinedButton(
        onClick = model.onClick,
        modifier = modifier,
        enabled = model.isEnabled && !model.isLoading,
        border = BorderStroke(Dimens.borderWidth, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor),
    ) {
        if (model.isLoading) {
            CircularProgressIndicator(color = textColor)
        } else {
            Text(model.title, color = textColor)
        }
    }
}
