package app.locale2

import state.Result
import java.util.Locale

/**
 * Allows provision of Locales using a common interface.
 */
interface LocaleProvider {
    /**
     * Return a collection of locales.
     */
    fun provideLocales(): Result.Success<List<Locale>>
}
