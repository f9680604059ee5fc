/*
 * Resets the search view model for an emptied field: suggestions and their UI list, location and
 * selected address are cleared and the text becomes empty. Suggestions are then refreshed on a
 * background coroutine.
 */
package app.address.prebooking

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextClearedHandler(
    private val receiver: SearchAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.apply {
            suggestions.clear()
            suggestionsState.postValue(mapToUiItems(suggestions))
            locationState.postValue(null)
            selectedAddress = null
            addressTextState.value = TextFieldValue("")
            viewModelScope.launch(Dispatchers.Default) {
                refreshSuggestions()
            }
        }
    }

}
