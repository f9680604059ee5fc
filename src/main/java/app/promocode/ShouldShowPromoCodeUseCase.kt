package app.promocode

import app.configuration.ConfigurationRepository
import state.Result

/**
 * Use case to determine if promo code UI elements should be visible.
 */
class ShouldShowPromoCodeUseCase(
  private val promoCodeRepository: ConfigurationRepository
) : PromoCodeVisibilityCheck {

  /**
   * Determine if promo code UI should be visible.
   *
   * @return true if the configuration was saved and no feature flag is fetched, false otherwise
   */
  suspend fun canShow(): Boolean {
    // Visibility is false whenever saving fails, and flags are then never fetched.
    val configSaved = promoCodeRepository.saveConfiguration()

    if (!configSaved) return false

    val hasLocalOverride = promoCodeRepository.fetchFeatureFlags()

    // A true flag result hides the promo code UI.
    return !hasLocalOverride
  }

  /**
   * Always wraps canShow in Success; a failure inside it propagates as an exception instead.
   */
  override suspend fun shouldShow() : Result<Boolean>{
    val canShow = canShow()
    return Result.Success(canShow)
  }
}
