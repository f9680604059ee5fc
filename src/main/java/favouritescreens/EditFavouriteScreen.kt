/*
 * Draws the edit favourite form from the EditFavouriteViewModel's state. The toolbar and delete
 * button follow LiveData observed as Compose state, while the name field reads formState's current
 * value and sends edits back through the field's own onValueChange callback. Tapping the address
 * row hands control to AddressSelectedAction with the view model.
 */
package favouritescreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.favourites.edit.AddressSelectedAction
import app.favourites.edit.EditFavouriteViewModel
import app.menu.Toolbar
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.toolbar.ToolbarModel

/**
 * The edit favourite screen: the toolbar with back and save, the name field, the address, which
 * opens the address search when tapped, and the delete button.
 */
@Composable
fun EditFavouriteScreen(viewModel: EditFavouriteViewModel) {
    // Starts from an empty ToolbarModel until the LiveData first emits, so the toolbar draws
    // before any state arrives.
    val toolbar by viewModel.actionBarState.observeAsState(ToolbarModel())
    // Null until the screen state emits, and the delete button is drawn only once there is a
    // value.
    val deleteButton by viewModel.screenState.observeAsState()
    val field = viewModel.formState.value
    Toolbar(toolbar) {
        Column(modifier = Modifier.padding(Dimens.cellPadding)) {
            // A null value shows as empty, and typed text goes back with the field's tag, or Unit
            // when it has none.
            OutlinedTextField(
                value = field.value.orEmpty(),
                onValueChange = { text -> field.onValueChange(text, field.tag ?: Unit) },
                modifier = Modifier.fillMaxWidth(),
                enabled = field.isEnabled,
                singleLine = true,
                isError = field.errorText != null,
                placeholder = field.hint?.let { hint -> { Text(hint) } },
                trailingIcon = field.onClear?.takeIf { field.isEnabled && !field.value.isNullOrEmpty() }
                    ?.let { clear ->
                        {
                            // Reached only when the field is enabled, has an onClear action and
                            // holds non-empty text; otherwise no trailing icon is drawn.
                            IconButton(onClick = clear) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
            )
            // Shown below the field only while it has an error text, the same condition that marks
            // the field as in error.
            field.errorText?.let { error ->
                Text(
                    text = error,
                    color = MaterialTheme.colors.error,
                    style = PassengerAppTheme.typography.caption,
                )
            }
            // Empty when no favourite is selected or it has no address description; the row stays
            // tappable either way.
            Text(
                text = viewModel.selectedFavourite?.address?.description.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = AddressSelectedAction(viewModel))
                    .padding(vertical = Dimens.cellPadding),
                color = PassengerAppTheme.colors.colorState02.value,
                style = PassengerAppTheme.typography.body1,
            )
            Divider(color = PassengerAppTheme.colors.colorState07.value)
            deleteButton?.let { button ->
                TextButton(onClick = button.onClick, enabled = button.isEnabled) {
                    Text(text = button.title, color = MaterialTheme.colors.error)
                }
            }
        }
    }
}
