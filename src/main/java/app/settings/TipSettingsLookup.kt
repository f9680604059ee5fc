package app.settings

import app.distance.DistanceSaver

/**
 * Saves a tip given as a percentage; the tip screens hand it the amount typed in.
 */
typealias TipSettingsLookup = DistanceSaver
