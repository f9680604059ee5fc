/*
 * Chooses what the bottom sheet shows for each payment authorization state and wires the three
 * callbacks given at construction into the matching buttons. The loading flag comes from the
 * shared screen state, while the content comes from the target state passed in. Both authorization
 * failures reuse showAuthFailedContent, one with a retry action and one with a
 * select-payment-method action. The card errors and the payment-change error share
 * showErrorContent and differ only in their title and message strings.
 */
package app.prebooking2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R
import app.prebook2.showAuthFailedContent
import app.prebook2.showAuthRequiredContent
import app.prebook2.showErrorContent
import app.prebook2.showPlaceholder
import app.prebook2.showProgressContainer

internal class BottomSheetContent(
    private val state: PrebookingPaymentAuthorizationScreenState,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetState: PaymentAuthorizationState
    ) {
        // Only the auth-required and auth-failed contents take this flag; the progress,
        // placeholder and error contents ignore it.
        val loading = state.bottomSheetLoadingState == PaymentAuthorizationAsyncState.LOADING

        // The branch follows targetState rather than state.bottomSheetState.
        when (targetState) {
            PaymentAuthorizationState.AUTHORIZATION_REQUIRED -> {
                showAuthRequiredContent(
                    onPrimaryAction,
                    onSecondaryAction,
                    loading
                )
            }

            // SUCCESS and AUTHORIZING both show only a progress container, with no actions.
            PaymentAuthorizationState.SUCCESS -> {
                showProgressContainer()
            }

            PaymentAuthorizationState.CHANGING_PAYMENT_METHOD_IN_PROGRESS -> {
                showPlaceholder()
            }

            // Retry reuses the primary action, and cancelling the booking uses the secondary one.
            PaymentAuthorizationState.ERROR_AUTHORIZATION_FAILED_RETRY -> {
                showAuthFailedContent(
                    onRetryClick = onPrimaryAction,
                    onCancelBookingClick = onSecondaryAction,
                    isLoading = loading
                )
            }

            // This failure does not wire the primary action; onDismiss is passed as the
            // select-payment-method action.
            PaymentAuthorizationState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD -> {
                showAuthFailedContent(
                    onSelectPaymentMethodClick = onDismiss,
                    onCancelBookingClick = onSecondaryAction,
                    isLoading = loading
                )
            }

            // Each error content takes the secondary action first and then onDismiss, in that
            // order.
            PaymentAuthorizationState.ERROR_CARD_DECLINED -> {
                showErrorContent(
                    stringResource(R.string.prebook_authentication_credit_card_declined_title),
                    stringResource(R.string.prebook_authentication_credit_card_declined_message),
                    onSecondaryAction,
                    onDismiss
                )
            }

            PaymentAuthorizationState.ERROR_INSUFFICIENT_FUNDS -> {
                showErrorContent(
                    stringResource(R.string.prebook_authentication_credit_card_insufficient_funds_title),
                    stringResource(R.string.prebook_authentication_credit_card_insufficient_funds_message),
                    onSecondaryAction,
                    onDismiss
                )
            }

            PaymentAuthorizationState.ERROR_CARD_EXPIRED -> {
                showErrorContent(
                    stringResource(R.string.prebook_authentication_credit_card_expired_title),
                    stringResource(R.string.prebook_authentication_credit_card_expired_message),
                    onSecondaryAction,
                    onDismiss
                )
            }

            PaymentAuthorizationState.AUTHORIZING -> {
                showProgressContainer()
            }

            // This state uses the generic error strings; any state not listed falls to the else
            // branch and draws nothing.
            PaymentAuthorizationState.CHANGING_PAYMENT_METHOD_FAILED -> {
                showErrorContent(
                    stringResource(R.string.generic_error_title),
                    stringResource(R.string.generic_error_subtitle),
                    onSecondaryAction,
                    onDismiss
                )
            }

            else -> Unit
        }
    }
}
