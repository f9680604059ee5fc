package passengermessagerepo

import com.belronex.core.data.model.nordalia.PassengerMessageType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoint of the passenger messages.
 */
interface PassengerMessageService {

    @GET("v1/passenger-messages/me")
    suspend fun getPassengerMessages(@Query("lang") lang: String): Response<List<PassengerMessageResponse>>
}

/**
 * One message as the backend sends it; each field may be missing.
 */
data class PassengerMessageResponse(
    val type: PassengerMessageType? = null,
    val title: String? = null,
    val text: String? = null,
)
