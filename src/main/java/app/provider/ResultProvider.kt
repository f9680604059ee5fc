/*
 * Generic contract for reading an optional Status from some source.
 */
package app.provider

import state.Status

interface ResultProvider<T> {
  fun getResult(): Status?
}
