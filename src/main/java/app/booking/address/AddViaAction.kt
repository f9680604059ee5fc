/*
 * Attached as a no-argument function on an AddressViewModel, it puts an OK action in the toolbar
 * and, while fewer than three route fields exist, appends an empty via field. Tapping OK runs on
 * the IO dispatcher: it executes selectAddressUseCase for the booking, clears search results and
 * selections on the main thread, posts the new suggestion items, clears the toolbar, then starts
 * SubmitAddressesContinuation in its own coroutine.
 */
package app.booking.address

import evlarel.ActionableTextModel
import androidx.lifecycle.viewModelScope
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddViaAction(private val receiver: AddressViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            // add done button in toolbar
            toolbarState.value =
                toolbarState.value?.copy(
                    toolbarAction = ActionableTextModel(
                        text = getStringResource(R.string.generic_menu_ok),
                        enabled = isSelectionComplete()
                    ) {
                        viewModelScope.launch(Dispatchers.IO) {
                            selectAddressUseCase.execute(booking)
                            // clear the suggestions list
                            withContext(Dispatchers.Main) { searchResults.clear() }

                            // postValue because this coroutine runs on IO; the items come from the
                            // just-cleared searchResults.
                            suggestionItems.postValue(toSuggestionItems(searchResults))
                            withContext(Dispatchers.Main) { clearSuggestionSelections() }
                            clearToolbarState()
                            this@with.viewModelScope.launch(Dispatchers.IO) {
                                SubmitAddressesContinuation()
                            }
                        }
                    }
                )

            clearSuggestionSelections()

            val suggestions = suggestions.value
            // The cap on fields: with 0, 1 or 2 a new one is added, and with 3 or more none is
            // added, though the toolbar action above is still set.
            if (suggestions.size < 3) {
                // A random UUID gives the field a unique id; null as the pair's second element
                // means no address is chosen yet, so the field adds no entry to booking.vias.
                addressItems += (UUID.randomUUID().toString().let {
                    createViaAddressField(
                        id = it,
                        address = ""
                    ) to null
                })
                // Rebuilt from addressItems so suggestions lists the same fields in the same
                // order.
                this.suggestions.value = addressItems.map { it.first }.toMutableList()
            }
        }
    }
}
