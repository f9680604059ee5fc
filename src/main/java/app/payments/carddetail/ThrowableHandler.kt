/*
 * Ignores the throwable it receives and launches a coroutine on Dispatchers.IO. That coroutine
 * looks up the postal code rules for the selected locale and updates the postal code field from
 * them.
 */
package app.payments.carddetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThrowableHandler(private val viewModel: CardDetailsViewModel) : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // If no locale is selected, the coroutine ends without touching the field.
            val country = viewModel.findSelectedLocale() ?: return@launch
            val descriptor = viewModel.postalCodeLookup.forLocale(country)
            // When the postal code should show, the localized label becomes both subtitle and
            // hint; otherwise the field's value is cleared to null.
            if (descriptor.shouldShow) {
                viewModel.postalCodeField.value = viewModel.postalCodeField.value?.copy(subtitle = viewModel.getPostalCodeLabel(), hint = viewModel.getPostalCodeLabel())
            } else {
                viewModel.postalCodeField.value = viewModel.postalCodeField.value?.copy(value = null)
            }
        }
    }
}
