/*
 * Converts a fleet service result into the app Result: success keeps its data, error code
 * OFFER-SERVICE-10 becomes Loading, and any other error, including a null one, carries its
 * message.
 */
package app.delivery.fleets

import app.error.AppError
import app.result.Result
import booking.model.DomainFleets as Fleets

fun mapFleetResult(result: state.Result<Fleets>): Result {
    return when (result) {
        is state.Result.Success -> Result.Success(result.data)
        is state.Result.Error -> {
            if (result.error?.code == "OFFER-SERVICE-10") {
                Result.Loading
            } else {
                Result.Error(error = AppError(message = result.error?.message))
            }
        }
    }
}
