package app.di

import java.util.Locale

/**
 * Supplies the language code of the device's current default locale, read again on every call so
 * that a locale change applies to later requests.
 */
object DefaultLanguageProvider : () -> String {

    override fun invoke(): String {
        return Locale.getDefault().language
    }
}
