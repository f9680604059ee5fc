package app.payment5

/**
 * Card brands the app tells apart by number prefix.
 *
 * [pattern] matches a number of this brand while it is still being typed (prefix and any further
 * digits), [numberPattern] a complete number of [numberLength] digits. [spaceIndices] are the digit
 * positions before which a space is shown, [maxLength] caps the digits that can be typed.
 * The constant order is relied on by ordinal elsewhere, so keep it.
 */
enum class CardBrand(
    prefix: String,
    val numberLength: Int,
    val cvcLength: Int,
    val spaceIndices: List<Int>,
    val maxLength: Int = numberLength,
) {
    VISA("4", 16, 3, listOf(4, 8, 12)),
    MASTERCARD("5[1-5]|2[2-7]", 16, 3, listOf(4, 8, 12)),
    AMEX("3[47]", 15, 4, listOf(4, 10)),
    DINERS("3(?:0[0-5]|[689])", 14, 3, listOf(4, 10)),
    DISCOVER("6011|64[4-9]|65", 16, 3, listOf(4, 8, 12)),
    JCB("35(?:2[89]|[3-8])", 16, 3, listOf(4, 8, 12)),
    UNION_PAY("62", 16, 3, listOf(4, 8, 12), maxLength = 19),

    /**
     * Any number that no other brand matches; up to 19 digits can be typed.
     */
    UNKNOWN("", 16, 3, listOf(4, 8, 12), maxLength = 19);

    val pattern: Regex = Regex("^(?:$prefix)\\d*$")

    val numberPattern: Regex = Regex("^(?=\\d{$numberLength}$)(?:$prefix)\\d*$")
}
