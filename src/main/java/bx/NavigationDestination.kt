package bx

/**
 * Where an elnoVia screen asks to be taken next; the search-driver screen sends RIDE_CANCELLED
 * once its ride was cancelled.
 */
enum class NavigationDestination {
    RIDE_CANCELLED,
}
