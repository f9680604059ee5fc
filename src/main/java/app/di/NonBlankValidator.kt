/*
 * Accepts a string only if it is non-blank after trimming ("  " fails, " a " passes) and, as a log
 * handler, drops every call.
 */
package app.di

import app.logging.LogHandler
import app.payment.validation.ValidationRule
import java.util.HashSet
import java.util.LinkedHashMap

class NonBlankValidator : ValidationRule, LogHandler {
    override fun log(i: Int, s: String?, throwable: Throwable?, map: LinkedHashMap<*, *>?, set: HashSet<*>?, l: Long?) {
        // no-op
    }

    override fun isValidCountryCode(s: String): Boolean {
        return s?.trim()?.let { !it.isBlank() } ?: false
    }
}
