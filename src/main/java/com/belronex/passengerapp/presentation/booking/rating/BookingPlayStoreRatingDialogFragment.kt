/*
 * Binds the shared Play Store rating dialog base class to PlayStoreRatingViewModel and adds no
 * behaviour.
 */
package com.belronex.passengerapp.presentation.booking.rating

import app.rating2.BaseBookingPlayStoreRatingFragment
import app.rating2.PlayStoreRatingViewModel

class BookingPlayStoreRatingDialogFragment :
    BaseBookingPlayStoreRatingFragment<PlayStoreRatingViewModel>(
        PlayStoreRatingViewModel::class.java,
    )
