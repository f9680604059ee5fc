package screen

/**
 * The state a screen is in; DEFAULT is the state it opens in.
 */
enum class ScreenState {
    DEFAULT,
}
