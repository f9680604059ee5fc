package app.favourites.list

/**
 * Where a favourite's deletion stands on the favourites list.
 */
enum class FavouriteStatus {
    /** The passenger confirmed the delete and it is running. */
    Started,

    /** The backend refused or could not be reached; the favourite stays. */
    Error,
}
