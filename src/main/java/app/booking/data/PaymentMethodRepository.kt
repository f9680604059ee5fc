package app.booking.data

/**
 * The offer screen reads the route of the booking being placed under this name; the interface is
 * [repository.PaymentMethodRepository].
 */
typealias PaymentMethodRepository = repository.PaymentMethodRepository
