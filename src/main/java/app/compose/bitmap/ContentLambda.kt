/*
 * Wraps modelContent for the view's model as a composable function object.
 */
package app.compose.bitmap

import androidx.compose.runtime.Composable
import app.ride.ui.modelContent

class ContentLambda(private val view: ComposeBitmapView) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        modelContent(view.model)
    }
}
