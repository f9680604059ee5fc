/*
 * Sets a graphics layer's alpha from a State<Float>, read anew on every invocation.
 */
package app.header

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaGraphicsLayer(private val alpha: State<Float>): (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alpha.value
    }
}
