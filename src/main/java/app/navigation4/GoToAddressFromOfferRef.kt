/*
 * Binds a PlaceBookingCoordinator into a suspending (AddressFieldType, Boolean) -> Unit reference
 * that forwards both arguments to its goToAddressFromOffer.
 */
package app.navigation4

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import com.belronex.core.presentation.AddressFieldType
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToAddressFromOfferRef(coordinator: PlaceBookingCoordinator) : FunctionReferenceImpl(
    3, coordinator,
    BookingDateTimeController::class.java,
    "goToAddressFromOffer",
    "goToAddressFromOffer(Lcom/belronex/core/presentation/AddressFieldType;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (AddressFieldType, Boolean) -> Unit {
    /**
     * The arity of 3 counts the hidden Continuation; the cast throws ClassCastException unless the
     * bound coordinator is a BookingDateTimeController.
     */
    override suspend fun invoke(p1: AddressFieldType, p2: Boolean) {
        (receiver as BookingDateTimeController).goToAddressFromOffer(p1,p2)
    }
}
