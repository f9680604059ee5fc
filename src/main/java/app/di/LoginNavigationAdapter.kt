/*
 * Lets a FlowNavigator stand in for a two-argument function, passing the flag and the effect
 * straight to navigateToFlow.
 */
package app.di

import app.navigation3.FlowNavigator
import app.domain.Effect as DomainNavigationParams

class LoginNavigationAdapter(private val navigator: FlowNavigator) : Function2<Boolean, DomainNavigationParams, Unit> {
    override fun invoke(p1: Boolean, p2: DomainNavigationParams) {
        navigator.navigateToFlow(p1, p2)
    }
}
