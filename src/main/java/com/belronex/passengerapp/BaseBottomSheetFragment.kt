/*
 * Base bottom sheet that lazily resolves a ScreenViewModel of the given class from an overridable
 * ViewModelStore and a factory. FragmentInjector.injectAttached runs in onAttach, and the factory
 * must be set before onCreateView first reads the view model. onCreateView builds a LoadingDialog
 * and drives it from the view model's pickerEvents. onViewCreated then binds the view model's
 * dialogs and permissions to the view lifecycle.
 */
package com.belronex.passengerapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui.ScreenViewModel
import app.ui.bindDialogs
import app.ui.bindPermissions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.feedback.LoadingDialog

abstract class BaseBottomSheetFragment<T : ScreenViewModel>(
  private val viewModelClass: Class<T>
) : BottomSheetDialogFragment() {

  /**
   * The store and factory are read only on first access, so changing either afterwards does not
   * change the view model already held.
   */
  private val viewModelLazy = lazy {
    ViewModelProvider(obtainViewModelStore(), viewModelFactory).get(viewModelClass)
  }

  open fun obtainViewModelStore(): ViewModelStore = viewModelStore

  val viewModel: T get() = viewModelLazy.value

  lateinit var viewModelFactory: ViewModelFactory<T>

  lateinit var loadingDialog: LoadingDialog

  override fun onAttach(context: Context) {
    super.onAttach(context)
    FragmentInjector.injectAttached(this)
  }

  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
    // A new LoadingDialog is made each time the view is created, replacing any earlier one.
    this.loadingDialog = LoadingDialog(context)
    viewModel.pickerEvents.observe(viewLifecycleOwner) {
      (it.take() as LoadingState?)?.apply {
        loadingDialog.onCancel = RequestDismissAction(viewModel)
        loadingDialog.setMessage(message, titleRes)
        // DefaultLoader closes the dialog; other states show it only when the onCancel assigned
        // just above is non-null.
        when {
          this is DefaultLoader -> loadingDialog.dialog?.dismiss()
          loadingDialog.onCancel != null -> loadingDialog.dialog?.show()
        }
      }
    }
    return super.onCreateView(inflater, group, bundle)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // Binding to viewLifecycleOwner rather than the fragment ties these observers to the view, so
    // they stop when the view is destroyed.
    viewModel.bindDialogs(context, viewLifecycleOwner)
    viewModel.bindPermissions(context, viewLifecycleOwner)
  }

  /**
   * The theme the bottom sheet's dialog is drawn with: the design library's light bottom sheet.
   */
  fun themeResId(): Int = com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog
}
