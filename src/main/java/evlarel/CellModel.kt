package evlarel

import app.util.FormattedDisplayTextWrapper as FareDisplayModel

/**
 * Every field is optional, so an empty cell is valid; a null onClick means the cell is not
 * clickable.
 */
data class CellModel(
    val id: String? = null,
    val title: String? = null,
    val formattedTitle: FareDisplayModel? = null,
    val subtitle: String? = null,
    val contentDescription: String? = null,
    val startIcon: IconModel? = null,
    val endIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
    val onLongPress: (() -> Unit)? = null,
    val error: String? = null,
    /** Retries what the cell shows after it failed; null when there is nothing to retry. */
    val onRetry: (() -> Unit)? = null
)
