package app.toolbar

/**
 * Only title and onClick are required; the button starts enabled, visible and not loading.
 */
data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit,
)
