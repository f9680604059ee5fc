/*
 * Empty final class with no fields, methods or declared constructor.
 */
package android.compat;

public final class CompatPlaceholder {
}
