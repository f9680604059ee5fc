/*
 * Processes the activity result from the payment authorization step and turns it into bottom sheet
 * state, analytics events and navigation. Known decline codes map to their own error sheet states,
 * and any other error code is handed to the view model's failure handler. An empty result uses the
 * view model's changingPaymentMethod flag to choose a path. If the flag is set, the updated
 * booking is confirmed and the flag is cleared. Otherwise the authorization URL is fetched. On
 * success, the sheet shows SUCCESS and the user is sent to booking details two seconds later.
 */
package app.prebooking2

import android.content.Intent
import app.analytics.events2.PrebookingPaymentAuthorizationFailed
import app.analytics.events2.PrebookingPaymentAuthorizationSucceeded
import androidx.lifecycle.viewModelScope
import app.ui.trackEvent
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.Status

internal class PaymentResultCoroutine(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val resultCode: Int,
    private val data: Intent?,
) {
    suspend fun run() {
        when (val result = viewModel.prebookingPaymentAuthorizationUseCase.handleActivityResult(
            requestCode = resultCode,
            data = data
        )) {
            is Status.Error -> {
                // The error code may be null, for example "card_declined" gives
                // ERROR_CARD_DECLINED, while null or an unlisted code falls to the else branch.
                when (result.error?.code) {
                    "card_declined" -> {
                        viewModel.uiState.update { 
                            it.copy(
                                bottomSheetState = PaymentAuthorizationState.ERROR_CARD_DECLINED
                            )
                        }
                    }

                    "expired_card" -> {
                        viewModel.uiState.update { 
                            it.copy(
                                bottomSheetState = PaymentAuthorizationState.ERROR_CARD_EXPIRED
                            )
                        }
                    }
                    "insufficient_funds" -> {
                        viewModel.uiState.update { 
                            it.copy(
                                bottomSheetState = PaymentAuthorizationState.ERROR_INSUFFICIENT_FUNDS
                            )
                        }
                    }
                    else -> {
                        // Unrecognised codes do not get a specific sheet state; the view model
                        // decides how to show a generic failure.
                        viewModel.onAuthorizationFailed()
                    }
                }
                // Runs after every error branch, including the else case, so each failed
                // authorization is tracked once.
                viewModel.eventChannel.trackEvent(PrebookingPaymentAuthorizationFailed)
            }
            Status.Empty -> {
                // With no booking loaded, an empty result does nothing: nothing is tracked and the
                // sheet state is not changed.
                val booking = viewModel.booking ?: return

                if (viewModel.changingPaymentMethod) {
                    // User is changing payment method, confirm the updated booking
                    viewModel.confirmUpdatedBooking(booking)
                    // Cleared after the confirm call so that the next empty result takes the
                    // initial authorization path.
                    viewModel.changingPaymentMethod = false
                } else {
                    // Initial authorization, fetch authorization URL
                    when (val result = viewModel.prebookingPaymentAuthorizationUseCase.fetchAuthorizationUrl(booking)) {
                        is Status.Error -> {
                            // A URL fetch failure shows a generic dialog and also runs the shared
                            // failure handler, so both appear.
                            viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                            viewModel.onAuthorizationFailed()
                            viewModel.eventChannel.trackEvent(PrebookingPaymentAuthorizationFailed)
                        }
                        Status.Empty -> {
                            viewModel.eventChannel.trackEvent(PrebookingPaymentAuthorizationSucceeded)
                            viewModel.uiState.update { 
                                it.copy(
                                    bottomSheetState = PaymentAuthorizationState.SUCCESS
                                )
                            }
                            // Navigate to booking details after success
                            delay(2000)
                            // The navigation runs as its own coroutine in the view model scope on
                            // the main dispatcher, after the two second pause has already
                            // suspended this call.
                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                NavigateToBookingDetailsCoroutine(viewModel).run()
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }
}
