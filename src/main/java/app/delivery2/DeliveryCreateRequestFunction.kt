/*
 * Runs when the delivery form is confirmed: it tracks the prebook confirmation event when a
 * scheduled time is set and the immediate one otherwise, then checks that pickup, destination and
 * name are non-empty. It writes the inline error text into all three field states and starts the
 * delivery request on the IO dispatcher only when no error was found. The work runs in the view
 * model's scope.
 */
package app.delivery2

import app.analytics.AnalyticsEvent
import com.apcurium.MK.ACTaxi.R
import app.analytics.events2.DeliveryFormConfirmationSelected
import app.analytics.events2.DeliveryFormPrebookConfirmationSelected
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.ui.getStringResource
import app.ui.trackAsync
import androidx.lifecycle.viewModelScope

class DeliveryCreateRequestFunction(
    private val viewModel: DeliveryOrderViewModel2
) : () -> Unit {
    override fun invoke() {
        val analyticsEvent: AnalyticsEvent =
            if (viewModel.scheduledTime != null) {
                DeliveryFormPrebookConfirmationSelected
            } else {
                DeliveryFormConfirmationSelected
            }
        viewModel.trackAsync(
            viewModel.errorNavigator,
            analyticsEvent
        )

        // Each empty field gets the same inline message, and a filled field keeps null.
        var pickupError: String? = null
        if (viewModel.pickupState.value.value.isNullOrEmpty()) {
            pickupError = viewModel.getStringResource(
                R.string.delivery_form_inline_error_message
            )
        }

        var destinationError: String? = null
        if (viewModel.destinationState.value.value.isNullOrEmpty()) {
            destinationError = viewModel.getStringResource(
                R.string.delivery_form_inline_error_message
            )
        }

        var formError: String? = null
        if (viewModel.nameState.value.value.isNullOrEmpty()) {
            formError = viewModel.getStringResource(
                R.string.delivery_form_inline_error_message
            )
        }

        // All three states are reassigned on every run, so a null here clears an error shown after
        // an earlier attempt.
        viewModel.pickupState.value =
            viewModel.pickupState.value.copy(
                errorText = pickupError
            )
        viewModel.destinationState.value =
            viewModel.destinationState.value.copy(
                errorText = destinationError
            )
        viewModel.nameState.value =
            viewModel.nameState.value.copy(
                errorText = formError
            )
        if (pickupError == null &&
            destinationError == null &&
            formError == null
        ) {
            // The request starts only when all three fields are filled; otherwise the user sees
            // the inline errors and nothing is sent.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.PrepareAndSendDeliveryRequestCoroutine()
            }
        }
    }
}
