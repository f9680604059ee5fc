package suggestions

/**
 * The header above a section of the suggestion list; [headerType] tells which section.
 */
data class HeaderSuggestion(val headerType: Type) : SuggestionModel {

    /**
     * The sections of the suggestion list.
     */
    enum class Type {
        SUGGESTIONS,
        FAVOURITES,
        RECENTS,
    }
}
