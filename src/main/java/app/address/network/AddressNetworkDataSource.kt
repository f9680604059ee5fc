/*
 * Turns address API calls into domain results. Each method runs its request through the
 * ApiCaller's safeExecute, then maps the ApiResult into a Result. A success with a body becomes
 * domain addresses or suggestions, and a success without a body becomes a Failure with a fixed
 * message. An ApiResult.Failure goes through ErrorMapper, and any other ApiResult variant becomes
 * a generic Failure. The methods share no state beyond the injected ApiCaller.
 */
package app.address.network

import app.address.AddressDataSource

import app.address.model.AddressSource
import app.address.model.DomainAddressList
import app.address.model.SuggestionItem
import app.address.model.SuggestionList

import app.booking.mapping.map

import app.error.AppError

import app.image.ErrorMapper

import app.util.ApiCaller
import app.util.ApiResult

import com.belronex.core.domain.model.address.DomainAddress

import state.Result

class AddressNetworkDataSource(
    private val apiProvider: ApiCaller<AddressApi>,
) : AddressDataSource {
    override suspend fun fetchAddresses(
        lang: String,
        lat: Double,
        lon: Double,
        limit: Int?,
    ): Result<DomainAddressList> {
        val networkResult = apiProvider.safeExecute {
            // limit is sent as text, so 5 becomes "5"; a null limit stays null and Retrofit omits
            // it from the query.
            apiProvider.service.reverseGeocode(lang, lat, lon, limit?.toString())
        }

        return when (networkResult) {
            is ApiResult.Success -> {
                val responseBody = networkResult.data
                // A null results list makes addresses null, which the check below turns into a
                // Failure; an empty list still yields a Success with no addresses.
                val addresses = responseBody?.results?.map {
                    // A missing isPlusCode flag counts as false, and a missing description becomes
                    // an empty string.
                    DomainAddress(
                        description = it.description.orEmpty(),
                        coordinates = it.coordinates.map(),
                        types = it.locationTypes,
                        isPlusCode = it.isPlusCode == true,
                    )
                }

                if (responseBody != null && addresses != null) {
                    // The server's source value is passed through as given, unlike the suggestions
                    // path, which maps it to an enum.
                    Result.Success(
                        DomainAddressList(
                            addresses = addresses,
                            source = responseBody.source,
                        ),
                    )
                } else {
                    Result.Failure(
                        AppError("network error - unexpected null response body"),
                    )
                }
            }

            is ApiResult.Failure -> {
                // The wrapped error is converted by ErrorMapper, so its details are kept instead
                // of a fixed message.
                Result.Failure(
                    error = ErrorMapper.toAppError(networkResult.error),
                )
            }

            else -> {
                // Reached for any ApiResult variant other than Success and Failure.
                Result.Failure(
                    AppError("network error - unable to fetch addresses"),
                )
            }
        }
    }

    override suspend fun fetchAddressSuggestions(
        search: String,
        lang: String,
        restrictInCountryCode: String,
        lat: Double?,
        lon: Double?,
    ): Result<SuggestionList> {
        val networkResult = apiProvider.safeExecute {
            apiProvider.service.getSuggestions(search, lang, restrictInCountryCode, lat, lon)
        }

        return when (networkResult) {
            is ApiResult.Success -> {
                val responseBody = networkResult.data
                // Entries whose id is null, empty or whitespace are dropped, so orEmpty below
                // never actually yields an empty id; if every entry is dropped, the result is
                // still a Success with an empty list.
                val suggestions = responseBody?.suggestions?.filter {
                    !it.id.isNullOrBlank()
                }?.map {
                    // Coordinates come from the nested info object; when info is null, null itself
                    // is handed to map.
                    SuggestionItem(
                        id = it.id.orEmpty(),
                        address = DomainAddress(
                            description = it.description.orEmpty(),
                            coordinates = (it.info?.coordinates).map(),
                            types = it.locationTypes,
                        ),
                    )
                }

                if (responseBody != null && suggestions != null) {
                    // Only the exact string "google" maps to AddressSource.GOOGLE; any other
                    // value, including "Google" or null, gives a null source.
                    Result.Success(
                        SuggestionList(
                            suggestions = suggestions,
                            source = when (responseBody.source) {
                                "google" -> AddressSource.GOOGLE
                                else -> null
                            },
                        ),
                    )
                } else {
                    Result.Failure(
                        AppError("network error - unexpected null response body"),
                    )
                }
            }

            is ApiResult.Failure -> {
                Result.Failure(
                    error = ErrorMapper.toAppError(networkResult.error),
                )
            }

            else -> {
                Result.Failure(
                    AppError("network error - unable to fetch suggestions"),
                )
            }
        }
    }

    override suspend fun fetchAddressSuggestionDetails(
        suggestionId: String,
        lang: String,
    ): Result<DomainAddress> {
        val networkResult = apiProvider.safeExecute {
            apiProvider.service.getSuggestionDetails(suggestionId, lang)
        }

        return when (networkResult) {
            is ApiResult.Success -> {
                val responseBody = networkResult.data

                // Unlike the list methods, only the body itself is checked here; a missing
                // description becomes an empty string.
                if (responseBody != null) {
                    Result.Success(
                        DomainAddress(
                            description = responseBody.description.orEmpty(),
                            coordinates = responseBody.coordinates.map(),
                            types = responseBody.locationTypes,
                        ),
                    )
                } else {
                    Result.Failure(
                        AppError("network error - unexpected null response body"),
                    )
                }
            }

            is ApiResult.Failure -> {
                Result.Failure(
                    error = ErrorMapper.toAppError(networkResult.error),
                )
            }

            else -> {
                Result.Failure(
                    AppError("network error - unable to fetch suggestion details"),
                )
            }
        }
    }
}
