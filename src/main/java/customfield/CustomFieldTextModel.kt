/*
 * Data-class variant of CustomFieldModel holding an id and input field model.
 */
package customfield

import app.toolbar.InputFieldModel

data class CustomFieldTextModel(
    override val id: String,
    override val inputFieldModel: InputFieldModel
) : CustomFieldModel
