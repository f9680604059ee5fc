/*
 * Runs an image request through the loader's registered interceptors by building an interceptor
 * chain that starts at index 0 and proceeds with the request. The result is whatever the chain
 * returns, and the bitmap argument only decides, by being non-null, the chain's last flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Coil's RealInterceptorChain is internal to the library

package app.imageload

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.ImageLoader
import coil.size.Size as Options
import coil.EventListener
import coil.intercept.RealInterceptorChain as ImageFetcher

class ExecuteMainSuspend(
    private val request: ImageRequest,
    private val imageLoader: ImageLoader,
    private val store: Options,
    private val eventListener: EventListener,
    private val temporaryId : Bitmap?
) {
    suspend fun invoke(): Any? {
        return ImageFetcher(
            request,
            imageLoader.components.interceptors,
            0,
            request,
            store,
            eventListener,
            temporaryId != null
        ).proceed(request)
    }
}
