// Stand-in for the shop server (part of stubs/server): its in-memory state, seeded from seed.json, and JSON helpers.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class Db {
    static final Gson GSON = new Gson();
    static final String HOST = "http://shop.example";
    static final int PAGE = 10;

    final JsonObject data;
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    Db(String seedJson) {
        data = JsonParser.parseString(seedJson).getAsJsonObject();
    }

    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) out.add(e.getAsJsonObject());
        return out;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(name)) if (p.test(o)) out.add(o);
        return out;
    }

    public JsonObject find(String name, String key, String value) {
        for (JsonObject o : rows(name)) if (s(o, key).equals(value) && !value.isEmpty()) return o;
        return null;
    }

    /** A row of the table by key, refused with errStr when absent. */
    JsonObject get(String name, String key, String value, String errStr) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new ShopServer.Fail(1, errStr);
        return o;
    }

    /** Adds the row under the next free numeric id in idKey. */
    JsonObject insert(String name, String idKey, JsonObject row) {
        long max = 0;
        for (JsonObject o : rows(name)) max = Math.max(max, Long.parseLong(s(o, idKey)));
        row.addProperty(idKey, String.valueOf(max + 1));
        table(name).add(row);
        return row;
    }

    void delete(String name, JsonObject row) {
        JsonArray t = table(name);
        for (int i = 0; i < t.size(); i++) if (t.get(i) == row) { t.remove(i); return; }
    }

    String token(String userId) {
        String t = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        tokens.put(t, userId);
        return t;
    }

    JsonObject userByToken(String userId, String token) {
        return !userId.isEmpty() && userId.equals(tokens.get(token)) ? find("users", "user_id", userId) : null;
    }

    // ---- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    /** Full URL of a server path (`/Public/...`, `/Uploads/...`); other values as they are. */
    static String url(String path) {
        return path.startsWith("/") ? HOST + path : path;
    }

    /** A server path for a URL on this host. */
    static String path(String url) {
        return url.startsWith(HOST) ? url.substring(HOST.length()) : url;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One page from the `last_number` offset: {key: [...], last_number: next offset or -1}. */
    static JsonObject page(List<? extends JsonElement> all, Req r, String key) {
        int from = Math.max(0, Math.min(r.num("last_number", 0), all.size()));
        int to = Math.min(all.size(), from + PAGE);
        return o(key, new ArrayList<>(all.subList(from, to)), "last_number", to < all.size() ? to : -1);
    }
}
