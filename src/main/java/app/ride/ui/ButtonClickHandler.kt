/*
 * Forwards an image-load error from an AsyncImagePainter to the onError callback of the held
 * model, cast to UrlImageModel.
 */
package app.ride.ui

import app.toolbar.ContentDescribed
import app.toolbar.UrlImageModel
import coil.compose.AsyncImagePainter

class ButtonClickHandler(private val action: ContentDescribed) :
    Function1<AsyncImagePainter.State.Error, Unit> {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        (action as UrlImageModel).onError.invoke()
    }

}
