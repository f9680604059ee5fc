/*
 * Base activity that lazily resolves a ScreenViewModel of the given class with an assigned factory
 * and binds the view model's dialogs once created. Before creation it sets a transparent,
 * edge-to-edge status bar. Permission results go to the last child fragment of the first hosted
 * fragment, when there is one.
 */
package com.belronex.passengerapp

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.logging.Logging
import app.ui.ScreenViewModel
import app.ui.bindDialogs
import app.ui.isDarkMode
import app.logging.logTag

abstract class BaseViewModelActivity<T : ScreenViewModel>(
  private val viewModelClass: Class<T>
) : AppCompatActivity() {

  /**
   * onCreate reads this, so viewModelFactory must be assigned before then or the lateinit access
   * throws.
   */
  val viewModel: T by lazy {
    ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
  }

  lateinit var viewModelFactory: ViewModelFactory<T>

  open fun computeTheme() {
    window?.also { window ->
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // This assignment replaces all earlier system UI flags with layout-fullscreen, so content
      // draws under the transparent status bar. In light mode the next step ORs in the light
      // status bar flag, giving LAYOUT_FULLSCREEN | LIGHT_STATUS_BAR.
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      window.statusBarColor = Color.TRANSPARENT

      if (!isDarkMode) {
        window.decorView.systemUiVisibility =
          window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      }
    }
  }

  override fun onCreate(bundle: Bundle?) {
    // Window setup runs ahead of super.onCreate and before the view model is first resolved.
    computeTheme()
    super.onCreate(bundle)
    viewModel.bindDialogs(this, this)
  }

  open fun bannerAnchor(): View? = null

  open fun bannerParent(): View? = null

  /**
   * Returns the last child fragment of the first fragment in the support fragment manager,
   * or null if there is none.
   */
  private fun getTopFragment(): Fragment? {
    if (supportFragmentManager.fragments.size > 0) {
      val fragment = supportFragmentManager.fragments[0]
      val childFragmentManager = fragment?.childFragmentManager
      return if (childFragmentManager != null) {
        childFragmentManager.fragments.lastOrNull()
      } else null
    }
    return null
  }

  /**
   * Forwards the permission result to the fragment returned by [getTopFragment].
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only results with at least one permission and one grant entry are logged and forwarded; the
    // log names just the first permission.
    if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
      val permission = permissions[0]
      Logging.facade.info(logTag(), "Granted data $permission by request code $requestCode can be handled.")
      getTopFragment()?.also {
        // Returning here skips the warning, which is reached whenever getTopFragment gives null,
        // including when the first fragment has no children.
        return it.onRequestPermissionsResult(requestCode, permissions, grantResults)
      }
      Logging.facade.warn(logTag(), "Unable to forward call to fragment for onRequestPermissionsResult. " +
        "No fragments found in fragment manager.")
    }
  }
}
