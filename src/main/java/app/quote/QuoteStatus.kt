package app.quote

import geo.Coordinates

/**
 * What locating the pickup came to: a [location] (the first one of the session when [isInitial]),
 * no location known yet, location turned off, or a failure.
 */
sealed class QuoteStatus {
    data class Error(val location: Coordinates, val isInitial: Boolean) : QuoteStatus()

    object Empty : QuoteStatus()

    object Disabled : QuoteStatus()

    object Failed : QuoteStatus()
}
