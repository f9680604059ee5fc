package quoting

/**
 * The request use case that the quote flow builds: it maps a booking to its create request and
 * takes the delivery details as the booking's notes.
 */
typealias QuoteFetcher = app.usecase.TipAwareBookingRequestUseCaseImpl
