package com.belronex.passengerapp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.ScreenViewModel
import app.ui.bindDialogs
import app.ui.bindPermissions

/**
 * Dialog base that builds its view model from the injected factory and binds its dialogs and
 * permissions, as [BaseBottomSheetFragment] does for bottom sheets.
 */
abstract class BaseDialogFragment<T : ScreenViewModel>(
    private val viewModelClass: Class<T>
) : DialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    private val viewModelLazy = lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    val viewModel: T get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.injectAttached(this)
    }

    /**
     * The theme the dialog window is drawn with.
     */
    open fun dialogTheme(): Int = android.R.style.Theme_Material_Light_Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound after the view exists because binding uses viewLifecycleOwner.
        viewModel.bindDialogs(context, viewLifecycleOwner)
        viewModel.bindPermissions(context, viewLifecycleOwner)
    }
}
