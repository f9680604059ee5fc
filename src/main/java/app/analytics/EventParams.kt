/*
 * Key-to-value map carried by an event; subclasses fix the keys.
 */
package app.analytics

open class EventParams(val values: Map<String, Any?>)
