/*
 * Sealed common shape for custom fields: an id plus input field model.
 */
package customfield

import app.toolbar.InputFieldModel

sealed interface CustomFieldModel {
    val id: String
    val inputFieldModel: InputFieldModel
}
