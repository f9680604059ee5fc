package app.favouritesdata

/**
 * The favourites flow's state as the screens of the flow are handed it.
 */
interface FavouritesSource : FavouritesStateSource
