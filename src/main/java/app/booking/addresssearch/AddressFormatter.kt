package app.booking.addresssearch

import android.app.Application
import android.telephony.TelephonyManager

/**
 * Gives an address search the language and the country its suggestions are asked in, read from
 * the application's current configuration on each search, so a change of the device's language
 * or network applies to the next search.
 */
class AddressFormatter(private val application: Application) {

    /** The language of the application's current locale, as an ISO 639 code. */
    val language: String
        get() = application.resources.configuration.locales[0].language

    /**
     * The country of the mobile network the device is on, as a lower-case ISO 3166 code; without
     * one, the country of the application's locale.
     */
    val countryCode: String
        get() = application.getSystemService(TelephonyManager::class.java)
            ?.networkCountryIso
            ?.takeIf { it.isNotBlank() }
            ?: application.resources.configuration.locales[0].country.lowercase()
}
