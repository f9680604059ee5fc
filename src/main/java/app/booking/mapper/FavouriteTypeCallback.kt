/*
 * Binds one favourite type to a click handler, so calling it without arguments forwards that type.
 */
package app.booking.mapper

import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteTypeCallback(
  private val onClick: Function1<DomainFavouriteType, Unit>,
  private val type: DomainFavouriteType
) : Function0<Unit> {
  override fun invoke() = onClick(type)
}
