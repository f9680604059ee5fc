package app.onboarding

import coordinator.Coordinator

interface OnboardingFlowCoordinator : Coordinator {
    fun openFlow(id: String)
    fun closeFlow()
    fun dismissFlow()
    /**
     * Suspends until start(null) returns; on Completed that includes the completion handler's run.
     */
    suspend fun startAndAwait()
}
