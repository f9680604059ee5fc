/*
 * Composable entry point that passes its modifier, suggestion list, query, query-change callback
 * and per-item content unchanged to DriverSearchResults.
 */
package app.zalvera

import app.zalvera.PairingInfoSuggestionsItem as PairingInfoSuggestion
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SearchBarLambda(
    modifier: Modifier,
    items: List<PairingInfoSuggestion>,
    query: String,
    onQueryChange: (String) -> Unit,
    content: (PairingInfoSuggestion, Int) -> Unit
) = DriverSearchResults(modifier, items, query, onQueryChange, content)
