/*
 * Base type for the completion events sent through completionEvent.
 */
package app.favourites.edit

open class FavouriteEvent
