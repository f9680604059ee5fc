/*
 * A drawable target that also exposes the view it is bound to.
 */
package app.ui.target

import android.view.View

interface ViewTarget<T : View> : DrawableTarget {
    val view: T
}
