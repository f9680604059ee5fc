package app.formatting

/**
 * The offer's date step takes the pickers' texts under this name; the fragment component hands it
 * the same binding as the other date steps, a [TimeFormatter].
 */
typealias StringRepository = TimeFormatter
