/*
 * Outcomes of a favourite operation: the resulting favourite, a general error, or a limit error,
 * where either error may carry an AppError.
 */
package app.favourite.result

import app.error.AppError
import com.belronex.core.domain.model.favourites.DomainFavourite

sealed class FavouriteResult {
    data class Success(val favourite: DomainFavourite) : FavouriteResult()
    data class Error(val error: AppError? = null) : FavouriteResult()
    data class FavouriteLimitError(val error: AppError?) : FavouriteResult()
}
