/*
 * STAND-IN for card payments (Stripe), which are not rebuilt here: a billing stand-in. It answers
 * unpaid: a card that is set up is not confirmed and a payment is refused, unless a test's own call
 * to confirmPayments(true) says otherwise. Nothing in the app or its start sets it.
 */
package stubs.backend;

import com.google.gson.JsonObject;

public final class BillingStandIn {

    private boolean confirms;

    /** Only a test calls this. */
    public synchronized void confirmPayments(boolean confirm) {
        confirms = confirm;
    }

    /** The provider's side of a card: valid only when confirmed. */
    synchronized JsonObject setUp(String paymentMethodId) {
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + paymentMethodId);
        card.addProperty("isValid", confirms);
        return card;
    }

    synchronized BackendStandIn.Reply captureTip(JsonObject booking, com.google.gson.JsonElement tip) {
        if (!confirms) return BackendStandIn.Reply.error(402, "payment_not_confirmed", "The payment was not confirmed");
        if (tip == null || !tip.isJsonObject()) return BackendStandIn.Reply.error(422, "invalid_tip", "A tip is required");
        booking.add("tip", tip);
        JsonObject captured = new JsonObject();
        captured.add("capturedTip", tip);
        return BackendStandIn.Reply.ok(captured);
    }

    synchronized BackendStandIn.Reply capture(JsonObject booking) {
        if (!confirms) return BackendStandIn.Reply.error(402, "payment_not_confirmed", "The payment was not confirmed");
        booking.addProperty("paid", true);
        return BackendStandIn.Reply.empty();
    }
}
