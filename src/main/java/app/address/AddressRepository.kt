package app.address

/**
 * The favourite address screens take the favourites flow's state under this name: which favourite
 * the running flow was opened to create. The interface is [app.favouritesdata.FavouritesSource].
 */
typealias AddressRepository = app.favouritesdata.FavouritesSource
