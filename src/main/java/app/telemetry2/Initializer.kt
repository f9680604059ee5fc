/*
 * Single-method contract for one startup step, usable as a lambda.
 */
package app.telemetry2

fun interface Initializer {
    fun initialize()
}
