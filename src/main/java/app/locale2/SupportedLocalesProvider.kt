/*
 * Supplies a fixed set of four locales built from language tags: en, fr, fi and nl.
 */
package app.locale2

import state.Result
import java.util.Locale

class SupportedLocalesProvider : LocaleProvider {
    /**
     * Builds a new list on each call and always wraps it in Success.
     */
    override fun provideLocales(): Result.Success<List<Locale>> =
        Result.Success(
            listOf(
                Locale.forLanguageTag("en"),
                Locale.forLanguageTag("fr"),
                Locale.forLanguageTag("fi"),
                Locale.forLanguageTag("nl")
            )
        )
}
