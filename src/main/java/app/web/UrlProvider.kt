/*
 * Declares a read-only url property for implementers to supply.
 */
package app.web

interface UrlProvider {
    val url: String
}
