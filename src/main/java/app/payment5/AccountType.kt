/*
 * Three account categories, BUSINESS, PERSONAL and UNKNOWN, with no extra data.
 */
package app.payment5

enum class AccountType {
	BUSINESS,
	PERSONAL,
	UNKNOWN,
}
