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

    /** Goes back one onboarding screen. */
    fun goBack()

    /** Called when the current step is done; routes to the screen of the step that is now due. */
    suspend fun onStepCompleted()

    /** Opens the add-card flow. */
    fun goToAddCreditCard()

    /** Opens the edit-card flow for the card with this id. */
    fun goToEditCreditCard(id: String)
}
