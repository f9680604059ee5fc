package app.booking.addresssearch

import android.app.Application
import app.analytics.events2.PrebookUpdateViaViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.ViaAddressDismissedAltHandler
import app.booking.bindings.GoToCreateFavouriteFunction
import app.booking.bindings.GoToFavouriteActionsSecondaryFunction
import app.booking.bindings.OnViaSetFunction
import app.address.prebooking.SearchAddressViewModel
import state.Status
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.GenericDialogErrorEvent

/**
 * Address search screen for a via stop on prebooking confirmation; unlike the other screens, it
 * reacts to the select result.
 */
class SearchPrebookingConfirmationViaAddressViewModel(
    application: Application,
    fetchDetailsUseCase: FetchDetailsUseCase,
    addressFormatter: AddressFormatter,
    onDismissRef: ViaAddressDismissedAltHandler,
    createFavouriteRef: GoToCreateFavouriteFunction,
    favouriteActionsRef: GoToFavouriteActionsSecondaryFunction,
    private val navigator: TrackAnalyticsEventUseCase,
    private val addressSelector: AddressSelector,
    private val onSelectionDone: OnViaSetFunction,
) : SearchAddressViewModel(
    application,
    fetchDetailsUseCase,
    addressFormatter,
    onDismissRef,
    createFavouriteRef,
    favouriteActionsRef
) {

    /**
     * The id of the stop being set, from the screen's arguments; when not null it becomes the id
     * of the selection in onSelection.
     */
    var addressText: String? = null
    override fun getSearchHint(): String {
        return getStringResource(R.string.generic_header_via)
    }

    override suspend fun onSelection() {

        // The stop's id, when set, becomes the id of the selected address
        val address = addressText?.let {
            // If nothing is selected, copy cannot run and the null selection is passed on
            // unchanged.
            selectedAddress?.copy(id = it) ?: selectedAddress
        } ?: selectedAddress
        // Status.Empty means success: notify and close. Status.Error keeps the screen open and
        // shows an error dialog; the screen closes only when that dialog is dismissed.
        when (addressSelector.select(address)) {
            is Status.Empty -> {
                onSelectionDone()
                requestDismiss()
            }
            is Status.Error -> {
                // The dialog holds a reference to requestDismiss, so dismissing it also closes
                // this screen.
                errorDialogEvents.postValue(
                    Event(
                        GenericDialogErrorEvent(
                            onDismiss = ::requestDismiss
                        )
                    )
                )
            }
        }
    }

    /**
     * Only tracks the prebook update via viewed event; no suggestions are cleared.
     */
    override fun clearSuggestions() {
        trackAsync(navigator, PrebookUpdateViaViewed)
    }

    /** Sets the screen up for the via stop held in [addressText]: toolbar and search field. */
    fun loadInitialAddress() {
        publishScreenState()
    }
}
