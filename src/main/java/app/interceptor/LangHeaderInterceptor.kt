package app.interceptor

import app.di.DefaultLanguageProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds lang code header with each api call
 */
class LangHeaderInterceptor(private val langCode: DefaultLanguageProvider) : Interceptor {
    /**
     * Adds the language header to every request; langCode is invoked per call, so changes apply to
     * later requests.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("x-lang", langCode())
            .build()
        return chain.proceed(request)
    }
}
