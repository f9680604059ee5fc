/*
 * Holds button text, its enabled flag and the click action.
 */
package evlarel

data class ActionableTextModel(
  val text: String,
  val enabled: Boolean,
  val onClick: () -> Unit,
)
