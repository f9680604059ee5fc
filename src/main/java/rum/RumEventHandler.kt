/*
 * Keeps the fixed set of RUM event type names in its companion and an initially empty map of
 * initial events keyed by string.
 */
package rum

import com.datadog.android.api.SdkCore
import com.datadog.android.api.storage.DataWriter
import render.RenderHelpers

class RumEventHandler(
    sdkCore: SdkCore,
    dataWriter: DataWriter<Any>,
    renderHelpers: RenderHelpers
) {
    companion object {
        /**
         * Lives in the companion, so all instances share this one set.
         */
        val eventTypes = setOf(
            "view",
            "action",
            "resource",
            "long_task",
            "error",
            "rum"
        )
    }
    private val initialEvents: MutableMap<String, Any> = mutableMapOf()
}
