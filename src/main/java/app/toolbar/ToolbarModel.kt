/*
 * Toolbar description whose fields are all optional and default to null, so callers set only what
 * they need.
 */
package app.toolbar

import androidx.compose.ui.graphics.Color
import evlarel.ActionableTextModel
import evlarel.IconModel

data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: IconModel? = null,
    val toolbarAction: ActionableTextModel? = null,
    val color: Color? = null,
)
