/*
 * STAND-IN for the card processor (Stripe), which can't be reached here: a billing stand-in. It
 * serves the part of Stripe's API that the app's Stripe SDK calls, over HTTPS on this machine (the
 * certificate of Tls; tests point the SDK here), and it is the backend's card processor:
 * - payment methods made from card params, with the brand and last four digits of the number,
 *   refused when the number fails the Luhn check or the expiry has passed; or made from the token
 *   that Google Pay's payment data carries (googlePayPaymentData issues it, as Google's gateway
 *   call would), its card marked as Google Pay's wallet's;
 * - setup intents (a card being added) and payment intents (a booking's payment to authorize),
 *   confirmed against those payment methods; the backend asks for them and hands the app their
 *   client secrets.
 * It answers unpaid: confirming a payment intent is declined, and an off-session charge refused,
 * unless a test's own call to confirmPayments(true) says otherwise. Nothing in the app or its start
 * sets it. Setting up a card is not a payment: a valid card is added and listed.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BillingStandIn {

    /** The publishable key the stand-in's API takes; the backend gives it to the app in its settings. */
    public static final String PUBLISHABLE_KEY = "pk_test_standin";
    static final String CURRENCY = "usd";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> paymentMethods = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Setup intents (seti_) and payment intents (pi_) by id. */
    private final Map<String, JsonObject> intents = new HashMap<>();
    private HttpsServer server;
    private boolean confirms;

    /** Only a test calls this. */
    public synchronized void confirmPayments(boolean confirm) {
        confirms = confirm;
    }

    /** The address of the stand-in's Stripe API (https, 127.0.0.1); the server starts on the first call. */
    public synchronized String apiBase() throws IOException {
        if (server == null) {
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            try {
                s.setHttpsConfigurator(new HttpsConfigurator(Tls.context()));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            s.createContext("/", this::handle);
            s.start();
            server = s;
        }
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * Google Pay's payment data (API version 2) for a card in the wallet, with the Stripe token that
     * Google's gateway call gets for it from this processor.
     */
    public synchronized String googlePayPaymentData(String number, int expMonth, int expYear) {
        JsonObject card = new JsonObject();
        card.addProperty("object", "card");
        card.addProperty("id", id("card"));
        card.addProperty("brand", brand(number).display);
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("exp_month", expMonth);
        card.addProperty("exp_year", expYear);
        card.addProperty("funding", "credit");
        card.addProperty("tokenization_method", "android_pay");
        JsonObject token = new JsonObject();
        token.addProperty("id", id("tok"));
        token.addProperty("object", "token");
        token.addProperty("type", "card");
        token.addProperty("created", Instant.now().getEpochSecond());
        token.addProperty("livemode", false);
        token.addProperty("used", false);
        token.add("card", card);
        tokens.put(token.get("id").getAsString(), token);
        JsonObject info = new JsonObject();
        info.addProperty("cardNetwork", brand(number).name());
        info.addProperty("cardDetails", card.get("last4").getAsString());
        JsonObject tokenization = new JsonObject();
        tokenization.addProperty("type", "PAYMENT_GATEWAY");
        tokenization.addProperty("token", gson.toJson(token));
        JsonObject method = new JsonObject();
        method.addProperty("type", "CARD");
        method.addProperty("description", brand(number).display + " •••• " + card.get("last4").getAsString());
        method.add("info", info);
        method.add("tokenizationData", tokenization);
        JsonObject data = new JsonObject();
        data.addProperty("apiVersion", 2);
        data.addProperty("apiVersionMinor", 0);
        data.add("paymentMethodData", method);
        return gson.toJson(data);
    }

    /** A copy of a payment method made here (its card: brand, last four digits, expiry, wallet), or null. */
    public synchronized JsonObject paymentMethod(String id) {
        JsonObject pm = paymentMethods.get(id);
        return pm == null ? null : pm.deepCopy();
    }

    // ---- the backend's side ----

    /** A setup intent for a card to be added; its client secret goes to the app. */
    synchronized String setUpCard() {
        return intent("seti", 0).get("client_secret").getAsString();
    }

    /** A payment intent authorizing [amount] (captured later), for a booking paid by card; its client secret goes to the app. */
    synchronized String authorize(double amount) {
        return intent("pi", Math.round(amount * 100)).get("client_secret").getAsString();
    }

    /** The card a confirmed setup intent left, as the backend lists it; null when none did. */
    synchronized JsonObject card(String paymentMethodId) {
        JsonObject pm = paymentMethods.get(paymentMethodId);
        if (pm == null || intents.values().stream().noneMatch(i -> i.get("id").getAsString().startsWith("seti_")
                && "succeeded".equals(BackendStandIn.str(i, "status")) && paymentMethodId.equals(BackendStandIn.str(i, "payment_method")))) {
            return null;
        }
        JsonObject c = pm.getAsJsonObject("card");
        JsonObject expiration = new JsonObject();
        expiration.add("month", c.get("exp_month"));
        expiration.add("year", c.get("exp_year"));
        JsonObject card = new JsonObject();
        card.addProperty("id", paymentMethodId);
        card.addProperty("isValid", !expired(c.get("exp_month").getAsInt(), c.get("exp_year").getAsInt()));
        card.addProperty("brand", Brand.of(c.get("brand").getAsString()).name());
        card.add("last4", c.get("last4"));
        card.add("expiration", expiration);
        JsonObject billing = pm.getAsJsonObject("billing_details");
        card.add("cardholderName", billing.get("name"));
        card.add("country", billing.getAsJsonObject("address").get("country"));
        card.add("postalCode", billing.getAsJsonObject("address").get("postal_code"));
        return card;
    }

    /** Whether the payment intent of [clientSecret] has been confirmed: authorized (requires_capture) or captured. */
    synchronized boolean authorized(String clientSecret) {
        JsonObject intent = clientSecret == null ? null : intents.get(clientSecret.split("_secret_")[0]);
        return intent != null && clientSecret.equals(BackendStandIn.str(intent, "client_secret"))
                && ("requires_capture".equals(BackendStandIn.str(intent, "status")) || "succeeded".equals(BackendStandIn.str(intent, "status")));
    }

    /** The backend's confirmation of a booking's payment: the intent its secret names must have been authorized. */
    synchronized BackendStandIn.Reply capture(JsonObject booking) {
        JsonElement payment = booking.get("payment");
        String secret = payment != null && payment.isJsonObject() ? BackendStandIn.str(payment.getAsJsonObject(), "clientSecret") : null;
        JsonObject intent = secret == null ? null : intents.get(secret.split("_secret_")[0]);
        if (intent == null || !secret.equals(BackendStandIn.str(intent, "client_secret")) || !"requires_capture".equals(BackendStandIn.str(intent, "status"))) {
            return BackendStandIn.Reply.error(402, "payment_not_confirmed", "The payment was not confirmed");
        }
        intent.addProperty("status", "succeeded");
        booking.addProperty("paid", true);
        return BackendStandIn.Reply.empty();
    }

    /** A tip charged off-session to the passenger's card: refused unless a test confirms payments. */
    synchronized BackendStandIn.Reply captureTip(JsonObject booking, JsonElement tip) {
        if (!confirms) return BackendStandIn.Reply.error(402, "payment_not_confirmed", "The payment was not confirmed");
        if (tip == null || !tip.isJsonObject()) return BackendStandIn.Reply.error(422, "invalid_tip", "A tip is required");
        booking.add("tip", tip);
        JsonObject captured = new JsonObject();
        captured.add("capturedTip", tip);
        return BackendStandIn.Reply.ok(captured);
    }

    // ---- Stripe's API ----

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Object[] reply;
        if (!("Bearer " + PUBLISHABLE_KEY).equals(auth)) {
            reply = error(401, "invalid_request_error", null, "Invalid API Key provided: " + auth);
        } else {
            synchronized (this) {
                reply = route(ex.getRequestMethod(), p, params);
            }
        }
        byte[] out = gson.toJson((JsonElement) reply[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders((Integer) reply[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object[] route(String m, String[] p, Map<String, String> params) {
        String path = String.join("/", p);
        if (path.equals("v1/payment_methods") && m.equals("POST")) return createPaymentMethod(params);
        if (p.length >= 3 && (p[1].equals("setup_intents") || p[1].equals("payment_intents"))) {
            JsonObject intent = intents.get(p[2]);
            if (intent == null || !intent.get("client_secret").getAsString().equals(params.get("client_secret"))) {
                return error(404, "invalid_request_error", "resource_missing", "No such " + p[1].replace("_intents", "intent") + ": '" + p[2] + "'");
            }
            if (p.length == 3 && m.equals("GET")) return new Object[]{200, view(intent, params)};
            if (p.length == 4 && p[3].equals("confirm") && m.equals("POST")) return confirm(intent, params);
        }
        return error(404, "invalid_request_error", null, "Unrecognized request URL (" + m + ": /" + path + ")");
    }

    private Object[] createPaymentMethod(Map<String, String> params) {
        if (!"card".equals(params.get("type"))) return error(400, "invalid_request_error", "parameter_invalid", "Only card payment methods are supported");
        JsonObject card = new JsonObject();
        String token = params.get("card[token]");
        if (token != null) {
            JsonObject t = tokens.remove(token);
            if (t == null) return error(400, "invalid_request_error", "token_already_used", "No such token: '" + token + "'");
            JsonObject c = t.getAsJsonObject("card");
            card.addProperty("brand", brandOfDisplay(c.get("brand").getAsString()).code());
            card.add("last4", c.get("last4"));
            card.add("exp_month", c.get("exp_month"));
            card.add("exp_year", c.get("exp_year"));
            // as Stripe marks a card that came from a Google Pay token
            JsonObject wallet = new JsonObject();
            wallet.addProperty("type", "google_pay");
            wallet.add("google_pay", new JsonObject());
            card.add("wallet", wallet);
        } else {
            String number = params.getOrDefault("card[number]", "").replaceAll("[ -]", "");
            if (!luhn(number)) return error(402, "card_error", "incorrect_number", "Your card number is incorrect.");
            int month, year;
            try {
                month = Integer.parseInt(params.get("card[exp_month]"));
                year = Integer.parseInt(params.get("card[exp_year]"));
            } catch (NumberFormatException e) {
                return error(402, "card_error", "invalid_expiry_month", "Your card's expiration date is incomplete.");
            }
            if (year < 100) year += 2000;
            if (month < 1 || month > 12) return error(402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.");
            if (expired(month, year)) return error(402, "card_error", "invalid_expiry_year", "Your card's expiration year is invalid.");
            card.addProperty("brand", brand(number).code());
            card.addProperty("last4", number.substring(number.length() - 4));
            card.addProperty("exp_month", month);
            card.addProperty("exp_year", year);
        }
        card.addProperty("country", "US");
        card.addProperty("funding", "credit");
        JsonObject address = new JsonObject();
        for (String key : new String[]{"city", "country", "line1", "line2", "postal_code", "state"}) {
            address.addProperty(key, params.get("billing_details[address][" + key + "]"));
        }
        JsonObject billing = new JsonObject();
        billing.add("address", address);
        for (String key : new String[]{"email", "name", "phone"}) billing.addProperty(key, params.get("billing_details[" + key + "]"));
        JsonObject pm = new JsonObject();
        pm.addProperty("id", id("pm"));
        pm.addProperty("object", "payment_method");
        pm.addProperty("type", "card");
        pm.addProperty("created", Instant.now().getEpochSecond());
        pm.addProperty("livemode", false);
        pm.add("billing_details", billing);
        pm.add("card", card);
        paymentMethods.put(pm.get("id").getAsString(), pm);
        return new Object[]{200, pm};
    }

    /**
     * A setup intent succeeds with any payment method made here. A payment intent is authorized
     * (requires_capture) only when a test confirms payments; otherwise the card is declined and the
     * intent waits for another payment method.
     */
    private Object[] confirm(JsonObject intent, Map<String, String> params) {
        String status = intent.get("status").getAsString();
        if (!status.equals("requires_payment_method") && !status.equals("requires_confirmation")) {
            return error(400, "invalid_request_error", "payment_intent_unexpected_state", "This intent's status is " + status + " and cannot be confirmed.");
        }
        String pmId = params.get("payment_method");
        JsonObject pm = pmId == null ? null : paymentMethods.get(pmId);
        if (pm == null) return error(400, "invalid_request_error", "resource_missing", "No such PaymentMethod: '" + pmId + "'");
        intent.addProperty("payment_method", pmId);
        boolean setup = intent.get("object").getAsString().equals("setup_intent");
        if (setup || confirms) {
            intent.addProperty("status", setup ? "succeeded" : "requires_capture");
            intent.add("last_payment_error", null);
            return new Object[]{200, view(intent, params)};
        }
        JsonObject declined = new JsonObject();
        declined.addProperty("type", "card_error");
        declined.addProperty("code", "card_declined");
        declined.addProperty("decline_code", "generic_decline");
        declined.addProperty("message", "Your card was declined.");
        declined.add("payment_method", pm);
        intent.add("last_payment_error", declined);
        Object[] reply = error(402, "card_error", "card_declined", "Your card was declined.");
        JsonObject e = ((JsonObject) reply[1]).getAsJsonObject("error");
        e.addProperty("decline_code", "generic_decline");
        e.add("payment_intent", view(intent, params));
        return reply;
    }

    private JsonObject intent(String prefix, long amount) {
        String id = id(prefix);
        JsonObject intent = new JsonObject();
        intent.addProperty("id", id);
        intent.addProperty("object", prefix.equals("pi") ? "payment_intent" : "setup_intent");
        intent.addProperty("client_secret", id + "_secret_" + Long.toString(random.nextLong() & Long.MAX_VALUE, 36));
        intent.addProperty("created", Instant.now().getEpochSecond());
        intent.addProperty("livemode", false);
        intent.add("payment_method_types", gson.toJsonTree(new String[]{"card"}));
        intent.addProperty("status", "requires_payment_method");
        if (prefix.equals("pi")) {
            intent.addProperty("amount", amount);
            intent.addProperty("currency", CURRENCY);
            intent.addProperty("capture_method", "manual");
            intent.addProperty("confirmation_method", "automatic");
        } else {
            intent.addProperty("usage", "off_session");
        }
        intents.put(id, intent);
        return intent;
    }

    /** The intent as the API answers it, its payment method expanded when asked (expand[]=payment_method). */
    private JsonObject view(JsonObject intent, Map<String, String> params) {
        JsonObject v = intent.deepCopy();
        String pmId = BackendStandIn.str(intent, "payment_method");
        if (pmId != null && params.entrySet().stream().anyMatch(e -> e.getKey().startsWith("expand") && e.getValue().equals("payment_method"))) {
            v.add("payment_method", paymentMethods.get(pmId));
        }
        return v;
    }

    private static Object[] error(int status, String type, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        if (code != null) e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", e);
        return new Object[]{status, body};
    }

    private String id(String prefix) {
        StringBuilder s = new StringBuilder(prefix).append('_');
        for (int i = 0; i < 24; i++) s.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(62)));
        return s.toString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- cards ----

    /** The card networks by the leading digits of their numbers, with Stripe's display names. */
    enum Brand {
        AMEX("American Express", "3[47]"), DINERS("Diners Club", "3(?:0[0-5]|[689])"), JCB("JCB", "35(?:2[89]|[3-8])"),
        VISA("Visa", "4"), MASTERCARD("MasterCard", "5[1-5]|2(?:2[2-9]|[3-6]|7[01]|720)"),
        DISCOVER("Discover", "6011|64[4-9]|65"), UNION_PAY("UnionPay", "62"), UNKNOWN("Unknown", "$^");

        final String display;
        final String prefix;

        Brand(String display, String prefix) {
            this.display = display;
            this.prefix = prefix;
        }

        /** Stripe's code of the brand in a payment method ("visa", "unionpay"). */
        String code() {
            return name().toLowerCase().replace("_", "");
        }

        static Brand of(String code) {
            for (Brand b : values()) if (b.code().equals(code)) return b;
            return UNKNOWN;
        }
    }

    static Brand brand(String number) {
        for (Brand b : Brand.values()) if (number.matches("(?:" + b.prefix + ")\\d*")) return b;
        return Brand.UNKNOWN;
    }

    private static Brand brandOfDisplay(String display) {
        for (Brand b : Brand.values()) if (b.display.equals(display)) return b;
        return Brand.UNKNOWN;
    }

    /** The Luhn check of a card number: 12 to 19 digits whose checksum ends in 0. */
    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** A card is good through the last day of its expiry month. */
    static boolean expired(int month, int year) {
        return YearMonth.of(year, month).isBefore(YearMonth.now());
    }
}
