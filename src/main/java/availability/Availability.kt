/*
 * Two-state enum marking something as either available or busy.
 */
package availability

enum class Availability {
    AVAILABLE,
    BUSY
}
