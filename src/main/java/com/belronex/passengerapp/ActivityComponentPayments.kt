package com.belronex.passengerapp

import app.payment3.PaymentRepository

/**
 * The payment repository of the ride screens the activity shows: it opens the Google Pay sheet
 * on the activity in front, so a tip paid from the driver details screen can use Google Pay.
 */
fun ActivityComponent.Companion.elnoViaStateOf(component: ActivityComponent): PaymentRepository =
    component.applicationComponent.createGooglePaymentRepository()
