package app.ride.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.toolbar.PrimaryButtonModel

/**
 * An outlined button for [model] whose title is drawn in [textStyle] (its subtitle under it); while
 * [isLoading] it shows a loader and ignores taps. Nothing is drawn for a hidden model.
 */
@Composable
fun StateAndPrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    textStyle: TextStyle = MaterialTheme.typography.button,
    isLoading: Boolean = model.isLoading,
) {
    if (!model.isVisible) return
    OutlinedButton(
        onClick = { if (!isLoading) model.onClick() },
        modifier = modifier.heightIn(min = Dimens.minButtonHeight),
        enabled = model.isEnabled,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(Dimens.iconSize))
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = model.title, style = textStyle)
                model.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            }
        }
    }
}
