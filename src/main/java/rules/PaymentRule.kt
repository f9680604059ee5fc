package rules

import bookingoptions.BookingOptionsProvider
import paymentflag.PaymentFlagUseCase

/**
 * The rule on the payment method of a booking, from its options and the payment flags.
 */
class PaymentRule(
    private val bookingOptions: BookingOptionsProvider,
    private val paymentFlagUseCase: PaymentFlagUseCase,
) : BookingRule
