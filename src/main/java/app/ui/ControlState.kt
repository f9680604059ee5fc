/*
 * Three states a control can be in: usable, unusable, or loading.
 */
package app.ui

enum class ControlState {
    ENABLED,
    DISABLED,
    LOADING,
}
