/*
 * Takes the SDK core, a JSON log writer and optional render helpers at construction; its companion
 * exposes a fixed tag set containing "log".
 */
package app.userlogs

import com.datadog.android.api.SdkCore
import com.datadog.android.api.storage.DataWriter as Provider
import render.RenderHelpers
import com.google.gson.JsonObject as JsonObjectBuilder

internal class UserLogsFeature constructor(
    sdkCore: SdkCore,
    userLogsWriter: Provider<JsonObjectBuilder>,
    renderHelpers: RenderHelpers?
) {

    companion object {
        @JvmField
        val tags = setOf("log")
    }

}
