/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.navigation4

class NavigationPlaceholder
