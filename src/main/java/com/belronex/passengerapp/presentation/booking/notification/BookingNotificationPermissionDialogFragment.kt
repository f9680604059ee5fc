/*
 * A notification permission dialog for booking; all its behaviour comes from the base class, bound
 * here to NotificationPermissionViewModelImpl.
 */
package com.belronex.passengerapp.presentation.booking.notification

import app.notification.BaseNotificationPermissionFragment as BaseNotificationDialogFragment
import app.notification.NotificationPermissionViewModelImpl

class BookingNotificationPermissionDialogFragment :
    BaseNotificationDialogFragment<NotificationPermissionViewModelImpl>(NotificationPermissionViewModelImpl::class.java)
