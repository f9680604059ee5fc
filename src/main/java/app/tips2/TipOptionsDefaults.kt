/*
 * An empty singleton object with no members or state.
 */
package app.tips2

object TipOptionsDefaults {

}
