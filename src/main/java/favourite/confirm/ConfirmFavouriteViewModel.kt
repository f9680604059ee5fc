/*
 * Holds the UI state for confirming a favourite place. setFavouriteDetails stores the chosen type
 * and address, moves the screen to Content status, and fills LiveData fields with the title,
 * address text, default display name, custom-type flag and a formatted name error. refresh records
 * a viewed analytics event off the main thread, and reset only calls onDismiss.
 * FavouriteSaveHandler2 runs saves through the public use-case fields and posts its results back
 * into saveResult, isSaving, status and the event streams.
 */
package favourite.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.FavouriteAddViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import androidx.lifecycle.viewModelScope
import app.favourites.usecase.CreateFavouriteUseCase
import app.favourites.usecase.CreateFavouriteUseCaseImpl
import app.ui.ScreenViewModel
import app.locale3.ViewStatus
import app.ui.getFormattedString
import app.ui.getStringResource
import app.util.Event
import outcome.SaveOutcome
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import validation.EmailValidator
import app.validation.EmailValidatorImpl

abstract class ConfirmFavouriteViewModel(
    application: Application,
    favouriteRepository: CreateFavouriteUseCaseImpl,
    val onDismiss: () -> Unit,
    val onSaved: () -> Unit,
    dataLoader: TrackEventDelegateUseCaseImpl,
    dispatchers: EmailValidatorImpl
) : ScreenViewModel(application) {

    /**
     * Both stay null until setFavouriteDetails stores them.
     */
    var favouriteType: DomainFavouriteType? = null
    var address: DomainAddress? = null

    /**
     * The Impl constructor arguments are exposed through interface types, so outside callers such
     * as FavouriteSaveHandler2 reach them only through createFavourite, track and the validator
     * interface.
     */
    val favouriteRepository: CreateFavouriteUseCase = favouriteRepository
    val dataLoader: TrackAnalyticsEventUseCase = dataLoader
    val dispatchers: EmailValidator = dispatchers

    val title = MutableLiveData<String>()
    val addressText = MutableLiveData<String>()
    val displayNameText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    /**
     * Starts false so observers get a defined value before any details are set.
     */
    override val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isSaving = MutableLiveData<Boolean>().apply { value = false }
    val isCustomType = MutableLiveData<Boolean>().apply { value = false }
    val saveResult = MutableLiveData<Event<SaveOutcome>>()

    override fun reset() {
        onDismiss()
    }

    override fun refresh() {
        // Tracking runs on Dispatchers.Default inside viewModelScope, so the caller is not blocked
        // and the work is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            dataLoader.track(FavouriteAddViewedEvent)
        }
    }

    fun setFavouriteDetails(type: DomainFavouriteType, address: DomainAddress) {
        this.favouriteType = type
        this.address = address

        // Updates go through postValue, so this may be called from any thread, but observers
        // receive the values later on the main thread rather than at once.
        setStatus(ViewStatus.Content)
        // Set to true here; FavouriteSaveHandler2 posts false when a save starts and true again
        // only when the save fails.
        isSaving.postValue(true)
        isLoading.postValue(false)
        // Only CUSTOM gives true; HOME or WORK gives false.
        isCustomType.postValue(type == DomainFavouriteType.CUSTOM)
        errorText.postValue(getFormattedString(R.string.favourite_detail_screen_name_error, "30"))
        title.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getStringResource(R.string.favourite_add_screen_title_home)
                DomainFavouriteType.WORK -> getStringResource(R.string.favourite_add_screen_title_work)
                DomainFavouriteType.CUSTOM -> getStringResource(R.string.favourite_add_screen_title_custom)
            }
        )
        addressText.postValue(address.description)
        displayNameText.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getStringResource(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> getStringResource(R.string.favourite_display_name_work)
                // CUSTOM has no preset name, so the display name starts empty.
                DomainFavouriteType.CUSTOM -> ""
            }
        )
    }
}
