package app.interceptor

import app.di.VersionProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds app version header with each api call
 */
class AppVersionHeaderInterceptor(private val productVersion: VersionProvider) : Interceptor {
    /**
     * addHeader appends, so a request already carrying this header will send it twice.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("x-passenger-app-android-version", productVersion())
            .build()
        return chain.proceed(request)
    }
}
