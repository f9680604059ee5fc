/*
 * Creates a favourite address by choosing its name, building a request body from the address,
 * sending it through the favourite API and mapping the returned status to a FavouriteResult. For
 * CUSTOM types the label goes through the validator. Other types use the label as given, or an
 * empty string. An empty status returns a favourite built from the chosen name, address and type.
 * Error statuses are split by code into a limit error or a plain error.
 */
package app.favourites.usecase

import app.favourite.result.FavouriteResult
import app.booking.mapping.FavouriteTypeMapper
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import remote.FavouriteApiImpl
import favourite.FavouriteApi
import validation.EmailValidator
import app.validation.EmailValidatorImpl
import state.Result
import state.Status

class CreateFavouriteUseCaseImpl(
    favouriteApi: FavouriteApiImpl,
    labelMapper: EmailValidatorImpl
) : CreateFavouriteUseCase {

    private val favouriteApi: FavouriteApi = favouriteApi
    /**
     * Used only for its validate call on custom labels.
     */
    private val labelMapper: EmailValidator = labelMapper

    override suspend fun createFavourite(
        address: DomainAddress,
        favouriteType: DomainFavouriteType,
        label: String?
    ): FavouriteResult {
        val favouriteLabel = when (favouriteType) {
            DomainFavouriteType.CUSTOM -> {
                val customLabel =
                    labelMapper.validate(label)
                // A non-success result and an empty success string both fall back. The fallback
                // keeps at most 30 characters after trimming, so a 45-character description keeps
                // its first 30, and a null description gives an empty name.
                if (customLabel is Result.Success && customLabel.data.isNotEmpty()) {
                    customLabel.data
                } else {
                    // Invalid or empty custom labels fall back to the trimmed address description
                    address.description?.trim()?.take(30)
                        .orEmpty()
                }
            }

            else -> label.orEmpty()
        }

        val createFavouriteRequest =
            FavouriteRequestBody(
                name = favouriteLabel,
                type = FavouriteTypeMapper.map(favouriteType),
                address = address.description,
                latitude = address.coordinates?.latitude,
                longitude = address.coordinates?.longitude,
                locationTypes = address.types
            )
        // Status.Empty counts as success; the returned favourite is built locally from the inputs,
        // not from any server response data.
        return when (val result = favouriteApi.createFavourite(createFavouriteRequest)) {
            is Status.Empty -> {
                FavouriteResult.Success(
                    DomainFavourite(name = favouriteLabel, address = address, type = favouriteType)
                )
            }

            is Status.Error -> {
                // Only code FAVORITE-ADDRESS-SERVICE-05 maps to the limit error; every other code,
                // or a null error, becomes a generic error.
                if (result.error?.code == "FAVORITE-ADDRESS-SERVICE-05") {
                    FavouriteResult.FavouriteLimitError(error = result.error)
                } else {
                    FavouriteResult.Error(error = result.error)
                }
            }
        }
    }
}
