package booking.model

import androidx.annotation.IntDef

/**
 * The vehicle types a fleet or offer can have: 1 for standard, 2 for partner (see
 * [vehicleTypeName]).
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(1, 2)
annotation class VehicleTypes2
