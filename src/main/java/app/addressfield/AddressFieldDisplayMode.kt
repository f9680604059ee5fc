/*
 * Lists four display states for an address field, including hidden.
 */
package app.addressfield

enum class AddressFieldDisplayMode {
    WRAP, EXPANDED, COLLAPSED, HIDDEN
}
