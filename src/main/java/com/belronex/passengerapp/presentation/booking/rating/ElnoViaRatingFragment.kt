/*
 * Binds the shared ElnoVia rating base class to ElnoViaRatingViewModel, adding nothing.
 */
package com.belronex.passengerapp.presentation.booking.rating

import app.rating2.BaseElnoViaRatingFragment
import app.rating2.ElnoViaRatingViewModel

class ElnoViaRatingFragment :
    BaseElnoViaRatingFragment<ElnoViaRatingViewModel>(
        ElnoViaRatingViewModel::class.java,
    )
