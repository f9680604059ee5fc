/*
 * Supplies a list of locales, always wrapped as a successful result.
 */
package countries

import state.Result as DataResult
import java.util.Locale

interface LocaleProvider {
    fun loadCountries(): DataResult.Success<List<Locale>>
}
