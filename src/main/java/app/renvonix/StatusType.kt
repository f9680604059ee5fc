package app.renvonix

/**
 * Status codes taken by [app.ui.ScreenViewModel.setStatus]: 0 shows the screen idle with its
 * content, 1 shows its error state.
 */
object StatusType {
    const val IDLE = 0
    const val ERROR = 1
}
