package domain.confirmation

/**
 * The offer vehicle list gets this from the same binding that the date steps read as their
 * [datetime.DateTimeProvider]; both names stand for that class.
 */
typealias OfferConfirmationUseCaseImpl = datetime.DateTimeProvider
