package app.validation

/**
 * The address formatter of the add-favourite screens, under the name their providers give it: the
 * same thing their view model factories take as the validator.
 */
typealias AddressValidator = app.booking.addresssearch.AddressFormatter
