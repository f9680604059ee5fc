/*
 * Completion event posted after the edited favourite was saved successfully.
 */
package app.favourites.edit

object SaveSuccessEvent : FavouriteEvent()
