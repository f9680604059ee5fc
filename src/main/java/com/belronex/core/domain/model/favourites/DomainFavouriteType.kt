package com.belronex.core.domain.model.favourites

/**
 * HOME and WORK are single slots; CUSTOM favourites carry a name of their own.
 */
enum class DomainFavouriteType {
  HOME,
  WORK,
  CUSTOM
}
