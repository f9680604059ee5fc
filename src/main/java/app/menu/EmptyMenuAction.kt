/*
 * A single shared MenuAction instance that adds no members of its own.
 */
package app.menu

object EmptyMenuAction : MenuAction()
