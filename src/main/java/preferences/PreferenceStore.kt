package preferences

/**
 * The address formatter of the address search screens, under the name their providers give it:
 * the same thing the search view models take as their preferences.
 */
typealias PreferenceStore = app.booking.addresssearch.AddressFormatter
