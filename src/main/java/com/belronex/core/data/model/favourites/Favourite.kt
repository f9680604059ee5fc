/*
 * Models one saved place, including an id, with every field nullable and defaulting to null.
 */
package com.belronex.core.data.model.favourites

data class Favourite(
  val id: String? = null,
  val name: String? = null,
  val type: FavouriteType? = null,
  val address: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val locationTypes: List<String>? = null
)
