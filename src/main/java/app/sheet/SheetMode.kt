package app.sheet

/**
 * How a screen's bottom sheet is laid out: wrapped around its content, or hidden (the offer
 * screen hides it while the no-coverage dialog is shown).
 */
enum class SheetMode {
    WRAP,
    HIDDEN,
}
