package app.locale

/**
 * What the add-card flow hands its card form for the country it validates postal codes of: the
 * postal code rules of [PostalCodeLookupUseCaseImpl].
 */
typealias DeviceLocaleProvider = PostalCodeLookupUseCaseImpl
