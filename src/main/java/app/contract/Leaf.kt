/*
 * Declares Leaf as a Node subtype with no members of its own.
 */
package app.contract

interface Leaf : app.contract.Node
