package loginnav

import app.navigation.FlowRequest

/**
 * The sign-in screen's forward navigation: opens the flow asked for and closes the sign-in screen.
 */
class LoginNavigationAction(private val loginNavigator: LoginNavigator) : (FlowRequest) -> Unit {
    override fun invoke(request: FlowRequest) {
        loginNavigator.navigate(request)
    }
}
