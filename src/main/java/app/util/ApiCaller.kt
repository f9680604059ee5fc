/*
 * Builds a Retrofit client once and wraps service calls so that each outcome becomes an ApiResult
 * rather than a thrown exception. The constructor takes the base URL from the api.base.url system
 * property, or a default, and creates the service. safeExecute then runs the caller's suspend
 * block and sorts the response into a success, a parsed error body or an exception error.
 */
package app.util

import com.belronex.core.data.model.BelroNexApiErrorResponse
import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit

class ApiCaller<T> constructor(apiServiceImpl: Class<T>, retrofitBuilder: Retrofit.Builder) {

    private val retrofit: Retrofit
    val service: T

    init {
        retrofit = retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://api.ride-booking.example/")).build()
        service = retrofit.create(apiServiceImpl)
    }

    suspend fun <R> safeExecute(block: suspend () -> Response<R>): ApiResult<R> {
        try {
            // Execute network block and retrieve response
            val response = block()
            val rawResponse = response.raw()

            // Any 2xx status counts as success; the body may still be null.
            if (rawResponse.isSuccessful) return ApiResult.Success(response.body(), rawResponse.headers)

            response.errorBody()?.let {
                // The error body goes through this Retrofit instance's converters. If there is no
                // body or the conversion gives null, the code falls through to an ExceptionError
                // that carries the HTTP status.
                retrofit.responseBodyConverter<BelroNexApiErrorResponse>(BelroNexApiErrorResponse::class.java , emptyArray()).convert(it)?.let { error ->
                    return ApiResult.HttpError(error)
                }
            }
            return ApiResult.ExceptionError(Exception("network error"), rawResponse.code)
        } catch (e: IOException) {
            return ApiResult.ExceptionError(e, null)
        } catch (e: RuntimeException) {
            return ApiResult.ExceptionError(e, null)
        }
    }
}
