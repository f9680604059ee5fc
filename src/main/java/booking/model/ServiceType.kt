package booking.model

/**
 * Available service types.
 */
enum class ServiceType {
    /**
     * Default ride service.
     */
    STANDARD,
    DELIVERY
}
