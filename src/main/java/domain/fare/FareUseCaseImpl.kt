package domain.fare

/**
 * The fare of the booking in progress, as the pricing package reads it from the fare repository.
 */
typealias FareUseCaseImpl = pricing.FareUseCaseImpl
