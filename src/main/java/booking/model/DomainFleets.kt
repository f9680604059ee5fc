package booking.model

/**
 * A wrapper class that returns the list of the available fleets
 */
data class DomainFleets(val fleets: List<DomainFleet>)
