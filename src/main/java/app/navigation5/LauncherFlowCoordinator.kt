package app.navigation5

import app.analytics4.TrackAnalyticsEventUseCase
import app.domain.Effect
import app.update.ApplicationUpdateDataSource
import navigation.UrlOpener
import state.Result

/**
 * The launcher's version check and what its deprecation notice acts through:
 * [trackAnalyticsEventUseCase] records that the notice was shown and that the update was chosen,
 * and [eventHandler] opens the store page of the update. [versionSupport] is the backend's support
 * check of this version, [storeUpdates] the store's in-app update.
 */
class LauncherFlowCoordinator(
    val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    urlOpener: UrlOpener,
    private val versionSupport: ApplicationUpdateDataSource,
    private val storeUpdates: ApplicationUpdateDataSource,
) {
    val eventHandler: StoreUrlHandler = StoreUrlHandler(urlOpener)

    /**
     * Checks this version at start. A version that the backend no longer supports answers the
     * deprecation notice, with the store address to update from; otherwise, when the store has an
     * update of the app, its update flow starts over the activity in front, and the answer is null:
     * the launch goes on. A check that fails lets the launch go on as well.
     */
    suspend fun checkVersion(): Effect.DeprecationNotice? {
        val support = versionSupport.checkForUpdate()
        if (support is Result.Success && support.data.isUpdateRequired) {
            support.data.updateUrl?.let { return Effect.DeprecationNotice(it) }
        }
        val store = storeUpdates.checkForUpdate()
        if (store is Result.Success && store.data.isUpdateRequired) {
            storeUpdates.requestUpdate()
        }
        return null
    }
}

/**
 * Opens the store address the deprecation notice carries, in whatever app shows it.
 */
class StoreUrlHandler(private val urlOpener: UrlOpener) {
    fun handle(storeUrl: String) {
        urlOpener.open(storeUrl)
    }
}
