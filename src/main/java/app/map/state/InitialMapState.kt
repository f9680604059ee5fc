package app.map.state

import app.map.marker.MapSettingsModel

/**
 * How the map opens before any location is known: [mapSettings] carries the configured starting
 * point, or is null when none is configured.
 */
data class InitialMapState(val mapSettings: MapSettingsModel?)
