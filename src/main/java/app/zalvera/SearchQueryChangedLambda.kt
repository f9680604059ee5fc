package app.zalvera

import app.booking.mapper.b_2
import app.di.t1_2
import my.o0_2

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
            status = 2
            selectedPairingInfo = null
            searchError.postValue(null)
            // Starts the search in the view model's scope with the default start mode
            b_2.z(t1_2.f(this), o0_2.b, 0, SearchCoroutine(this, null), 2)
        }
    }
}
