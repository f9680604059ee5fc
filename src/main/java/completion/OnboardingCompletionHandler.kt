package completion

import app.domain.Effect
import app.navigation.FlowNavigator

/**
 * Runs when onboarding is complete: opens booking, the primary flow, as the root of a new task,
 * handing it the navigation params given.
 */
class OnboardingCompletionHandler(private val flowNavigator: FlowNavigator) : suspend (Effect?) -> Unit {
    override suspend fun invoke(navigationParams: Effect?) {
        flowNavigator.launch(isPrimeFlow = true, navigationParams = navigationParams)
    }
}
