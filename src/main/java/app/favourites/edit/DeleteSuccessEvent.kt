/*
 * Completion event posted after the favourite was deleted successfully.
 */
package app.favourites.edit

object DeleteSuccessEvent : FavouriteEvent()
