/*
 * Add-card screen of the manage-payment-methods flow, using the shared base with TipValueFactory.
 */
package com.belronex.passengerapp.presentation.payments

import app.factory2.ManagePaymentMethodsAddCardBaseFragment
import app.factory2.TipValueFactory

class ManagePaymentMethodsFlowAddCardFragment : ManagePaymentMethodsAddCardBaseFragment<TipValueFactory>(
    TipValueFactory::class.java
)
