/*
 * Contract for changing the user's locale, reporting the result as a Status.
 */
package locale

import java.util.Locale
import state.Status

interface LocaleUpdater {

    suspend fun updateLocale(newLocale: Locale): Status
}
