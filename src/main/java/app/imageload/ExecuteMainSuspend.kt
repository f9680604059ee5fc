package app.imageload

import android.graphics.Bitmap
import app.ec.field.ImageRequest
import coil.ImageLoader
import app.imageload.options.Options
import event.EventListener
import app.imageload.pipeline.ImageFetcher

class ExecuteMainSuspend(
    private val request: ImageRequest,
    private val imageLoader: ImageLoader,
    private val store: Options,
    private val eventListener: EventListener,
    private val temporaryId : Bitmap?
) {
    /**
     * The final constructor argument is true only when a temporaryId bitmap was supplied, and the
     * request goes in two positions.
     */
    suspend fun invoke(): Any? {
        return ImageFetcher(
            request,
            imageLoader.components,
            0,
            request,
            store,
            eventListener,
            temporaryId != null
        ).fetch(request)
    }
}
