package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ride.ui.renderInputField
import app.toolbar.InputFieldModel
import evlarel.IconModel

/**
 * One field of the booking form: the input field of [model], opening its own click action when
 * [isClickable] is set, with the optional [action] icon beside it.
 */
@Composable
fun AddressField(
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    model: InputFieldModel,
    action: IconModel? = null,
) {
    val onClick = model.onClick
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isClickable && onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        renderInputField(model, Modifier.weight(1f))
        action?.let { icon ->
            IconButton(onClick = { icon.onClick?.invoke() }, enabled = icon.onClick != null) {
                Icon(painterResource(icon.resourceId), contentDescription = icon.contentDescription)
            }
        }
    }
}
