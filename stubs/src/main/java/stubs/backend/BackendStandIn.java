/*
 * STAND-IN for the app's backend, which can't be had here. A small HTTP server on this machine that
 * serves the endpoints of the app's Retrofit interfaces, with the JSON shapes of the app's own
 * network models (only the fields that the app reads). It keeps its state in memory and computes
 * each answer from what it was sent: the bookings it was asked to create and their status moving
 * on (or cancelled by dispatch when every driver is busy), their driver, vehicle and tracking
 * link, the passenger's profile and devices, payment methods added and deleted (a card that a
 * test marks as needing its CVV refuses bookings until it is confirmed again), ratings, tips,
 * cancellation reasons, recents made from the booked addresses, ETAs from the drivers around,
 * the coupons added with the promo codes it knows. The profile's email is verified through the link
 * of a mail that it keeps for the reader (a test) to open.
 * The sign-in server and card payments are stand-ins of their own (SignInStandIn, BillingStandIn).
 * A call that carries a bearer token that the sign-in stand-in did not issue, or let expire, is
 * answered 401.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendStandIn {

    /** The order a confirmed ride goes through; each time the app reads the booking it moves on one step. */
    static final List<String> RIDE_STEPS = List.of("ASSIGN", "ENROUTE", "ARRIVED", "DROPPINGOFF", "COMPLETE");
    static final Set<String> ENDED = Set.of("COMPLETE", "COMPLETED", "CUSTOMER_CANCELLED", "DRIVER_CANCELLED",
            "DISPATCH_CANCELLED", "NOSHOW", "ARCHIVE_CUSTOMER_CANCELLED", "ARCHIVE_COMPLETE");
    /** Average city speed used for ETAs, in km/h. */
    static final double SPEED_KMH = 30.0;
    /** Radius of the served area around the first driver, in km. */
    static final double COVERAGE_KM = 50.0;
    static final double BASE_FARE = 3.50;
    static final double PER_KM = 1.75;
    /** Versions below it must update; a test may set it ({@link #setMinimumVersion}). */
    private String minSupportedVersion = "1.0.0";
    static final String RECOMMENDED_VERSION = "2.0.0";
    /** The drivers' cars (make, model, colour), one after the other. */
    static final String[][] DRIVER_CARS = {{"Toyota", "Prius", "White"}, {"Ford", "Escape", "Black"}, {"Hyundai", "Ioniq", "Grey"}};
    /** The fleets, by id, with their company names, in the order of their ids (offers of equal ETA keep it). */
    static final Map<String, String> FLEETS = new java.util.TreeMap<>(Map.of("fleet-1", "City Cabs", "fleet-2", "Partner Rides"));
    /** The vehicles each fleet offers: offer id suffix, name, seats. */
    static final String[][] VEHICLES = {{"", "Sedan", "4"}, {"-van", "Van", "7"}};
    static final List<String> FEEDBACK_VALUES = List.of("CLEAN_CAR", "FRIENDLY_DRIVER", "SAFE_DRIVING", "GOOD_ROUTE", "LATE_PICKUP");
    /** The promo codes the stand-in knows: code -> discount amount, kind (PERCENTAGE or CURRENCY), days it stays valid (negative: expired). */
    static final Map<String, Object[]> PROMO_CODES = Map.of(
            "WELCOME10", new Object[]{10.0, "PERCENTAGE", 30},
            "RIDE5", new Object[]{5.0, "CURRENCY", 14},
            "SPRING2020", new Object[]{15.0, "PERCENTAGE", -200});

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SignInStandIn signIn = new SignInStandIn();
    private final BillingStandIn billing = new BillingStandIn();
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, JsonObject> paymentMethods = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, JsonObject> ratings = new HashMap<>();
    private final Map<String, JsonObject> cancellationReasons = new HashMap<>();
    private final Map<String, JsonObject> favourites = new LinkedHashMap<>();
    /** The stored cards whose CVV must be entered again before they pay for a booking. */
    private final Set<String> cvvRequired = new LinkedHashSet<>();
    /** The coupons each user added, by user id, newest last. */
    private final Map<String, List<JsonObject>> coupons = new HashMap<>();
    private final List<Driver> drivers = new ArrayList<>();
    private Places places;
    private final Pairing pairing = new Pairing();
    private final JsonObject settings = new JsonObject();
    private boolean ridesMoveOnRead = true;
    private boolean ridesWaitForFleet = false;
    /** The user's settings: the default tip, a value and its base (a sum of money or a percentage). */
    private final JsonObject userSettings = new JsonObject();
    private JsonObject user;
    /** The one-time code of the last verification mail and the address it went to. */
    private String verificationCode;
    private String verificationEmail;
    private int nextId = 1;

    private BackendStandIn(HttpServer server) {
        this.server = server;
        user = new JsonObject();
        user.addProperty("id", SignInStandIn.TEST_USER_ID);
        user.addProperty("givenName", "Test");
        user.addProperty("familyName", "Passenger");
        user.addProperty("email", SignInStandIn.TEST_USER_EMAIL);
        user.addProperty("phone", "+15550100");
        user.addProperty("emailVerified", false);
        user.addProperty("communicationLanguage", "en");
        for (String feature : new String[]{"isPromoCodeEnabled", "isPostTripTipsFeatureEnabled", "isPairAndPayFeatureEnabled",
                "isAddressViasFeatureEnabled", "isDuplicateBookingsFeatureEnabled"}) {
            settings.addProperty(feature, true);
        }
        settings.addProperty("schemaVersion", 1);
        // parcels are delivered by the fleets' own drivers; the partner's delivery service is off
        // unless a test turns it on, since it then takes the delivery chip's place
        JsonObject delivery = new JsonObject();
        delivery.addProperty("isEnabled", true);
        settings.add("deliverySettings", delivery);
        JsonObject partner = new JsonObject();
        partner.addProperty("isEnabled", false);
        partner.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/partner-delivery");
        settings.add("partnerDeliverySettings", partner);
        // cards and Google Pay go through the card processor's stand-in, with its publishable key
        JsonObject paymentMethodSettings = new JsonObject();
        for (String method : new String[]{"isCashEnabled", "isCreditCardEnabled", "isGooglePayEnabled"}) paymentMethodSettings.addProperty(method, true);
        settings.add("paymentMethodSettings", paymentMethodSettings);
        JsonObject stripeSettings = new JsonObject();
        stripeSettings.addProperty("publishableKey", BillingStandIn.PUBLISHABLE_KEY);
        settings.add("stripeSettings", stripeSettings);
        settings.addProperty("driverJobApplicationUrl", "https://drive.example.com/apply");
        userSettings.addProperty("defaultTipValue", 15.0);
        userSettings.addProperty("defaultTipBase", "PERCENTAGE");
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port), with drivers around the given point. */
    public static BackendStandIn start(int port, double latitude, double longitude) throws IOException {
        BackendStandIn backend = new BackendStandIn(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        backend.places = new Places(latitude, longitude);
        // a few drivers spread around the centre, 0.5 to 3 km away
        double[][] offsets = {{0.005, 0.0}, {-0.01, 0.008}, {0.0, -0.02}, {0.02, 0.015}, {-0.027, -0.01}};
        String[] names = {"Alex Martin", "Sam Tremblay", "Kim Roy", "Lee Gagnon", "Noa Cote"};
        for (int i = 0; i < offsets.length; i++) {
            backend.drivers.add(new Driver("driver-" + (i + 1), names[i], i % 2 == 0 ? "fleet-1" : "fleet-2",
                    latitude + offsets[i][0], longitude + offsets[i][1]));
        }
        backend.server.start();
        return backend;
    }

    /** The URL the app's ApiCaller is pointed at (system property api.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public SignInStandIn signIn() {
        return signIn;
    }

    public BillingStandIn billing() {
        return billing;
    }

    /** The lowest app version the version check still supports. */
    public synchronized void setMinimumVersion(String version) {
        minSupportedVersion = version;
    }

    /** The devices registered (v2/me/devices), by installation id: installationId and deviceToken. */
    public synchronized Map<String, JsonObject> devices() {
        return new HashMap<>(devices);
    }

    public void stop() {
        server.stop(0);
        billing.stop();
        signIn.stop();
    }

    /** Runs the server on its own: `java stubs.backend.BackendStandIn [port [latitude longitude]]`. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        double lat = args.length > 2 ? Double.parseDouble(args[1]) : 45.5017;
        double lon = args.length > 2 ? Double.parseDouble(args[2]) : -73.5673;
        BackendStandIn backend = start(port, lat, lon);
        System.out.println("backend stand-in at " + backend.baseUrl());
        try {
            System.out.println("sign-in stand-in at " + backend.signIn.start());
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Turns the partner's delivery service of the booking settings on or off. */
    public synchronized void partnerDelivery(boolean enabled) {
        settings.getAsJsonObject("partnerDeliverySettings").addProperty("isEnabled", enabled);
    }

    /**
     * Whether a ride under way moves on each time the app reads it (the default), or only when a
     * test moves it on as its driver would ({@link #moveRideOn}).
     */
    public synchronized void ridesMoveOnRead(boolean onRead) {
        ridesMoveOnRead = onRead;
    }

    /**
     * Whether a ride confirmed from now on waits for its fleet to confirm it (a long wait, no driver
     * offered it yet) until it is cancelled, rather than being offered to the nearest free driver.
     */
    public synchronized void ridesWaitForFleet(boolean wait) {
        ridesWaitForFleet = wait;
    }

    /**
     * The ride's driver takes its next step (en route, arrived at the pickup, where it now stands,
     * passenger on board, complete); its new status.
     */
    public synchronized String moveRideOn(String id) {
        JsonObject b = bookings.get(id);
        int i = RIDE_STEPS.indexOf(str(b, "status"));
        if (b.has("driverId") && i >= 0 && i < RIDE_STEPS.size() - 1) {
            b.addProperty("status", RIDE_STEPS.get(i + 1));
            // arrived, the driver stands at the pickup
            if ("ARRIVED".equals(str(b, "status"))) {
                JsonObject at = new JsonObject();
                at.add("latitude", b.getAsJsonObject("origin").get("latitude"));
                at.add("longitude", b.getAsJsonObject("origin").get("longitude"));
                b.getAsJsonObject("driver").add("currentPosition", at);
            }
            // a ride booked for now is dated once it ends: the app dates a past ride by its pickup time
            if ("COMPLETE".equals(str(b, "status")) && str(b, "pickupTime") == null) b.addProperty("pickupTime", Instant.now().toString());
            changed(b);
        }
        return str(b, "status");
    }

    /**
     * Dispatch gives up on a ride still being assigned (no driver took it): its driver, if one was
     * offered it, is freed and the booking is DISPATCH_CANCELLED, which a confirmation dispatches
     * again. Answers its new status.
     */
    public synchronized String giveUpDispatch(String id) {
        JsonObject b = bookings.get(id);
        if ("ASSIGN".equals(str(b, "status"))) {
            for (String key : new String[]{"driverId", "driver", "vehicle", "searches"}) b.remove(key);
            b.addProperty("status", "DISPATCH_CANCELLED");
            changed(b);
        }
        return str(b, "status");
    }

    /** The code the paired taxi shows for a pairing intent, from its creation on; null for none. */
    public synchronized String pairingCode(String pairingIntentId) {
        return pairing.code(pairingIntentId);
    }

    /**
     * Marks a stored card as needing its CVV entered again: a booking request paid with it is
     * refused with BOOKING_PAYMENT_REQUIRES_ACTION until the card is confirmed again (its setup at
     * the card processor told to the backend). Only a test calls this.
     */
    public synchronized void requireCvv(String paymentMethodId) {
        cvvRequired.add(paymentMethodId);
    }

    /** A booking as the stand-in holds it now (status, driver, tip, cancellation reason), or null. */
    public synchronized JsonObject booking(String id) {
        JsonObject b = bookings.get(id);
        if (b == null) return null;
        JsonObject copy = b.deepCopy();
        if (cancellationReasons.containsKey(id)) copy.add("cancellationReason", cancellationReasons.get(id));
        if (ratings.containsKey(id)) copy.add("rating", ratings.get(id));
        return copy;
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonElement body = readBody(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Reply r = auth != null && auth.startsWith("Bearer ") && !signIn.accepts(auth.substring(7))
                    ? Reply.error(401, "unauthorized", "The access token was not issued or has expired") : route(method, p, q, body);
            send(ex, r);
        } catch (RuntimeException e) {
            send(ex, Reply.error(400, "bad_request", String.valueOf(e.getMessage())));
        }
    }

    private synchronized Reply route(String m, String[] p, Map<String, String> q, JsonElement body) {
        String path = String.join("/", p);
        if (path.equals("v1/me") && m.equals("GET")) return user == null ? Reply.error(404, "user_not_found", "No such user") : Reply.ok(user);
        if (path.equals("v2/me") && m.equals("PUT")) return updateUser(body.getAsJsonObject());
        if (path.equals("v1/me") && m.equals("DELETE")) return deleteUser();
        if (path.equals("v2/me/devices") && m.equals("POST")) return registerDevice(body.getAsJsonObject());
        if (path.equals("v1/emails/verify") && m.equals("POST")) return verifyEmail();
        if (path.equals("v1/emails/confirm") && m.equals("GET")) return confirmEmail(q.get("code"));
        if (path.equals("v1/booking-ui-settings") && m.equals("GET")) return Reply.ok(settings);
        if (path.equals("v1/me/settings") && m.equals("GET")) return Reply.ok(userSettings);
        if (path.equals("v1/me/settings") && m.equals("PUT")) return updateUserSettings(body.getAsJsonObject());
        if (path.equals("v1/public/configurations/app-version/support-check") && m.equals("GET")) return versionCheck(q.get("appProductVersion"), q.get("bookingChannelId"));
        if (path.equals("v1/recents/me") && m.equals("GET")) return Reply.ok(recents(q.containsKey("max") ? Integer.parseInt(q.get("max")) : Integer.MAX_VALUE));
        if (path.equals("v1/geo/suggestions") && m.equals("GET")) return places.suggestions(q.get("search"), knownPlaces());
        if (p.length == 4 && path.startsWith("v1/geo/suggestions/") && m.equals("GET")) return places.details(p[3], knownPlaces());
        if (path.equals("v1/geo/geocoder/reverse") && m.equals("GET")) return places.reverse(num(q, "latitude"), num(q, "longitude"), knownPlaces());
        if (path.equals("v1/eta/pickup") && m.equals("GET")) return eta(num(q, "latitude"), num(q, "longitude"));
        if (path.equals("v1/coverage") && m.equals("GET")) return coverage(num(q, "latitude"), num(q, "longitude"));
        if (path.equals("v1/driver-states") && m.equals("GET")) return driverStates(num(q, "latitude"), num(q, "longitude"), q.get("limit"), q.get("status"));
        if (p.length == 3 && path.startsWith("v4/offersEta/") && m.equals("GET")) return offers(p[2], num(q, "pickupLatitude"), num(q, "pickupLongitude"));
        if (path.equals("v1/feedbacks") && m.equals("GET")) return feedbacks(q.get("fleetId"));
        if (path.equals("v1/fares") && m.equals("POST")) return fare(body.getAsJsonObject());
        if (path.equals("v2/bookings/request") && m.equals("POST")) return requestBooking(body.getAsJsonObject());
        if (path.equals("v2/bookings/pair/request") && m.equals("POST")) return pairing.request(body.getAsJsonObject(), this::requestBooking);
        if (path.equals("v2/bookings/active/me") && m.equals("GET")) return activeBookings(q.get("limit"));
        if (p.length == 5 && path.startsWith("v1/bookings/pair/") && p[4].equals("confirm")) return booking(m, new String[]{"v1", "bookings", p[3], "confirm"}, q, body);
        if (path.equals("v2/history/me") && m.equals("GET")) return history(q);
        if (p.length == 4 && path.startsWith("v3/history/details/") && m.equals("GET")) return historyDetails(p[3]);
        if (path.equals("v2/payment/methods/me") && m.equals("GET")) return Reply.ok(array(paymentMethods.values()));
        if (path.equals("v1/payment/methods") && m.equals("POST")) return addPaymentMethod(body.getAsJsonObject());
        if (p.length == 4 && path.startsWith("v1/payment/methods/")) return paymentMethod(m, p[3], body);
        if (p.length == 4 && path.startsWith("v2/payment/methods/") && m.equals("GET")) return paymentMethod(m, p[3], body);
        if (p.length >= 3 && p[0].equals("v1") && p[1].equals("bookings")) return booking(m, p, q, body);
        if (p.length == 4 && path.startsWith("v1/ratings/bookings/") && m.equals("POST")) return rate(p[3], body.getAsJsonObject());
        if (path.equals("v1/favorites/me") && m.equals("GET")) return fetchFavourites();
        if (path.equals("v1/coupons/me") && m.equals("GET")) return fetchCoupons();
        if (path.equals("v1/coupons") && m.equals("POST")) return addCoupon(body.getAsJsonObject());
        if (path.equals("v1/favorites") && m.equals("POST")) return saveFavourite(null, body.getAsJsonObject());
        if (p.length == 3 && path.startsWith("v1/favorites/")) return m.equals("DELETE") ? deleteFavourite(p[2]) : saveFavourite(p[2], body.getAsJsonObject());
        if (path.equals("v1/pairing-info") && m.equals("GET")) return pairing.info(q.get("reference"), drivers);
        if (path.equals("v1/pairing-intents") && m.equals("POST")) return pairing.create(body.getAsJsonObject(), drivers);
        if (p.length == 4 && p[0].equals("v1") && p[1].equals("pairing-intents")) return pairing.step(p[2], p[3], body.getAsJsonObject());
        return Reply.error(404, "not_found", "No endpoint " + m + " /" + path);
    }

    // ---- user ----

    private Reply updateUser(JsonObject update) {
        if (user == null) return Reply.error(404, "user_not_found", "No such user");
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            if (e.getKey().equals("id") || e.getValue().isJsonNull()) continue;
            // a new email address has to be verified again
            if (e.getKey().equals("email") && !e.getValue().equals(user.get("email"))) user.addProperty("emailVerified", false);
            user.add(e.getKey(), e.getValue());
        }
        return Reply.empty();
    }

    private Reply registerDevice(JsonObject device) {
        String installation = str(device, "installationId");
        if (installation == null || str(device, "deviceToken") == null) return Reply.error(422, "invalid_device", "installationId and deviceToken are required");
        devices.put(installation, device);
        return Reply.empty();
    }

    /** The account goes with its bookings, payment methods, favourites and coupons; refused while a ride is on its way. */
    private Reply deleteUser() {
        if (user == null) return Reply.error(404, "user_not_found", "No such user");
        for (JsonObject b : bookings.values()) {
            if (RIDE_STEPS.contains(str(b, "status")) && !ENDED.contains(str(b, "status"))) {
                return Reply.error(409, "booking_in_progress", "A ride is in progress");
            }
        }
        coupons.remove(str(user, "id"));
        user = null;
        bookings.clear();
        paymentMethods.clear();
        favourites.clear();
        return Reply.empty();
    }

    /**
     * Sends the verification mail to the profile's address: a link with a new one-time code, which
     * {@link #verificationLink()} reads back; an earlier link no longer works.
     */
    private Reply verifyEmail() {
        if (user == null) return Reply.error(404, "user_not_found", "No such user");
        String email = str(user, "email");
        if (email == null) return Reply.error(422, "no_email", "The user has no email address");
        verificationCode = java.util.UUID.randomUUID().toString();
        verificationEmail = email;
        return Reply.empty();
    }

    /** The link of the verification mail, opened: the address it was sent to is verified, if it is still the profile's. */
    private Reply confirmEmail(String code) {
        if (user == null || code == null || !code.equals(verificationCode) || !verificationEmail.equals(str(user, "email"))) {
            return Reply.error(410, "invalid_code", "The link is not valid or has been used");
        }
        verificationCode = null;
        user.addProperty("emailVerified", true);
        return Reply.empty();
    }

    /** The link of the last verification mail sent, as its reader would open it; null when none is pending. */
    public synchronized String verificationLink() {
        return verificationCode == null ? null : baseUrl() + "v1/emails/confirm?code=" + verificationCode;
    }

    /** Makes the test user a new one, as signing up leaves it: a profile with its id and phone, no names or email yet. */
    public synchronized void newUser() {
        user = new JsonObject();
        user.addProperty("id", SignInStandIn.TEST_USER_ID);
        user.addProperty("phone", "+15550100");
    }

    /** A copy of the user's profile as it is held here; null once the account was deleted. */
    public synchronized JsonObject profile() {
        return user == null ? null : user.deepCopy();
    }

    // ---- settings ----

    /** The default tip: a value of zero or more, counted as a sum of money or a percentage of the fare. */
    private Reply updateUserSettings(JsonObject update) {
        String base = str(update, "defaultTipBase");
        Double value = update.has("defaultTipValue") && !update.get("defaultTipValue").isJsonNull() ? update.get("defaultTipValue").getAsDouble() : null;
        if (value == null || value < 0 || !("CURRENCY".equals(base) || "PERCENTAGE".equals(base))) {
            return Reply.error(422, "invalid_tip", "defaultTipValue and a defaultTipBase of CURRENCY or PERCENTAGE are required");
        }
        userSettings.addProperty("defaultTipValue", value);
        userSettings.addProperty("defaultTipBase", base);
        return Reply.empty();
    }

    /** A version below the minimum must update; one below the recommended one is deprecated. */
    private Reply versionCheck(String version, String channel) {
        if (version == null) return Reply.error(422, "invalid_version", "appProductVersion is required");
        JsonObject r = new JsonObject();
        r.addProperty("isUpdateRequired", compareVersions(version, minSupportedVersion) < 0);
        r.addProperty("isDeprecated", compareVersions(version, RECOMMENDED_VERSION) < 0);
        r.addProperty("storeUrl", "market://details?id=" + channel);
        return Reply.ok(r);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    // ---- places, drivers, offers ----

    /** The addresses of the user's bookings, newest first, one entry per address. */
    private JsonArray recents(int max) {
        JsonArray out = new JsonArray();
        for (JsonObject place : bookedPlaces()) {
            if (out.size() >= max) break;
            JsonObject recent = new JsonObject();
            recent.addProperty("id", str(place, "id"));
            recent.addProperty("address", str(place, "description"));
            recent.add("latitude", place.get("latitude"));
            recent.add("longitude", place.get("longitude"));
            recent.add("locationTypes", place.get("locationTypes"));
            out.add(recent);
        }
        return out;
    }

    private List<JsonObject> bookedPlaces() {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> newestFirst = new ArrayList<>(bookings.values());
        java.util.Collections.reverse(newestFirst);
        for (JsonObject b : newestFirst) {
            for (String end : new String[]{"destination", "origin"}) {
                JsonObject loc = b.has(end) && b.get(end).isJsonObject() ? b.getAsJsonObject(end) : null;
                String address = loc == null ? null : str(loc, "address");
                if (address == null || !loc.has("latitude") || !seen.add(address)) continue;
                out.add(Places.place("recent-" + Integer.toHexString(address.hashCode()), address,
                        loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble(),
                        loc.has("locationTypes") ? loc.getAsJsonArray("locationTypes") : new JsonArray()));
            }
        }
        return out;
    }

    /** Every place the backend knows for this user: favourites first, then booked addresses. */
    private List<JsonObject> knownPlaces() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favourites.values()) {
            if (f.has("latitude") && f.has("longitude")) {
                out.add(Places.place(str(f, "id"), str(f, "address"), f.get("latitude").getAsDouble(), f.get("longitude").getAsDouble(),
                        f.has("locationTypes") ? f.getAsJsonArray("locationTypes") : new JsonArray()));
            }
        }
        out.addAll(bookedPlaces());
        return out;
    }

    private Reply eta(double lat, double lon) {
        JsonObject eta = new JsonObject();
        Integer minutes = etaMinutes(lat, lon, null);
        if (minutes == null) return Reply.error(404, "no_driver", "No driver available");
        eta.addProperty("duration", minutes);
        return Reply.ok(eta);
    }

    /** Minutes the nearest free driver (of the fleet, when given) needs to reach the point, at least 1; null with none in range. */
    Integer etaMinutes(double lat, double lon, String fleetId) {
        Driver d = nearestFree(lat, lon, fleetId);
        if (d == null) return null;
        return Math.max(1, (int) Math.ceil(km(lat, lon, d.latitude, d.longitude) / SPEED_KMH * 60));
    }

    private Driver nearestFree(double lat, double lon, String fleetId) {
        Driver best = null;
        for (Driver d : drivers) {
            if (busy(d) || (fleetId != null && !fleetId.equals(d.fleetId))) continue;
            if (km(lat, lon, d.latitude, d.longitude) > COVERAGE_KM) continue;
            if (best == null || km(lat, lon, d.latitude, d.longitude) < km(lat, lon, best.latitude, best.longitude)) best = d;
        }
        return best;
    }

    private boolean busy(Driver d) {
        for (JsonObject b : bookings.values()) {
            if (d.id.equals(str(b, "driverId")) && !ENDED.contains(str(b, "status"))) return true;
        }
        return false;
    }

    private Reply coverage(double lat, double lon) {
        JsonObject c = new JsonObject();
        Driver centre = drivers.get(0);
        c.addProperty("coverage", km(lat, lon, centre.latitude, centre.longitude) <= COVERAGE_KM);
        return Reply.ok(c);
    }

    private Reply driverStates(double lat, double lon, String limit, String status) {
        List<Driver> near = new ArrayList<>();
        for (Driver d : drivers) {
            if (status == null || status.equals(busy(d) ? "busy" : "available")) near.add(d);
        }
        near.sort((a, b) -> Double.compare(km(lat, lon, a.latitude, a.longitude), km(lat, lon, b.latitude, b.longitude)));
        int n = limit == null ? near.size() : Math.min(near.size(), Integer.parseInt(limit));
        JsonArray out = new JsonArray();
        for (Driver d : near.subList(0, n)) {
            JsonObject state = new JsonObject();
            state.addProperty("driverId", d.id);
            JsonObject location = new JsonObject();
            location.addProperty("latitude", d.latitude);
            location.addProperty("longitude", d.longitude);
            state.add("driverLocation", location);
            out.add(state);
        }
        return Reply.ok(out);
    }

    /** One offer per fleet with a free driver in range of the pickup, the soonest first. */
    private Reply offers(String type, double lat, double lon) {
        if (!type.equals("standard") && !type.equals("delivery")) return Reply.error(422, "invalid_offer_type", "Unknown offer type " + type);
        // a pickup outside the served area gets the offer service's no-coverage error
        if (km(lat, lon, drivers.get(0).latitude, drivers.get(0).longitude) > COVERAGE_KM) return Reply.error(422, "OFFER-SERVICE-10", "The pickup is outside the served area");
        List<String[]> found = new ArrayList<>();
        for (Map.Entry<String, String> fleet : FLEETS.entrySet()) {
            Integer minutes = etaMinutes(lat, lon, fleet.getKey());
            if (minutes != null) found.add(new String[]{fleet.getKey(), fleet.getValue(), String.valueOf(minutes)});
        }
        found.sort((a, b) -> Integer.compare(Integer.parseInt(a[2]), Integer.parseInt(b[2])));
        JsonArray offers = new JsonArray();
        for (String[] f : found) {
            // each fleet's vehicles: a sedan (the fleet's first offer) and a van
            for (String[] vehicle : VEHICLES) {
                JsonObject offer = new JsonObject();
                offer.addProperty("id", "offer-" + f[0] + "-" + type + vehicle[0]);
                offer.addProperty("fleetId", f[0]);
                offer.addProperty("fleetType", type);
                offer.addProperty("eta", Integer.parseInt(f[2]));
                offer.addProperty("vehicleType", "standard");
                JsonObject properties = new JsonObject();
                properties.addProperty("companyName", f[1]);
                properties.addProperty("name", vehicle[1]);
                properties.addProperty("seats", Integer.parseInt(vehicle[2]));
                offer.add("properties", properties);
                offers.add(offer);
            }
        }
        JsonObject r = new JsonObject();
        r.add("offers", offers);
        return Reply.ok(r);
    }

    /** The estimated fare of an offer from its origin to its destination, as a booking is priced. */
    private Reply fare(JsonObject request) {
        if (offerFleet(str(request, "offerId")) == null) return Reply.error(422, "invalid_offer", "Unknown offer " + str(request, "offerId"));
        if (!request.has("origin") || !request.get("origin").isJsonObject()) return Reply.error(422, "invalid_fare", "A fare needs an origin");
        double price = price(request).get("price").getAsDouble();
        JsonObject fare = new JsonObject();
        fare.addProperty("price", price);
        fare.addProperty("roundedPrice", Math.ceil(price));
        fare.addProperty("type", "ESTIMATE");
        return Reply.ok(fare);
    }

    private Reply feedbacks(String fleetId) {
        if (fleetId == null || !FLEETS.containsKey(fleetId)) return Reply.error(404, "fleet_not_found", "No fleet " + fleetId);
        JsonArray out = new JsonArray();
        for (String value : FEEDBACK_VALUES) {
            JsonObject f = new JsonObject();
            f.addProperty("value", value);
            f.addProperty("text", value.substring(0, 1) + value.substring(1).toLowerCase().replace('_', ' '));
            out.add(f);
        }
        return Reply.ok(out);
    }

    // ---- bookings ----

    /** Whether the booking's payment must be authorized first: any payment but cash or an invoice. */
    static boolean needsPaymentConfirmation(JsonObject booking) {
        JsonElement payment = booking.get("payment");
        if (payment == null || !payment.isJsonObject()) return false;
        String type = str(payment.getAsJsonObject(), "paymentMethodType");
        return type != null && !type.equals("cash") && !type.equals("businessDispatchInvoice");
    }

    /**
     * A booking paid by card (or Google Pay) is authorized against a payment intent of the card
     * processor for its price; the app confirms the intent with the secret, which the request's
     * answer and the booking's payment carry.
     */
    private void authorizePayment(JsonObject b, JsonObject answer) {
        if (!needsPaymentConfirmation(b)) return;
        String secret = billing.authorize(price(b).get("totalPrice").getAsDouble());
        b.getAsJsonObject("payment").addProperty("requiresConfirmation", true);
        b.getAsJsonObject("payment").addProperty("clientSecret", secret);
        answer.addProperty("clientSecret", secret);
    }

    /**
     * A card-paid prebooking (booked for later) needs its payment authorized until the payment
     * intent of its secret is confirmed at the card processor; the history says so at its top level
     * and in its payment.
     */
    private boolean awaitsAuthorization(JsonObject b) {
        JsonElement payment = b.get("payment");
        return "BOOKED".equals(str(b, "status")) && needsPaymentConfirmation(b)
                && !billing.authorized(str(payment.getAsJsonObject(), "clientSecret"));
    }

    /** Stores a new booking, not yet confirmed. */
    JsonObject newBooking(JsonObject request) {
        JsonObject b = request.deepCopy();
        String id = "booking-" + nextId++;
        b.addProperty("id", id);
        b.addProperty("dispatchId", String.valueOf(100000 + nextId));
        b.addProperty("userId", user == null ? null : str(user, "id"));
        b.addProperty("createdAt", Instant.now().toString());
        b.addProperty("status", "NEW");
        b.addProperty("version", 1);
        bookings.put(id, b);
        readablePayment(b);
        return b;
    }

    /** The booking's payment as the app reads a booking: its type and method id under their read names. */
    static void readablePayment(JsonObject b) {
        JsonElement e = b.get("payment");
        if (e == null || !e.isJsonObject()) return;
        JsonObject p = e.getAsJsonObject();
        String t = str(p, "paymentMethodType");
        if (t != null) p.addProperty("type", t.endsWith("Card") ? "creditCard" : t.equals("businessDispatchInvoice") ? "businessAccount" : t);
        if (p.has("id")) p.add("paymentMethodId", p.get("id"));
    }

    private Reply requestBooking(JsonObject request) {
        if (!request.has("origin") || !request.get("origin").isJsonObject()) return Reply.error(422, "invalid_booking", "A booking needs an origin");
        // a pickup time that has passed gets the booking command's pickup-time error
        if (str(request, "pickupTime") != null && hasPassed(str(request, "pickupTime"))) return Reply.error(422, "PICKUP_TIME_UPDATE_TOO_SOON", "The pickup time has passed");
        // a card whose CVV must be entered again gets the booking command's payment-action error
        JsonElement payment = request.get("payment");
        if (payment != null && payment.isJsonObject() && cvvRequired.contains(str(payment.getAsJsonObject(), "id"))) {
            return Reply.error(402, "BOOKING_PAYMENT_REQUIRES_ACTION", "The card's CVV must be entered again");
        }
        JsonObject b = newBooking(request);
        JsonObject r = new JsonObject();
        r.addProperty("bookingId", str(b, "id"));
        r.addProperty("requiresConfirmation", needsPaymentConfirmation(b));
        authorizePayment(b, r);
        return Reply.ok(r);
    }

    /** The rides under way and the finished ones not yet rated, newest first. */
    private Reply activeBookings(String limit) {
        JsonArray out = new JsonArray();
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        List<JsonObject> newestFirst = new ArrayList<>(bookings.values());
        java.util.Collections.reverse(newestFirst);
        for (JsonObject b : newestFirst) {
            if (out.size() >= max) break;
            if (!ENDED.contains(str(b, "status")) && !"NEW".equals(str(b, "status"))) out.add(poll(b));
            else if (str(b, "status").startsWith("COMPLETE") && !ratings.containsKey(str(b, "id"))) out.add(b);
        }
        return Reply.ok(out);
    }

    private Reply booking(String m, String[] p, Map<String, String> q, JsonElement body) {
        JsonObject b = bookings.get(p[2]);
        if (b == null) return Reply.error(404, "booking_not_found", "No booking " + p[2]);
        String action = p.length > 3 ? p[3] : "";
        String status = str(b, "status");
        switch (m + " " + action) {
            case "GET ":
                return Reply.ok(read(poll(b))).etag(b);
            case "PUT confirm":
                // the update of a ride under way (its payment) is confirmed as the ride stands
                if (underWay(b)) {
                    changed(b);
                    return Reply.ok(b).etag(b);
                }
                // otherwise the updated booking is confirmed as a new one is
            case "POST confirm":
                // a booking that no driver took may be dispatched again
                if (ENDED.contains(status) && !"DISPATCH_CANCELLED".equals(status)) return Reply.error(409, "booking_ended", "The booking has ended");
                return confirm(b);
            case "PUT request":
                if (underWay(b)) {
                    // a ride under way changes only its payment
                    if (!body.getAsJsonObject().has("payment")) return Reply.error(422, "invalid_booking", "A ride under way changes only its payment");
                    b.add("payment", body.getAsJsonObject().get("payment"));
                } else if (!"NEW".equals(status) && !"BOOKED".equals(status) && !"DISPATCH_CANCELLED".equals(status)) {
                    // (a ride that dispatch gave up on may change too, to be booked again for later)
                    return Reply.error(409, "booking_not_editable", "Only a booking not yet under way can change");
                } else {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) b.add(e.getKey(), e.getValue());
                }
                readablePayment(b);
                changed(b);
                JsonObject r = new JsonObject();
                r.addProperty("bookingId", str(b, "id"));
                r.addProperty("requiresConfirmation", needsPaymentConfirmation(b));
                authorizePayment(b, r);
                return Reply.ok(r);
            case "POST cancel":
                if (ENDED.contains(status)) return Reply.error(409, "booking_ended", "The booking has ended");
                b.addProperty("status", "CUSTOMER_CANCELLED");
                changed(b);
                return Reply.empty();
            case "POST cancellation-reason":
                if (!str(b, "status").endsWith("CANCELLED")) return Reply.error(409, "booking_not_cancelled", "Only a cancelled booking takes a reason");
                cancellationReasons.put(p[2], body.getAsJsonObject());
                return Reply.empty();
            case "PUT tip":
                if (!body.getAsJsonObject().has("tip")) return Reply.error(422, "invalid_tip", "A tip is required");
                b.add("tip", body.getAsJsonObject().get("tip"));
                changed(b);
                return Reply.empty().etag(b);
            case "POST tip-payment":
                if (!str(b, "status").startsWith("COMPLETE")) return Reply.error(409, "booking_not_completed", "Only a completed ride takes a tip");
                Reply tipped = billing.captureTip(b, body.getAsJsonObject().get("tip"));
                // the tip is held with the payment method it was paid with
                if (tipped.code == 200) b.add("tipPaymentMethod", body.getAsJsonObject().get("paymentMethod"));
                return tipped;
            case "POST confirm-payment":
                return billing.capture(b);
            default:
                return Reply.error(404, "not_found", "No endpoint " + m + " " + action);
        }
    }

    /** Whether the booking is a ride under way: dispatched (with a driver) and not yet ended. */
    static boolean underWay(JsonObject b) {
        return RIDE_STEPS.contains(str(b, "status")) && !ENDED.contains(str(b, "status")) && b.has("driverId");
    }

    /** A booking for later waits as BOOKED; one for now gets the nearest free driver, its ETA and its price. */
    private Reply confirm(JsonObject b) {
        JsonObject origin = b.getAsJsonObject("origin");
        double lat = origin.get("latitude").getAsDouble(), lon = origin.get("longitude").getAsDouble();
        String fleetId = offerFleet(str(b, "offerId"));
        if (b.has("pickupTime") && !b.get("pickupTime").isJsonNull() && isFuture(b.get("pickupTime").getAsString())) {
            b.addProperty("status", "BOOKED");
        } else {
            Driver d = nearestFree(lat, lon, fleetId);
            // inside the served area with every driver busy, dispatch searches and then gives up
            // (DISPATCH_CANCELLED on the next read); outside it there is nothing to dispatch
            if (d == null && km(lat, lon, drivers.get(0).latitude, drivers.get(0).longitude) > COVERAGE_KM) return Reply.error(409, "no_driver", "No driver available");
            b.addProperty("status", "ASSIGN");
            b.remove("driverId");
            b.remove("driver");
            b.remove("vehicle");
            b.remove("searches");
            // a short wait while a driver is assigned, or a long one while the fleet is to confirm
            JsonObject waiting = new JsonObject();
            waiting.addProperty("type", ridesWaitForFleet ? "long" : "short");
            b.add("waitingTime", waiting);
            if (d != null && !ridesWaitForFleet) assign(b, d, etaMinutes(lat, lon, fleetId));
        }
        if (fleetId != null) {
            JsonObject offer = new JsonObject();
            offer.addProperty("id", str(b, "offerId"));
            offer.addProperty("fleetId", fleetId);
            JsonObject properties = new JsonObject();
            properties.addProperty("companyName", FLEETS.get(fleetId));
            offer.add("properties", properties);
            b.add("offer", offer);
        }
        // the public page where the ride can be followed, which the passenger may share
        JsonObject tracking = new JsonObject();
        tracking.addProperty("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/track/" + str(b, "id"));
        b.add("publicElnoViaConfig", tracking);
        b.add("pricing", price(b));
        changed(b);
        return Reply.ok(b).etag(b);
    }

    /** Gives the booking driver [d], with the vehicle, the phone and the ETA the passenger is shown. */
    static void assign(JsonObject b, Driver d, Integer eta) {
        int n = Integer.parseInt(d.id.replace("driver-", ""));
        b.addProperty("estimatedTimeArrival", eta);
        b.addProperty("driverId", d.id);
        JsonObject driver = new JsonObject();
        driver.addProperty("id", d.id);
        driver.addProperty("ref", d.id.replace("driver-", ""));
        driver.addProperty("name", d.name);
        driver.addProperty("givenName", d.name.split(" ")[0]);
        driver.addProperty("familyName", d.name.split(" ")[1]);
        driver.addProperty("phoneNumber", String.format("+1555010%02d", n));
        JsonObject position = new JsonObject();
        position.addProperty("latitude", d.latitude);
        position.addProperty("longitude", d.longitude);
        driver.add("currentPosition", position);
        b.add("driver", driver);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", "vehicle-" + n);
        vehicle.addProperty("make", DRIVER_CARS[(n - 1) % DRIVER_CARS.length][0]);
        vehicle.addProperty("model", DRIVER_CARS[(n - 1) % DRIVER_CARS.length][1]);
        vehicle.addProperty("colour", DRIVER_CARS[(n - 1) % DRIVER_CARS.length][2]);
        vehicle.addProperty("plate", String.format("TX %03d", 100 + n));
        vehicle.addProperty("reference", String.valueOf(n));
        b.add("vehicle", vehicle);
    }

    /** Base fare plus a rate per km of straight-line distance, in the currency of the settings. */
    private JsonObject price(JsonObject b) {
        JsonObject from = b.getAsJsonObject("origin");
        JsonObject to = b.has("destination") && b.get("destination").isJsonObject() ? b.getAsJsonObject("destination") : from;
        double distance = km(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(),
                to.get("latitude").getAsDouble(), to.get("longitude").getAsDouble());
        double price = Math.round((BASE_FARE + PER_KM * distance) * 100) / 100.0;
        JsonObject pricing = new JsonObject();
        pricing.addProperty("price", price);
        pricing.addProperty("totalPriceWithoutDiscount", price);
        pricing.addProperty("totalPrice", price);
        return pricing;
    }

    private static String offerFleet(String offerId) {
        if (offerId == null) return null;
        for (String fleet : FLEETS.keySet()) if (offerId.startsWith("offer-" + fleet + "-")) return fleet;
        return null;
    }

    /**
     * Reading a ride under way moves it on one step. One still without a driver is offered to the
     * nearest driver free now; dispatch gives up (DISPATCH_CANCELLED) at the second read that finds
     * none.
     */
    private JsonObject poll(JsonObject b) {
        if ("ASSIGN".equals(str(b, "status")) && !b.has("driverId")) {
            // a ride waiting for its fleet's confirmation is offered to no driver
            if (b.has("waitingTime") && "long".equals(str(b.getAsJsonObject("waitingTime"), "type"))) return b;
            JsonObject origin = b.getAsJsonObject("origin");
            double lat = origin.get("latitude").getAsDouble(), lon = origin.get("longitude").getAsDouble();
            Driver d = nearestFree(lat, lon, offerFleet(str(b, "offerId")));
            int searches = b.has("searches") ? b.get("searches").getAsInt() + 1 : 1;
            b.addProperty("searches", searches);
            if (d != null) {
                assign(b, d, etaMinutes(lat, lon, d.fleetId));
                changed(b);
            } else if (searches >= 2) {
                b.addProperty("status", "DISPATCH_CANCELLED");
                changed(b);
            }
            return b;
        }
        if (ridesMoveOnRead) moveRideOn(str(b, "id"));
        return b;
    }

    /**
     * The booking as read: once its payment intent is authorized at the card processor, its
     * payment awaits no confirmation and carries no secret.
     */
    private JsonObject read(JsonObject b) {
        JsonElement payment = b.get("payment");
        if (payment == null || !payment.isJsonObject() || !billing.authorized(str(payment.getAsJsonObject(), "clientSecret"))) return b;
        JsonObject copy = b.deepCopy();
        copy.getAsJsonObject("payment").remove("clientSecret");
        copy.getAsJsonObject("payment").addProperty("requiresConfirmation", false);
        return copy;
    }

    private static void changed(JsonObject b) {
        b.addProperty("version", b.get("version").getAsInt() + 1);
    }

    private Reply history(Map<String, String> q) {
        List<JsonObject> ended = new ArrayList<>();
        Set<String> filter = q.containsKey("filter[]") ? Set.of(q.get("filter[]").split(",")) : Set.of();
        for (JsonObject b : bookings.values()) {
            String status = str(b, "status");
            // unfiltered, the history is the ended bookings; a filter names the statuses it lists (the upcoming and active tabs ask for theirs)
            if (filter.isEmpty() ? ENDED.contains(status) : filter.contains(status)) ended.add(b);
        }
        if (!"asc".equalsIgnoreCase(q.get("sort"))) java.util.Collections.reverse(ended);
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        int per = q.containsKey("maxPerPage") ? Integer.parseInt(q.get("maxPerPage")) : 20;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(ended.size(), page * per); i++) out.add(historyItem(ended.get(i)));
        Reply r = Reply.ok(out);
        if (page * per < ended.size()) r.headers.put("Link", "</v2/history/me?page=" + (page + 1) + "&maxPerPage=" + per + ">; per_page=" + per + "; rel=\"next\"");
        return r;
    }

    private JsonObject historyItem(JsonObject b) {
        JsonObject h = new JsonObject();
        for (String key : new String[]{"id", "createdAt", "timezone", "pickupTime", "status", "origin", "destination", "waypoints", "pricing", "waitingTime", "scheduleType"}) {
            if (b.has(key)) h.add(key, b.get(key));
        }
        h.addProperty("bookingId", str(b, "id"));
        h.addProperty("requiresPaymentAuthorization", awaitsAuthorization(b));
        // the ride's tip is part of its price in the history
        if (b.has("tip") && b.has("pricing")) {
            JsonObject pricing = b.getAsJsonObject("pricing").deepCopy();
            pricing.add("tip", b.get("tip"));
            h.add("pricing", pricing);
        }
        JsonArray rated = new JsonArray();
        if (ratings.containsKey(str(b, "id"))) rated.add(ratings.get(str(b, "id")));
        h.add("ratings", rated);
        return h;
    }

    private Reply historyDetails(String id) {
        JsonObject b = bookings.get(id);
        // the past bookings, and the prebookings of the upcoming tab
        if (b == null || !ENDED.contains(str(b, "status")) && !"BOOKED".equals(str(b, "status"))) return Reply.error(404, "booking_not_found", "No past booking " + id);
        JsonObject h = historyItem(b);
        h.remove("id");
        h.addProperty("dispatchId", str(b, "dispatchId"));
        if (b.has("driver")) {
            JsonObject driver = new JsonObject();
            driver.add("ref", b.getAsJsonObject("driver").get("ref"));
            driver.add("firstName", b.getAsJsonObject("driver").get("givenName"));
            h.add("driver", driver);
        }
        if (b.has("payment") && b.get("payment").isJsonObject()) {
            JsonObject payment = b.getAsJsonObject("payment").deepCopy();
            payment.addProperty("requiresConfirmation", awaitsAuthorization(b));
            h.add("payment", payment);
        }
        return Reply.ok(h);
    }

    private Reply rate(String bookingId, JsonObject rating) {
        JsonObject b = bookings.get(bookingId);
        if (b == null) return Reply.error(404, "booking_not_found", "No booking " + bookingId);
        if (!str(b, "status").startsWith("COMPLETE")) return Reply.error(409, "booking_not_completed", "Only a completed ride can be rated");
        double rate = rating.has("rate") ? rating.get("rate").getAsDouble() : -1;
        if (rate < 1 || rate > 5) return Reply.error(422, "invalid_rating", "A rating is from 1 to 5");
        if (ratings.containsKey(bookingId)) return Reply.error(409, "already_rated", "The ride is rated already");
        ratings.put(bookingId, rating);
        return Reply.empty();
    }

    // ---- favourites ----

    /** Home and work are one each; any number of custom ones. */
    private Reply fetchFavourites() {
        JsonObject out = new JsonObject();
        JsonArray customs = new JsonArray();
        for (JsonObject f : favourites.values()) {
            String type = str(f, "type");
            if ("HOME".equals(type)) out.add("home", f);
            else if ("WORK".equals(type)) out.add("work", f);
            else customs.add(f);
        }
        out.add("customs", customs);
        return Reply.ok(out);
    }

    private Reply saveFavourite(String id, JsonObject request) {
        if (id != null && !favourites.containsKey(id)) return Reply.error(404, "favourite_not_found", "No favourite " + id);
        String type = str(request, "type") == null ? "CUSTOM" : str(request, "type");
        if (!Set.of("HOME", "WORK", "CUSTOM").contains(type)) return Reply.error(422, "invalid_type", "Unknown favourite type " + type);
        if (str(request, "address") == null) return Reply.error(422, "invalid_favourite", "A favourite needs an address");
        // a new home or work address takes the place of the old one
        if (!type.equals("CUSTOM")) favourites.values().removeIf(f -> type.equals(str(f, "type")) && !str(f, "id").equals(id));
        JsonObject f = request.deepCopy();
        f.addProperty("type", type);
        f.addProperty("id", id == null ? "favourite-" + nextId++ : id);
        favourites.put(str(f, "id"), f);
        return Reply.empty();
    }

    private Reply deleteFavourite(String id) {
        return favourites.remove(id) == null ? Reply.error(404, "favourite_not_found", "No favourite " + id) : Reply.empty();
    }

    // ---- coupons ----

    private Reply fetchCoupons() {
        if (user == null) return Reply.error(404, "user_not_found", "No such user");
        List<JsonObject> held = coupons.getOrDefault(str(user, "id"), List.of());
        // newest first, as the app lists them
        List<JsonObject> out = new ArrayList<>(held);
        java.util.Collections.reverse(out);
        return Reply.ok(array(out));
    }

    /** Adds the coupon of a known promo code to the user; the answer is the coupons the code added. */
    private Reply addCoupon(JsonObject request) {
        if (user == null) return Reply.error(404, "user_not_found", "No such user");
        String code = str(request, "code") == null ? "" : str(request, "code").trim().toUpperCase(java.util.Locale.ROOT);
        Object[] promo = PROMO_CODES.get(code);
        if (promo == null) return Reply.error(422, "COUPON-SERVICE-01", "Unknown promo code " + code);
        List<JsonObject> held = coupons.computeIfAbsent(str(user, "id"), k -> new ArrayList<>());
        for (JsonObject c : held) {
            if (code.equals(str(c, "code"))) return Reply.error(409, "COUPON-SERVICE-02", "Promo code " + code + " was already added");
        }
        Instant now = Instant.now();
        Instant expires = now.plus(java.time.Duration.ofDays((Integer) promo[2]));
        if (expires.isBefore(now)) return Reply.error(422, "COUPON-SERVICE-03", "Promo code " + code + " has expired");
        JsonObject discount = new JsonObject();
        discount.addProperty("amount", (Double) promo[0]);
        discount.addProperty("currency", (String) promo[1]);
        JsonObject c = new JsonObject();
        c.addProperty("id", "coupon-" + nextId++);
        c.addProperty("code", code);
        c.addProperty("displayName", code);
        c.add("discount", discount);
        c.addProperty("startDate", now.toString());
        c.addProperty("expirationDate", expires.toString());
        held.add(c);
        return Reply.ok(array(List.of(c)));
    }

    // ---- payment methods ----

    /** A card is added by setting it up with the card processor: the answer is the setup intent's secret. */
    private Reply addPaymentMethod(JsonObject request) {
        String provider = str(request, "paymentProviderName");
        if (provider == null) return Reply.error(422, "invalid_payment_method", "paymentProviderName is required");
        JsonObject r = new JsonObject();
        r.addProperty("secret", billing.setUpCard());
        return Reply.ok(r);
    }

    private Reply paymentMethod(String m, String id, JsonElement body) {
        if (m.equals("POST")) {
            // the app tells of a card whose setup the card processor confirmed; it is listed under the processor's id
            JsonObject card = billing.card(id);
            if (card == null) return Reply.error(404, "payment_method_not_found", "No card set up as " + id);
            JsonObject pm = new JsonObject();
            pm.addProperty("id", id);
            pm.addProperty("paymentProvider", str(body.getAsJsonObject(), "paymentProviderName"));
            pm.addProperty("ownerType", "personal");
            pm.addProperty("paymentMethodType", "creditCard");
            pm.addProperty("canPassengerEdit", true);
            pm.add("stripePaymentMethod", card);
            paymentMethods.put(id, pm);
            cvvRequired.remove(id);
            return Reply.empty();
        }
        JsonObject pm = paymentMethods.get(id);
        if (pm == null) return Reply.error(404, "payment_method_not_found", "No payment method " + id);
        if (m.equals("DELETE")) {
            paymentMethods.remove(id);
            return Reply.empty();
        }
        // the single-method answer has the older PaymentMethod shape
        JsonObject one = new JsonObject();
        one.addProperty("id", id);
        one.add("paymentType", pm.get("paymentMethodType"));
        one.add("displayName", pm.get("displayName"));
        one.add("accountType", pm.get("ownerType"));
        one.add("canUserEdit", pm.get("canPassengerEdit"));
        one.add("providerPaymentMethod", pm.get("stripePaymentMethod"));
        return Reply.ok(one);
    }

    // ---- helpers ----

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Whether a pickup time (ISO-8601, as the app writes it) is before now. */
    private static boolean hasPassed(String time) {
        try {
            return Instant.parse(time).isBefore(Instant.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean isFuture(String time) {
        try {
            return Instant.parse(time).isAfter(Instant.now().plusSeconds(15 * 60));
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static double num(Map<String, String> q, String key) {
        if (!q.containsKey(key)) throw new IllegalArgumentException("missing " + key);
        return Double.parseDouble(q.get(key));
    }

    /** A driver of one of the fleets, at a fixed position. */
    static final class Driver {
        final String id;
        final String name;
        final String fleetId;
        final double latitude;
        final double longitude;

        Driver(String id, String name, String fleetId, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.fleetId = fleetId;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            // a repeated key (filter[]=a&filter[]=b) keeps all its values, comma-separated
            if (i > 0) q.merge(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return q;
    }

    static JsonElement readBody(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            query(s).forEach(form::addProperty);
            return form;
        }
        return s.isBlank() ? new JsonObject() : JsonParser.parseString(s);
    }

    private void send(HttpExchange ex, Reply r) throws IOException {
        byte[] out = r.body == null ? new byte[0] : gson.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(r.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An HTTP status and a JSON body; errors use the app's error body shape (BelroNexApiErrorResponse). */
    static final class Reply {
        final int code;
        final JsonElement body;
        final Map<String, String> headers = new HashMap<>();

        /** The booking's version as its ETag, which the app keeps for its next change. */
        Reply etag(JsonObject booking) {
            headers.put("ETag", "\"" + booking.get("version").getAsInt() + "\"");
            return this;
        }

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply empty() {
            return new Reply(204, null);
        }

        static Reply error(int code, String errorCode, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("code", errorCode);
            e.addProperty("message", message);
            e.addProperty("httpStatusCode", code);
            JsonArray errors = new JsonArray();
            errors.add(e);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return new Reply(code, body);
        }
    }
}
