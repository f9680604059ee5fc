/*
 * Loads payment methods for a picker dialog and publishes the result as a
 * PaymentPickerDialogScreenState in uiState. Its loadingState moves from Loading to either Loaded
 * or Error. filterAvailable suspends, so it must be called from a coroutine, and it keeps only the
 * items that pass the support check. onManagePaymentMethods starts a separate flow through the
 * settings launcher.
 */
package com.belronex.passengerapp.presentation.booking.prebooking.paymentselection

import androidx.lifecycle.ViewModel
import app.configuration.ConfigurationRepository
import navigation.FlowLauncher
import app.navigation5.FlowLauncherImpl
import app.pairing.isAlwaysSelectable
import app.payment.methods.FetchPaymentMethodsUseCase
import app.payment.methods.FetchPaymentMethodsUseCaseImpl
import caltarix.ui.LoadState
import caltarix.ui.PaymentPickerDialogScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.Result
import app.util.FlowKeys

internal class PaymentPickerDialogViewModel(
  paymentRepository: FetchPaymentMethodsUseCaseImpl,
  settings: FlowLauncherImpl,
  private val configurationRepository: ConfigurationRepository
) : ViewModel() {

  private val paymentRepository: FetchPaymentMethodsUseCase = paymentRepository

  private val settings: FlowLauncher = settings

  val uiState = MutableStateFlow(PaymentPickerDialogScreenState())

  /**
   * The check reads as (fetchPreferences() && isGooglePayAvailable) || isAlwaysSelectable().
   * Example: with both true every item is kept; if either is false, only items for which
   * isAlwaysSelectable() is true remain.
   */
  suspend fun filterAvailable(isGooglePayAvailable: Boolean) {
    uiState.update { currentUiState ->
      currentUiState.copy(loadingState = LoadState.Loading)
    }
    when (val fetchPaymentResult = paymentRepository()) {
      is Result.Success -> {
        var supportedPaymentMethods = fetchPaymentResult.data.items.mapNotNull { paymentMethodItem ->
          val isSupported =
            configurationRepository.fetchPreferences() && isGooglePayAvailable || paymentMethodItem.isAlwaysSelectable()
          if (isSupported) {
            paymentMethodItem
          } else {
            null
          }
        }
        uiState.update { currentUiState ->
          currentUiState.copy(
            loadingState = LoadState.Loaded,
            paymentMethods = supportedPaymentMethods
          )
        }
      }
      is Result.Failure -> {
        // On failure only loadingState changes, so any paymentMethods list from an earlier load
        // stays in the state.
        uiState.update { currentUiState ->
          currentUiState.copy(loadingState = LoadState.Error)
        }
      }
    }
  }

  /** Opens the app's manage-payment-methods flow, from the picker's manage entry. */
  fun onManagePaymentMethods() {
    settings.launch(FlowKeys.managePaymentMethodsRoute, null)
  }
}
