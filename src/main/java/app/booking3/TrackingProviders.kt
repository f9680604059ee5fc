package app.booking3

import app.di.ApplicationModule
import app.formatting.UiUtils

/**
 * Providers of the presentation helpers that the booking and history screens share.
 */
object TrackingProviders {
    /**
     * The labels of dates and times shown on booking details; the presentation module instance
     * carries no state and is not read.
     */
    @JvmStatic
    fun provideLabelMapper(presentationModule: ApplicationModule): UiUtils = UiUtils
}
