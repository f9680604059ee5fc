/*
 * Adapts a two-argument text callback to one argument, passing the input model's tag on each call.
 */
package app.ride.ui

import app.toolbar.InputFieldModel

class StringCallbackAdapter(
    private val callback: (String, Any?) -> Unit,
    private val model: InputFieldModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback(p1, model.tag)
    }
}
