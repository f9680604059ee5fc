package loginnav

import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import app.navigation.FlowRequest
import flowhost.FlowHost

/**
 * Moves on from the sign-in screen: forward to the flow that signing in leads to, or back out of
 * it. Either way the sign-in screen in front is closed, so back never returns to it.
 */
class LoginNavigator(
    private val contextProvider: ActivityLifecycleTracker,
    private val flowHost: FlowHost
) {

    /**
     * Opens [request]'s flow, then closes the screen that was in front when it was asked; that
     * screen is read first, since the flow's activity may come to the front at once.
     */
    fun navigate(request: FlowRequest) {
        val signInScreen = contextProvider.getCurrentActivity()
        flowHost.open(request)
        signInScreen?.finish()
    }

    /**
     * Closes the screen in front; nothing happens when no activity is tracked.
     */
    fun back() {
        contextProvider.getCurrentActivity()?.finish()
    }
}
