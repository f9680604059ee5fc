package tipprefs

import app.distance.DistanceSaver
import app.error.AppError
import app.payment.validation.CardAmountLimits
import app.usersettings.UserSettingsDataSource
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import state.Result
import state.Status

/**
 * The user's custom tip as a sum of money, kept in the user settings. Only sums the card accepts
 * (see [CardAmountLimits.isValidCurrencyAmount]) are saved.
 */
class CustomTipService(
    private val limits: CardAmountLimits,
    private val userSettings: UserSettingsDataSource
) : DistanceSaver {

    /**
     * The saved custom sum; null when the settings can't be read, hold no tip, or hold a
     * percentage instead.
     */
    suspend fun customAmount(): Double? {
        val settings = (userSettings.getUserSettings() as? Result.Success)?.data ?: return null
        if (settings.defaultTipBase != MonetaryAmountBase.CURRENCY) return null
        return settings.defaultTipValue
    }

    /** Saves [amount] as the custom tip; an error, and nothing saved, when it is out of limits. */
    suspend fun saveCustomAmount(amount: Double): Status {
        if (!limits.isValidCurrencyAmount(amount)) {
            return Status.Error(AppError("Tip amount out of limits"))
        }
        return userSettings.updateUserSettings(
            UserSettings(defaultTipValue = amount, defaultTipBase = MonetaryAmountBase.CURRENCY)
        )
    }

    /** As the tip screens' amount tip saver: the amount typed in is saved as the custom sum. */
    override suspend fun save(distance: Double): Status = saveCustomAmount(distance)
}
