/*
 * STAND-IN for the app's sign-in server (OAuth and OpenID Connect through AppAuth), which is not
 * rebuilt here. An HTTPS server on 127.0.0.1 (the certificate of Tls) that serves the discovery
 * document, the authorization page and the token endpoint for one test user and one client, the
 * app's (AuthDataSource's client id and redirect URI). The authorization page signs the test user
 * in at once: it redirects to the request's redirect URI with a one-time code and the request's
 * state, and refuses an unknown client or redirect. The token endpoint exchanges such a code when
 * the PKCE verifier matches the request's S256 challenge, or a refresh token it issued (once), for
 * an access token, a refresh token and an ID token (an unsigned JWT); any other grant is refused.
 * The backend stand-in accepts only the access tokens issued here and not yet expired.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class SignInStandIn {

    public static final String TEST_USER_ID = "user-1";
    public static final String TEST_USER_EMAIL = "test.passenger@example.com";
    /** The one client it knows: the app's client id and redirect URI. */
    public static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    public static final String REDIRECT_URI = "com.example.rideapp://oauth-callback";

    /** The authorization requests that the one-time codes were handed out for, by code. */
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final Set<String> refreshTokens = new HashSet<>();
    /** The access tokens issued, with the instant each expires. */
    private final Map<String, Instant> accessTokens = new HashMap<>();
    private Duration lifetime = Duration.ofHours(1);
    private HttpsServer server;
    private String issuer;

    /** Serves HTTPS on 127.0.0.1 at any free port; answers the issuer URL (system property auth.issuer.url). */
    public synchronized String start() throws IOException, GeneralSecurityException {
        if (server == null) {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(Tls.context()));
            server.createContext("/", this::handle);
            server.start();
            issuer = "https://127.0.0.1:" + server.getAddress().getPort();
        }
        return issuer;
    }

    public synchronized String issuerUrl() {
        return issuer;
    }

    /** Stops serving; a request being answered is let finish. */
    public void stop() {
        HttpsServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** How long the tokens issued from now on stay valid (one hour unless a test sets it). */
    public synchronized void setLifetime(Duration lifetime) {
        this.lifetime = lifetime;
    }

    /** Ends every session it issued, as a password change would: its tokens are refused from now on. */
    public synchronized void revoke() {
        refreshTokens.clear();
        accessTokens.clear();
    }

    /** Whether the access token was issued here and has not expired. */
    synchronized boolean accepts(String accessToken) {
        Instant expiry = accessTokens.get(accessToken);
        return expiry != null && Instant.now().isBefore(expiry);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = BackendStandIn.query(ex.getRequestURI().getRawQuery());
        if (path.equals("/.well-known/openid-configuration")) send(ex, 200, discovery(), null);
        else if (path.equals("/oauth/authorize")) authorize(ex, q);
        else if (path.equals("/oauth/token") && ex.getRequestMethod().equals("POST")) token(ex, BackendStandIn.readBody(ex).getAsJsonObject());
        else send(ex, 404, error("not_found"), null);
    }

    private JsonObject discovery() {
        String issuer = issuerUrl();
        Gson gson = new Gson();
        JsonObject d = new JsonObject();
        d.addProperty("issuer", issuer);
        d.addProperty("authorization_endpoint", issuer + "/oauth/authorize");
        d.addProperty("token_endpoint", issuer + "/oauth/token");
        d.addProperty("jwks_uri", issuer + "/oauth/jwks");
        d.add("response_types_supported", gson.toJsonTree(new String[]{"code"}));
        d.add("subject_types_supported", gson.toJsonTree(new String[]{"public"}));
        d.add("id_token_signing_alg_values_supported", gson.toJsonTree(new String[]{"none"}));
        d.add("code_challenge_methods_supported", gson.toJsonTree(new String[]{"S256"}));
        return d;
    }

    /** The authorization page: the test user is signed in and sent back to the app with a one-time code. */
    private void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!CLIENT_ID.equals(q.get("client_id"))) {
            send(ex, 400, error("invalid_client"), null);
            return;
        }
        if (!REDIRECT_URI.equals(q.get("redirect_uri"))) {
            send(ex, 400, error("invalid_redirect_uri"), null);
            return;
        }
        String code = "code-" + UUID.randomUUID();
        codes.put(code, q);
        String location = REDIRECT_URI + "?code=" + code
                + (q.get("state") == null ? "" : "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8));
        send(ex, 302, null, location);
    }

    private void token(HttpExchange ex, JsonObject form) throws IOException {
        String grant = BackendStandIn.str(form, "grant_type");
        boolean granted;
        if ("authorization_code".equals(grant)) {
            Map<String, String> request = codes.remove(BackendStandIn.str(form, "code"));
            granted = request != null && CLIENT_ID.equals(BackendStandIn.str(form, "client_id"))
                    && REDIRECT_URI.equals(BackendStandIn.str(form, "redirect_uri"))
                    && "S256".equals(request.get("code_challenge_method"))
                    && s256(BackendStandIn.str(form, "code_verifier")).equals(request.get("code_challenge"));
        } else if ("refresh_token".equals(grant)) {
            granted = refreshTokens.remove(BackendStandIn.str(form, "refresh_token"));
        } else {
            granted = false;
        }
        if (!granted) {
            send(ex, 400, error("invalid_grant"), null);
            return;
        }
        Instant now = Instant.now();
        String access = "access-" + UUID.randomUUID();
        String refresh = "refresh-" + UUID.randomUUID();
        accessTokens.put(access, now.plus(lifetime));
        refreshTokens.add(refresh);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.addProperty("id_token", idToken(now));
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", lifetime.getSeconds());
        t.addProperty("scope", BackendStandIn.str(form, "scope"));
        send(ex, 200, t, null);
    }

    /** The test user's ID token, unsigned ("alg": "none"), valid as long as the access token. */
    private String idToken(Instant now) {
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuerUrl());
        claims.addProperty("sub", TEST_USER_ID);
        JsonArray audience = new JsonArray();
        audience.add(CLIENT_ID);
        claims.add("aud", audience);
        claims.addProperty("iat", now.getEpochSecond());
        claims.addProperty("exp", now.plus(lifetime).getEpochSecond());
        claims.addProperty("email", TEST_USER_EMAIL);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static String s256(String verifier) {
        if (verifier == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String code) {
        JsonObject e = new JsonObject();
        e.addProperty("error", code);
        return e;
    }

    private static void send(HttpExchange ex, int code, JsonElement body, String location) throws IOException {
        byte[] out = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
