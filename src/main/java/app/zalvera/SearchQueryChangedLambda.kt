package app.zalvera

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

class SearchQueryChangedLambda(
    private val viewModel: ZalveRaViewModel
) : (String) -> Unit {
    /**
     * Clears the selection and any old error before a new search, so stale results are not shown
     * against the new query.
     */
    override fun invoke(searchString: String) {
        with(viewModel) {
            searchQuery.value = searchString
            setStatus(2)
            selectedPairingInfo = null
            searchError.postValue(null)
            // Starts the search in the view model's scope with the default start mode
            viewModelScope.launch(Dispatchers.IO, block = SearchCoroutine(this, null))
        }
    }
}
