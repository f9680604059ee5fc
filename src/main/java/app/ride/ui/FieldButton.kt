package app.ride.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel

/**
 * A form field drawn as the main button ([ButtonContent]): its [title] and [subtitle] (none when
 * empty), the field's [trailingIcon] after it, a spinner instead of the text while [busy]. A
 * [selected] field is filled in the primary colour, any other outlined; [fill] stretches it across
 * the row.
 */
@Composable
fun primaryButtonDefault(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    fill: Boolean,
    busy: Boolean,
    trailingIcon: InputFieldLabel,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        primaryButtonColors(
            modifier = if (fill) Modifier.fillMaxWidth() else Modifier,
            model = PrimaryButtonModel(
                title = title,
                subtitle = subtitle.ifEmpty { null },
                isLoading = busy,
                isEnabled = enabled,
                onClick = onClick,
            ),
            backgroundColor = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.surface,
        )
        trailingIcon(currentComposer, 0)
    }
}

/** A tap on a field button: [onButtonClicked] gets the field's value and its tag. */
class FieldClickHandler(
    private val onButtonClicked: (String, Any?) -> Unit,
    private val model: InputFieldModel,
) : () -> Unit {
    override fun invoke() {
        onButtonClicked(model.value.orEmpty(), model.tag)
    }
}
