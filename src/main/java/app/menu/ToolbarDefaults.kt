package app.menu

/**
 * The menu action that resets the toolbar to its defaults; it carries no values of its own.
 */
object ToolbarDefaults : MenuAction()
