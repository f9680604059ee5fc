/*
 * Loads the language list for UserCommunicationLanguageViewModel, reaching its use cases, LiveData
 * and status setter through apply. fetch starts the supported-locales lookup and the saved-locale
 * lookup concurrently on Dispatchers.IO in the view model's scope, then awaits both before
 * branching. Only when both succeed and the saved language is among the supported ones does it
 * store savedLanguage, post the cells and report READY. Every other outcome reports ERROR.
 */
package languages

import androidx.lifecycle.viewModelScope
import app.util.getCapitalizedLanguageName
import evlarel.SelectableCellModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import state.Result
import state.Status

class FetchLanguagesCoroutine(private val viewModel: UserCommunicationLanguageViewModel) {

    suspend fun fetch() {
        viewModel.apply {
            // Both requests start before either await, so the two lookups overlap instead of
            // running one after the other.
            val availableLanguagesDeferred =
                viewModelScope.async(Dispatchers.IO) { supportedLanguagesUseCase.provideLocales() }
            val savedLanguageDeferred =
                viewModelScope.async(Dispatchers.IO) { userLanguageUseCase.fetchLocale() }
            val availableLanguagesResult = availableLanguagesDeferred.await()
            val savedLanguageResult = savedLanguageDeferred.await()
            when (availableLanguagesResult) {
                is Result.Success -> {
                    when (savedLanguageResult) {
                        is Result.Success -> {
                            val availableLanguages = availableLanguagesResult.data
                            val savedLanguage = savedLanguageResult.data
                            // The list is only shown when the saved language is one of the supported ones
                            var savedLanguageIsAvailable = false
                            val cells: List<SelectableCellModel<CommunicationLanguageItemModel>> =
                                availableLanguages.map { locale ->
                                    if (!savedLanguageIsAvailable) {
                                        // Once a match is found the flag stays true, but the map
                                        // keeps running so every locale still becomes a cell.
                                        // Matching compares only language codes, so a saved en-US
                                        // matches a supported en-GB.
                                        savedLanguageIsAvailable =
                                            savedLanguage.language == locale.language
                                    }

                                    // Each cell's selection id is the language code that
                                    // onLanguageItemSelected later compares against. Every cell
                                    // whose code equals the saved one starts selected.
                                    SelectableCellModel(
                                        selection = CommunicationLanguageItemModel(
                                            id = locale.language,
                                            displayText = getCapitalizedLanguageName(locale)
                                        ),
                                        text = getCapitalizedLanguageName(locale),
                                        onClick = ::onLanguageItemSelected,
                                        isSelected = savedLanguage.language == locale.language
                                    )
                                }.takeIf { savedLanguageIsAvailable } ?: emptyList()

                            // For example, supported [en, fr] with saved fr gives two cells with
                            // fr selected, and the status becomes READY. A saved de, or an empty
                            // supported list, gives no cells and ERROR.
                            if (cells.isNotEmpty()) {
                                // This is stored before the list is posted, so
                                // onLanguageItemSelected can compare the user's pick against it.
                                viewModel.savedLanguage = savedLanguageResult.data.language
                                languageItems.postValue(cells)
                                setStatus(Status.READY)
                            } else setStatus(Status.ERROR)

                        }
                        else -> setStatus(Status.ERROR)
                    }
                }
                else -> setStatus(Status.ERROR)
            }
        }
    }
}
