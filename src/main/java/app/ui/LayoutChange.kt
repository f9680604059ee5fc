package app.ui

/**
 * One-shot signal that a view model changed how its screen is laid out (such as its sheet mode),
 * so the screen reads the new layout state and lays itself out again.
 */
object LayoutChange
