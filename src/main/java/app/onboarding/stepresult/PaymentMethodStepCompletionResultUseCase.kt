/*
 * Decides whether the payment method onboarding step is outstanding by chaining three checks: the
 * seen-prompt record, any saved payment method, and the configuration flags. Only a NotSeen prompt
 * leads to the repositories. Only when nothing is saved and the method is available does it return
 * Status.Error.
 */
package app.onboarding.stepresult

import app.configuration.ConfigurationRepository
import app.error.AppError
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodRepositoryImpl
import app.prefs.SeenPromptStore
import app.prefs.SeenPromptStoreImpl
import app.prompt.state.SeenPromptState as PromptVisibility
import state.Result
import state.Status

class PaymentMethodStepCompletionResultUseCase internal constructor(
    loginStatusProvider: SeenPromptStoreImpl,
    paymentMethodRepository: PaymentMethodRepositoryImpl,
    private val paymentMethodAvailability: ConfigurationRepository
): StepCompletionResultUseCase {
    private val loginStatusProvider: SeenPromptStore = loginStatusProvider
    private val paymentMethodRepository: PaymentMethodRepository = paymentMethodRepository

    override suspend fun getStepCompletionResult(): Status {
        // A prompt read error is treated like Seen, so in neither case are the payment
        // repositories queried.
        return when (loginStatusProvider.getPromptVisibility()) {
            is PromptVisibility.NotSeen -> evaluateIfStepIsRequired()
            is PromptVisibility.Error, is PromptVisibility.Seen -> Status.Empty
        }
    }

    private suspend fun evaluateIfStepIsRequired(): Status {
        // For example, NotSeen with no saved method and fetchFeatureFlags returning false yields
        // Status.Error.
        if (isPaymentMethodAlreadySaved()) return Status.Empty
        return if (isPaymentMethodAvailable()) {
            Status.Error(
                error = AppError(message = "Step is incomplete")
            )
        } else {
            Status.Empty
        }
    }

    private suspend fun isPaymentMethodAlreadySaved(): Boolean {
        val result = paymentMethodRepository.getSavedPaymentMethod()
        // A Failure counts as no saved method, so the availability check still runs.
        return when (result) {
            is Result.Success -> result.data.isNotEmpty()
            is Result.Failure -> false
        }
    }

    /**
     * Returns the negation of fetchFeatureFlags, so a false result means the method is available.
     */
    private suspend fun isPaymentMethodAvailable() =
        !paymentMethodAvailability.fetchFeatureFlags()

    /** The record of whether the payment method prompt was seen, which this step reads. */
    val promptStore: SeenPromptStore get() = loginStatusProvider
}
