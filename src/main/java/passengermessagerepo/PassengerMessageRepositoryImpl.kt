package passengermessagerepo

import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.nordalia.PassengerMessageType
import passenger.messages.DomainPassengerMessage
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads the passenger messages from the backend. Built without arguments it makes its own Retrofit
 * client reading JSON with Gson. A message without text is dropped; one without a type is shown
 * as information.
 */
class PassengerMessageRepositoryImpl(
    private val apiCaller: ApiCaller<PassengerMessageService> =
        ApiCaller(PassengerMessageService::class.java, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())),
) : PassengerMessageRepository {

    override suspend fun getNordaLia(language: String): List<DomainPassengerMessage> =
        when (val result = apiCaller.safeExecute { apiCaller.service.getPassengerMessages(language) }) {
            is ApiResult.Success -> result.body.orEmpty().mapNotNull { message ->
                val text = message.text?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                DomainPassengerMessage(
                    type = message.type ?: PassengerMessageType.Info,
                    title = message.title.orEmpty(),
                    text = text,
                )
            }
            is ApiResult.HttpError, is ApiResult.ExceptionError -> emptyList()
        }
}
