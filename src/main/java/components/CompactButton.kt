package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerAppTheme
import app.toolbar.PrimaryButtonModel

/**
 * A small text button for an action inside a row: it shows the model's title (a spinner while
 * the model is loading), and runs its click only while enabled. A model that is not visible draws
 * nothing.
 */
@Composable
fun CompactButton(modifier: Modifier = Modifier, model: PrimaryButtonModel) {
    if (!model.isVisible) return
    TextButton(
        onClick = model.onClick,
        modifier = modifier,
        enabled = model.isEnabled && !model.isLoading,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
    ) {
        if (model.isLoading) {
            CircularProgressIndicator(strokeWidth = 2.dp)
        } else {
            Text(text = model.title, style = PassengerAppTheme.typography.button)
        }
    }
}
