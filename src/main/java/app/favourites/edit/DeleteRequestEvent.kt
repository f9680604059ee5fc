/*
 * Payload marker posted through deleteRequestEvent when the delete button is tapped.
 */
package app.favourites.edit

object DeleteRequestEvent
