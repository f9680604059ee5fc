package app.locale3

/**
 * The screen status codes that ScreenViewModel.setStatus takes, by name.
 */
object ViewStatus {
    /** The screen shows its content. */
    const val Content = 0

    /** The screen shows its loading state. */
    const val Loading = 2

    /** The screen shows its error state. */
    const val Error = 1
}
