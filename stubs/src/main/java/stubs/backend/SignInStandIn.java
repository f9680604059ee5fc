/*
 * STAND-IN for the app's sign-in server (OAuth through AppAuth), which is not rebuilt here. It
 * serves the OpenID discovery document and a token endpoint that issues tokens for one test user:
 * an authorization code or a refresh token that it issued itself is exchanged for a new access
 * token; anything else is refused.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class SignInStandIn {

    public static final String TEST_USER_ID = "user-1";
    public static final String TEST_USER_EMAIL = "test.passenger@example.com";

    private final Set<String> codes = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();

    boolean handles(String[] p) {
        return p[0].equals(".well-known") || p[0].equals("oauth");
    }

    /** A one-time code for the test user, as the authorization page would hand back to the app. */
    public synchronized String authorize() {
        String code = "code-" + UUID.randomUUID();
        codes.add(code);
        return code;
    }

    synchronized BackendStandIn.Reply handle(String method, String[] p, JsonElement body, String issuer) {
        String path = String.join("/", p);
        if (path.equals(".well-known/openid-configuration")) return BackendStandIn.Reply.ok(discovery(issuer));
        if (path.equals("oauth/token") && method.equals("POST")) return token(body.getAsJsonObject());
        return BackendStandIn.Reply.error(404, "not_found", "No endpoint /" + path);
    }

    private JsonObject discovery(String issuer) {
        JsonObject d = new JsonObject();
        d.addProperty("issuer", issuer);
        d.addProperty("authorization_endpoint", issuer + "/oauth/authorize");
        d.addProperty("token_endpoint", issuer + "/oauth/token");
        d.addProperty("jwks_uri", issuer + "/oauth/jwks");
        d.add("response_types_supported", new com.google.gson.Gson().toJsonTree(new String[]{"code"}));
        d.add("subject_types_supported", new com.google.gson.Gson().toJsonTree(new String[]{"public"}));
        d.add("id_token_signing_alg_values_supported", new com.google.gson.Gson().toJsonTree(new String[]{"RS256"}));
        return d;
    }

    private BackendStandIn.Reply token(JsonObject form) {
        String grant = BackendStandIn.str(form, "grant_type");
        boolean granted;
        if ("authorization_code".equals(grant)) granted = codes.remove(BackendStandIn.str(form, "code"));
        else if ("refresh_token".equals(grant)) granted = refreshTokens.remove(BackendStandIn.str(form, "refresh_token"));
        else granted = false;
        if (!granted) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_grant");
            return new BackendStandIn.Reply(400, e);
        }
        String access = "access-" + UUID.randomUUID();
        String refresh = "refresh-" + UUID.randomUUID();
        refreshTokens.add(refresh);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", 3600);
        t.addProperty("scope", BackendStandIn.str(form, "scope"));
        return BackendStandIn.Reply.ok(t);
    }
}
