/*
 * Starts a navigation flow by packing optional parameters into a Bundle and handing both to a
 * FlowLauncher. The launch method picks the primary or secondary flow type from a flag, then
 * passes it on to launchFlow.
 */
package app.navigation

import android.os.Bundle
import navigation.FlowLauncher
import app.navigation5.FlowLauncherImpl
import app.navigation.FlowRequest
import navigation.FlowUnavailableException
import app.flowtype.FlowType
import app.domain.Effect as NavigationParams
import app.logging.LogTag
import app.logging.Logging

class FlowNavigator(navigator: FlowLauncherImpl) {

  private val navigator: FlowLauncher = navigator

  @JvmOverloads
  fun launchFlow(
    request: FlowRequest,
    navigationParams: NavigationParams? = null
  ) {
    // A FlowUnavailableException is logged and swallowed, so the caller stays put. The Bundle is
    // still sent, empty, when no params are given.
    try {
      val args = Bundle()
          .apply {
            navigationParams?.let {
              putParcelable("EXTRA_NAVIGATION_PARAMS", it)
            }
          }
      navigator.launch(request, args)
    } catch (e: FlowUnavailableException) {
      Logging.facade.error(LogTag.of(this), "Flow unavailable", e)
    }
  }

  fun launch(
    isPrimeFlow: Boolean = false,
    navigationParams: NavigationParams? = null
  ) {
    when {
      isPrimeFlow -> launchFlow(
          FlowType.PRIMARY,
          navigationParams
      )

      !isPrimeFlow -> launchFlow(
          FlowType.SECONDARY,
          navigationParams
      )
    }
  }
}
