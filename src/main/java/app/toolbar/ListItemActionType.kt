package app.toolbar

/**
 * How a listed action reads: [NORMAL] for an ordinary action, [DESTRUCTIVE] for one that removes
 * something and is shown as a warning.
 */
enum class ListItemActionType {
    NORMAL,
    DESTRUCTIVE,
}
