package app.ui.modifier

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

/**
 * Sizes the element to the minimum intrinsic height of its content, so children that fill the
 * height (such as a marker column or a button beside a text field) get the height of the tallest
 * sibling instead of an unbounded one.
 */
fun Modifier.matchIntrinsicHeight(): Modifier = this.height(IntrinsicSize.Min)
