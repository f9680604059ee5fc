package suggestions

/**
 * One entry of the address screen's suggestion list before it becomes a row: a section header, the
 * map pin, a favourite, a search result or an empty favourite slot.
 */
sealed interface SuggestionModel
