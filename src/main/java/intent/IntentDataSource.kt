/*
 * Contract for reading and clearing an intent's data URI, with Result and Status outcomes.
 */
package intent

import android.net.Uri
import state.Result
import state.Status

interface IntentDataSource {
    fun getIntentData(): Result<Uri>
    fun clearIntentData(): Status
}
