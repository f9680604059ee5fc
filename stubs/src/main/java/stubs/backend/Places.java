/*
 * Part of the backend STAND-IN (see BackendStandIn): address search and reverse geocoding over the
 * places the backend knows for the user (favourites and booked addresses) and a small fixed
 * gazetteer of places around the stand-in's start position, with no map data beyond it. A search
 * matches every word of the text; reverse geocoding gives the nearest known place within 200 m, or
 * the coordinates themselves as the description.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Places {

    static final double NEAR_KM = 0.2;

    /**
     * The gazetteer: name, street, offset from the start position in degrees (latitude, longitude)
     * and location type. The lakeside lodge lies some 80 km away, outside the served area.
     */
    static final Object[][] GAZETTEER = {
            {"Central Station", "1 Station Square", 0.004, 0.006, "train_station"},
            {"City Hall", "275 Main Street", -0.003, 0.002, "point_of_interest"},
            {"Fine Arts Museum", "1380 Museum Avenue", 0.008, -0.010, "museum"},
            {"University Campus", "845 College Road", 0.012, -0.004, "university"},
            {"Old Port Market", "40 Harbour Street", -0.007, 0.011, "point_of_interest"},
            {"General Hospital", "1650 Cedar Avenue", 0.015, 0.009, "hospital"},
            {"International Airport", "975 Airport Road", -0.045, -0.180, "airport"},
            {"Lakeside Lodge", "12 Shore Lane", 0.720, 0.050, "lodging"},
    };

    private final List<JsonObject> gazetteer = new ArrayList<>();

    /** The gazetteer's places, laid around the start position. */
    Places(double latitude, double longitude) {
        for (int i = 0; i < GAZETTEER.length; i++) {
            Object[] g = GAZETTEER[i];
            JsonArray types = new JsonArray();
            types.add((String) g[4]);
            gazetteer.add(place("place-" + (i + 1), g[0] + ", " + g[1], latitude + (double) g[2], longitude + (double) g[3], types));
        }
    }

    /** The user's own places, then the gazetteer's. */
    private List<JsonObject> withGazetteer(List<JsonObject> known) {
        List<JsonObject> all = new ArrayList<>(known);
        all.addAll(gazetteer);
        return all;
    }

    static JsonObject place(String id, String description, double latitude, double longitude, JsonArray locationTypes) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("description", description);
        p.addProperty("latitude", latitude);
        p.addProperty("longitude", longitude);
        p.add("locationTypes", locationTypes);
        return p;
    }

    BackendStandIn.Reply suggestions(String search, List<JsonObject> known) {
        if (search == null || search.isBlank()) return BackendStandIn.Reply.error(422, "invalid_search", "search is required");
        String[] words = search.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JsonArray out = new JsonArray();
        for (JsonObject p : withGazetteer(known)) {
            String text = BackendStandIn.str(p, "description").toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (!all) continue;
            JsonObject s = new JsonObject();
            s.add("id", p.get("id"));
            s.add("description", p.get("description"));
            JsonObject info = new JsonObject();
            String description = BackendStandIn.str(p, "description");
            int comma = description.indexOf(',');
            info.addProperty("title", comma < 0 ? description : description.substring(0, comma));
            info.addProperty("subtitle", comma < 0 ? "" : description.substring(comma + 1).trim());
            info.add("coordinates", coordinates(p));
            s.add("info", info);
            s.add("locationTypes", p.get("locationTypes"));
            out.add(s);
        }
        JsonObject r = new JsonObject();
        r.addProperty("source", "backend");
        r.add("suggestions", out);
        return BackendStandIn.Reply.ok(r);
    }

    BackendStandIn.Reply details(String id, List<JsonObject> known) {
        for (JsonObject p : withGazetteer(known)) {
            if (!id.equals(BackendStandIn.str(p, "id"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("source", "backend");
            d.add("id", p.get("id"));
            d.add("coordinates", coordinates(p));
            d.add("address", new JsonObject());
            d.add("description", p.get("description"));
            d.add("locationTypes", p.get("locationTypes"));
            return BackendStandIn.Reply.ok(d);
        }
        return BackendStandIn.Reply.error(404, "suggestion_not_found", "No suggestion " + id);
    }

    BackendStandIn.Reply reverse(double latitude, double longitude, List<JsonObject> known) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : withGazetteer(known)) {
            if (BackendStandIn.km(latitude, longitude, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()) <= NEAR_KM) near.add(p);
        }
        near.sort((a, b) -> Double.compare(
                BackendStandIn.km(latitude, longitude, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                BackendStandIn.km(latitude, longitude, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
        JsonArray results = new JsonArray();
        for (JsonObject p : near) {
            JsonObject r = new JsonObject();
            r.add("description", p.get("description"));
            r.add("coordinates", coordinates(p));
            r.add("locationTypes", p.get("locationTypes"));
            r.addProperty("isPlusCode", false);
            results.add(r);
        }
        if (near.isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("description", String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude));
            JsonObject c = new JsonObject();
            c.addProperty("latitude", latitude);
            c.addProperty("longitude", longitude);
            r.add("coordinates", c);
            r.add("locationTypes", new JsonArray());
            r.addProperty("isPlusCode", true);
            results.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("source", "backend");
        out.add("results", results);
        return BackendStandIn.Reply.ok(out);
    }

    private static JsonObject coordinates(JsonObject p) {
        JsonObject c = new JsonObject();
        c.add("latitude", p.get("latitude"));
        c.add("longitude", p.get("longitude"));
        return c;
    }
}
