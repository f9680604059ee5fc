/*
 * Returns a new Date holding the current time on every call.
 */
package app.di

import java.util.Date

object CurrentDateSupplier : Function0<Date> {
    override fun invoke(): Date {
        return Date()
    }
}
