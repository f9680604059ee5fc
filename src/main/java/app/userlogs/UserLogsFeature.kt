package app.userlogs

import com.datadog.android.api.SdkCore
import j8.Provider
import render.RenderHelpers
import xb.JsonObjectBuilder

internal class UserLogsFeature constructor(
    sdkCore: SdkCore,
    userLogsWriter: Provider<JsonObjectBuilder>,
    renderHelpers: RenderHelpers?
) {

    /**
     * The tags set has a single entry, "log".
     */
    companion object {
        @JvmField
        val tags = setOf("log")
    }

}
