package com.belronex.passengerapp

/**
 * Invokes the owner's onNegative, if one is set; when it is null, nothing happens.
 */
class PositiveActionInvoker3(val owner: BaseDialogError<*>) : Function0<Unit> {
    override fun invoke() {
        owner.onNegative?.invoke()
    }
}
