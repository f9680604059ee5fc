/*
 * Drives an address-entry screen where the user fills a pickup, a destination and any number of
 * via stops for a booking, with typed text turned into search suggestions. Compose states hold the
 * pickup and destination field models, and the via rows live in `addressItems` paired with the
 * address chosen for each. Typing calls `fetchSuggestions`, which waits briefly and then runs the
 * search on the IO dispatcher, adding hits to `searchResults` and posting mapped rows to
 * `suggestionItems`. `activeField` names the field being edited, and `advanceActiveField` moves it
 * to the next field that still lacks an address. Saving or dismissing hands either the edited
 * `booking` or the untouched `draftBooking` to the selection use case.
 */
package app.booking.address

import addresssearch.SearchRepositoryImpl
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.addressfield.BlankFieldType
import app.addressfield.NoneFieldType
import app.addressfield.ViaFieldType
import app.address.model.Suggestion2
import app.analytics.events2.PickupDestinationViewed
import app.analytics.events2.SetDestinationSelected2
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.mapper.SuggestionItemMapper
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import app.configuration.ConfigurationRepository
import androidx.lifecycle.viewModelScope
import app.domain.Effect
import app.toolbar.AddressInputFieldModel
import app.toolbar.InputFieldModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import booking.model.DomainBooking
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.SearchProvider
import places.PlacesRepository
import places.PlacesRepositoryImpl
import search.FavouriteSearchResult
import search.SearchRepository
import search.SearchResult
import state.Result

/**
 * The concrete repository and use-case parameters are stored below under their interface types.
 * The callbacks let the caller react to a pickup request, to dismissal, to place and favourite
 * actions.
 */
open class AddressViewModel(
    application: Application,
    searchRepository: SearchRepositoryImpl,
    placesRepository: PlacesRepositoryImpl,
    bookingRepository: BookingRepositoryImpl,
    selectAddressUseCase: BookingActionUseCaseImpl,
    trackEvent: TrackEventDelegateUseCaseImpl,
    internal val configurationRepository: ConfigurationRepository,
    internal val onPickupRequested: suspend () -> Unit,
    private val onDismissed: suspend () -> Unit,
    internal val onPlaceSelected: (Effect.CreateFavourite) -> Unit,
    internal val onFavouriteSelected: ((DomainFavourite) -> Unit)?,
) : ScreenViewModel(application) {

    /**
     * The rest of the class uses these interface-typed views, not the constructor's implementation
     * types.
     */
    private val searchRepository: SearchRepository = searchRepository
    internal val placesRepository: PlacesRepository = placesRepository
    private val bookingRepository: BookingRepository = bookingRepository
    internal val selectAddressUseCase: BookingActionUseCase = selectAddressUseCase
    internal val trackEvent: TrackAnalyticsEventUseCase = trackEvent

    internal var jobScope: Job? = null
    /**
     * Holds the pending search so that each new request cancels the one before it.
     */
    private var suggestionJob: Job? = null
    var onSelectionComplete: (() -> Unit)? = null

    /**
     * NoneFieldType tags the pickup field, BlankFieldType the destination and ViaFieldType(id) a
     * via row. Null means no field is being edited.
     */
    internal var activeField: AddressFieldType? = null

    @JvmField
    var pickupText: String = ""

    var destinationText: String = ""
    val pickupField: MutableState<AddressInputFieldModel> = mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    val destinationField: MutableState<AddressInputFieldModel> = mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    /**
     * Despite its name, this holds the via row field models, rebuilt from `addressItems` each time
     * they change.
     */
    val suggestions: MutableState<MutableList<AddressInputFieldModel>> = mutableStateOf(mutableListOf())

    /**
     * One entry per via row, in screen order, holding its field model and the address chosen for
     * it. The address stays null until a result is picked.
     */
    val addressItems = mutableListOf<Pair<AddressInputFieldModel, DomainAddress?>>()

    val toolbarState = MutableLiveData<ToolbarModel>()

    /**
     * `draftBooking` keeps a copy of the booking as first restored, which is used on dismiss.
     * `booking` is the one edited on screen.
     */
    var draftBooking: DomainBooking = DomainBooking()
    var booking: DomainBooking = DomainBooking()

    /**
     * Search hits are appended here on the main thread, so `findSearchResultById` can resolve an
     * id from any search made since the last clear.
     */
    internal val searchResults = mutableListOf<SearchResult>()

    val suggestionItems = MutableLiveData<List<Suggestion2>>()
    val isGoogleSource = MutableLiveData<Boolean>()

    /**
     * Clears the on-screen state first. It then passes the pre-edit copy, not the edited booking,
     * to the use case and only afterwards calls `onDismissed`.
     */
    override fun requestDismiss() {
        activeField = null
        clearToolbarState()
        clearSuggestionSelections()
        addressItems.clear()
        suggestions.value = mutableListOf()
        viewModelScope.launch(Dispatchers.IO) {
            selectAddressUseCase.execute(draftBooking)
            onDismissed()
        }
    }

    override fun refresh() {
        trackAsync(trackEvent, PickupDestinationViewed)

        refreshSuggestions(showFavourites = true)
    }

    /**
     * Clearing the active field first refreshes suggestions and moves focus to the next empty
     * field. The edited booking is passed to the use case in both branches, either inside
     * `completeSelection` or directly here.
     */
    internal suspend fun saveSelection() {
        changeActiveField(null)

        val selectionComplete = completeSelection()
        if (selectionComplete) {
            onSelectionComplete?.invoke()
        } else {
            selectAddressUseCase.execute(booking)
        }
    }

    /**
     * Empties the field named by `activeField`. For a via row, its text and address are cleared
     * and `booking.vias` is rebuilt from the rows that still have an address.
     */
    internal fun applyPendingSelection() {
        searchResults.clear()
        suggestionItems.postValue(toSuggestionItems(searchResults))

        when (activeField) {
            NoneFieldType -> {
                booking.pickup = null
                setPickupText("")
            }
            BlankFieldType -> {
                booking.destination = null
                setDestinationText("")
            }
            is ViaFieldType -> {
                // When a via row is cleared, its row stays on screen and the address list shrinks.
                // This makes `isSelectionComplete` false until the row is filled again.
                findSelectedIndex()?.let { index ->
                    val textAddress = addressItems[index].first
                    addressItems[index] = Pair(textAddress.copy(inputFieldModel = textAddress.inputFieldModel.copy(value = "")), null)
                    booking.vias = addressItems.filter { it.second != null }.mapNotNull { it.second }
                    syncSuggestionList()
                }
            }
            else -> { /* nothing to do */ }
        }
        refreshSuggestions(showFavourites = false)
        setStatus(Status.Ready)
    }

    /**
     * `booking` is the same instance the caller passed, so later field writes land on it. Via rows
     * come from `createViaAddressField`, which also leaves `activeField` on the last via's tag.
     */
    fun restoreBooking(booking: DomainBooking) {
        this.draftBooking = booking.copy()
        this.booking = booking

        setPickupText(booking.pickup?.description ?: "")
        setDestinationText(booking.destination?.description ?: "")
        booking.vias?.forEach { address ->
            addressItems.add(Pair(createViaAddressField(address.id, address.description), address))
        }
        syncSuggestionList()
        refreshFieldStates()
    }

    /**
     * Sets every field's focus flag to false and keeps the via row pairs in step with the rebuilt
     * models.
     */
    internal fun clearSuggestionSelections() {
        pickupField.value = pickupField.value.copy(inputFieldModel = pickupField.value.inputFieldModel.copy(isFocused = false))
        val textFields = addressItems.map { it.first.copy(inputFieldModel = it.first.inputFieldModel.copy(isFocused = false)) }.toMutableList()
        for (i in addressItems.indices) {
            addressItems[i] = addressItems[i].copy(first = textFields[i])
        }
        suggestions.value = textFields
        destinationField.value = destinationField.value.copy(inputFieldModel = destinationField.value.inputFieldModel.copy(isFocused = false))
    }

    fun clearToolbarState() {
        val toolbarState = toolbarState.value
        // Posting a copy with a null action removes the OK button but keeps the navigation icon.
        this.toolbarState.postValue(toolbarState?.copy(toolbarAction = null))
    }

    /**
     * Resets both texts to the stored descriptions, throwing away any unsaved typing. It returns
     * whether pickup, destination and every via row have addresses. Only in that case is the
     * booking submitted in the background.
     */
    fun completeSelection(): Boolean {
        setPickupText(text = booking.pickup?.description ?: "")
        setDestinationText(text = booking.destination?.description ?: "")
        syncSuggestionList()
        val selectionIsComplete = isSelectionComplete()
        if (selectionIsComplete) {
            viewModelScope.launch(Dispatchers.IO) {
                selectAddressUseCase.execute(booking)
                // This check reads toolbarState after execute has finished, so it sees any value
                // posted by then. The lists and fields are then cleared on the main thread.
                if (toolbarState.value?.toolbarAction == null) withContext(Dispatchers.Main) {
                    searchResults.clear()
                    suggestionItems.postValue(toSuggestionItems(searchResults))
                    clearSuggestionSelections()
                    clearToolbarState()
                    viewModelScope.launch(Dispatchers.IO) {
                        this@AddressViewModel.SubmitAddressesContinuation()
                    }
                }
            }
        }
        return selectionIsComplete
    }

    /**
     * On success the status becomes Error when the list is empty or null, and Ready otherwise. The
     * hits are then added and posted whatever the status, and a failed search sets the status to
     * Offline.
     */
    private suspend fun fetchAddressSuggestions(text: String, loading: Boolean, isFirst: Boolean) {
        if (loading) {
            setStatus(Status.Loading)
        }
        when (val result = searchRepository.search(isFirst, text) ) {
            is Result.Success -> {
                val searchList = result.data

                when {
                    searchList.results.isNullOrEmpty() -> {
                        setStatus(Status.Error)
                    }
                    else -> {
                        setStatus(Status.Ready)
                    }
                }
                // The results list is read from the main thread, so it is changed there as well.
                withContext(Dispatchers.Main) { searchResults.addAll(searchList.results) }
                isGoogleSource.postValue(searchList.source == SearchProvider.GOOGLE)
                suggestionItems.postValue(toSuggestionItems(searchList.results))
            }
            is Result.Failure -> setStatus(Status.Offline)
        }
    }

    /**
     * Returns early when everything is filled, or when the text equals the stored description of
     * the active pickup or destination. For a via row, the comparison is with "", so an empty via
     * text starts no search. With no active field, the comparison is with null, so any text goes
     * on to a search.
     */
    fun fetchSuggestions(text: String) {
        suggestionJob?.cancel()

        if (isSelectionComplete()) {
            return
        }

        val currentText = when (activeField) {
            null -> null
            NoneFieldType -> booking.pickup?.description
            BlankFieldType -> booking.destination?.description
            else -> ""
        }

        if (text == currentText) {
            return
        }

        suggestionJob = viewModelScope.launch(Dispatchers.IO) {
            // Debounce typing before searching
            delay(350)
            fetchAddressSuggestions(text = text, loading = true, isFirst = false)
        }
    }

    fun findSearchResultById(id: String): SearchResult? {
        return searchResults.firstOrNull { it.id == id }
    }

    /**
     * A tap on a search result row: it is chosen for the active field as [ItemSelectedFunction]
     * does for its id.
     */
    internal fun onSuggestionSelected(result: SearchResult) {
        ItemSelectedFunction(this).invoke(result.id)
    }

    /**
     * The actions of a favourite result, where it can be removed, open through
     * [onFavouriteSelected].
     */
    internal fun onRemoveFavouriteSelected(result: FavouriteSearchResult) {
        onFavouriteSelected?.invoke(result.favourite)
    }

    /**
     * Finds the row by its tag, which is its ViaFieldType. It stores the typed text without
     * touching the row's address and starts a search for that text.
     */
    private fun onViaTextChanged(text: String, tag: Any?) {
        addressItems.firstOrNull { it.first.inputFieldModel.tag == tag }?.let { item ->
            val updatedItem = Pair(item.first.copy(inputFieldModel = item.first.inputFieldModel.copy(value = text)), item.second)
            addressItems[addressItems.indexOf(item)] = updatedItem
            suggestions.value = addressItems.map { it.first }.toMutableList()
            fetchSuggestions(text)
        }
    }

    /**
     * Besides building the row model, this sets `activeField` to the new row's tag, and the row
     * starts focused.
     */
    fun createViaAddressField(
        id: String,
        address: String?
    ): AddressInputFieldModel {
        activeField = ViaFieldType(id)
        val inputFieldModel = InputFieldModel(
            value = address,
            hint = getStringResource(R.string.via_address_input),
            tag = activeField,
            isFocused = true,
            onValueChange = ::onViaTextChanged,
            onFocusChange = { isFocused, tag ->
                changeActiveField(tag as? AddressFieldType)
                trackAsync(trackEvent, SetDestinationSelected2)

                val textFields = addressItems.map { it.first }.toMutableList()
                addressItems.forEachIndexed{ index, localTextAddress ->
                    val textField = localTextAddress.first
                    // Each row shows its saved description, not its typed text, and only the row
                    // whose tag matches `activeField` stays focused.
                    textFields[index] = textField.copy(inputFieldModel = textField.inputFieldModel.copy(value = localTextAddress.second?.description, isFocused = activeField == textField.inputFieldModel.tag))
                }
                for (i in addressItems.indices) {
                    addressItems[i] = addressItems[i].copy(first = textFields[i])
                }
                suggestions.value = textFields
            },
            onClear = {
                activeField = ViaFieldType(id)
                applyPendingSelection()
            }
        )
        // The trailing clear icon runs RemoveAddressAction for this row's tag.
        val iconModel = IconModel(resourceId = R.drawable.ic_clear, onClick = {
            RemoveAddressAction(this, ViaFieldType(id))()
        })
        return AddressInputFieldModel(inputFieldModel = inputFieldModel, action = iconModel)
    }

    /**
     * Returns null when the active field is pickup, destination, none, or a tag that no via row
     * carries.
     */
    fun findSelectedIndex(): Int? {
        for (i in addressItems.indices) {
            if (addressItems[i].first.inputFieldModel.tag == activeField) {
                return i
            }
        }
        return null
    }

    fun isSelectionComplete(): Boolean {
        // `booking.vias` holds only the rows that have an address, so the sizes match only when
        // every row is filled. For example, two rows with one filled give 1 against 2, which is
        // false.
        val hasVias = (booking.vias?.size ?: 0) == addressItems.size
        val hasPickup = booking.pickup?.coordinates != null
        val hasDestination = booking.destination?.coordinates != null
        return hasPickup && hasDestination && hasVias
    }


    /**
     * The destination model is set at once, but the pickup model is set only once the vias feature
     * status arrives. The pickup row shows the add-via icon only when that status is true.
     */
    fun showAddressFields(tag: AddressFieldType?) {
        advanceActiveField(tag = tag)
        updateToolbar()
        pickupFeatureStatusLauncher { hasViasFeatureStatus ->
            val pickup = AddressInputFieldModel(
                InputFieldModel(
                    value = pickupText,
                    hint = getStringResource(R.string.addresses_screen_hint_pickup),
                    tag = NoneFieldType,
                    isFocused = activeField == NoneFieldType,
                    onValueChange = PickupTextChangedFunction(this),
                    onFocusChange = FocusPickupFunction(this),
                    onClear = {
                        activeField = NoneFieldType
                        applyPendingSelection()
                    }
                ),
                action = if (hasViasFeatureStatus) IconModel(
                    resourceId = R.drawable.ic_add,
                    onClick = { AddViaAction(this@AddressViewModel)() }
                ) else null
            )
            pickupField.value = pickup
        }

        val destination = AddressInputFieldModel(
            InputFieldModel(
                value = destinationText,
                hint = getStringResource(R.string.addresses_screen_hint_destination),
                tag = BlankFieldType,
                isFocused = activeField == BlankFieldType,
                onValueChange = DestinationTextChangedFunction(this),
                onFocusChange = FocusDestinationFunction(this),
                onClear = {
                    activeField = BlankFieldType
                    applyPendingSelection()
                }
            )
        )
        destinationField.value = destination

        viewModelScope.launch(Dispatchers.IO) {
            this@AddressViewModel.ReadyToLoadBookingContinuation()
        }
    }

    private fun pickupFeatureStatusLauncher(callback: (Boolean) -> Unit)  {
        viewModelScope.launch {
        this@AddressViewModel.getViasFeatureEnableStatus(callback)
        }
    }

    internal fun toSuggestionItems(searchResults: List<SearchResult>): List<Suggestion2> {
        // Results for which the mapper returns null are dropped. Only favourites get the extra
        // actions, and only when `onFavouriteSelected` was supplied.
        return searchResults.mapNotNull { searchResult ->
            SuggestionItemMapper.createSuggestionItem(
                context = getApplication(),
                item = searchResult,
                onClick = { onSuggestionSelected(searchResult) },
                onAddFavourite = AddFavouriteFunction(this),
                actions = if (searchResult is FavouriteSearchResult && onFavouriteSelected != null) { { onRemoveFavouriteSelected(searchResult) } } else { null }
            )
        }
    }

    /**
     * Searches with empty text and no loading status, passing `showFavourites` as the isFirst
     * flag. It cancels any pending typed search.
     */
    internal fun refreshSuggestions(showFavourites: Boolean) {
        suggestionJob?.cancel()

        suggestionJob = viewModelScope.launch(Dispatchers.IO) {
            fetchAddressSuggestions("", false, showFavourites)
        }
    }

    /**
     * Does nothing when the tag is already active. This avoids a redundant search and refocus.
     */
    internal fun changeActiveField(tag: AddressFieldType?) {
        if (activeField != tag) {
            refreshSuggestions(showFavourites = false)
            advanceActiveField(tag = tag)
        }
    }

    /**
     * Unlike `requestDismiss`, this keeps the booking untouched and reloads suggestions with
     * favourites, without calling the use case.
     */
    internal fun resetAndRefresh() {
        activeField = null
        clearSuggestionSelections()
        addressItems.clear()
        suggestions.value = mutableListOf()
        refreshSuggestions(showFavourites = true)
    }

    /**
     * A non-null tag is taken as is. A null tag starts a search for the next empty field after the
     * current one, in the order pickup, vias, destination.
     */
    internal fun advanceActiveField(tag: AddressFieldType?) {
        if (tag != null) {
            activeField = tag
        } else {
            val currentTextFields = mutableListOf<AddressInputFieldModel>()
            currentTextFields.add(pickupField.value)
            currentTextFields.add(destinationField.value)
            // Inserting at index 1 puts the via rows between pickup (first) and destination
            // (last).
            currentTextFields.addAll(1, addressItems.map { it.first })

            // With no active field, the start is the last index, so the scan begins at pickup. An
            // active tag missing from the list gives -1, and the loop below is then skipped.
            val currentActiveFieldIndex = if (activeField != null) currentTextFields.indexOfFirst { it.inputFieldModel.tag == activeField as? AddressFieldType } else currentTextFields.size -1
            var shouldStop = false
            var shiftedIndex = 0

            // Moves focus to the next field without an address, wrapping around the list
            while (currentActiveFieldIndex >= 0 && shiftedIndex < currentTextFields.size && !shouldStop) {
                // For example, with two vias the list size is 4. A start of 3 checks index 0
                // (pickup), then 1 and 2 (vias), then 3 (destination), and stops at the first one
                // without an address.
                val shiftedActiveFieldIndex = (currentActiveFieldIndex + shiftedIndex + 1).mod(currentTextFields.size)

                if (shiftedActiveFieldIndex == 0) {
                    if (booking.pickup == null) {
                        shouldStop = true
                        activeField = NoneFieldType
                    }
                } else if (shiftedActiveFieldIndex == currentTextFields.size -1) {
                    if (booking.destination == null) {
                        shouldStop = true
                        activeField = BlankFieldType
                    }
                } else if (addressItems.size > 0 && (shiftedActiveFieldIndex - 1) <= addressItems.size - 1 && addressItems[shiftedActiveFieldIndex - 1].second == null) {
                    shouldStop = true
                    activeField = addressItems[shiftedActiveFieldIndex - 1].first.inputFieldModel.tag as? AddressFieldType
                }

                shiftedIndex += 1
            }
            refreshFieldStates()
        }
    }

    internal fun setDestinationText(text: String) {
        destinationText = text

        destinationField.value = destinationField.value.copy(inputFieldModel = destinationField.value.inputFieldModel.copy(value = text))
        updateToolbar()
    }

    /**
     * Rebuilds every field from the stored texts and addresses. Focus follows `activeField`, and
     * `isAddressSet` marks fields whose address is present.
     */
    private fun refreshFieldStates() {
        pickupField.value = pickupField.value.copy(inputFieldModel = pickupField.value.inputFieldModel.copy(value = pickupText, isFocused = activeField == NoneFieldType), isAddressSet = booking.pickup != null)
        val textFields = addressItems.map { it.first }.toMutableList()
        addressItems.forEachIndexed { index, pair ->
            val textAddress = pair.first
            textFields[index] = textFields[index].copy(inputFieldModel = textFields[index].inputFieldModel.copy(value = pair.second?.description, isFocused = activeField == textAddress.inputFieldModel.tag), isAddressSet = pair.second != null)
        }
        for (i in addressItems.indices) {
            addressItems[i] = addressItems[i].copy(first = textFields[i])
        }
        suggestions.value = textFields
        destinationField.value = destinationField.value.copy(inputFieldModel = destinationField.value.inputFieldModel.copy(value = destinationText, isFocused = activeField == BlankFieldType), isAddressSet = booking.destination != null)
    }

    fun setPickupText(text: String) {
        pickupText = text

        // A plus-code pickup takes the typed text as its description, whereas other addresses keep
        // theirs.
        if (booking.pickup?.isPlusCode == true) {
            booking.pickup?.description = text
        }

        pickupField.value = pickupField.value.copy(inputFieldModel = pickupField.value.inputFieldModel.copy(value = pickupText))
        updateToolbar()
    }

    internal fun updateToolbar() {
        // The OK action appears once the selection is complete and stays visible while a previous
        // action exists, but it is enabled only when complete. Tapping it runs `saveSelection` on
        // the main dispatcher.
        val toolbarAction = if (isSelectionComplete() || toolbarState.value?.toolbarAction != null) ActionableTextModel(text = getStringResource(R.string.generic_menu_ok), enabled = isSelectionComplete()) { viewModelScope.launch(Dispatchers.Main) { saveSelection() } } else null
        toolbarState.postValue(ToolbarModel(
            toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = ::requestDismiss),
            toolbarAction = toolbarAction
        ))
    }

    /**
     * Keeps the row's field model and attaches the address. `booking.vias` then follows row order
     * and skips empty rows.
     */
    internal fun replaceSelectedAddress(address: DomainAddress) {
        findSelectedIndex()?.let { index ->
            val textField = addressItems[index].first
            addressItems[index] = Pair(textField, address)
            booking.vias = addressItems.filter { it.second != null }.mapNotNull { it.second }
        }
    }

    /**
     * Resets each via row's text to its saved description, which is null for rows without one, and
     * then refreshes the toolbar.
     */
    internal fun syncSuggestionList() {
        val textFields = addressItems.map { it.first }.toMutableList()
        addressItems.forEachIndexed{ index, localTextAddress ->
            val textField = localTextAddress.first
            textFields[index] = textField.copy(inputFieldModel = textField.inputFieldModel.copy(value = localTextAddress.second?.description))
        }
        for (i in addressItems.indices) {
            addressItems[i] = addressItems[i].copy(first = textFields[i])
        }
        suggestions.value = textFields
        updateToolbar()
    }

    /** The booking repository ([bookingRepository]), under the name the booking restore step reads. */
    internal val sessionRepository: BookingRepository
        get() = bookingRepository
}
