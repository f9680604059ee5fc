package app.locale

import countries.AvailableCountriesProvider

/**
 * The country list of the card edit forms: the device's country first, then the others by name,
 * as [AvailableCountriesProvider] builds it.
 */
typealias LocaleProviderImpl = AvailableCountriesProvider
