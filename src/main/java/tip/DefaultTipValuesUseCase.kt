/*
 * Builds the tip choices by loading the onboarding profile, passing false to fetchProfile, and
 * then requesting tip options for that profile's monetary amount type. A failure at either step
 * yields a Failure with a message naming that step, while a successful options result is returned
 * unchanged.
 */
package tip

import app.error.AppError
import app.onboarding.source.OnboardingProfileSource
import app.tip2.Tip
import state.Result
import tip.options.TipOptionsUseCase

internal class DefaultTipValuesUseCase(
    private val tipRepository: OnboardingProfileSource,
    private val tipOptionsUseCase: TipOptionsUseCase,
) : TipValuesUseCase {

    override suspend fun fetchTips(): Result<List<Tip>> {
        val currentTipResult = tipRepository.fetchProfile(false)
        
        // The options request is skipped entirely when the profile load does not succeed, since
        // only Success carries data.
        return if (currentTipResult is Result.Success) {
            when (val tipOptions =
                tipOptionsUseCase.fetchTipOptions(amountType = currentTipResult.data.monetaryAmount.type)
            ) {
                is Result.Success -> tipOptions
                is Result.Failure -> Result.Failure(AppError(message = "Problem fetching tip options"))
            }
        } else {
            Result.Failure(AppError(message = "Problem fetching current tip"))
        }
    }
}
