package branevan

import coordinator.Coordinator

/**
 * Adds finishing the whole coupons flow to the Coordinator navigation.
 */
interface CouponsNavigator : Coordinator {

    fun finishFlow()

    /** The coupons list was dismissed. */
    fun dismissCoupons()

}
