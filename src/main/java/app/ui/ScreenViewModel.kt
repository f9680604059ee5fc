package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.Event
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.ErrorActions
import com.belronex.passengerapp.ErrorDialogState
import com.belronex.passengerapp.IconMessageBase
import com.belronex.passengerapp.LoadingState

/**
 * Base view model exposing four boolean state flags and one-shot event streams for dialogs,
 * sheets, toasts, pickers and navigation.
 */
open class ScreenViewModel(application: Application) : AndroidViewModel(application),
    ScreenToggles {

    val idleState: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val errorState: MutableLiveData<Boolean> = MutableLiveData()
    val inProgressState: MutableLiveData<Boolean> = MutableLiveData()
    private val completedState: MutableLiveData<Boolean> = MutableLiveData()
    val errorDialogEvents: MutableLiveData<Event<DialogEvent>> = MutableLiveData()
    val infoDialogEvents: MutableLiveData<Event<DialogEvent>> = MutableLiveData()
    val sheetEvents: MutableLiveData<Event<ErrorActions>> = MutableLiveData()
    val permissionEvents: MutableLiveData<Event<IconMessageBase>> = MutableLiveData()
    val pickerEvents: MutableLiveData<Event<LoadingState>> = MutableLiveData()
    val navigationEvents: MutableLiveData<Event<ErrorDialogState>> = MutableLiveData()

    /**
     * No-op hooks for subclasses to override.
     */
    open fun reset() {
    }

    open fun refresh() {
    }

    /**
     * Asked by the screen when the user backs out of it; screens that close themselves or undo a
     * draft on the way out override it, the others have nothing to give up.
     */
    open fun requestDismiss() {
    }

    /**
     * Only this getter and [isLoading] stay overridable; setStatus posts through them, so an
     * override redirects the status-0 (or status-2) flag.
     */
    override val isSelected: MutableLiveData<Boolean> get() = idleState

    final override val isEnabled: MutableLiveData<Boolean> get() = errorState

    override val isLoading: MutableLiveData<Boolean> get() = inProgressState

    final override val isExpanded: MutableLiveData<Boolean> get() = completedState

    /**
     * True while the screen shows its content (status 0); the same holder as [isSelected], so an
     * override of that getter applies here too.
     */
    val isContent: MutableLiveData<Boolean>
        get() = isSelected

    /**
     * True while the screen shows its error state (status 1).
     */
    val isError: MutableLiveData<Boolean>
        get() = isEnabled

    // Each status code 0..3 sets exactly one of the state flags
    fun setStatus(status: Int) {
        isSelected.postValue(status == 0)
        isLoading.postValue(status == 2)
        isEnabled.postValue(status == 1)
        isExpanded.postValue(status == 3)
    }

    /** True while the screen takes input: it shows its content (status 0), not a load or error. */
    val isInteractionEnabled: MutableLiveData<Boolean>
        get() = isSelected
}
