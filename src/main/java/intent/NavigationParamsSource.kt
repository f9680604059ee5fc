/*
 * Contract for reading and clearing navigation extras as a Bundle, with Result and Status
 * outcomes.
 */
package intent

import android.os.Bundle
import state.Result
import state.Status

interface NavigationParamsSource {
    fun clearExtras(): Status
    fun getExtras(): Result<Bundle>
}
