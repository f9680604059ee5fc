/*
 * Declares a suspending lookup of a Locale, wrapped in a Result so it can report failure.
 */
package app.locale3

import java.util.Locale
import state.Result

interface LocaleFetcher {
    suspend fun fetchLocale(): Result<Locale>
}
