package app.ui

import androidx.lifecycle.MutableLiveData

/**
 * Observable Boolean UI state flags of a screen.
 */
interface ScreenToggles {
    /**
     * Each flag is exposed as an observable holder of a Boolean.
     */
    val isLoading: MutableLiveData<Boolean>

    val isEnabled: MutableLiveData<Boolean>

    val isExpanded: MutableLiveData<Boolean>

    val isSelected: MutableLiveData<Boolean>
}
