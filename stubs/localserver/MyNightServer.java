// Stands in for the app's server: a small local HTTP server (JDK com.sun.net.httpserver) on this
// machine with exactly the endpoints LaunchApi and UserApi call, answering in the envelope
// {statusCode, message, data} that the app's response deserializers read, and errors in the shape
// ErrorResponse reads. State lives in Store while it runs; news, dealers, the app version and the
// help page come from the files in stubs/localserver/data.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HttpServer per JVM sends every path to a single instance's handle, which is synchronized, so
 * requests run one at a time against the Store. A request first tries the unkeyed web pages, then
 * passes the x-api-key check, then route picks the endpoint by method and path, and handle wraps
 * route's Ok or Fail into the JSON envelope. Stopping drops the instance, so a later start gets a
 * fresh, empty Store.
 */
public final class MyNightServer {
    /**
     * Used by main when neither an argument nor the mynight.server.port property gives a port.
     */
    public static final int DEFAULT_PORT = 8787;
    /** The message the app's TokenOutInterceptor takes as "log in again". */
    static final String TOKEN_EXPIRED = "TOKEN已经过期";
    /**
     * serializeNulls keeps null values, such as the data of "Password reset", in the reply as
     * "data": null instead of dropping them; disableHtmlEscaping keeps characters like = and <
     * literal, which checkSignature needs because it base64-encodes GSON.toJson of the body and
     * compares that with what the app signed.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern USER_BY_EMAIL = Pattern.compile("users-node/([^/]+)/crm/([^/]+)");
    /**
     * Group 2, the session type, is optional: without it route lists the user's sleeps on GET,
     * with it route deletes on DELETE. The pattern also matches the POST paths
     * sleeps-node/user/saveSleep and getSleep, with group 1 saveSleep or getSleep, so route's
     * method test is what lets those reach the POST switch.
     */
    private static final Pattern USER_SLEEPS = Pattern.compile("sleeps-node/user/([^/]+)(?:/type/([^/]+))?");
    /**
     * The number is a 1-based position in news.json: news/1 is the first item.
     */
    private static final Pattern NEWS_PAGE = Pattern.compile("news/(\\d+)");
    /**
     * Only letters, digits, underscore, dot and hyphen, with no slash, so the name is resolved as
     * one entry directly under dataDir.
     */
    private static final Pattern FILE = Pattern.compile("files/([\\w.-]+)");

    /**
     * Set and cleared only under the class lock that start and stop hold.
     */
    private static HttpServer server;

    /** An answer other than 200: the HTTP status and the message the app shows. */
    static final class Fail extends RuntimeException {
        /**
         * Used both as the HTTP status and as the envelope's statusCode.
         */
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * raw keeps the exact body text because checkSignature hashes it as well as a re-serialization
     * of body; query holds the first value of each name; header goes through Headers.getFirst,
     * which matches names regardless of case.
     */
    private record Req(String method, String path, Map<String, String> query, Headers headers, String raw, JsonObject body) {
        String header(String name) {
            return headers.getFirst(name);
        }

        String str(String name) {
            return Store.str(body, name);
        }
    }

    /** An envelope's message and data, and fields beside them (sign-up has its tokens there). */
    private record Ok(String message, JsonElement data, JsonObject beside) {
        /**
         * Leaves beside empty, so handle adds nothing next to statusCode, message and data.
         */
        Ok(String message, JsonElement data) {
            this(message, data, new JsonObject());
        }
    }

    /**
     * Holds the users, sessions, codes, sleeps, payloads and daily logs that route reads and
     * changes; used only within handle's synchronized call chain, and new with each instance, so
     * nothing survives stop.
     */
    private final Store store = new Store();
    /**
     * base is built from the bound port, which start passes in, so with port 0 withBase still
     * writes the port actually in use; apiKey is what every API call must send as x-api-key.
     */
    private final String base, apiKey;
    /**
     * A relative folder resolves against the working directory, which is why the constructor's
     * error names running from the project folder.
     */
    private final Path dataDir;
    /**
     * Read once in the constructor, so edits to news.json, dealers.json or app-version.json take
     * effect only after a restart; help.html and the files under files/ are read on every request
     * instead.
     */
    private final JsonArray news;
    private final JsonObject dealers, appVersion;

    /**
     * Fails with IOException if the data folder or one of the three files is missing; news.json
     * must hold an array, the other two objects.
     */
    private MyNightServer(int port) throws IOException {
        base = "http://localhost:" + port + "/";
        apiKey = System.getProperty("mynight.server.key", "mynight-local-key");
        dataDir = Paths.get(System.getProperty("mynight.server.data", "stubs/localserver/data")).toAbsolutePath();
        if (!Files.isDirectory(dataDir)) {
            throw new IOException("no data folder " + dataDir + " (run from the project folder or set -Dmynight.server.data)");
        }
        news = JsonParser.parseString(read("news.json")).getAsJsonArray();
        dealers = JsonParser.parseString(read("dealers.json")).getAsJsonObject();
        appVersion = JsonParser.parseString(read("app-version.json")).getAsJsonObject();
    }

    /** Starts the server on localhost:port (0: any free port) once; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        // Only the first call binds: a later call returns the running server's URL and ignores its
        // port, so start(0) then start(9000) both give the port the first call chose.
        if (server == null) {
            // Bound to the loopback address only; backlog 0 leaves the queue length to the system
            // default.
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            try {
                // The handler gets the port actually bound, which differs from port when port is
                // 0.
                s.createContext("/", new MyNightServer(s.getAddress().getPort())::handle);
            } catch (IOException e) {
                // Closes the already bound socket when the constructor fails, then rethrows.
                s.stop(0);
                throw e;
            }
            s.start();
            server = s;
            System.out.println("listening on http://localhost:" + s.getAddress().getPort() + "/");
        }
        // The URL always comes from the running server, so it names the real port.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /**
     * stop(0) closes at once without waiting for exchanges in progress; the next start builds a
     * new instance with an empty Store.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The first argument wins, then the mynight.server.port property, then DEFAULT_PORT; 0 picks
     * any free port.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("mynight.server.port", DEFAULT_PORT);
        start(port);
    }

    private String read(String name) throws IOException {
        return Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8);
    }

    // region HTTP
    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The raw path keeps percent-escapes, which route decodes segment by segment; leading
            // slashes go, so //auth/login-node and /auth/login-node both become auth/login-node.
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET") && servePage(ex, path)) return;
            // A missing header is null and fails the equals, giving 403 before the body is parsed.
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("x-api-key"))) throw new Fail(403, "Missing or wrong x-api-key");
            JsonObject body;
            try {
                // A blank body counts as an empty object; anything that is not a JSON object, such
                // as [1] or plain text, gets 400.
                body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "The request body is not a JSON object");
            }
            Ok ok = route(new Req(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), raw, body));
            reply.addProperty("statusCode", 200);
            reply.addProperty("message", ok.message);
            // ok.data may be null, as several endpoints answer with none; JsonObject.add stores
            // that as JsonNull, which GSON writes out as null.
            reply.add("data", ok.data);
            // Only sign-up fills beside, putting accessToken and refreshToken at the top level
            // next to data.
            ok.beside.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        } catch (Fail f) {
            status = f.status;
            reply.addProperty("statusCode", f.status);
            reply.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply.addProperty("statusCode", 500);
            reply.addProperty("message", "Server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The length is the exact byte count; closing the body stream in try-with-resources ends the
     * exchange.
     */
    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * putIfAbsent keeps the first value of a repeated name, so a=1&a=2 gives a=1; a pair without =
     * maps to the empty string, and a null query gives an empty map.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.putIfAbsent(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return q;
    }

    /**
     * URLDecoder turns + into a space, so an e-mail with a plus sign must arrive with the plus
     * escaped as %2B.
     */
    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The web pages: help, news articles and their files. They need no key (a WebView loads them). */
    private boolean servePage(HttpExchange ex, String path) throws IOException {
        Matcher m;
        String html;
        if (path.equals("help")) {
            // Any country other than nz or au, including none, gets the default contact line.
            String country = query(ex.getRequestURI().getRawQuery()).getOrDefault("country", "");
            html = read("help.html").replace("{{contact}}", switch (country) {
                case "nz" -> "New Zealand: call your MyNight partner in New Zealand.";
                case "au" -> "Australia: call your MyNight partner in Australia.";
                default -> "Write to the MyNight support team.";
            });
        } else if ((m = NEWS_PAGE.matcher(path)).matches() && Integer.parseInt(m.group(1)) - 1 < news.size()) {
            JsonObject item = news.get(Integer.parseInt(m.group(1)) - 1).getAsJsonObject();
            // The full article page, built from title, subTitle and body; body appears only here,
            // as the news list removes it.
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.str(item, "title")
                    + "</title></head><body><h1>" + Store.str(item, "title") + "</h1><h2>" + Store.str(item, "subTitle")
                    + "</h2><p>" + Store.str(item, "body") + "</p></body></html>";
        } else if ((m = FILE.matcher(path)).matches()) {
            // Anything that is not an existing regular file, a folder included, gets a plain-text
            // 404.
            Path file = dataDir.resolve(m.group(1));
            if (!Files.isRegularFile(file)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String name = file.getFileName().toString();
                // Only .png and .pdf get a specific content type; everything else goes out as
                // octet-stream.
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(file));
            }
            // Already answered by send above, so the shared HTML send below is skipped.
            return true;
        } else {
            return false;
        }
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }
    // endregion

    // region checks
    /**
     * LaunchApi's header map: signature = md5 of
     * "myNight{version}@os={os}@version={version}@timestamp={timestamp}@examplevendor@params={p}@examplepartner"
     * where p is base64 of the JSON the app signed: the body it sent, or nothing (some calls sign none).
     */
    private static void checkSignature(Req r) {
        String sig = r.header("signature"), version = r.header("version"), os = r.header("os"), ts = r.header("timestamp");
        if (sig == null || version == null || os == null || ts == null) throw new Fail(403, "The request is not signed");
        // The empty candidate is always tried first, so a request that signed no params passes
        // even when it carries a body.
        Set<String> params = new LinkedHashSet<>(List.of(""));
        if (!r.raw.isBlank()) {
            params.add(base64(r.raw));
            params.add(base64(GSON.toJson(r.body)));
        }
        for (String p : params) {
            String text = "myNight" + version + "@os=" + os + "@version=" + version + "@timestamp=" + ts
                    + "@examplevendor@params=" + p + "@examplepartner";
            if (Store.digest("MD5", text).equalsIgnoreCase(sig)) return;
        }
        throw new Fail(403, "The request signature does not match");
    }

    /**
     * Standard base64 alphabet with = padding, over the UTF-8 bytes.
     */
    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** The user of the access token in Authorization; an absent token is refused only where one is required. */
    private String user(Req r, boolean required) {
        String token = r.header("Authorization");
        if (token == null || token.isEmpty()) {
            if (required) throw new Fail(401, TOKEN_EXPIRED);
            return null;
        }
        String userId = store.userForAccess(token);
        if (userId == null) throw new Fail(401, TOKEN_EXPIRED);
        return userId;
    }

    /**
     * Absent and whitespace-only values both count as missing.
     */
    private static String need(Req r, String name) {
        String v = r.str(name);
        if (v == null || v.isBlank()) throw new Fail(400, "Missing " + name);
        return v;
    }

    /**
     * phoneCodeId is the id that auth/getPhoneCode returned; both fields must be present before
     * Store.useCode is asked.
     */
    private void code(Req r, String phone) {
        store.useCode(phone, need(r, "phoneCodeId"), need(r, "phoneCode"));
    }

    /** The signed-in user, who must own the phone in the body. */
    private String owner(Req r) {
        String userId = user(r, true), phone = Store.phone(r.str("phone"));
        if (!phone.equals(Store.str(store.users.get(userId), "phone"))) {
            throw new Fail(403, "This phone number is not the signed-in user's");
        }
        return userId;
    }
    // endregion

    // region replies
    private JsonObject userData(String userId) {
        return obj("user", store.users.get(userId));
    }

    /** What a login answers: data{accessToken, isNewUser, userSession{user, accessToken, refreshToken}}. */
    private JsonObject session(String userId, boolean isNew) {
        String[] tokens = store.session(userId);
        JsonObject session = obj("user", store.users.get(userId), "accessToken", tokens[0], "refreshToken", tokens[1]);
        return obj("accessToken", tokens[0], "isNewUser", isNew, "userSession", session);
    }

    /** {k1: v1, k2: v2, ...} */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /**
     * Works on a deep copy, leaving news and appVersion as loaded. A value not starting with http
     * gets base in front with leading slashes dropped, so /files/a.png becomes base plus
     * files/a.png; http and https links and fields read as null stay as they are.
     */
    private JsonObject withBase(JsonObject item, String... fields) {
        JsonObject o = item.deepCopy();
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && !v.startsWith("http")) o.addProperty(f, base + v.replaceFirst("^/+", ""));
        }
        return o;
    }
    // endregion

    private Ok route(Req r) {
        Matcher m;
        if (r.method.equals("GET") && (m = USER_BY_EMAIL.matcher(r.path)).matches()) {
            // The token is checked first, so a missing one gives 401 before any lookup.
            String userId = user(r, true), found = store.findUser("email", decode(m.group(1)));
            // An unknown e-mail and a crm id other than the stored crmInstanceId both give 404; a
            // match belonging to another user gives 403.
            if (found == null || !decode(m.group(2)).equals(Store.str(store.users.get(found), "crmInstanceId"))) {
                throw new Fail(404, "No such user");
            }
            if (!found.equals(userId)) throw new Fail(403, "Not the signed-in user");
            return new Ok("User found", userData(userId));
        }
        // No type needs GET, a type needs DELETE; any other pairing, including the POST saveSleep
        // and getSleep paths, falls through, so a DELETE without a type reaches the POST check and
        // gets 404.
        if ((m = USER_SLEEPS.matcher(r.path)).matches() && r.method.equals(m.group(2) == null ? "GET" : "DELETE")) {
            String userId = user(r, true), type = m.group(2) == null ? null : decode(m.group(2));
            if (!decode(m.group(1)).equals(userId)) throw new Fail(403, "Not the signed-in user");
            if (type == null) return new Ok("Sleeps found", obj("sleepSessions", store.of(store.sleeps, userId, null)));
            // The ids come from ?id=s1,s2; only this user's sleeps with this session type and one
            // of those ids go, and the count is the size difference.
            List<String> ids = Arrays.asList(r.query.getOrDefault("id", "").split(","));
            int before = store.sleeps.size();
            store.sleeps.removeIf(s -> userId.equals(Store.str(s, "userId")) && type.equals(Store.str(s, "sessionType"))
                    && ids.contains(Store.str(s, "id")));
            return new Ok("Sleeps deleted", obj("deletedCount", before - store.sleeps.size()));
        }
        if (!r.method.equals("POST")) throw new Fail(404, "No such endpoint: " + r.method + " /" + r.path);
        switch (r.path) {
            // These four run without the signature check; every other POST path needs it.
            case "auth/login-node", "auth/signup-node", "auth/reset-password/change", "auth/refresh-token" -> { }
            default -> checkSignature(r);
        }
        JsonObject b = r.body;
        switch (r.path) {
            case "auth/getPhoneCode": {
                String phone = Store.phone(r.str("phone"));
                // expirationTime is now plus Store.CODE_TTL in milliseconds; the returned id is
                // what later calls send as phoneCodeId.
                return new Ok("The verification code has been sent", obj("id", store.issueCode(phone), "phone", phone,
                        "expirationTime", System.currentTimeMillis() + Store.CODE_TTL));
            }
            case "auth/loginByPhone": {
                String phone = Store.phone(r.str("phone"));
                // The code is checked before the lookup; an unknown phone then gets a new user and
                // isNewUser true.
                code(r, phone);
                String userId = store.findUser("phone", phone);
                boolean isNew = userId == null;
                if (isNew) userId = store.newUser("phone", phone);
                store.loggedIn(userId, b);
                return new Ok("Logged in", session(userId, isNew));
            }
            case "auth/loginByPassword": {
                String userId = store.findUser("phone", Store.phone(r.str("phone")));
                // An unknown phone and a wrong password give the same 400.
                if (!store.passwordMatches(userId, r.str("password"))) throw new Fail(400, "Wrong phone number or password");
                store.loggedIn(userId, b);
                return new Ok("Logged in", session(userId, false));
            }
            case "auth/loginByWx": {
                // A bound WeChat account logs in as usual; an unbound one gets isNewUser true and
                // the WeChat info but no tokens.
                JsonObject wx = store.wxUser(need(r, "code"));
                String userId = store.wxBound.get(Store.str(wx, "openid"));
                if (userId != null) store.loggedIn(userId, b);
                JsonObject d = userId != null ? session(userId, false) : obj("isNewUser", true);
                d.add("wxUserInfo", wx.deepCopy());
                return new Ok(userId != null ? "Logged in" : "Bind a phone number to this WeChat account", d);
            }
            case "auth/singnupByWx": {
                // info is null when wxUserInfo is absent or not an object; String.valueOf makes
                // the key the text "null" when Store.str gives null.
                JsonObject info = b.has("wxUserInfo") && b.get("wxUserInfo").isJsonObject() ? b.getAsJsonObject("wxUserInfo") : null;
                JsonObject wx = store.wxByOpenid.get(String.valueOf(Store.str(info, "openid")));
                // Only an openid already known to the store is accepted, and the stored WeChat
                // info, not the body's copy, goes into the reply.
                if (wx == null) throw new Fail(400, "Unknown WeChat account: log in with WeChat first");
                String phone = Store.phone(r.str("phone"));
                code(r, phone);
                String userId = store.findUser("phone", phone);
                boolean isNew = userId == null;
                if (isNew) userId = store.newUser("phone", phone);
                // put replaces any earlier binding, so this openid now logs in as this phone's
                // user.
                store.wxBound.put(Store.str(wx, "openid"), userId);
                store.loggedIn(userId, b);
                JsonObject d = session(userId, isNew);
                d.add("wxUserInfo", wx.deepCopy());
                return new Ok("Phone number bound to WeChat", d);
            }
            case "auth/singnupPassword": {
                String userId = user(r, true);
                store.setPassword(userId, r.str("password"));
                return new Ok("Password set", obj("id", userId));
            }
            case "auth/forgetPassword": {
                String phone = Store.phone(r.str("phone")), userId = store.findUser("phone", phone);
                // The unknown-phone 404 comes before the code check.
                if (userId == null) throw new Fail(404, "No account with this phone number");
                code(r, phone);
                store.setPassword(userId, r.str("password"));
                return new Ok("Password reset", null);
            }
            case "auth/changePassword": {
                // owner makes sure the body's phone is the signed-in user's before its code is
                // checked.
                String userId = owner(r);
                code(r, Store.phone(r.str("phone")));
                store.setPassword(userId, r.str("password"));
                return new Ok("Password changed", null);
            }
            case "auth/changePhone": {
                String userId = user(r, true), phone = Store.phone(r.str("phone")), other = store.findUser("phone", phone);
                // Giving the phone the user already has passes; a phone held by another account
                // gives 409.
                if (other != null && !other.equals(userId)) throw new Fail(409, "This phone number belongs to another account");
                code(r, phone);
                store.users.get(userId).addProperty("phone", phone);
                store.touch(userId);
                return new Ok("Phone number changed", null);
            }
            case "auth/getAppVersion": {
                // The token is optional here, but one that is sent must be valid.
                user(r, false);
                JsonObject v = withBase(appVersion, "downloadUrl");
                // A missing code counts as 0; with code 12 in app-version.json, a body code of 11
                // is told a new version exists and 12 is told it has the latest.
                boolean newer = v.get("code").getAsInt() > (r.str("code") == null ? 0 : Integer.parseInt(r.str("code").trim()));
                return new Ok(newer ? "A new version is available" : "This is the latest version", v);
            }
            case "auth/login-node": {
                String userId = store.findUser("email", need(r, "email"));
                if (!store.passwordMatches(userId, r.str("password"))) {
                    // A wrong password for a known e-mail prints a fresh recovery token to
                    // standard output; this is the only place one is issued, and
                    // auth/reset-password/change takes it.
                    if (userId != null) {
                        System.out.println("Password reset token for " + r.str("email") + ": " + store.issueRecovery(userId));
                    }
                    throw new Fail(400, "Wrong e-mail or password");
                }
                // termsPrivacy is stored only when the body sends it.
                if (r.str("termsPrivacy") != null) store.users.get(userId).addProperty("termsPrivacy", r.str("termsPrivacy"));
                store.loggedIn(userId, b);
                return new Ok("Logged in", session(userId, false));
            }
            case "auth/signup-node": {
                String email = need(r, "email");
                // One account per e-mail, so a second sign-up gives 409; no phone code is needed
                // here.
                if (store.findUser("email", email) != null) throw new Fail(409, "An account with this e-mail exists already");
                String userId = store.newUser("email", email);
                store.users.get(userId).addProperty("firstName", r.str("firstName"));
                store.users.get(userId).addProperty("lastName", r.str("lastName"));
                store.setPassword(userId, r.str("password"));
                String[] tokens = store.session(userId);
                // SignUpData: data{message, user} beside accessToken and refreshToken
                return new Ok("Signed up", obj("message", "Signed up", "user", store.users.get(userId)),
                        obj("accessToken", tokens[0], "refreshToken", tokens[1]));
            }
            case "auth/reset-password/change": {
                // useRecovery gives the user the token was issued for, or null.
                String userId = store.useRecovery(need(r, "recoveryToken"));
                if (userId == null) throw new Fail(400, "The reset link is wrong or has expired");
                store.setPassword(userId, r.str("newPassword"));
                return new Ok("Password changed", obj("code", 200, "message", "Your password has been changed"));
            }
            case "auth/refresh-token": {
                String[] tokens = store.refresh(need(r, "refreshToken"));
                if (tokens == null) throw new Fail(401, "The refresh token is wrong or has expired");
                // This reply names the new refresh token refresh_token, while the login replies
                // use refreshToken.
                return new Ok("Token refreshed", obj("accessToken", tokens[0], "refresh_token", tokens[1]));
            }
            case "users-node/getUser": {
                // the app reads this reply's user under both names: "user" for its id, "users" to store it
                JsonObject d = userData(user(r, true));
                d.add("users", d.get("user"));
                return new Ok("User found", d);
            }
            case "users-node/saveUser": {
                String userId = user(r, true);
                JsonObject u = store.users.get(userId);
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    // Every body field except the five listed adds to or overwrites the stored
                    // user; those five stay as they are.
                    if (!List.of("id", "phone", "email", "crmId", "createdDate").contains(e.getKey())) u.add(e.getKey(), e.getValue());
                }
                store.touch(userId);
                return new Ok("User saved", userData(userId));
            }
            case "users-node/deleteUser": {
                // Needs the signed-in owner of the body's phone and a valid code for it before the
                // account goes.
                String userId = owner(r);
                code(r, Store.phone(r.str("phone")));
                store.deleteUser(userId);
                return new Ok("Your account has been deleted", null);
            }
            case "sleeps-node/user/saveSleep":
                return new Ok("Sleep saved", obj("sleep", store.save(store.sleeps, user(r, true), b, "clientSleepSessionId")));
            case "sleeps-node/user/getSleep":
                // sessionType filters the list; without it the reply is the same list GET
                // sleeps-node/user/{id} gives.
                return new Ok("Sleeps found", obj("sleepSessions", store.of(store.sleeps, user(r, true), r.str("sessionType"))));
            case "payloads-node/savePayload": {
                String userId = user(r, true);
                int size;
                try {
                    // The MIME decoder skips line breaks, so wrapped base64 is accepted; size is
                    // the decoded byte count, for example AAEC gives 3.
                    size = r.str("data") == null ? 0 : Base64.getMimeDecoder().decode(r.str("data")).length;
                } catch (IllegalArgumentException e) {
                    throw new Fail(400, "The payload data is not base64");
                }
                JsonObject p = store.save(store.payloads, userId, b, null);
                p.addProperty("size", size);
                // The reply drops data from a deep copy, leaving p itself unchanged.
                JsonObject d = p.deepCopy();
                d.remove("data");
                return new Ok("Payload saved", obj("payload", d));
            }
            case "dailylogs-node/saveDailyLog":
                return new Ok("Daily log saved", obj("dailyLog", store.save(store.dailyLogs, user(r, true), b, null)));
            case "dailylogs-node/getDailyLog":
                return new Ok("Daily logs found", obj("dailyLogs", store.of(store.dailyLogs, user(r, true), null)));
            // Both the prod and uat paths answer from the same news.json; pic and url are made
            // absolute, and body is left out of the list (the news/{n} page shows it).
            case "news-node/prod/getIndexNews", "news-node/uat/getIndexNews": {
                user(r, false);
                JsonArray items = new JsonArray();
                for (JsonElement e : news) {
                    JsonObject item = withBase(e.getAsJsonObject(), "pic", "url");
                    item.remove("body");
                    items.add(item);
                }
                return new Ok("News found", items);
            }
            case "dealer-node/getDealerAreaPCData", "dealer-node/uat/getDealerAreaPCData": {
                user(r, false);
                JsonObject areas = new JsonObject();
                // dealers.json maps province to city to a list of dealers; this answers each
                // province with just its city names.
                for (Map.Entry<String, JsonElement> p : dealers.entrySet()) {
                    JsonArray cities = new JsonArray();
                    p.getValue().getAsJsonObject().keySet().forEach(cities::add);
                    areas.add(p.getKey(), cities);
                }
                return new Ok("Areas found", areas);
            }
            case "dealer-node/getDealerByProvinceCity", "dealer-node/uat/getDealerByProvinceCity": {
                user(r, false);
                String province = need(r, "province"), city = need(r, "city");
                // An unknown province or city gives an empty list with 200, not an error.
                JsonObject cities = dealers.has(province) ? dealers.getAsJsonObject(province) : new JsonObject();
                JsonArray list = new JsonArray();
                if (cities.has(city)) {
                    for (JsonElement e : cities.getAsJsonArray(city)) {
                        // Each dealer is copied and tagged with the province and city asked for.
                        JsonObject d = e.getAsJsonObject().deepCopy();
                        d.addProperty("province", province);
                        d.addProperty("city", city);
                        list.add(d);
                    }
                }
                return new Ok(list.isEmpty() ? "No dealers in " + city : "Dealers found", list);
            }
            default:
                throw new Fail(404, "No such endpoint: POST /" + r.path);
        }
    }
}
