package app.toolbar

/**
 * Only title is required; the button starts enabled, visible and not loading, and until a click
 * handler is given a tap does nothing (placeholder footers are built from a title alone).
 */
data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit = NoOpAction,
)
