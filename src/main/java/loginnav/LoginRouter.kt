package loginnav

import app.navigation.FlowNavigator

/**
 * Where a signed-in user goes from the sign-in screen: booking, the primary flow, opened as the
 * root of a new task so that back does not return to signing in.
 */
class LoginRouter(private val flowNavigator: FlowNavigator) : () -> Unit {
    override fun invoke() {
        flowNavigator.launch(isPrimeFlow = true)
    }
}
