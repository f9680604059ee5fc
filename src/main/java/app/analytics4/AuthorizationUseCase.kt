package app.analytics4

/**
 * The analytics use case a payment authorization screen records its outcome with, under the name
 * the pairing's payment authorization gives it (the delivery one holds the same use case in its
 * `authorizationUseCase` field).
 */
typealias AuthorizationUseCase = TrackAnalyticsEventUseCase

/**
 * The implementation the application component hands to the payment authorization screens.
 */
typealias AuthorizationUseCaseImpl = TrackEventDelegateUseCaseImpl
