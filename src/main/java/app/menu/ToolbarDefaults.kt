package app.menu

/**
 * A singleton holding the ToolbarStyleBase values with no overrides.
 */
object ToolbarDefaults : ToolbarStyleBase()
