/*
 * Callbacks for a drawable load: start with a placeholder, failure, or a ready resource.
 */
package app.ui.target

import android.graphics.drawable.Drawable

interface DrawableTarget {

    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(error: Drawable?)
    fun onResourceReady(resource: Drawable?)

}
