/*
 * Add-card screen of the add-card flow, reusing the shared base fragment with
 * TipOptionsViewModelFactory.
 */
package com.belronex.passengerapp.presentation.payments

import app.factory2.AddCardFlowAddCardBaseFragment
import app.factory2.TipOptionsViewModelFactory

class AddCardFlowAddCardFragment : AddCardFlowAddCardBaseFragment<TipOptionsViewModelFactory>(
    TipOptionsViewModelFactory::class.java
)
