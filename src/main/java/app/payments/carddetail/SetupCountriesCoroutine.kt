/*
 * Loads countries from the locale provider and replaces the available locale list; a non-success
 * result changes nothing.
 */
package app.payments.carddetail

import state.Result

suspend  fun setupCountries(viewModel: CardDetailsViewModel) {
    when (val response = viewModel.localeProvider.loadCountries()) {
        is Result.Success -> {
            viewModel.availableLocales.clear()
            viewModel.availableLocales.addAll(response.data)
            // Defaults lastCardId to the first country's display name, so the loaded list must be
            // non-empty.
            viewModel.lastCardId = viewModel.availableLocales[0].getDisplayCountry()
        }
    }
}
