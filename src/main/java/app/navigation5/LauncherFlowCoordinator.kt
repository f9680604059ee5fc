package app.navigation5

import app.analytics4.TrackAnalyticsEventUseCase
import navigation.UrlOpener

/**
 * What the launcher's deprecation notice acts through: [trackAnalyticsEventUseCase] records that
 * the notice was shown and that the update was chosen, and [eventHandler] opens the store page of
 * the update.
 */
class LauncherFlowCoordinator(
    val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    urlOpener: UrlOpener,
) {
    val eventHandler: StoreUrlHandler = StoreUrlHandler(urlOpener)
}

/**
 * Opens the store address the deprecation notice carries, in whatever app shows it.
 */
class StoreUrlHandler(private val urlOpener: UrlOpener) {
    fun handle(storeUrl: String) {
        urlOpener.open(storeUrl)
    }
}
