/*
 * Fetches the delivery offer and turns its outcome into screen state or an error dialog. invoke
 * sets status 2 at once on the caller's thread, then loads the offer on the IO dispatcher. An
 * available offer loads the form and sets status 0. No coverage or an unavailable offer posts a
 * dialog event, and the nested function classes act as that dialog's callbacks.
 */
package app.delivery2

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.DeliveryUnavailableEvent
import com.belronex.passengerapp.NoCoverageNativeError
import app.analytics.events2.CoverageNativeErrorViewedDeliveryForm
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import offer.OfferResult
import app.ui.trackAsync
import app.util.Event
import androidx.lifecycle.viewModelScope

class FetchOfferCoroutine(
    private val viewModel: DeliveryOrderViewModel2
) {

    /**
     * Used as the no-coverage dialog's onShownCallback, it records the coverage error analytics
     * event.
     */
    class OfferDismissAction(private val viewModel: DeliveryOrderViewModel2) : () -> Unit {
        override fun invoke() {
            viewModel.trackAsync(
                viewModel.errorNavigator,
                CoverageNativeErrorViewedDeliveryForm
            )
        }
    }

    /**
     * Positive button of the unavailable dialog; it clears the error through the view model.
     */
    class DismissErrorFunction(
        private val viewModel: DeliveryOrderViewModel2
    ) : () -> Unit {
        override fun invoke() {
            viewModel.onErrorDismissed()
        }
    }

    /**
     * Cancel path of the same dialog; it does the same as the positive action, so both ways out
     * dismiss the error alike.
     */
    class DismissErrorFallbackFunction(
        private val viewModel: DeliveryOrderViewModel2
    ) : () -> Unit {
        override fun invoke() {
            viewModel.onErrorDismissed()
        }
    }

    operator fun invoke(
        pickup: DomainAddress?,
        dropOff: DomainAddress?
    ): Job {
        // Status 2 is set before the launch, so it is in place before any result arrives.
        viewModel.setStatus(
            2
        )
        // The returned Job lets the caller cancel or await the fetch.
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            val offerResult = viewModel.orderRepository.getOffer()
            when (offerResult) {
                is OfferResult.Available -> {
                    viewModel.loadForm(true)
                    viewModel.setStatus(
                        0
                    )
                }

                is OfferResult.NoCoverage -> {
                    // postValue is used because this runs off the main thread. These error
                    // branches do not change the status, so it stays at 2.
                    viewModel.errorDialogEvents.postValue(
                        Event(
                            NoCoverageNativeError(
                                onShownCallback = OfferDismissAction(viewModel)
                            )
                        )
                    )
                }

                is OfferResult.Unavailable -> {
                    viewModel.errorDialogEvents.postValue(
                        Event(
                            DeliveryUnavailableEvent(
                                positiveAction = DismissErrorFunction(viewModel),
                                onCancel = DismissErrorFallbackFunction(viewModel)
                            )
                        )
                    )
                }

            }
        }
    }
}
