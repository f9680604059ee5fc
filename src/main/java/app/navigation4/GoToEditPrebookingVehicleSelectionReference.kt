package app.navigation4

import app.booking.BookingDateTimeController
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingDateTimeController.goToEditPrebookingVehicleSelection]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditPrebookingVehicleSelectionReference(
	receiver: PlaceBookingCoordinator,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingDateTimeController::class.java,
	"goToEditPrebookingVehicleSelection",
	"goToEditPrebookingVehicleSelection(Ljava/lang/String;)V",
	0,
), Function1<String, Unit> {
	/**
	 * The non-null String is forwarded as is; the descriptor's single java.lang.String parameter
	 * matches arity 1.
	 */
	override fun invoke(value: String) {
		(receiver as BookingDateTimeController).goToEditPrebookingVehicleSelection(value)
	}
}
