/*
 * Text change handler that forwards each new text together with the model's own tag.
 */
package app.coupons.ui

import app.toolbar.InputFieldModel

class TextChangeLambda(
    private val model: InputFieldModel
) : Function1<String, Unit> {
    override fun invoke(text: String) = model.onValueChange(text, model.tag)
}
