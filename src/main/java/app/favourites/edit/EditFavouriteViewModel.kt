/*
 * Holds the edit-favourite screen's state and wiring. loadData fills the toolbar, name field and
 * delete button models for one favourite, and the action classes in this package read and change
 * that state through the view model's public members. Toolbar and button models are LiveData
 * updated with postValue, while the name field lives in Compose state. The favourite is edited in
 * place, so name changes land on the same object that the save action later passes to the update
 * use case. Results leave the screen through completionEvent, deleteRequestEvent and the
 * callbacks.
 */
package app.favourites.edit

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.analytics.events.FavouriteEditViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.BackFromEditFavouriteRef
import app.booking.bindings.DismissFavouriteRef
import app.booking.bindings.EditFavouriteAddressRef
import app.booking.bindings.OnBackFromEditFavouriteFunction
import evlarel.ActionableTextModel
import evlarel.IconModel
import androidx.lifecycle.viewModelScope
import app.favourite.delete.DeleteFavouriteUseCase
import app.favourite.delete.DeleteFavouriteUseCaseImpl
import app.favourite.update.UpdateFavouriteUseCase
import app.favourite.update.UpdateFavouriteUseCaseImpl
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.util.Event
import validation.EmailValidator
import app.validation.EmailValidatorImpl
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes concrete implementations and callback refs, but exposes them below only under their
 * interface and function types.
 */
class EditFavouriteViewModel(
    application: Application,
    dismissCallback: OnBackFromEditFavouriteFunction,
    savedCallback: BackFromEditFavouriteRef,
    deletedCallback: DismissFavouriteRef,
    addressSelectedCallback: EditFavouriteAddressRef,
    updateFavouriteUseCase: UpdateFavouriteUseCaseImpl,
    deleteFavouriteUseCase: DeleteFavouriteUseCaseImpl,
    validateNameUseCase: EmailValidatorImpl,
    trackAnalyticsEventUseCase: TrackEventDelegateUseCaseImpl,
) : ScreenViewModel(application) {

    /**
     * Null until loadData first runs; while it is null, save and delete confirmation do nothing.
     */
    var selectedFavourite: DomainFavourite? = null

    val dismissCallback: () -> Unit = dismissCallback
    val savedCallback: () -> Unit = savedCallback
    val deletedCallback: () -> Unit = deletedCallback
    val addressSelectedCallback: (DomainFavouriteType?) -> Unit = addressSelectedCallback
    val updateFavouriteUseCase: UpdateFavouriteUseCase = updateFavouriteUseCase
    val deleteFavouriteUseCase: DeleteFavouriteUseCase = deleteFavouriteUseCase
    val validateNameUseCase: EmailValidator = validateNameUseCase
    val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase

    /**
     * Toolbar model; the name and save actions swap only its save item by copying the current
     * value, so a copy made before the first post is delivered yields null.
     */
    internal val actionBarState: MutableLiveData<ToolbarModel> = MutableLiveData()
    internal val screenState: MutableLiveData<PrimaryButtonModel> = MutableLiveData()

    /**
     * Current name field, replaced by copies on each edit through updateName or
     * NameValidationAction.
     */
    internal val formState = mutableStateOf(
        InputFieldModel()
    )

    /**
     * Set only by loadData, so it keeps the field as last loaded while formState changes.
     */
    internal val initialFormState = mutableStateOf(
        InputFieldModel()
    )

    val completionEvent = MutableLiveData<Event<FavouriteEvent>>()
    val deleteRequestEvent = MutableLiveData<Event<DeleteRequestEvent>>()

    override fun requestDismiss() {
        dismissCallback()
    }

    /**
     * Only records the screen-viewed analytics event; it reloads no data.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            FavouriteEditViewedEvent.let { trackAnalyticsEventUseCase.track(event = it) }
        }
    }

    /**
     * Each call builds a new SaveClickAction bound to this view model.
     */
    internal fun createSaveMenuItem(isEnabled: Boolean) = ActionableTextModel(
        text = getStringResource(R.string.generic_menu_save),
        enabled = isEnabled,
        onClick = SaveClickAction(this)
    )

    /**
     * The address the favourite had when this screen first showed it; the address screen replaces
     * the favourite's address in place.
     */
    private var loadedAddress: DomainAddress? = null

    /**
     * Shows [favourite] for editing: the toolbar titled after its type, with back and a save
     * action that stays off until a valid name is typed or, shown again after the address screen,
     * a new address was picked; its name in the field, editable only for a custom favourite; and
     * the delete button.
     */
    internal fun loadData(favourite: DomainFavourite) {
        // Captures the address only on the first load. For example, a first call with address A
        // stores A and leaves save off; a later call after picking B keeps A, so A != B turns save
        // on.
        if (selectedFavourite == null) loadedAddress = favourite.address
        selectedFavourite = favourite
        val titleId = when (favourite.type) {
            DomainFavouriteType.HOME -> R.string.favourite_edit_screen_title_home
            DomainFavouriteType.WORK -> R.string.favourite_edit_screen_title_work
            else -> R.string.favourite_edit_screen_title_custom
        }
        actionBarState.postValue(
            ToolbarModel(
                title = getStringResource(titleId),
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_arrow_left,
                    onClick = RequestDismissAction(this)
                ),
                toolbarAction = createSaveMenuItem(isEnabled = favourite.address != loadedAddress)
            )
        )
        // The name can be edited only for CUSTOM favourites; HOME and WORK show their name
        // read-only.
        val field = InputFieldModel(
            value = favourite.name,
            hint = getStringResource(R.string.favourite_detail_screen_name_placeholder),
            isEnabled = favourite.type == DomainFavouriteType.CUSTOM,
            onValueChange = NameValidationAction(this),
            onClear = ClearNameAction(this)
        )
        // Both states get the same model; formState is later replaced by copies, leaving
        // initialFormState as loaded.
        formState.value = field
        initialFormState.value = field
        screenState.postValue(
            PrimaryButtonModel(
                title = getStringResource(R.string.generic_delete),
                onClick = DeleteSelectedAction(this)
            )
        )
    }

    /**
     * Used for valid typed names and for clearing. A null name leaves the favourite's name
     * unchanged but still sets the field value to null and clears any error.
     */
    internal fun updateName(name: String?) {
        selectedFavourite?.let { selectedFavourite ->
            if (name != null) {
                selectedFavourite.name = name
            }
        }

        formState.value = formState.value.copy(
            value = name,
            errorText = null
        )
    }

}
