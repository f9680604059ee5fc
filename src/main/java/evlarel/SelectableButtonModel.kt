/*
 * Holds a button that passes its selection value back when clicked.
 */
package evlarel

data class SelectableButtonModel<T>(
  val selection: T,
  val text: String,
  val onClick: (T) -> Unit,
  val isSelected: Boolean,
)
