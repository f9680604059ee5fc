/*
 * An open base class with no members, which EmptyMenuAction extends.
 */
package app.menu

open class MenuAction
