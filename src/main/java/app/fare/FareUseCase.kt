package app.fare

/**
 * The history and booking screens read the fare of the booking in progress through the pricing
 * use case.
 */
typealias FareUseCase = pricing.FareUseCase
