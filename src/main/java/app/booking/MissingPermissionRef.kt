/*
 * When invoked, runs MissingPermissionCoroutine for the view model on Dispatchers.IO within
 * viewModelScope, so clearing the view model cancels it.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MissingPermissionRef(private val receiver: BookingViewModel) : () -> kotlin.Unit {
  override fun invoke() {
    receiver.viewModelScope.launch(
        Dispatchers.IO,
    ) { MissingPermissionCoroutine(receiver).invoke() }
  }
}
