package pickuptime

/**
 * The pickup time of a booking, from the booking and the stored pickup time.
 */
class PickupTimeUseCase(
    private val source: PickupTimeSource,
    private val store: PickupTimeStore,
)
