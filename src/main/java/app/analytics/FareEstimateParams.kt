/*
 * Fare estimate params: every argument is mapped to one key, and only vias is non-nullable.
 */
package app.analytics

/**
 * Each key is added whatever its value: a null amount stays in the map and the tracker skips it,
 * while vias=2 is sent as the Int 2.
 */
class FareEstimateParams(
    amount: Int?,
    type: String?,
    paymentType: String?,
    averageEta: Int?,
    min: Int?,
    max: Int?,
    promoCode: String?,
    vehicleType: String?,
    vias: Int
) :
    EventParams(
        mapOf(
            "fare_estimator_amount" to amount,
            "fare_estimator_type" to type,
            "payment_type" to paymentType,
            "average_eta_value" to averageEta,
            "fare_estimator_min" to min,
            "fare_estimator_max" to max,
            "vehicle_type" to vehicleType,
            "promo_code" to promoCode,
            "vias" to vias
        )
    )
