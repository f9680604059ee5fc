/*
 * Specialises OfferCaltaRixBaseFragment for CaltaRixViewModel by passing that view model's Class
 * to the base constructor, adding nothing else.
 */
package com.belronex.passengerapp.presentation.booking.offer.caltarix

import app.caltarix.CaltaRixViewModel
import caltarix.OfferCaltaRixBaseFragment

class OfferCaltaRixFragment : OfferCaltaRixBaseFragment<CaltaRixViewModel>(
    CaltaRixViewModel::class.java)
