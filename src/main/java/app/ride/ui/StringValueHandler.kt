/*
 * Casts an untyped value to String and passes it with the field's tag to onValue; non-String
 * values, including null, throw.
 */
package app.ride.ui

import app.toolbar.InputFieldModel

class StringValueHandler(
    private val onValue: (String, Any?) -> Unit, private val state: InputFieldModel
) : (Any?) -> Unit  {
    override fun invoke(value: Any?) {
        onValue(value as String
            , state.tag)
    }
}
