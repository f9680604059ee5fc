/*
 * Supplies the current time as a new Date on each invocation.
 */
package app.di

import java.util.Date

object DateSupplier: () -> Date {

    override fun invoke(): Date {
        return Date()
    }
}
