/*
 * Debounces address-field edits into suggestion lookups on the parent view model. Each edit stores
 * the field value and cancels the previous refresh job. Unless the text equals the selected
 * address's description, it then starts a background job that waits 900 ms, fetches suggestions
 * for at most 100 characters and publishes them.
 */
package app.address.prebooking

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Event

class TextChangedHandler(
    private val receiver: SearchAddressViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        receiver.addressTextState.value = value
        val queryRaw = value.annotatedString.text
        // Cancelling before the early return means restoring the selected address text still stops
        // a pending lookup.
        receiver.refreshJob?.cancel()
        // No new search while the text still shows the selected address.
        if (queryRaw == receiver.selectedAddress?.description) {
            return
        }

        receiver.refreshJob = receiver.viewModelScope.launch(Dispatchers.Default) {
            val query = queryRaw.take(100)
            // Another edit within this wait cancels the job here, so rapid typing triggers only
            // one lookup.
            delay(900L)
            receiver.isLoading.setOnMainThread()
            val suggestions = receiver.getSuggestions(query)
            // Drops results if cancelled or if the field text changed during the lookup; the
            // field text is compared with the untruncated query.
            if (!isActive || queryRaw != receiver.addressTextState.value?.annotatedString?.text) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                // The backing list is replaced on the main thread, and the UI state values are
                // posted afterwards.
                receiver.suggestions.clear()
                receiver.suggestions.addAll(suggestions)
            }
            if (suggestions.isNotEmpty()) {
                receiver.suggestionsState.postValue(receiver.mapToUiItems(suggestions))
                receiver.suggestionsEmpty.postValue(Event(false))
            } else {
                receiver.suggestionsState.postValue(emptyList())
                receiver.suggestionsEmpty.postValue(Event(true))
            }
            receiver.isLoading.removeOnMainThread()
        }
    }
}
