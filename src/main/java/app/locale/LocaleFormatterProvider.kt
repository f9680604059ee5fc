/*
 * Maps a Locale to the postal code descriptor used for that locale.
 */
package app.locale

import app.domain.PostalCodeDescriptor
import java.util.Locale

interface LocaleFormatterProvider {
    fun forLocale(locale: Locale): PostalCodeDescriptor
}
