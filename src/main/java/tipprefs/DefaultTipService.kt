package tipprefs

import app.distance.DistanceSaver
import app.error.AppError
import app.payment.validation.CardAmountLimits
import app.usersettings.UserSettingsDataSource
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import state.Result
import state.Status
import kotlin.math.roundToInt

/**
 * The user's default tip as a percentage of the fare, kept in the user settings. Only
 * percentages the card accepts (see [CardAmountLimits.isValidPercentage]) are saved.
 */
class DefaultTipService(
    private val limits: CardAmountLimits,
    private val userSettings: UserSettingsDataSource
) : DistanceSaver {

    /**
     * The saved default percentage; null when the settings can't be read, hold no tip, or hold a
     * sum of money instead.
     */
    suspend fun defaultPercentage(): Int? {
        val settings = (userSettings.getUserSettings() as? Result.Success)?.data ?: return null
        if (settings.defaultTipBase != MonetaryAmountBase.PERCENTAGE) return null
        return settings.defaultTipValue?.toInt()
    }

    /** Saves [percentage] as the default tip; an error, and nothing saved, when it is out of limits. */
    suspend fun saveDefaultPercentage(percentage: Int): Status {
        if (!limits.isValidPercentage(percentage)) {
            return Status.Error(AppError("Tip percentage out of limits"))
        }
        return userSettings.updateUserSettings(
            UserSettings(defaultTipValue = percentage.toDouble(), defaultTipBase = MonetaryAmountBase.PERCENTAGE)
        )
    }

    /** As the tip screens' percentage tip saver: the amount typed in is saved as the default percentage. */
    override suspend fun save(distance: Double): Status = saveDefaultPercentage(distance.roundToInt())
}
