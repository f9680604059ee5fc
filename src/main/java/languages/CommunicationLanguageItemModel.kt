package languages

/**
 * Represents the data model for a communication language item.
 *
 * @param id Identifier of the language.
 * @param displayText Text label for display. (Optional)
 */
data class CommunicationLanguageItemModel(
    val id: String,
    val displayText: String?
)
