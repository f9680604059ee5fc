package app.ui

import androidx.lifecycle.m0_2

/**
 * Observable Boolean UI state flags of a screen.
 */
interface ScreenToggles {
    /**
     * Each flag is exposed as an observable holder of a Boolean.
     */
    val isLoading: m0_2<Boolean>

    val isEnabled: m0_2<Boolean>

    val isExpanded: m0_2<Boolean>

    val isSelected: m0_2<Boolean>
}
