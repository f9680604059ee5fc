/*
 * Backs an edit-email screen by holding models for the toolbar, input field, verification banner,
 * save button and resend button as Compose state and LiveData. Text edits arrive through
 * onEmailChanged, which updates the field and the draft's current email, then enables save only
 * when the validator accepts the text and it differs from the draft's saved email. Pressing save
 * or resend marks that button loading and launches saveEmail or resendEmail on the IO dispatcher
 * in viewModelScope. The suspend checkVerification asks the verifier, then sets the banner and
 * hides the resend button once the email is verified.
 */
package app.email2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.bindings.GoBackToUserProfileAltRef
import app.booking.bindings.GoBackToUserProfileRef
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import drafts.EmailDraft
import app.email3.UpdateEmailUseCase
import app.email3.UpdateEmailUseCaseImpl
import app.analytics.events.UpdateEmailNotValidatedMessageDisplayedEvent
import app.analytics.events.UpdateEmailValidatedMessageDisplayedEvent
import app.analytics.events.UpdateEmailViewedEvent
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import preferences.EmailPreferences
import preferences.EmailPreferencesImpl
import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl
import state.Result
import app.passenger.theme.Dimens
import app.toolbar.BannerModel
import app.toolbar.BannerType
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import app.ui.trackEvent
import validation.EmailValidator
import validation.EmailValidatorImpl
import email.EmailVerifier
import verification.EmailVerifierImpl
import androidx.compose.runtime.mutableStateOf

/**
 * The constructor takes concrete implementations, and the fields below store each one under an
 * interface type that the rest of the class uses.
 */
class EmailViewModel(
    application: Application,
    emailValidatorImpl: EmailValidatorImpl,
    profileRepositoryImpl: ProfileRepositoryImpl,
    updateEmailUseCaseImpl: UpdateEmailUseCaseImpl,
    emailVerifierImpl: EmailVerifierImpl,
    trackEventDelegateUseCaseImpl: TrackEventDelegateUseCaseImpl,
    emailPreferencesImpl: EmailPreferencesImpl,
    goBackToUserProfileRef: GoBackToUserProfileRef,
    goBackToUserProfileAltRef: GoBackToUserProfileAltRef,
) : ScreenViewModel(application) {

    private val emailValidator: EmailValidator = emailValidatorImpl

    val tracker: ProfileRepository = profileRepositoryImpl

    internal val profileRepository: UpdateEmailUseCase = updateEmailUseCaseImpl

    private val verifier: EmailVerifier = emailVerifierImpl

    val commandDispatcher: TrackAnalyticsEventUseCase = trackEventDelegateUseCaseImpl

    internal val preferences: EmailPreferences = emailPreferencesImpl

    /**
     * Both refs are used as plain () -> Unit callbacks: onSuccess invokes the save one, and
     * requestDismiss and the toolbar arrow invoke the dismiss one.
     */
    val onSaveRequested: () -> Unit = goBackToUserProfileRef
    val onDismissRequested: () -> Unit = goBackToUserProfileAltRef

    /**
     * Null when the verifier does not return Success or when no email has been saved; otherwise
     * checkVerification sets it to a verified or not-verified banner.
     */
    val verificationState: MutableState<BannerModel?> = mutableStateOf(null)

    /**
     * Starts from a default InputFieldModel, and onEmailChanged replaces only its value on each
     * edit.
     */
    val formState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())

    /**
     * The arrow click goes through requestDismiss, so it takes the same path as any other dismiss.
     */
    val toolbarState =
        MutableLiveData<ToolbarModel>().apply {
            value =
                ToolbarModel(
                    title = getStringResource(R.string.profile_screen_label_email).capitalizeWords(),
                    toolbarNavigationIconModel =
                        IconModel(
                            resourceId = R.drawable.ic_arrow_left,
                            onClick = { requestDismiss() },
                        ),
                )
        }

    val resendState =
        MutableLiveData<PrimaryButtonModel>().apply {
            value =
                PrimaryButtonModel(
                    title = getStringResource(R.string.addEmail_screen_button_resendVerificationEmail),
                    onClick = { resendEmailInfo() },
                    isLoading = false,
                    isEnabled = true,
                )
        }

    /**
     * The explicit type is needed because the onClick lambda refers to saveState inside its own
     * initializer. The lambda reads saveState only when clicked, after construction has finished.
     * The button starts disabled until onEmailChanged sees valid text that differs from the saved
     * email.
     */
    val saveState: MutableLiveData<PrimaryButtonModel> =
        MutableLiveData<PrimaryButtonModel>().apply {
            // The click sets isLoading through value before it launches saveEmail on IO, so the
            // loading state is applied before the coroutine starts.
            value =
                PrimaryButtonModel(
                    title = getStringResource(R.string.generic_save),
                    onClick = {
                        saveState.value = saveState.value?.copy(isLoading = true)
                        viewModelScope.launch(Dispatchers.IO) { saveEmail() }
                    },
                    isLoading = false,
                    isEnabled = false,
                )
        }

    var draft: EmailDraft? = null

    // Shows whether the saved email is verified and hides the resend button once it is.
    internal suspend fun checkVerification(emailDraft: EmailDraft) {
        // Only a Success carrying a Boolean is handled in detail; any other result clears the
        // banner.
        when (val result = verifier.verify()) {
            is Result.Success<Boolean> -> {
                val isValidated = result.data
                // The analytics event is sent on every successful verify, even when no email has
                // been saved.
                commandDispatcher.trackEvent(
                    if (isValidated) {
                        UpdateEmailValidatedMessageDisplayedEvent
                    } else {
                        UpdateEmailNotValidatedMessageDisplayedEvent
                    },
                )
                // With an empty saved email, the banner is cleared whatever the verifier returned.
                if (emailDraft.savedEmail.isNotEmpty()) {
                    if (!isValidated) {
                        verificationState.value =
                            BannerModel(
                                cellModel =
                                    CellModel(
                                        title = getStringResource(R.string.addEmail_screen_text_notVerified),
                                        subtitle = getStringResource(R.string.addEmail_screen_text_notVerifiedDetails),
                                    ),
                            )
                    } else {
                        verificationState.value =
                            BannerModel(
                                cellModel =
                                    CellModel(
                                        title = getStringResource(R.string.addEmail_screen_label_verified),
                                        startIcon =
                                            IconModel(
                                                resourceId = R.drawable.ic_confirm,
                                                size = Dimens.dimension69,
                                                contentDescription = getStringResource(R.string.profile_screen_email_verified_value_accessibility),
                                            ),
                                    ),
                                bannerType = BannerType.NONE,
                            )
                        // The copy is built from the current value now, and postValue applies it
                        // on the main thread later. Nothing in this class makes the resend button
                        // visible again afterwards.
                        resendState.postValue(resendState.value?.copy(isVisible = false))
                    }
                } else {
                    verificationState.value = null
                }
            }
            else -> {
                verificationState.value = null
            }
        }
    }

    override fun refresh() {
        // Refreshing only records the screen-viewed event.
        trackAsync(commandDispatcher, UpdateEmailViewedEvent)
    }

    fun onEmailChanged(fieldValue: String) {
        // The field updates at once, while the save button changes through postValue and is
        // applied later on the main thread.
        formState.value = formState.value.copy(value = fieldValue)
        draft?.currentEmail = fieldValue
        when (emailValidator.validate(fieldValue)) {
            is Result.Failure -> {
                saveState.postValue(saveState.value?.copy(isEnabled = false))
            }
            is Result.Success -> {
                saveState.postValue(
                    saveState.value?.copy(
                        isEnabled = draft?.savedEmail != fieldValue,
                    ),
                )
            }
        }
    }

    override fun requestDismiss() = onDismissRequested()

    /**
     * The resend button: shows it loading and asks for a new verification e-mail in the background.
     */
    private fun resendEmailInfo() {
        // Loading is shown before the coroutine starts, and resendEmail runs on the IO dispatcher.
        resendState.value = resendState.value?.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) { resendEmail() }
    }

    /**
     * A save or a resend went through: the screen goes back to the user profile, as the save
     * callback does.
     */
    internal fun onSuccess() = onSaveRequested()
}
