/*
 * A marker with no data, posted through dismissEvents once a delete job completes.
 */
package app.favourites2

object DismissSignal
