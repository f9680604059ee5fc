/*
 * Declares Holder and its nested Item as member-less Contract subtypes.
 */
package app.contract

interface Holder : app.contract.Contract {
    interface Item : app.contract.Contract
}
