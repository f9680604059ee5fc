package app.rides

import androidx.compose.ui.Modifier

/** This modifier with [block] applied to it when [condition] holds; else this modifier as it is. */
internal inline fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
