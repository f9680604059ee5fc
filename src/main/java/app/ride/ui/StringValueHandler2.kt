package app.ride.ui

import app.toolbar.InputFieldModel

/**
 * A lambda that forwards a changed string value to a callback, together
 * with the key of the input field it belongs to.
 */
class StringValueHandler2(
    val onChange: Function2<String, Any?, Unit>,
    val owner: InputFieldModel
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        // The field's key is read at call time, so the current key of owner is sent.
        onChange(
            s,
            owner.key
        )
    }
}
