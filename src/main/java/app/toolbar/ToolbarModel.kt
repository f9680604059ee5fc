package app.toolbar

import android.compat.x0_2
import evlarel.ActionableTextModel
import evlarel.IconModel

/**
 * Every field defaults to null, so a toolbar model can be built with only the parts a screen
 * needs.
 */
data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
    val color: x0_2? = null,
)
