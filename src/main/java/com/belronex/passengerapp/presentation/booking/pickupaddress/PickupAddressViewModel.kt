/*
 * Coordinates a two-step pickup and address screen by holding the current step and sending reset
 * and refresh to either pickupViewModel or addressViewModel. Step changes go through
 * showPickupStep and showAddressStep, which set the plain step field at once and post the step and
 * a sheet mode to LiveData for observers. applySheetMode turns a display mode from the UI into a
 * step change, then either resets the address view model or opens its fields, using
 * selectedAddressFieldType once. submitAddress marks a blank field type, tracks analytics, starts
 * the destination-selected work on IO, moves to the address step and posts a finish event.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.addressfield.AddressFieldDisplayMode
import app.addressfield.BlankFieldType
import app.analytics.events2.SetDestinationSelected
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.address.AddressViewModel
import app.booking.pickup.DestinationSelectedCoroutine
import app.booking.pickup.PickupViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.PickupSearchItemButtonModel as AddressFieldState
import app.toolbar.AddressInputFieldModel
import app.toolbar.InputFieldModel
import app.ui.ScreenViewModel
import app.ui.trackAsync
import app.util.Event
import app.favourites2.DismissSignal
import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pickupaddress.support.EmptyPickupState
import pickupaddress.support.ToolbarNavigationUpdate as PickupAddressMapper
import pickupaddress.support.PickupAddressNavigation

class PickupAddressViewModel(
  application: Application,
  internal val pickupViewModel: PickupViewModel,
  internal val addressViewModel: AddressViewModel,
  addressSearch: TrackEventDelegateUseCaseImpl
) : ScreenViewModel(application) {

  private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = addressSearch

  /**
   * The analytics tracker of this screen, as the support handlers (marker clicks) call it.
   */
  internal val trackAnalyticsEvent: TrackAnalyticsEventUseCase
    get() = trackAnalyticsEventUseCase

  /**
   * Derived from the address view model's toolbar state, so each toolbar emission is passed
   * through a PickupAddressMapper built with this view model.
   */
  internal val stateLiveData = addressViewModel.toolbarState.map(
    PickupAddressMapper(this)
  )

  /**
   * reset, refresh and getSheetMode read this field directly, while stepLiveData only gets it
   * through postValue, so observers can see a change later than this field does.
   */
  internal var step = PickupAddressViewModel.PickupStep.PICKUP

  private val stepLiveData = MutableLiveData<PickupStep>()

  internal val sheetModeLiveData = MutableLiveData<SheetMode>()

  val finishEvent = MutableLiveData<Event<EmptyPickupState>>()

  /**
   * Asks the screen to close any open sheet and show the pickup step again, as it does when it is
   * recreated.
   */
  val dismissSheetEvents = MutableLiveData<Event<DismissSignal>>()

  /**
   * The loading events that the base fragment turns into a loading dialog; the pickup fragment
   * removes that observer for its view.
   */
  val loadingLiveData get() = pickerEvents

  val navigationEvent = MutableLiveData<Event<PickupAddressNavigation>>()

  internal val addressLiveData = MutableLiveData<AddressFieldState>()
  val isPickupLiveData: LiveData<Boolean> = stepLiveData.map(IsPickupStep)

  val pickupFormState = mutableStateOf(AddressInputFieldModel(InputFieldModel()))

  val addressFormState = mutableStateOf(AddressInputFieldModel(InputFieldModel()))

  /**
   * Set by submitAddress and used by applySheetMode, which clears it afterwards; showPickupStep
   * and reset also clear it.
   */
  var selectedAddressFieldType: AddressFieldType? = null

  override fun reset() {
    selectedAddressFieldType = null
    // In ADDRESS, reset goes back to the pickup step before resetting the address view model and
    // posting BACK navigation.
    when (step) {
      PickupStep.PICKUP -> pickupViewModel.reset()
      PickupStep.ADDRESS -> {
        showPickupStep()
        addressViewModel.reset()
        navigationEvent.postValue(Event(PickupAddressNavigation.BACK))
      }
    }
  }

  override fun refresh() {
    when (step) {
      PickupStep.PICKUP -> pickupViewModel.refresh()
      PickupStep.ADDRESS -> addressViewModel.refresh()
    }
  }

  /**
   * The inverse of applySheetMode: PICKUP maps to WRAP and ADDRESS maps to EXPANDED.
   */
  fun getSheetMode(): AddressFieldDisplayMode {
    return when (step) {
      PickupStep.PICKUP -> AddressFieldDisplayMode.WRAP
      PickupStep.ADDRESS -> AddressFieldDisplayMode.EXPANDED
    }
  }

  fun applySheetMode(sheetMode: AddressFieldDisplayMode) {
    // Captured before the switch so the branch below can tell whether the step actually changed.
    val oldStep = step
    // Any mode other than WRAP or EXPANDED falls back to the pickup step.
    when (sheetMode) {
      AddressFieldDisplayMode.WRAP ->
        showPickupStep()
      AddressFieldDisplayMode.EXPANDED ->
        showAddressStep()
      else ->
        showPickupStep()
    }
    val newStep = step
    // When the step changed, leaving ADDRESS resets the address view model, and entering ADDRESS
    // opens its fields with the pending type, which may be null. Example: after submitAddress the
    // step is already ADDRESS, so applying EXPANDED takes the else branch and shows fields for
    // BlankFieldType.
    if (oldStep != newStep) {
      if (oldStep == PickupAddressViewModel.PickupStep.ADDRESS) {
        addressViewModel.reset()
      } else {
        addressViewModel.showAddressFields(selectedAddressFieldType)
      }
    } else {
      if (oldStep == PickupAddressViewModel.PickupStep.ADDRESS) {
        selectedAddressFieldType?.let {
          addressViewModel.showAddressFields(it)
        }
      }
    }
    // Cleared on every path, so a pending field type is applied at most once.
    selectedAddressFieldType = null
  }

  fun submitAddress() {
    // Set before showAddressStep so that a following applySheetMode(EXPANDED) opens the fields
    // with BlankFieldType.
    selectedAddressFieldType = BlankFieldType
    pickupViewModel.trackAsync(pickupViewModel.analytics, SetDestinationSelected)
    // Launched in pickupViewModel's scope, so this work is tied to that view model's lifetime and
    // not to this one's.
    pickupViewModel.viewModelScope.launch(Dispatchers.IO) {
      DestinationSelectedCoroutine(pickupViewModel)
    }
    showAddressStep()
    finishEvent.postValue(Event(EmptyPickupState))
  }

  fun showAddressStep() {
    // Acts only on a real change, so repeated calls don't reset and refresh the address view model
    // again.
    if (step != PickupAddressViewModel.PickupStep.ADDRESS) {
      step = PickupAddressViewModel.PickupStep.ADDRESS
      addressViewModel.resetAndRefresh()
      stepLiveData.postValue(step)

      sheetModeLiveData.postValue(PickupAddressViewModel.SheetMode.FULL)
    }
  }

  /**
   * Has no guard, so every call refreshes favourites and posts the step and SUMMARY again, even
   * when already on PICKUP.
   */
  fun showPickupStep() {
    selectedAddressFieldType = null
    step = PickupAddressViewModel.PickupStep.PICKUP
    pickupViewModel.refreshFavourites()
    stepLiveData.postValue(step)

    sheetModeLiveData.postValue(PickupAddressViewModel.SheetMode.SUMMARY)
  }

  enum class PickupStep {
    PICKUP, ADDRESS
  }

  enum class SheetMode {
    SUMMARY, FULL
  }
}
