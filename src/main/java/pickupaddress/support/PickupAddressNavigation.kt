package pickupaddress.support

/**
 * Where the pickup address screen asks to go: [BACK] leaves the address step for the pickup step.
 */
enum class PickupAddressNavigation {
    BACK
}
