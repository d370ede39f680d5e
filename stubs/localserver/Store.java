// Stands in for the app's server: the state of the local server (MyNightServer), kept in memory while
// it runs: users and their passwords, SMS codes, access/refresh/recovery tokens, WeChat identities,
// sleeps, payloads and daily logs.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final long CODE_TTL = 5 * 60_000L, ACCESS_TTL = 2 * 3600_000L,
            REFRESH_TTL = 30 * 24 * 3600_000L, RECOVERY_TTL = 3600_000L;

    /** The latest SMS code sent to a phone, and every code id handed out for that phone. */
    private static final class PhoneCode {
        String code;
        long expires;
        final Set<String> ids = new HashSet<>();
    }

    private record Token(String userId, long expires) {}

    private final SecureRandom random = new SecureRandom();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, PhoneCode> codes = new HashMap<>();
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>(), recovery = new HashMap<>();
    private final Map<String, JsonObject> wxByCode = new HashMap<>();
    /** WeChat users by openid, and the user each openid is bound to. */
    final Map<String, JsonObject> wxByOpenid = new HashMap<>();
    final Map<String, String> wxBound = new HashMap<>();
    final List<JsonObject> sleeps = new ArrayList<>(), payloads = new ArrayList<>(), dailyLogs = new ArrayList<>();
    private int nextCrmId = 1, nextLogId = 1;

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String digest(String algorithm, String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Digits with an optional leading +, so "+86 138-0000" and "+861380000" are one phone. */
    static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) throw new MyNightServer.Fail(400, "A phone number is required");
        return raw.trim().startsWith("+") ? "+" + digits : digits;
    }

    // region codes and tokens
    String issueCode(String phone) {
        PhoneCode pc = codes.computeIfAbsent(phone, p -> new PhoneCode());
        pc.code = String.format("%06d", random.nextInt(1_000_000));
        pc.expires = System.currentTimeMillis() + CODE_TTL;
        String id = UUID.randomUUID().toString();
        pc.ids.add(id);
        System.out.println("SMS code for " + phone + ": " + pc.code);
        return id;
    }

    /** Only the latest code sent to this phone, within its time, under an id issued for it; used once. */
    void useCode(String phone, String codeId, String code) {
        PhoneCode pc = codes.get(phone);
        if (pc == null || !pc.ids.contains(codeId) || pc.code == null || !pc.code.equals(code)
                || pc.expires < System.currentTimeMillis()) {
            throw new MyNightServer.Fail(400, "The verification code is wrong or has expired");
        }
        codes.remove(phone);
    }

    private String token(Map<String, Token> map, String userId, long ttl) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String t = HexFormat.of().formatHex(bytes);
        map.put(t, new Token(userId, System.currentTimeMillis() + ttl));
        return t;
    }

    private String owner(Map<String, Token> map, String t) {
        Token tok = t == null ? null : map.get(t);
        if (tok == null || tok.expires < System.currentTimeMillis() || !users.containsKey(tok.userId)) {
            if (t != null) map.remove(t);
            return null;
        }
        return tok.userId;
    }

    /** A new access and refresh token for the user: {access, refresh}. */
    String[] session(String userId) {
        return new String[] {token(access, userId, ACCESS_TTL), token(refresh, userId, REFRESH_TTL)};
    }

    String userForAccess(String t) {
        return owner(access, t);
    }

    /** Swaps a refresh token for a new pair; the old one is spent. */
    String[] refresh(String t) {
        String userId = owner(refresh, t);
        if (userId == null) return null;
        refresh.remove(t);
        return session(userId);
    }

    String issueRecovery(String userId) {
        return token(recovery, userId, RECOVERY_TTL);
    }

    String useRecovery(String t) {
        String userId = owner(recovery, t);
        recovery.remove(t);
        return userId;
    }
    // endregion

    // region users
    String findUser(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : users.values()) {
            JsonElement e = u.get(field);
            if (e != null && !e.isJsonNull() && value.equalsIgnoreCase(e.getAsString())) return u.get("id").getAsString();
        }
        return null;
    }

    String newUser(String field, String value) {
        String id = UUID.randomUUID().toString(), now = now();
        users.put(id, MyNightServer.obj("id", id, field, value, "crmId", nextCrmId++, "crmInstanceId", "local",
                "createdDate", now, "lastUpdatedDate", now,
                "sessionCounts", MyNightServer.obj("sleepSession", 0, "cpapSession", 0),
                "statusFlags", MyNightServer.obj("activeDeal", 0, "completeCpapNapSession", false)));
        return id;
    }

    void setPassword(String userId, String password) {
        if (password == null || password.isBlank()) throw new MyNightServer.Fail(400, "A password is required");
        passwords.put(userId, digest("SHA-256", userId + ":" + password));
        touch(userId);
    }

    boolean passwordMatches(String userId, String password) {
        return userId != null && password != null
                && digest("SHA-256", userId + ":" + password).equals(passwords.get(userId));
    }

    void touch(String userId) {
        users.get(userId).addProperty("lastUpdatedDate", now());
    }

    /** Records a login: when, and the device it came from. */
    void loggedIn(String userId, JsonObject body) {
        JsonObject u = users.get(userId);
        u.addProperty("lastLoginAt", now());
        if (body.has("deviceModel") || body.has("operatingSystem")) {
            u.add("device", MyNightServer.obj("operatingSystem", body.get("operatingSystem"), "deviceModel", body.get("deviceModel")));
        }
    }

    void deleteUser(String userId) {
        users.remove(userId);
        passwords.remove(userId);
        wxBound.values().removeIf(userId::equals);
        for (Map<String, Token> m : List.of(access, refresh, recovery)) m.values().removeIf(t -> t.userId.equals(userId));
        for (List<JsonObject> l : List.of(sleeps, payloads, dailyLogs)) l.removeIf(o -> userId.equals(str(o, "userId")));
    }
    // endregion

    // region WeChat: the auth code stands for one WeChat user
    JsonObject wxUser(String code) {
        return wxByCode.computeIfAbsent(code, c -> {
            String openid = "wx-" + digest("SHA-256", c).substring(0, 24);
            JsonObject wx = MyNightServer.obj("openid", openid, "nickname", "WeChat user " + (wxByOpenid.size() + 1));
            wxByOpenid.put(openid, wx);
            return wx;
        });
    }
    // endregion

    // region records: sleeps, payloads, daily logs
    /** Keeps a record for the user; one with the same key (a sleep's clientSleepSessionId) replaces the older. */
    JsonObject save(List<JsonObject> list, String userId, JsonObject body, String key) {
        JsonObject o = body.deepCopy(), old = null;
        for (JsonObject x : list) {
            if (key != null && str(body, key) != null && userId.equals(str(x, "userId")) && str(body, key).equals(str(x, key))) old = x;
        }
        // the app reads a daily log's id as a number
        if (list == dailyLogs) o.addProperty("id", nextLogId++);
        else o.addProperty("id", old != null ? str(old, "id") : UUID.randomUUID().toString());
        o.addProperty("userId", userId);
        o.addProperty("createdDate", old != null ? str(old, "createdDate") : now());
        o.addProperty("lastUpdatedDate", now());
        if (old != null) list.set(list.indexOf(old), o);
        else list.add(o);
        return o;
    }

    /** The user's records, of one sessionType if given. */
    JsonArray of(List<JsonObject> list, String userId, String sessionType) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            if (userId.equals(str(o, "userId")) && (sessionType == null || sessionType.equals(str(o, "sessionType")))) out.add(o);
        }
        return out;
    }
    // endregion

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
