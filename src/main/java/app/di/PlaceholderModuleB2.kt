/*
 * Declares an empty class that has no members and takes no arguments.
 */
package app.di

class PlaceholderModuleB2
