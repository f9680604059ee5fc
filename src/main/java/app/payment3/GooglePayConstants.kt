package app.payment3

import org.json.JSONArray
import org.json.JSONObject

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

    /**
     * The allowedPaymentMethods of a Google Pay request: one CARD method with [authMethods] and
     * [cardNetworks]. [billingAddressRequired], [billingAddressParameters] and
     * [tokenizationSpecification] are added only when given, so a readiness check passes none of
     * them and a payment data request passes the tokenization its payments go through.
     */
    fun allowedPaymentMethods(
        billingAddressRequired: Boolean?,
        billingAddressParameters: JSONObject?,
        tokenizationSpecification: JSONObject?,
    ): JSONArray {
        val parameters = JSONObject()
            .put("allowedAuthMethods", authMethods)
            .put("allowedCardNetworks", cardNetworks)
        billingAddressRequired?.let { parameters.put("billingAddressRequired", it) }
        billingAddressParameters?.let { parameters.put("billingAddressParameters", it) }
        val cardPaymentMethod = JSONObject()
            .put("type", "CARD")
            .put("parameters", parameters)
        tokenizationSpecification?.let { cardPaymentMethod.put("tokenizationSpecification", it) }
        return JSONArray().put(cardPaymentMethod)
    }
}
