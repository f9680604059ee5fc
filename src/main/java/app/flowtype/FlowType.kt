package app.flowtype

import app.navigation.FlowRequest
import app.util.FlowKeys

/**
 * The two flows the app opens at its root: the primary one is booking, for a signed-in user; the
 * secondary one is signing in, from which login goes on to onboarding or booking.
 */
object FlowType {
    val PRIMARY: FlowRequest = FlowKeys.bookingRouteRoot
    val SECONDARY: FlowRequest = FlowKeys.loginRouteRoot
}
