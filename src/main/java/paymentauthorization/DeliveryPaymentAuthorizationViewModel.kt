/*
 * Delivery variant of the payment authorization view model. It passes the delivery confirm and
 * dismiss references as function references and the error reference as it is to the shared base
 * class. Its status hook only records an analytics event for the pending booking, and the choice
 * of event depends on whether a pickup date is set.
 */
package paymentauthorization

import android.app.Application
import app.analytics.events2.DeliveryFormConfirmationSucceeded
import app.analytics.events2.DeliveryFormPrebookConfirmationSucceeded
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DeliveryConfirmRef
import app.booking.bindings.PaymentAuthorizationDismissAltRef
import app.booking.bindings.PaymentAuthorizationDismissRef
import app.booking.bindings.PaymentAuthorizationErrorRef
import app.booking2.ConfirmBookingUseCase
import app.booking2.StandardConfirmBookingUseCase
import booking2.BookingRepositoryImpl
import app.ui.trackEvent
import confirmpayment.ConfirmPaymentUseCaseImpl

class DeliveryPaymentAuthorizationViewModel internal constructor(
    application: Application,
    standardConfirmBookingUseCase: StandardConfirmBookingUseCase,
    confirmBookingUseCase: ConfirmBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,

    deliveryConfirmRef: DeliveryConfirmRef,
    dismissRef: PaymentAuthorizationDismissRef,
    dismissAltRef: PaymentAuthorizationDismissAltRef,
    errorRef: PaymentAuthorizationErrorRef,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl
): PaymentAuthorizationViewModel(
    application,
    standardConfirmBookingUseCase,
    confirmBookingUseCase,
    confirmPaymentUseCase,
    bookingRepository,
    deliveryConfirmRef::invoke,
    dismissRef::invoke,
    dismissAltRef::invoke,
    errorRef,
    trackEventDelegateUseCase
) {
    /**
     * This is the same delegate instance the base class receives, held here for the trackEvent
     * calls below.
     */
    private val authorizationUseCase: TrackAnalyticsEventUseCase = trackEventDelegateUseCase

    override suspend fun fetchBookingStatus() {
        // pendingBooking is read once, so the null check and the pickupDate check see the same
        // booking. If no booking is pending, nothing is tracked.
        val booking = pendingBooking
        booking?.let {
            // For example, a booking with a pickup date tracks
            // DeliveryFormPrebookConfirmationSucceeded, and one without a pickup date tracks
            // DeliveryFormConfirmationSucceeded.
            if (it.pickupDate != null) {
                authorizationUseCase.trackEvent(DeliveryFormPrebookConfirmationSucceeded)
            } else {
                authorizationUseCase.trackEvent(DeliveryFormConfirmationSucceeded)
            }
        }
    }
}
