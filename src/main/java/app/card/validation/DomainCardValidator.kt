package app.card.validation

/**
 * The card form's validator under the name the booking card screen gives it: the validator its
 * provider hands it, [DomainCardValidatorImpl].
 */
typealias DomainCardValidator = DomainCardValidatorImpl
