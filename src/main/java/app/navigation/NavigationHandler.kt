package app.navigation

/**
 * The favourite address screens' address formatter under the name their providers give it: the
 * same thing their view models take as their navigation.
 */
typealias NavigationHandler = app.booking.addresssearch.AddressFormatter
