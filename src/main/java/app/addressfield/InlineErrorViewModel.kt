/*
 * Wraps an optional inline error message, which is null by default.
 */
package app.addressfield

data class InlineErrorViewModel(val error: String? = null)
