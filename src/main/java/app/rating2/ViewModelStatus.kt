package app.rating2

/**
 * Whether a screen's view model is loading what it shows ([LOADING]) or done with it ([IDLE]).
 */
enum class ViewModelStatus {
    IDLE,
    LOADING,
}
