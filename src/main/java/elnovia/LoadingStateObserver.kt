/*
 * Ignores the passed value, rereads the view model's combinedState and posts true to the mediator
 * only when it is LOADING or DISABLED.
 */
package elnovia

import androidx.lifecycle.MediatorLiveData
import app.ui.ControlState

class LoadingStateObserver(
    private val mediator: MediatorLiveData<kotlin.Boolean>,
    private val viewModel: WaitingConfirmationViewModel,
) : Function1<ControlState?, Unit> {
    override fun invoke(t: ControlState?) {
        mediator.postValue(
            viewModel.combinedState.value == ControlState.LOADING || viewModel.combinedState.value == ControlState.DISABLED
        )
    }
}
