/*
 * Callback that records a tip choice. It fires an analytics event on the IO dispatcher without
 * waiting for it, stores the tip as selectedTip2, updates the footer, then puts the view model
 * into loading.
 */
package app.tips.settip

import app.analytics.events.DefaultTipSelectedEvent
import androidx.lifecycle.viewModelScope
import app.tip2.Tip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectTipAction(private val viewModel: SetDefaultTipMenuViewModel, private val tip: Tip): () -> Unit {
	override fun invoke() {
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			viewModel.updateTipUseCase.track(DefaultTipSelectedEvent)
		}
		viewModel.selectedTip2 = tip
		// The footer is enabled only when the new choice differs from selectedTip. If footerState
		// holds null, null is posted.
		viewModel.footerState.postValue(viewModel.footerState.value?.copy (
			isEnabled = viewModel.selectedTip2 != viewModel.selectedTip
		))
		viewModel.setLoading(true)
	}
}
