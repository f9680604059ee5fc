/*
 * Classifies a saved place as HOME, WORK or CUSTOM.
 */
package com.belronex.core.data.model.favourites

enum class FavouriteType {
  HOME,
  WORK,
  CUSTOM
}
