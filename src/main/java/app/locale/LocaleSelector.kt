package app.locale

/**
 * The country list of the booking card screen under the name it gives it: the country locales
 * provider its provider hands it.
 */
typealias LocaleSelector = countries.LocaleProvider
