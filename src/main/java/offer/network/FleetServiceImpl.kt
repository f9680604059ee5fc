/*
 * Fetches priced offers with arrival estimates for a trip and regroups them into fleets for the
 * booking layer. The service type chooses the endpoint's offer type, the request runs inside the
 * caller's safeExecute, and the outcome decides the result: a success with a body becomes fleets,
 * an API failure is converted by ErrorMapper, and any other outcome becomes a generic network
 * error.
 */
package offer.network

import app.booking.mapping.OfferMapper
import app.error.AppError
import app.image.ErrorMapper
import geo.Coordinates
import app.util.ApiCaller
import app.util.ApiResult
import booking.model.DomainFleet as Fleet
import booking.model.DomainFleets as Fleets
import booking.model.ServiceType
import booking.service.FleetService
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.offer.OfferType
import state.Result

class FleetServiceImpl(private val offerApi: ApiCaller<OfferService>) : FleetService {

    override suspend fun fetchFleets(
        serviceType: ServiceType,
        pickup: Coordinates,
        destination: Coordinates,
        businessAccountId: String?,
        lang: String?,
    ): Result<Fleets> = when (val response = offerApi.safeExecute {
        // As an expression, this when must cover every ServiceType, so each new service type needs
        // its own offer type here.
        val offerType = when (serviceType) {
            ServiceType.STANDARD -> OfferType.standard
            ServiceType.DELIVERY -> OfferType.delivery
        }
        offerApi.service.getOffersEta(
            offerType, pickup.latitude, pickup.longitude,
            destination.latitude, destination.longitude,
            businessAccountId, lang
        )
    }) {
        is ApiResult.Success -> {
            // A null body is a failure even on a successful call, and a null offers list gives an
            // empty fleet list. Offers with a blank fleetId are removed before grouping, so no
            // group has a blank key. Each fleet's id, company name and type come from its first
            // offer. Offers without an id, or that OfferMapper maps to null, are left out.
            // Example: A(fleet f1, id 1), B(f1, no id) and C(f2, no id) give a single fleet f1
            // holding only A's mapped offer.
            response.body?.let { responseWithBody ->
                // Offers are grouped by fleet; fleets left without any valid offer are dropped.
                Result.Success(Fleets(
                    responseWithBody.offers?.filter { offer ->
                        !offer.fleetId.isNullOrBlank()
                    }?.groupBy(
                        Offer::fleetId
                    )?.values?.map { offers ->
                        Fleet(
                            offers.first().fleetId.orEmpty(),
                            offers.first().properties?.companyName.orEmpty(),
                            offers.filter { offer ->
                                !offer.id.isNullOrBlank()
                            }.mapNotNull(
                                OfferMapper::map
                            ),
                            type = offers.first().fleetType.let(OfferMapper::mapFleetType)
                        )
                    }?.filter { fleet ->
                        fleet.offers.isNotEmpty()
                    } ?: emptyList()
                ))
            }
                ?: Result.Failure(AppError(message = "network response error - invalid null response body"))
        }

        is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(response.errorBody))

        else -> Result.Failure(AppError(message = "network error - unable to fetch fleets"))
    }
}
