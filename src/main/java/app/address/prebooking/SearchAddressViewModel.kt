/*
 * Drives an address search screen. Text typed into the field is forwarded by small callback
 * objects to onTextChanged, which cancels the previous job, waits 350 ms and asks the autocomplete
 * helper for suggestions. A result sets a numeric screen status, adds the suggestions to the
 * shared `suggestions` list on the main thread, and posts the location and the mapped UI items.
 * Picking an item looks it up by id in that list, resolves it to a DomainAddress, fetching details
 * when it has no coordinates, stores it with its text and then calls onAddressSelected.
 * publishScreenState has to be called before the toolbar and field models exist.
 */
package app.address.prebooking

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.model.Suggestion2
import app.addresssearch.AddressSearchUseCase
import app.booking.addresssearch.AddressFormatter
import app.booking.mapper.SuggestionItemMapper
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.domain.Effect
import app.toolbar.SearchItemCellModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import autocomplete.AddressAutoCompleteHelper
import autocomplete.AddressSuggestion
import autocomplete.FavouriteAddress
import autocomplete.RecentAddress
import autocomplete.SuggestionAddress
import evlarel.IconModel
import favourites.FavouriteRepository
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.LocationState
import state.Result
import app.util.Event

/**
 * Base of the address search screens. [resources] searches the addresses and fetches a chosen
 * suggestion's details, [preferences] gives the language and country the searches are asked in,
 * [onAddressSelectedHandler] closes the screen, and the two favourite callbacks, when given, open
 * the creation of a favourite and a favourite's actions. With the user's [favourites], the results
 * list them and the empty home and work slots first, as the booking screen's address search does.
 */
abstract class SearchAddressViewModel(
    application: Application,
    resources: AddressSearchUseCase,
    preferences: AddressFormatter,
    onAddressSelectedHandler: () -> Any?,
    createFavouriteHandler: ((Effect.CreateFavourite) -> Any?)?,
    favouriteActionsHandler: ((DomainFavourite) -> Any?)?,
    favourites: FavouriteRepository? = null,
): ScreenViewModel(application) {

    /**
     * The favourite screens' form: they neither create favourites nor open a favourite's actions
     * from their results.
     */
    constructor(
        application: Application,
        addressSearch: AddressSearchUseCase,
        navigation: AddressFormatter,
        onBack: () -> Any?,
    ) : this(application, addressSearch, navigation, onBack, null, null)

    /**
     * Every suggestion fetch goes through this helper: typed, refreshed and getSuggestions.
     * onTextChanged also asks it to cancel its current autocomplete fetch.
     */
    private val addressAutoCompleteHelper: AddressAutoCompleteHelper = AddressAutoCompleteHelper(resources, preferences, favourites)
    /**
     * The same use case the helper receives; here it is used only to fetch the details of a
     * suggestion that has no coordinates.
     */
    private val fetchAddressSuggestionsDetailsUseCase: AddressSearchUseCase = resources
    /**
     * Drops the handler's result, so reset, requestDismiss and the toolbar's back icon all end in
     * onAddressSelectedHandler.
     */
    private val onDismiss: () -> Unit = { onAddressSelectedHandler() }
    /**
     * Either callback may be null: AddFavouriteFunction then does nothing, and favourite rows get
     * no actions callback.
     */
    private val onFavouriteAdded: ((Effect.CreateFavourite) -> Any?)? = createFavouriteHandler
    private val onFavouriteSelected: ((DomainFavourite) -> Any?)? = favouriteActionsHandler

    /**
     * Handed to SearchItemCellModel as the field's text. It is overwritten on each typed query and
     * again when an address is chosen.
     */
    internal val addressTextState = mutableStateOf(TextFieldValue())

    protected val toolbarState: MutableLiveData<ToolbarModel> = MutableLiveData()
    protected val contentState: MutableLiveData<SearchItemCellModel> = MutableLiveData()

    internal val suggestionsState: MutableLiveData<List<Suggestion2>> = MutableLiveData()
    internal val locationState: MutableLiveData<LocationState> = MutableLiveData()

    /**
     * Fetched results are only appended here, so id lookups also find items from earlier searches.
     * Emptying it is left to clearSuggestions, which refresh calls first.
     */
    internal val suggestions = ArrayList<AddressSuggestion>()

    /**
     * Only the details fetch is tracked, so a new SuggestionAddress pick cancels a pending details
     * fetch. Picks that select an address directly are not tracked.
     */
    private var addressSelectionJob: Job? = null
    internal var selectedAddress: DomainAddress? = null
    internal var refreshJob: Job? = null

    /**
     * Final, so every way of leaving the screen runs the same dismiss handler.
     */
    final override fun reset() {
        return onDismiss()
    }

    /** Leaving the screen closes it as [reset] does. */
    override fun requestDismiss() {
        reset()
    }

    /**
     * Posts true when a typed search found nothing and false when it found results, once per
     * search.
     */
    internal val suggestionsEmpty: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Gives the first suggestion added with this id, or null; when ids repeat, the earliest added
     * item wins.
     */
    private fun findAddressSuggestionById(id: String) = suggestions.firstOrNull { it.id == id }

    /**
     * Every item gets callbacks for selection and adding a favourite. Only FavouriteAddress items
     * get an actions callback, and only when onFavouriteSelected was given. mapNotNull drops any
     * item for which the mapper returns null.
     */
    internal fun mapToUiItems(items: List<AddressSuggestion>): ArrayList<Suggestion2> =
        ArrayList(items.mapNotNull { item ->

            val onFavouriteSelectedFunc = when {
                onFavouriteSelected != null && item is FavouriteAddress ->
                    ActionsSelectedFunction(this)

                else -> null
            }

            return@mapNotNull SuggestionItemMapper.createSuggestionItem(
                getApplication(),
                item,
                SelectSuggestionFunction(this),
                AddFavouriteFunction(this),
                actions = onFavouriteSelectedFunc,
            )
        })

    /**
     * Runs on Default with autoComplete false, so no loading status is set. forceRefresh true asks
     * the helper for fresh data rather than a cached answer.
     */
    final override fun refresh() {
        clearSuggestions()
        viewModelScope.launch(Dispatchers.Default) {
            fetchAddressSuggestions(query = "", autoComplete = false, forceRefresh = true)
        }
    }

    /**
     * Reloads the suggestions for an empty query, as [refresh] does, once the field was cleared;
     * the helper may answer from its cache.
     */
    internal suspend fun refreshSuggestions() {
        fetchAddressSuggestions(query = "", autoComplete = false, forceRefresh = false)
    }

    // Screen states: 0 ready, 1 error, 2 loading, 3 empty
    private suspend fun fetchAddressSuggestions(
        query: String,
        forceRefresh: Boolean,
        autoComplete: Boolean = true,
    ) {
        // Only typed searches show loading (2). Refreshes go straight to the result's status.
        if (autoComplete)
            setStatus(2)

        addressAutoCompleteHelper.fetchSuggestions(
            addressQuery = query,
            forceRefresh = forceRefresh
        ).let {
            when (it) {
                is Result.Success -> {
                    // For example, a success with an empty or null suggestion list gives 3 and one
                    // with results gives 0. A failure gives 1 and posts nothing else.
                    setStatus(
                        if (it.data.suggestions.isNullOrEmpty())
                            3
                        else
                            0
                    )

                    // The shared list is changed only on Main, while the two LiveData posts below
                    // may run from any thread.
                    withContext(Dispatchers.Main) { suggestions.addAll(it.data.suggestions) }
                    locationState.postValue(it.data.location)
                    suggestionsState.postValue(mapToUiItems(it.data.suggestions))
                }

                is Result.Failure ->
                    setStatus(1)
            }
        }
    }

    /**
     * The fragment calls this from setUpScreen once its view exists. The back arrow resets the
     * screen, and the field is bound to addressTextState with the text-changed and cleared
     * handlers.
     */
    fun publishScreenState() {
        toolbarState.postValue(
            ToolbarModel(
                title = getSearchHint().capitalizeWords(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = DismissRequestHandler(this)
                )
            )
        )

        contentState.postValue(
            SearchItemCellModel(
                text = addressTextState,
                hint = getStringResource(R.string.addresses_screen_hint_addresses).capitalizeWords(),
                isFocused = false,
                onTextChanged = app.address.prebooking.TextChangedHandler(this),
                onClear = TextClearedHandler(this)
            )
        )
    }

    /**
     * Flow specific behaviour implemented by subclasses
     */
    abstract fun getSearchHint(): String
    abstract fun clearSuggestions()
    /**
     * selectAddress calls this on a Default-dispatcher coroutine, after selectedAddress and the
     * field text are set.
     */
    open suspend fun onAddressSelected() = onSelection()

    /**
     * What a screen does with the chosen [selectedAddress] when it does not override
     * [onAddressSelected]; by default it closes the screen.
     */
    open suspend fun onSelection() {
        requestDismiss()
    }

    /**
     * The suggestions for [query], asked without the screen's loading and empty states; a failed
     * search gives none.
     */
    internal suspend fun getSuggestions(query: String): List<AddressSuggestion> =
        when (val result = addressAutoCompleteHelper.fetchSuggestions(addressQuery = query, forceRefresh = false)) {
            is Result.Success -> result.data.suggestions
            is Result.Failure -> emptyList()
        }

    /**
     * A null query still cancels the previous job, but the new job does nothing. Typing "ab" then
     * "abc" within 350 ms cancels the first job during its delay, so only "abc" is searched.
     */
    private fun onTextChanged(query: String?) {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.Main) {
            query?.let {
                // Typing clears any earlier choice, so selectedAddress never outlives the text it
                // came from.
                selectedAddress = null
                addressTextState.value = TextFieldValue(query)
                addressAutoCompleteHelper.cancelCurrentAutoCompleteFetch()

                fetchSuggestions(query)
            }
        }
    }

    private suspend fun fetchSuggestions(query: String) {
        // This delay is the debounce: a cancel from onTextChanged lands here, before any request
        // is made.
        delay(350L)

        fetchAddressSuggestions(query = query, autoComplete = true, forceRefresh = false)
    }

    /**
     * Clearing counts as typing an empty query. It waits 350 ms and shows loading, unlike
     * refreshSuggestions.
     */
    private fun onTextCleared() {
        onTextChanged("")
    }

    /**
     * With no address, the field keeps its current text and only selectedAddress becomes null.
     */
    private suspend fun selectAddress(address: DomainAddress? = null) {
        selectedAddress = address
        addressTextState.value = TextFieldValue(
            selectedAddress?.description ?: addressTextState.value.text
        )
        onAddressSelected()
    }

    /**
     * Unknown ids return silently, and suggestion types other than the three below are ignored.
     */
    private fun onItemSelected(suggestionId: String) {
        val suggestion = findAddressSuggestionById(suggestionId) ?: return
        when (suggestion) {
            is SuggestionAddress -> {
                addressSelectionJob?.cancel()
                // If the suggestion has coordinates, its details don't need to be fetched
                if (suggestion.address.coordinates == null) {
                    // A failed details fetch leaves the selection and the screen status unchanged.
                    addressSelectionJob = viewModelScope.launch(Dispatchers.Default) {
                        when (val details =
                            fetchAddressSuggestionsDetailsUseCase.fetchDetails(suggestion.id)) {
                            is Result.Success -> {
                                val address = details.data
                                selectAddress(address)
                            }

                            is Result.Failure -> Unit
                        }
                    }
                } else {
                    // This launch is not stored, so a later pick does not cancel it.
                    viewModelScope.launch(Dispatchers.Default) {
                        selectAddress(suggestion.address)
                    }
                }
            }

            is FavouriteAddress -> {
                viewModelScope.launch(Dispatchers.Default) {
                    selectAddress(suggestion.favourite.address)
                }
            }

            is RecentAddress -> {
                viewModelScope.launch(Dispatchers.Default) {
                    selectAddress(suggestion.address.address)
                }
            }

            else -> Unit
        }
    }

    /**
     * Expose the mutable holders only as read-only types.
     */
    fun getToolbarState(): LiveData<ToolbarModel> = toolbarState
    fun getContentState(): LiveData<SearchItemCellModel> = contentState
    fun getSuggestionsState(): LiveData<List<Suggestion2>> = suggestionsState
    fun getAddressTextState(): State<TextFieldValue> = addressTextState

    /**
     * Each callback class holds the view model and forwards to one of its private methods. Their
     * function types let them be handed to UI models as plain callbacks.
     */
    private class SelectSuggestionFunction(private val viewModel: SearchAddressViewModel): (String) -> Unit {
        override fun invoke(p1: String) {
            viewModel.onItemSelected(p1)
        }
    }

    private class TextChangedHandler(private val viewModel: SearchAddressViewModel): (String?) -> Unit {
        override fun invoke(p1: String?) {
            viewModel.onTextChanged(p1)
        }
    }

    private class TextClearedHandler(private val viewModel: SearchAddressViewModel): () -> Unit {
        override fun invoke() {
            viewModel.onTextCleared()
        }
    }

    private class DismissRequestHandler(private val viewModel: SearchAddressViewModel): () -> Unit {
        override fun invoke() {
            viewModel.reset()
        }
    }

    /**
     * Each call wraps the chosen type in an Effect.CreateFavourite. Nothing happens when no
     * creation handler was given.
     */
    private class AddFavouriteFunction(private val viewModel: SearchAddressViewModel): (DomainFavouriteType) -> Unit {
        override fun invoke(p1: DomainFavouriteType) {
            viewModel.onFavouriteAdded?.invoke(
                Effect.CreateFavourite(
                    type = p1
                )
            )
        }
    }

    private class ActionsSelectedFunction(
        private val viewModel: SearchAddressViewModel
    ): (String) -> Unit {
        /**
         * Ids that are not found, or that belong to a non-favourite suggestion, are ignored.
         */
        override fun invoke(p1: String) {
            viewModel.findAddressSuggestionById(p1)?.let {
                if (it is FavouriteAddress)
                    viewModel.onFavouriteSelected?.invoke(it.favourite)
            }
        }
    }

}
