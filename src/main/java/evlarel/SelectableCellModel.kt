/*
 * Holds a selectable text row; as a Toggleable, it reports isSelected as enabled.
 */
package evlarel

import app.ui.Toggleable

data class SelectableCellModel<T>(
  val selection: T,
  val text: String,
  val onClick: (T) -> Unit,
  val isSelected: Boolean,
) : Toggleable {
  override fun isEnabled() = isSelected
}
