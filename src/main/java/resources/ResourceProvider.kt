package resources

/**
 * The address search of the address search screens, under the name their providers give it: the
 * same use case the search view models take as their resources.
 */
typealias ResourceProvider = app.booking.addresssearch.FetchDetailsUseCase
