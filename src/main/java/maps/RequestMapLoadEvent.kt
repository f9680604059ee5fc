package maps

import app.map.marker.MapSettingsModel

/**
 * Represents the event indicating the need to load the map with specific settings.
 * */
data class RequestMapLoadEvent(
    val mapSettings: MapSettingsModel? = null
)
