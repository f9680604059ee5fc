/*
 * STAND-IN for the app's backend, which can't be had here. A small HTTP server on this machine that
 * serves the endpoints of the app's Retrofit interfaces, with the JSON shapes of the app's own
 * network models (only the fields that the app reads). It keeps its state in memory and computes
 * each answer from what it was sent: the bookings it was asked to create and their status moving
 * on, the passenger's profile and devices, payment methods added and deleted, ratings, tips,
 * cancellation reasons, recents made from the booked addresses, ETAs from the drivers around.
 * The sign-in server and card payments are stand-ins of their own (SignInStandIn, BillingStandIn).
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
    /** Drivers' positions, as {latitude, longitude}. */
    private final List<double[]> drivers = new ArrayList<>();
    private JsonObject user;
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
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port), with drivers around the given point. */
    public static BackendStandIn start(int port, double latitude, double longitude) throws IOException {
        BackendStandIn backend = new BackendStandIn(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        // a few drivers spread around the centre, 0.5 to 3 km away
        double[][] offsets = {{0.005, 0.0}, {-0.01, 0.008}, {0.0, -0.02}, {0.02, 0.015}, {-0.027, -0.01}};
        for (double[] o : offsets) backend.drivers.add(new double[]{latitude + o[0], longitude + o[1]});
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

    public void stop() {
        server.stop(0);
    }

    /** Runs the server on its own: `java stubs.backend.BackendStandIn [port [latitude longitude]]`. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        double lat = args.length > 2 ? Double.parseDouble(args[1]) : 45.5017;
        double lon = args.length > 2 ? Double.parseDouble(args[2]) : -73.5673;
        BackendStandIn backend = start(port, lat, lon);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonElement body = readBody(ex);
            Reply r = signIn.handles(p) ? signIn.handle(method, p, body, "http://" + ex.getRequestHeaders().getFirst("Host")) : route(method, p, q, body);
            send(ex, r);
        } catch (RuntimeException e) {
            send(ex, Reply.error(400, "bad_request", String.valueOf(e.getMessage())));
        }
    }

    private synchronized Reply route(String m, String[] p, Map<String, String> q, JsonElement body) {
        String path = String.join("/", p);
        if (path.equals("v1/me") && m.equals("GET")) return user == null ? Reply.error(404, "user_not_found", "No such user") : Reply.ok(user);
        if (path.equals("v2/me") && m.equals("PUT")) return updateUser(body.getAsJsonObject());
        if (path.equals("v1/me") && m.equals("DELETE")) { user = null; bookings.clear(); paymentMethods.clear(); return Reply.empty(); }
        if (path.equals("v2/me/devices") && m.equals("POST")) return registerDevice(body.getAsJsonObject());
        if (path.equals("v1/emails/verify") && m.equals("POST")) return verifyEmail();
        if (path.equals("v1/recents/me") && m.equals("GET")) return Reply.ok(recents(q.containsKey("max") ? Integer.parseInt(q.get("max")) : Integer.MAX_VALUE));
        if (path.equals("v1/eta/pickup") && m.equals("GET")) return eta(num(q, "latitude"), num(q, "longitude"));
        if (path.equals("v1/coverage") && m.equals("GET")) return coverage(num(q, "latitude"), num(q, "longitude"));
        if (path.equals("v1/driver-states") && m.equals("GET")) return driverStates(num(q, "latitude"), num(q, "longitude"), q.get("limit"));
        if (path.equals("v2/bookings/request") && m.equals("POST")) return requestBooking(body.getAsJsonObject());
        if (path.equals("v2/bookings/active/me") && m.equals("GET")) return activeBookings(q.get("limit"));
        if (path.equals("v2/payment/methods/me") && m.equals("GET")) return Reply.ok(array(paymentMethods.values()));
        if (path.equals("v1/payment/methods") && m.equals("POST")) return addPaymentMethod(body.getAsJsonObject());
        if (p.length == 4 && path.startsWith("v1/payment/methods/")) return paymentMethod(m, p[3], body);
        if (p.length == 4 && path.startsWith("v2/payment/methods/") && m.equals("GET")) return paymentMethod(m, p[3], body);
        if (p.length >= 3 && p[0].equals("v1") && p[1].equals("bookings")) return booking(m, p, q, body);
        if (p.length == 4 && path.startsWith("v1/ratings/bookings/") && m.equals("POST")) return rate(p[3], body.getAsJsonObject());
        if (path.equals("v1/favorites/me") && m.equals("GET")) return fetchFavourites();
        if (path.equals("v1/favorites") && m.equals("POST")) return saveFavourite(null, body.getAsJsonObject());
        if (p.length == 3 && path.startsWith("v1/favorites/")) return m.equals("DELETE") ? deleteFavourite(p[2]) : saveFavourite(p[2], body.getAsJsonObject());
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

    private Reply verifyEmail() {
        if (user == null) return Reply.error(404, "user_not_found", "No such user");
        if (!user.has("email") || user.get("email").isJsonNull()) return Reply.error(422, "no_email", "The user has no email address");
        user.addProperty("emailVerified", true);
        return Reply.empty();
    }

    // ---- places, drivers ----

    /** The addresses of the user's bookings, newest first, one entry per address. */
    private JsonArray recents(int max) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> newestFirst = new ArrayList<>(bookings.values());
        java.util.Collections.reverse(newestFirst);
        for (JsonObject b : newestFirst) {
            for (String end : new String[]{"destination", "origin"}) {
                JsonObject loc = b.has(end) && b.get(end).isJsonObject() ? b.getAsJsonObject(end) : null;
                String address = loc == null ? null : str(loc, "address");
                if (address == null || !seen.add(address) || out.size() >= max) continue;
                JsonObject recent = new JsonObject();
                recent.addProperty("id", "recent-" + Integer.toHexString(address.hashCode()));
                recent.addProperty("address", address);
                recent.add("latitude", loc.get("latitude"));
                recent.add("longitude", loc.get("longitude"));
                recent.add("locationTypes", loc.has("locationTypes") ? loc.get("locationTypes") : new JsonArray());
                out.add(recent);
            }
        }
        return out;
    }

    private Reply eta(double lat, double lon) {
        JsonObject eta = new JsonObject();
        Integer minutes = etaMinutes(lat, lon);
        if (minutes == null) return Reply.error(404, "no_driver", "No driver available");
        eta.addProperty("duration", minutes);
        return Reply.ok(eta);
    }

    /** Minutes the nearest driver needs to reach the point, at least 1; null with no driver. */
    Integer etaMinutes(double lat, double lon) {
        double best = Double.MAX_VALUE;
        for (double[] d : drivers) best = Math.min(best, km(lat, lon, d[0], d[1]));
        if (best == Double.MAX_VALUE || best > COVERAGE_KM) return null;
        return Math.max(1, (int) Math.ceil(best / SPEED_KMH * 60));
    }

    private Reply coverage(double lat, double lon) {
        JsonObject c = new JsonObject();
        double[] centre = drivers.get(0);
        c.addProperty("covered", km(lat, lon, centre[0], centre[1]) <= COVERAGE_KM);
        return Reply.ok(c);
    }

    private Reply driverStates(double lat, double lon, String limit) {
        List<double[]> near = new ArrayList<>(drivers);
        near.sort((a, b) -> Double.compare(km(lat, lon, a[0], a[1]), km(lat, lon, b[0], b[1])));
        int n = limit == null ? near.size() : Math.min(near.size(), Integer.parseInt(limit));
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("driverId", "driver-" + (drivers.indexOf(near.get(i)) + 1));
            d.addProperty("latitude", near.get(i)[0]);
            d.addProperty("longitude", near.get(i)[1]);
            d.addProperty("status", "AVAILABLE");
            out.add(d);
        }
        return Reply.ok(out);
    }

    // ---- bookings ----

    private Reply requestBooking(JsonObject request) {
        if (!request.has("destination") && !request.has("origin")) return Reply.error(422, "invalid_booking", "A booking needs an origin or a destination");
        JsonObject b = request.deepCopy();
        String id = "booking-" + nextId++;
        b.addProperty("id", id);
        b.addProperty("userId", user == null ? null : str(user, "id"));
        b.addProperty("createdAt", Instant.now().toString());
        b.addProperty("status", "NEW");
        bookings.put(id, b);
        return Reply.ok(b);
    }

    private Reply activeBookings(String limit) {
        JsonArray out = new JsonArray();
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        for (JsonObject b : bookings.values()) {
            if (out.size() >= max) break;
            if (!ENDED.contains(str(b, "status")) && !"NEW".equals(str(b, "status"))) out.add(poll(b));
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
                return Reply.ok(poll(b));
            case "POST confirm":
            case "PUT confirm":
                if (ENDED.contains(status)) return Reply.error(409, "booking_ended", "The booking has ended");
                // a booking for later waits as BOOKED; one for now goes to a driver
                b.addProperty("status", b.has("pickupTime") && !b.get("pickupTime").isJsonNull() && isFuture(str(b, "pickupTime")) ? "BOOKED" : "ASSIGN");
                JsonObject origin = b.has("origin") && b.get("origin").isJsonObject() ? b.getAsJsonObject("origin") : null;
                if (origin != null && origin.has("latitude")) b.addProperty("estimatedTimeArrival", etaMinutes(origin.get("latitude").getAsDouble(), origin.get("longitude").getAsDouble()));
                return Reply.ok(b);
            case "PUT request":
                if (!"NEW".equals(status) && !"BOOKED".equals(status)) return Reply.error(409, "booking_not_editable", "Only a booking not yet under way can change");
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) b.add(e.getKey(), e.getValue());
                return Reply.ok(b);
            case "POST cancel":
                if (ENDED.contains(status)) return Reply.error(409, "booking_ended", "The booking has ended");
                b.addProperty("status", "CUSTOMER_CANCELLED");
                return Reply.empty();
            case "POST cancellation-reason":
                if (!str(b, "status").endsWith("CANCELLED")) return Reply.error(409, "booking_not_cancelled", "Only a cancelled booking takes a reason");
                cancellationReasons.put(p[2], body.getAsJsonObject());
                return Reply.empty();
            case "PUT tip":
                b.add("tip", body.getAsJsonObject().has("tip") ? body.getAsJsonObject().get("tip") : body);
                return Reply.empty();
            case "POST tip-payment":
            case "POST confirm-payment":
                return billing.capture(b);
            default:
                return Reply.error(404, "not_found", "No endpoint " + m + " " + action);
        }
    }

    /** Reading a ride under way moves it on one step. */
    private JsonObject poll(JsonObject b) {
        int i = RIDE_STEPS.indexOf(str(b, "status"));
        if (i >= 0 && i < RIDE_STEPS.size() - 1) b.addProperty("status", RIDE_STEPS.get(i + 1));
        return b;
    }

    private Reply rate(String bookingId, JsonObject rating) {
        JsonObject b = bookings.get(bookingId);
        if (b == null) return Reply.error(404, "booking_not_found", "No booking " + bookingId);
        if (!str(b, "status").startsWith("COMPLETE")) return Reply.error(409, "booking_not_completed", "Only a completed ride can be rated");
        double rate = rating.has("rate") ? rating.get("rate").getAsDouble() : -1;
        if (rate < 1 || rate > 5) return Reply.error(422, "invalid_rating", "A rating is from 1 to 5");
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

    // ---- payment methods ----

    private Reply addPaymentMethod(JsonObject request) {
        JsonObject pm = request.deepCopy();
        String id = "pm-" + nextId++;
        pm.addProperty("id", id);
        pm.addProperty("canPassengerEdit", true);
        pm.add("stripePaymentMethod", billing.setUp(id));
        paymentMethods.put(id, pm);
        return Reply.ok(pm);
    }

    private Reply paymentMethod(String m, String id, JsonElement body) {
        JsonObject pm = paymentMethods.get(id);
        if (pm == null) return Reply.error(404, "payment_method_not_found", "No payment method " + id);
        if (m.equals("GET")) return Reply.ok(pm);
        if (m.equals("DELETE")) { paymentMethods.remove(id); return Reply.empty(); }
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) if (!e.getKey().equals("id")) pm.add(e.getKey(), e.getValue());
        return Reply.empty();
    }

    // ---- helpers ----

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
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

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonElement readBody(HttpExchange ex) throws IOException {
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
        ex.sendResponseHeaders(r.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An HTTP status and a JSON body; errors use the app's error body shape (BelroNexApiErrorResponse). */
    static final class Reply {
        final int code;
        final JsonElement body;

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
