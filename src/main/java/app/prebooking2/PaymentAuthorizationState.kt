package app.prebooking2

/**
 * States of the payment authorization flow; the error values tell apart a retryable failure from
 * those needing another payment method.
 */
enum class PaymentAuthorizationState {

    /**
     * Initial state before authorization has started.
     */
    AUTHORIZATION_REQUIRED,

    /** Authorization in progress. */
    AUTHORIZING,

    /** Authorization was successful. */
    SUCCESS,

    /** Authorization failed. */
    ERROR_AUTHORIZATION_FAILED_RETRY,

    /** Authorization failed; another payment method has to be selected. */
    ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD,

    /** Card declined during authorization. */
    ERROR_CARD_DECLINED,

    /** Insufficient funds for authorization. */
    ERROR_INSUFFICIENT_FUNDS,

    /** Expired card selected for payment. */
    ERROR_CARD_EXPIRED,

    /** A payment method change is in progress. */
    CHANGING_PAYMENT_METHOD_IN_PROGRESS,

    /** Changing the payment method failed. */
    CHANGING_PAYMENT_METHOD_FAILED,
}
