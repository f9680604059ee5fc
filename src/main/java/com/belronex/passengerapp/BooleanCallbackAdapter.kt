package com.belronex.passengerapp

/**
 * Forwards the toggled value to the owner's onToggle, if one is set; when it is null, nothing
 * happens.
 */
class BooleanCallbackAdapter(val owner: BaseDialogError) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        owner.onToggle?.invoke(value)
    }
}
