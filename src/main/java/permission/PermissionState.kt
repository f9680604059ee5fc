/*
 * The three states a permission can be in: granted, not granted, or pending.
 */
package permission

enum class PermissionState {
    GRANTED, NOT_GRANTED, PENDING,
}
