/*
 * Marker type with no members, shared by every entry the payment method list holds.
 */
package app.paymentmethods

interface PaymentListItem
