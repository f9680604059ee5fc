package resources

/**
 * The formatter of a booking's delivery details, which the quote flow hands to its request use
 * case to write the booking's notes.
 */
typealias StringResources = app.delivery.DeliveryInfoFormatterImpl
