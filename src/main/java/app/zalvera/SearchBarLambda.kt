package app.zalvera

import androidx.compose.runtime.Composable
import x0.f_2

/**
 * Thin wrapper that forwards every argument unchanged to DriverSearchResults.
 */
@Composable
fun SearchBarLambda(
    modifier: f_2,
    items: List<PairingInfoSuggestion>,
    query: String,
    onQueryChange: (String) -> Unit,
    content: (PairingInfoSuggestion, Int) -> Unit
) = DriverSearchResults(modifier, items, query, onQueryChange, content)
