package app.booking.addresssearch

import app.addressfield.BlankFieldType
import app.booking4.BookingActionUseCaseImpl

/**
 * The selector of the destination searches (the delivery's drop-off, the paired ride's
 * destination, the prebooking's): the chosen address becomes the destination of the booking held
 * in memory, the rest of that booking kept.
 */
class DestinationSelector(bookingActions: BookingActionUseCaseImpl) : StopSelector(bookingActions, { BlankFieldType })
