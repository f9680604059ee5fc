/*
 * Three loading phases. The payment picker preview passes Loaded to pickerSheet.
 */
package caltarix.ui


enum class LoadState {
    Loading, Loaded, Error
}
