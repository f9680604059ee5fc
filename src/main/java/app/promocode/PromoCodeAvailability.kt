package app.promocode

import app.domain.CachedResultUseCase
import state.Result

/**
 * The answer of a [PromoCodeVisibilityCheck] kept once asked: later reads give the kept answer,
 * and [update] replaces it.
 */
class PromoCodeAvailability(
    private val check: PromoCodeVisibilityCheck,
) : CachedResultUseCase<Boolean> {

    @Volatile
    private var cached: Boolean? = null

    override suspend fun execute(): Result<Boolean> {
        cached?.let { return Result.Success(it) }
        val result = check.shouldShow()
        if (result is Result.Success) cached = result.data
        return result
    }

    override suspend fun update(value: Boolean) {
        cached = value
    }
}
