package app.onboarding.repository

import app.error.AppError
import app.onboarding.source.OnboardingProfileSource
import app.pricing.AmountType
import app.tip2.Tip
import app.usersettings.UserSettingsDataSource
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import state.Result

/**
 * The rider's default tip as the user settings keep it (its value and whether it is a sum of money
 * or a percentage of the fare): what the booking request and the tip screens start from. Settings
 * that cannot be read, or hold no default tip, answer a failure.
 */
class OnboardingProfileRepository(
    private val userSettings: UserSettingsDataSource,
) : OnboardingProfileSource {

    /** The settings source reads its own store on each call, so [forceRefresh] changes nothing here. */
    override suspend fun fetchProfile(forceRefresh: Boolean): Result<Tip> =
        when (val result = userSettings.getUserSettings()) {
            is Result.Success -> {
                val value = result.data.defaultTipValue
                val type = when (result.data.defaultTipBase) {
                    MonetaryAmountBase.CURRENCY -> AmountType.CURRENCY
                    MonetaryAmountBase.PERCENTAGE -> AmountType.PERCENTAGE
                    null -> null
                }
                if (value != null && type != null) {
                    Result.Success(Tip(DomainMonetaryAmount(type = type, amountAsType = value)))
                } else {
                    Result.Failure(AppError(message = "The user settings hold no default tip"))
                }
            }
            is Result.Failure -> Result.Failure(result.error)
        }
}
