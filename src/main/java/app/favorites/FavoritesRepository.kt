package app.favorites

/**
 * The favourites source the booking screen is built with; the screen reads nothing from it yet.
 */
interface FavoritesRepository
