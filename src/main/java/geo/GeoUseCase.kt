package geo

/**
 * What the prebooking edit screens format the cancellation fee with, under the name their view
 * models give it: the decimal price formatter their base takes in this place and formats prices
 * with.
 */
typealias GeoUseCase = app.formatting.DecimalPriceFormatter
