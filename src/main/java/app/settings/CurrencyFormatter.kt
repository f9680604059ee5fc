package app.settings

import app.distance.DistanceSaver

/**
 * Saves a tip given as an amount of money; the tip screens hand it the amount typed in.
 */
typealias CurrencyFormatter = DistanceSaver
