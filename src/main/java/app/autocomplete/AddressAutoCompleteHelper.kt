package app.autocomplete

import state.Result

/**
 * Fills the address field's drop-down: the rows for what the user has typed so far.
 */
interface AddressAutoCompleteHelper {
    /**
     * The rows for [query]; [forceRefresh] reloads what the helper keeps from earlier calls.
     */
    suspend fun fetchAutoCompleteItems(forceRefresh: Boolean, query: String): Result<AutoCompleteResult>
}
