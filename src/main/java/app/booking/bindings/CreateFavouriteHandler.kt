/*
 * Turns a PlaceBookingCoordinator into a one-argument callback that passes each CreateFavourite
 * value to goToCreateFavourite on the same object viewed as a BookingDateTimeController.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Construction accepts any PlaceBookingCoordinator; invoke throws ClassCastException if that
 * object is not also a BookingDateTimeController.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CreateFavouriteHandler(
    receiver: PlaceBookingCoordinator
) : Function1<DomainNavigationParams.CreateFavourite, Unit>, FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0) {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        (receiver as BookingDateTimeController).goToCreateFavourite(p1)
    }
}
