package app.util

import com.belronex.core.data.model.BelroNexApiErrorResponse
import okhttp3.Headers

sealed class ApiResult<T> {
    data class Success<T>(val body: T?, val headers: Headers?) : ApiResult<T>()
    data class HttpError<T>(val errorBody: BelroNexApiErrorResponse) : ApiResult<T>()
    /**
     * code holds the HTTP status when a response arrived, otherwise null.
     */
    data class ExceptionError<T>(val exception: Exception, val code: Int?) : ApiResult<T>()
}
