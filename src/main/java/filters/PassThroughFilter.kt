/*
 * Maps each event to itself unchanged; every instance equals every other and all share one hash
 * code.
 */
package filters

import app.mapping.EventMapper

class PassThroughFilter<T> : EventMapper<T> {
    override fun map(event: T): T = event
    override fun equals(other: Any?): Boolean {
        return other is PassThroughFilter<*>
    }

    override fun hashCode(): Int {
        return 0
    }
}
