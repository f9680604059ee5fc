package bookingfields

/**
 * The custom fields a booking asks for (e.g. a cost centre), in the order they are shown.
 */
data class CustomFieldSet(
    val fields: List<CustomField> = emptyList(),
) {
    /** The fields in order, as the booking request sends their values. */
    val items: List<CustomField>
        get() = fields
}

/**
 * One custom field of a booking.
 */
sealed interface CustomField {
    val id: String
    val label: String?
    val hint: String?
    val required: Boolean

    /** What the passenger entered: the typed text or the chosen value; null while empty. */
    val value: String?
}

/**
 * A field the passenger types into; value is null while nothing was typed.
 */
data class CustomFieldText(
    override val id: String,
    override val label: String? = null,
    override val hint: String? = null,
    override val required: Boolean = false,
    override val value: String? = null,
) : CustomField

/**
 * A field the passenger fills by choosing one of values; selected is null while nothing is chosen.
 */
data class CustomFieldSelect(
    override val id: String,
    override val label: String? = null,
    override val hint: String? = null,
    val values: List<String> = emptyList(),
    override val required: Boolean = false,
    val selected: String? = null,
) : CustomField {
    /** The chosen value. */
    override val value: String?
        get() = selected
}
