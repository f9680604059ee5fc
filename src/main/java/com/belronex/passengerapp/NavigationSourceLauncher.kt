package com.belronex.passengerapp

import app.domain.Effect
import app.navigation.FlowNavigator

/**
 * What the launcher opens: the navigator's default, secondary flow, which is signing in.
 */
class NavigationSourceLauncher(private val flowNavigator: FlowNavigator) : (Effect?) -> Unit {
    override fun invoke(navigationParams: Effect?) {
        flowNavigator.launch(navigationParams = navigationParams)
    }
}
