/*
 * Drives the user profile screen. At construction, init fills in the toolbar, logout button and
 * delete-account text, each wired to a click reference that holds this view model. Each refresh()
 * tracks a profile-view event, sets status 2, and then on the IO dispatcher fetches the account
 * and the priority locales. From these it builds the rows for name, phone, email and an optional
 * language, posts them to userFields, and sets status 0, or 1 if the fetch fails. The click
 * lambdas passed to the constructor are attached to the rows, and reset() only calls onBackClick.
 */
package userprofile

import android.app.Application
import android.telephony.PhoneNumberUtils
import email.EmailVerifier
import androidx.lifecycle.MutableLiveData
import app.util.Event
import com.belronex.passengerapp.DialogEvent
import app.account.FetchUserAccountUseCase
import app.analytics.events.ProfileViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.locale2.LocaleProvider
import app.payment.validation.ValidationRule
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import state.Status
import app.ui.getStringResource
import app.util.getCapitalizedLanguageName
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import deleteaccount.ProfileLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logout.LogoutUseCase
import state.Result
import app.user.UserAccount
import java.util.Locale

class UserProfileViewModel internal constructor(
    app: Application,
    val userRepository: FetchUserAccountUseCase,
    val sessionStore: LogoutUseCase,
    val accountUseCase: TrackAnalyticsEventUseCase,
    private val emailConfirmationUseCase: EmailVerifier,
    val languageSupport: ValidationRule,
    val preferences: LocaleProvider,
    val profileLoader: ProfileLoader,
    private val onNameClick: () -> Unit,
    private val onEmailClick: () -> Unit,
    private val onLanguageClick: () -> Unit,
    private val onBackClick: () -> Unit,
) : ScreenViewModel(app) {

    /**
     * Every model LiveData below is written here or in the display methods and read by whatever
     * observes the screen.
     */
    val screenState = MutableLiveData<ToolbarModel>()
    val userFields = MutableLiveData<List<InputFieldModel>>()
    val logoutState = MutableLiveData<PrimaryButtonModel>()
    /**
     * Holds the always-enabled delete-account text, whose click runs DeleteAccountClickRef.
     */
    val deleteAccountState = MutableLiveData<ActionableTextModel>()

    /**
     * The profile's confirmation dialogs (such as the logout confirmation), shown as the screen's
     * information dialogs with their two buttons.
     */
    internal val events: MutableLiveData<Event<DialogEvent>>
        get() = infoDialogEvents

    init {
        // These are set with value, not postValue, so the models exist as soon as construction
        // ends; LiveData only allows this on the main thread.
        screenState.value = ToolbarModel(
            title = getStringResource(R.string.profile_screen_title).capitalizeWords(),
            toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = RequestDismissReference(this))
        )

        logoutState.value = PrimaryButtonModel(
            getStringResource(R.string.profile_screen_button_logout),
            onClick = LogoutButtonClickReference(this))

        deleteAccountState.value = ActionableTextModel(
            text = getStringResource(R.string.delete_account_cta_title),
            enabled = true,
            onClick = DeleteAccountClickRef(this)
        )
    }

    /**
     * The account is fetched with true as its argument, and the locales come from the provider's
     * data; both are passed straight to displayUserContent.
     */
    private suspend fun refreshUserProfile() {
        displayUserContent(userRepository.fetchUserAccount(true), preferences.provideLocales().data)
    }

    suspend fun displayUserContent(
        result: Result<UserAccount>,
        priorityLanguages: List<Locale>
    ) {
        // On Failure only the status changes, so any rows posted earlier stay on screen; on
        // Success the rows are posted before status 0 is set.
        when (result) {
            is Result.Failure -> setStatus(1)
            is Result.Success -> {
                val userAccount = result.data
                displayUserContentFields(userAccount, priorityLanguages)
                setStatus(0)
            }
        }
    }

    /**
     * Resetting clears no state here; it only hands control to the back callback.
     */
    override fun reset() {
        onBackClick()
    }

    /**
     * Builds the full row list (name first, then the rows from getUserFields) and posts it once,
     * so observers never see a partial list.
     */
    suspend fun displayUserContentFields(account: UserAccount, priorityLanguages: List<Locale>) {
        val fields = mutableListOf<InputFieldModel>()
        with(account.draft) {
            fields.addAll(mutableListOf(
                InputFieldModel(
                    title = getStringResource(R.string.profile_screen_label_name),
                    value = "$firstName $lastName",
                    hint = getStringResource(R.string.profile_screen_label_name).capitalizeWords(),
                    onClick = onNameClick
                ),))
        }

        fields.addAll(getUserFields(account, priorityLanguages))
        // postValue is needed because this runs inside the IO coroutine started by refresh().
        userFields.postValue(fields)
    }

    suspend fun getUserFields(account: UserAccount, priorityLanguages: List<Locale>): List<InputFieldModel> {
        val fields = mutableListOf<InputFieldModel>()
        with(account.draft) {
            // normalizeNumber reduces the number to its dialable form, which is then formatted for
            // the device's default country, not the account's language. If nothing survives
            // normalizing, the raw phoneNumber is shown unchanged.
            val phoneNumberFormatted = PhoneNumberUtils.normalizeNumber(phoneNumber).let { normalizedString ->
                if (normalizedString.isNotEmpty()) {
                    PhoneNumberUtils.formatNumber(normalizedString, Locale.getDefault().country)
                } else {
                    phoneNumber
                }
            }
            // The phone row has no onClick, so of these two rows only the email row responds to
            // taps.
            listOf(
                InputFieldModel(
                    title = getStringResource(R.string.profile_screen_label_phoneNumber),
                    value = phoneNumberFormatted,
                    hint = getStringResource(R.string.profile_screen_label_phoneNumber).capitalizeWords(),
                ),
                InputFieldModel(
                    title = getStringResource(R.string.profile_screen_label_email),
                    subtitle = if (email.isEmpty()) { getStringResource(R.string.profile_screen_text_invoiceByEmail) } else { null },
                    value = if (!email.isEmpty()) { email } else { getStringResource(R.string.profile_screen_button_addEmail) },
                    hint = getStringResource(R.string.profile_screen_label_email).capitalizeWords(),
                    trailingIcon = isEmailConfirmed()?.let {
                        // A null result from isEmailConfirmed leaves the row without an icon, true
                        // shows the confirm icon, and false shows the warning icon, each with its
                        // own accessibility text.
                        when (it) {
                            true ->
                                IconModel(
                                    R.drawable.ic_confirm,
                                    contentDescription = getStringResource(R.string.profile_screen_email_verified_value_accessibility))
                            false ->
                                IconModel(
                                    R.drawable.ic_warning,
                                    contentDescription = getStringResource(R.string.profile_screen_email_not_verified_value_accessibility))
                        }
                    },
                    onClick = onEmailClick
                )
            ).let { fields.addAll(it) }

            // A null language is passed on as an empty tag.
            val isSupportedLanguage = languageSupport.isValidCountryCode(
                language?.toLanguageTag() ?: ""
            )
            val languageTag = language?.toLanguageTag()
            val languageCode = language?.language
            // The language row is only shown when the user's language matches one of the priority languages
            val hasLanguageInList = priorityLanguages.any { priorityLanguage ->
                (languageTag != null && priorityLanguage.toLanguageTag() == languageTag) ||
                        (languageCode != null && priorityLanguage.language == languageCode)
            }
            // Both checks must pass. For example, tag fr-CA against a priority list holding fr-FR
            // matches through the code fr, but any priority tag passes nothing when the list is
            // empty, since any on an empty list is false.
            if (isSupportedLanguage && hasLanguageInList) {
                fields.add(
                    InputFieldModel(
                        title = getStringResource(R.string.profile_screen_label_communicationLanguage),
                        value = language?.let { locale -> getCapitalizedLanguageName(locale) },
                        hint = getStringResource(R.string.profile_screen_label_communicationLanguage).capitalizeWords(),
                        onClick = onLanguageClick,
                    )
                )
            }
        }
        return fields
    }

    /**
     * A failed verification is folded into null, so an error only hides the email icon and never
     * fails the row building.
     */
    suspend fun isEmailConfirmed(): Boolean? =
        when (val result = emailConfirmationUseCase.verify()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }

    /**
     * The analytics event and the profile load run in two separate coroutines. setStatus(2) is
     * called on the calling thread before the load is launched, so the load's later status 0 or 1
     * always comes after it.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            accountUseCase.track(ProfileViewedEvent)
        }
        setStatus(2)
        viewModelScope.launch(Dispatchers.IO) {
            refreshUserProfile()
        }
    }
}
