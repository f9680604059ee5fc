package evlarel

import androidx.compose.ui.unit.Dp

/**
 * A null size leaves sizing to the renderer; a null onClick makes the icon non-interactive.
 */
data class IconModel(
  val resourceId: Int,
  val size: Dp? = null,
  val contentDescription: String? = null,
  val onClick: (() -> Unit)? = null,
) {
  /** The drawable resource of the icon, as the form fields read it: [resourceId]. */
  val drawableRes: Int
    get() = resourceId
}
