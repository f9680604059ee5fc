/*
 * Handles typed country text by storing it and, when it differs from the field's current value,
 * rebuilding the country suggestions.
 */
package app.payments.carddetail

class CountrySelectedHandler(private val viewModel: CardDetailsViewModel) : Function2<String, Any?, Unit> {

    override fun invoke(p1: String, p2: Any?) {
        viewModel.country = p1
        if (p1 != viewModel.countryField.value?.value) {
            viewModel.apply {
                lastCardId = p1
                // Keeps display names that start with the typed text, ignoring case, minus an
                // exact match: "Ca" keeps "Canada", "Canada" drops it.
                val suggestions = availableLocales.map { it.getDisplayCountry() }
                    .filter { country -> country != p1 }.filter { it.startsWith(p1, true) }
                countryField.value = countryField.value?.copy(value = lastCardId, suggestions = suggestions)
            }
        }
    }
}
