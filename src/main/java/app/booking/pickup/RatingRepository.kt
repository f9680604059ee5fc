package app.booking.pickup

import favourites.FavouriteRepository

/**
 * The favourites store the pickup screen takes first, under the name its view model gives it; the
 * pickup module hands it the rider's favourites there.
 */
typealias RatingRepository = FavouriteRepository
