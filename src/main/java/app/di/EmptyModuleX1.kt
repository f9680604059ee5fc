/*
 * Declares EmptyModuleX1, a class with no members or behaviour.
 */
package app.di

class EmptyModuleX1
