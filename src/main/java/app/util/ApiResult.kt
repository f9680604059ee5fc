package app.util

import com.belronex.core.data.model.BelroNexApiErrorResponse
import okhttp3.Headers

sealed class ApiResult<T> {
    data class Success<T>(val body: T?, val headers: Headers?) : ApiResult<T>() {
        /**
         * The response body, the same value as [body].
         */
        val data: T?
            get() = body
    }

    /**
     * A response that came back with an error body. [HttpError] is its one form; callers read the
     * body as [error].
     */
    sealed class Failure<T> : ApiResult<T>() {
        abstract val errorBody: BelroNexApiErrorResponse

        val error: BelroNexApiErrorResponse
            get() = errorBody
    }

    data class HttpError<T>(override val errorBody: BelroNexApiErrorResponse) : Failure<T>()
    /**
     * code holds the HTTP status when a response arrived, otherwise null.
     */
    data class ExceptionError<T>(val exception: Exception, val code: Int?) : ApiResult<T>()
}
