/*
 * Declares Node as a member-less Contract subtype, which Leaf extends.
 */
package app.contract

interface Node : app.contract.Contract
