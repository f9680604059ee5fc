package app.payment3

import org.json.JSONArray

object GooglePayConstants {
    /**
     * Shared mutable JSONArray instances; anything that puts into them changes every later request
     * built from them.
     */
    val authMethods: JSONArray = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")

    val cardNetworks: JSONArray = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")
}
