package tip.options

import app.error.AppError
import app.pricing.AmountType
import app.tip2.Tip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import state.Result

/**
 * The preset tip options offered for an amount type: 1, 3, 5 and 10 of the currency, or 5, 10,
 * 15 and 20 percent (the same presets the post-trip tip screen builds). An unknown type has no
 * options and fails.
 */
class TipOptionsUseCase {

    suspend fun fetchTipOptions(amountType: AmountType): Result<List<Tip>> {
        val amounts = when (amountType) {
            AmountType.CURRENCY -> CURRENCY_PRESETS
            AmountType.PERCENTAGE -> PERCENTAGE_PRESETS
            AmountType.UNKNOWN ->
                return Result.Failure(AppError(message = "No tip options for amount type $amountType"))
        }
        return Result.Success(
            amounts.map { amount ->
                Tip(monetaryAmount = DomainMonetaryAmount(type = amountType, amountAsType = amount))
            },
        )
    }

    private companion object {
        val CURRENCY_PRESETS = listOf(1.0, 3.0, 5.0, 10.0)
        val PERCENTAGE_PRESETS = listOf(5.0, 10.0, 15.0, 20.0)
    }
}
