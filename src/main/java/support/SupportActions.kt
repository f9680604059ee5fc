package support

/**
 * What the menu can ask for: opening one of its flows, an address outside the app, or a call to
 * support.
 */
interface SupportActions {
    /** Opens the promo codes flow. */
    fun sendFlowEvent()

    fun openUrl(url: String)

    /** Opens the profile. */
    fun logAppEvent()

    /** Opens the favourites. */
    fun logAnalyticsEvent()

    /** Opens the payment methods. */
    fun logCallEvent()

    /** Opens the questions (FAQ) flow. */
    fun logRideEvent()

    /** Opens the tips. */
    fun logBookingEvent()

    /** Opens the about screen. */
    fun logPaymentEvent()

    /** Opens the history. */
    fun logHelpEvent()

    fun dialSupportPhone()
}
