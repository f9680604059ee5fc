package com.belronex.passengerapp

/**
 * Forwards the toggled value to the owner's onCheckedChanged, if one is set; when it is null, nothing
 * happens.
 */
class BooleanCallbackAdapter(val owner: BaseDialogError<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        owner.onCheckedChanged?.invoke(value)
    }
}
