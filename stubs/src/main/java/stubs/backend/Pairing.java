/*
 * Part of the backend STAND-IN (see BackendStandIn): pairing the app with a ride taken in the
 * street. The reference shown in the taxi names its driver ("driver-N" or its number N); a pairing
 * intent holds that ride (its taxi, fleet and pickup where the taxi stands, no booking id yet), a
 * code is issued for it (again on request), and the intent is validated only with that code. The
 * paired booking request of a validated intent books the ride with the passenger's destination
 * and payment.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

final class Pairing {

    private final Map<String, JsonObject> intents = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    BackendStandIn.Reply info(String reference, List<BackendStandIn.Driver> drivers) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        BackendStandIn.Driver d = find(reference, drivers);
        if (d != null) {
            JsonObject info = new JsonObject();
            info.addProperty("bookingReferenceId", reference);
            info.addProperty("fleetId", d.fleetId);
            // the driver and the car, as a booking with that driver shows them
            JsonObject ride = new JsonObject();
            BackendStandIn.assign(ride, d, null);
            info.add("driver", ride.get("driver"));
            JsonObject vehicle = ride.getAsJsonObject("vehicle");
            // the car's licence registration (the card's registration plate) is its plate
            vehicle.add("licenceRegistration", vehicle.get("plate"));
            info.add("vehicle", vehicle);
            out.add(info);
        }
        return BackendStandIn.Reply.ok(out);
    }

    BackendStandIn.Reply create(JsonObject request, List<BackendStandIn.Driver> drivers) {
        String reference = BackendStandIn.str(request, "bookingReferenceId");
        String fleetId = BackendStandIn.str(request, "fleetId");
        if (reference == null || fleetId == null) return BackendStandIn.Reply.error(422, "invalid_pairing", "bookingReferenceId and fleetId are required");
        // the ride in the street: its taxi, picked up where the taxi stands; it is booked (and
        // its driver dispatched to it) once the passenger requests it
        JsonObject booking = new JsonObject();
        BackendStandIn.Driver d = find(reference, drivers);
        if (d != null) {
            BackendStandIn.assign(booking, d, null);
            booking.remove("driverId");
            JsonObject origin = new JsonObject();
            origin.addProperty("latitude", d.latitude);
            origin.addProperty("longitude", d.longitude);
            booking.add("origin", origin);
        }
        booking.addProperty("pairingReference", reference);
        String id = "pairing-" + (intents.size() + 1);
        JsonObject intent = new JsonObject();
        intent.addProperty("pairingIntentId", id);
        intent.add("booking", booking);
        intents.put(id, intent);
        // the taxi shows its code as soon as the passenger pairs with it
        codes.put(id, String.format("%04d", random.nextInt(10000)));
        return BackendStandIn.Reply.ok(intent);
    }

    BackendStandIn.Reply step(String id, String action, JsonObject body) {
        JsonObject intent = intents.get(id);
        if (intent == null) return BackendStandIn.Reply.error(404, "pairing_not_found", "No pairing intent " + id);
        if (action.equals("code")) {
            codes.put(id, String.format("%04d", random.nextInt(10000)));
            return BackendStandIn.Reply.empty();
        }
        if (action.equals("validate")) {
            String expected = codes.get(id);
            if (expected == null) return BackendStandIn.Reply.error(409, "no_code", "No code was requested");
            if (!expected.equals(BackendStandIn.str(body, "code"))) return BackendStandIn.Reply.error(422, "invalid_code", "The code does not match");
            codes.remove(id);
            intent.addProperty("validated", true);
            return BackendStandIn.Reply.ok(intent);
        }
        return BackendStandIn.Reply.error(404, "not_found", "No pairing step " + action);
    }

    /**
     * The paired booking request (`v2/bookings/pair/request`): the validated intent's ride with the
     * request's destination, payment and tip, booked as {@code requestBooking} books a ride.
     */
    BackendStandIn.Reply request(JsonObject request, Function<JsonObject, BackendStandIn.Reply> requestBooking) {
        JsonObject intent = intents.get(BackendStandIn.str(request, "pairingIntentId"));
        if (intent == null) return BackendStandIn.Reply.error(404, "pairing_not_found", "No pairing intent " + BackendStandIn.str(request, "pairingIntentId"));
        if (!intent.has("validated")) return BackendStandIn.Reply.error(409, "pairing_not_validated", "The pairing code was not validated");
        JsonObject ride = intent.getAsJsonObject("booking").deepCopy();
        // what the request leaves empty (the app's JSON holds nulls) the ride keeps
        for (Map.Entry<String, com.google.gson.JsonElement> e : request.entrySet()) if (!e.getValue().isJsonNull()) ride.add(e.getKey(), e.getValue());
        return requestBooking.apply(ride);
    }

    /** The code issued for a pairing intent, as its taxi shows it; null when none was asked for. */
    String code(String pairingIntentId) {
        return codes.get(pairingIntentId);
    }

    private static BackendStandIn.Driver find(String reference, List<BackendStandIn.Driver> drivers) {
        if (reference == null) return null;
        for (BackendStandIn.Driver d : drivers) {
            if (d.id.equals(reference) || d.id.equals("driver-" + reference)) return d;
        }
        return null;
    }
}
