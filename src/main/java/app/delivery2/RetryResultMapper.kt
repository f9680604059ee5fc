/*
 * Maps any AppError, whose content it ignores, to a NoCoverageDispatchError whose callback,
 * FirstDateErrorLambda, logs CoverageDispatchErrorViewed.
 */
package app.delivery2

import app.error.AppError
import com.belronex.passengerapp.NoCoverageDispatchError

internal class RetryResultMapper(private val viewModel: DeliveryOrderViewModel2) : (AppError) -> NoCoverageDispatchError {
    override fun invoke(appError: AppError) = NoCoverageDispatchError(FirstDateErrorLambda(viewModel))
}
