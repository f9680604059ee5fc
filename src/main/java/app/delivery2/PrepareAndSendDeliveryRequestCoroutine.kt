/*
 * Saves delivery info through scheduleUseCase. The info is built from the name and the order id
 * only when a name is set; otherwise null is saved. On Status.Empty the delivery request starts on
 * an IO coroutine, on Status.Error a generic error dialog is posted, and other statuses do
 * nothing.
 */
package app.delivery2

import androidx.lifecycle.viewModelScope
import app.util.Event
import booking.model.DeliveryInfo
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Status

internal suspend fun DeliveryOrderViewModel2.PrepareAndSendDeliveryRequestCoroutine() {
    // Delivery info is only built when a customer name is present
    when (scheduleUseCase.save(nameState.value.value?.let { DeliveryInfo(it, orderIdState.value.value) })) {
        is Status.Empty -> {
            // A non-null submitJob means a request was already launched, so repeated calls do not
            // send a second request.
            if (submitJob == null) {
                submitJob = viewModelScope.launch(context = Dispatchers.IO) {
                    SendDeliveryRequestCoroutine()
                }
            }
        }

        is Status.Error -> {
            errorEvents.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
