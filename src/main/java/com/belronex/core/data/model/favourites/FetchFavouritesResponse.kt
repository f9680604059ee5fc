/*
 * Splits favourites into single home and work entries plus a list of custom ones.
 */
package com.belronex.core.data.model.favourites

data class FetchFavouritesResponse(
  val home: Favourite? = null,
  val work: Favourite? = null,
  val customs: List<Favourite>? = null
)
