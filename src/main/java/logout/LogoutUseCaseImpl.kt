/*
 * Logs the user out by calling the remote logout, resetting three seen-prompt flags to false,
 * calling getDefault on the resolver and then clearing the session. The calls run in this fixed
 * order, and only the result of clearSession is checked. The optional listener is told about the
 * logout, with false and the caller's Effect, only when clearing the session returns Status.Empty.
 * On Error the status is returned without notifying anyone.
 */
package logout

import app.auth2.SessionManagerImpl
import app.domain.Effect
import app.notifications.PushNotificationHandler
import app.prefs.SeenPromptStore
import app.prefs.SeenPromptStoreImpl
import logout.remote.LogoutRemote
import logout.remote.LogoutRemoteImpl
import passenger.resolve.PassengerMessageResolver
import session.SessionManager
import state.Status

class LogoutUseCaseImpl internal constructor(sessionManagerImpl: SessionManagerImpl,
                        cacheManagerImpl: PushNotificationHandler,
                        logoutRemoteImpl: LogoutRemoteImpl,
                        trackingServiceImpl: SeenPromptStoreImpl,
                        notificationServiceImpl: SeenPromptStoreImpl,
                        syncServiceImpl: SeenPromptStoreImpl,
                        logoutListener: @JvmSuppressWildcards Function2<Boolean, Effect?, Unit>?): LogoutUseCase {

    private val sessionManager: SessionManager = sessionManagerImpl

    private val cacheManager: PassengerMessageResolver = cacheManagerImpl

    private val logoutRemote : LogoutRemote = logoutRemoteImpl

    private val trackingService: SeenPromptStore = trackingServiceImpl

    private val notificationService: SeenPromptStore = notificationServiceImpl

    private val syncService: SeenPromptStore = syncServiceImpl

    /**
     * May be null, in which case a successful logout notifies nobody.
     */
    private val onLogoutListener: Function2<Boolean, Effect?, Unit>? = logoutListener

    override suspend fun logout(request: Effect?): Status {
        logoutRemote.logout()
        trackingService.setHasSeenPrompt(false)
        notificationService.setHasSeenPrompt(false)
        syncService.setHasSeenPrompt(false)
        cacheManager.getDefault()

        val status = sessionManager.clearSession()
        when (status) {
            is Status.Empty -> {
                onLogoutListener?.invoke(false, request)
            }

            is Status.Error -> {
            }
        }
        return status
    }

}
