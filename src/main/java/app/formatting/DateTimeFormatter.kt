package app.formatting

/**
 * The vehicle lists take their price formatter under this name; both names stand for
 * [PriceFormatter].
 */
typealias DateTimeFormatter = PriceFormatter
