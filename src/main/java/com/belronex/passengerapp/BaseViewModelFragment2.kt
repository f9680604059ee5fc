package com.belronex.passengerapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.addressfield.AddressFieldDisplayMode
import app.ui.ScreenViewModel
import app.ui.bindDialogs
import app.ui.bindPermissions
import app.util.Event
import com.belronex.passengerapp.presentation.booking.confirmation.PrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.booking.prebooking.PrebookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import javax.inject.Inject
import ui.feedback.LoadingDialog
import ui.feedback.SnackbarBuilder

abstract class BaseViewModelFragment2<T : ScreenViewModel>(
    val viewModelClass: Class<T>
) : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<T>

    /**
     * Created on first access to viewModel, so viewModelFactory must be injected before then; the
     * ViewModelStore decides which owner's instance is shared.
     */
    val viewModelLazy: Lazy<T> = lazy {
        ViewModelProvider(fragmentViewModelStore, viewModelFactory).get(viewModelClass)
    }

    val viewModel: T
        get() = viewModelLazy.value

    lateinit var loadingDialog: LoadingDialog

    lateinit var bannerDialog: SnackbarBuilder

    open val widthMode: AddressFieldDisplayMode
        get() = AddressFieldDisplayMode.WRAP
    open val isLoadingOverlayEnabled: Boolean
        get() = false

    /**
     * Every screen can be dismissed except PrebookingConfirmationFragment.
     */
    open val isDismissible: Boolean
        get() = this !is PrebookingConfirmationFragment

    open fun requestDismiss() {
        viewModel.requestDismiss()
    }


    open fun onBottomSheetSlide(slideOffset: Float) {
        // Do nothing by default.
    }

    open val bannerView: View?
        get() = null
    open val snackbarAnchor: View?
        get() = null

    open val softInputMode: Int?
        get() = activity?.window?.attributes?.softInputMode

    open val isFavouriteEditor: Boolean
        get() = this is EditFavouriteFragment

    open val isStandardScreen: Boolean
        get() = this !is PrebookingPaymentAuthorizationFragment

    /**
     * Whether the screen shows the toolbar its view model posts; the onboarding steps that post
     * one say so.
     */
    open val usesToolbar: Boolean
        get() = false

    /**
     * Whether the screen is choosing the pickup (rather than another address); only the pickup
     * address screen can be.
     */
    open fun isPickupMode(): Boolean = false

    /**
     * Subclasses can override this to share a view model held by another owner instead of this
     * fragment's own store.
     */
    open val fragmentViewModelStore: ViewModelStore
        get() = viewModelStore


    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.injectAttached(this)
        // Built here so the banner builder exists before any view is created and before
        // onDestroyView dismisses its snackbar.
        bannerDialog = SnackbarBuilder(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the favourite editor intercepts back; the callback is tied to the view lifecycle,
        // so it is removed when the view is destroyed.
        if (isFavouriteEditor) requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requestDismiss()
                }
            }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated with every view, so the dialog is bound to the current context.
        loadingDialog = LoadingDialog(context)

        // Each event is handled once, so re-observing after a view is recreated does not replay a
        // loader that was already shown.
        viewModel.pickerEvents.observe(viewLifecycleOwner) { event ->
            event.take()?.let { state ->
                loadingDialog.apply {
                    onCancel = viewModel::requestDismiss
                    setMessage(state.message, state.titleRes)
                    when (state) {
                        is DefaultLoader -> dialog?.dismiss()
                        else -> if (onCancel != null) dialog?.show()
                    }
                }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroyView() {
        // Dismissed before the view goes away, so the snackbar is not left tied to a destroyed
        // anchor.
        bannerDialog.snackbar?.dismiss()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindDialogs(context, viewLifecycleOwner)
        viewModel.bindPermissions(context, viewLifecycleOwner)
        // Navigation events come through as banner messages and are shown by BannerObserver.
        viewModel.navigationEvents.observe(viewLifecycleOwner, BannerObserver())
    }


    inner class BannerObserver : Observer<Event<ErrorDialogState>> {

        /**
         * Each event is shown at most once; events that were already handled are skipped.
         */
        override fun onChanged(event: Event<ErrorDialogState>) {
            event.take()?.let { delivery ->
                bannerDialog.apply {
                    anchorView = bannerView

                    customView = snackbarAnchor

                    // The delivery length is used as the banner gravity.
                    gravity = delivery.length

                    dismissible = delivery.isCancelable

                    textResId = delivery.messageRes
                    text = delivery.messageText
                    actionTextResId = delivery.primaryActionRes
                    actionText = delivery.primaryActionText

                    // The callbacks are assigned crosswise: the primary action becomes the action,
                    // onDismiss the shown hook and onCancel the dismissed hook.
                    onAction = delivery.primaryAction
                    onShown = delivery.onDismiss
                    onDismissed = delivery.onCancel
                }.show()

            }
        }
    }

    /**
     * The theme a screen shown as a dialog is drawn with: a whole window without a title bar, the
     * screen's composable drawing its own surface.
     */
    fun getDialogTheme(): Int = android.R.style.Theme_Material_Light_NoActionBar

    /**
     * The theme resource this screen's window takes; the same dialog theme as [getDialogTheme].
     */
    fun themeResId(): Int = getDialogTheme()

    /** Whether the screen wants the host's toolbar shown over it; screens without one keep false. */
    open fun isToolbarVisible(): Boolean = false
}
