// Stand-in for the shop server (part of stubs/server): one request's params from the query, a JSON body or a multipart form.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, List<byte[]>> files = new LinkedHashMap<>();
    JsonObject user;

    Req(String query, String contentType, byte[] body) {
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) add(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) multipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        else if (body.length > 0 && ct.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) flat(en.getKey(), en.getValue());
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void add(String key, String value) {
        params.computeIfAbsent(key.replaceAll("\\[\\w*]$", ""), k -> new ArrayList<>()).add(value);
    }

    private void flat(String key, JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) flat(key, x);
        else if (e.isJsonPrimitive()) add(key, e.getAsString());
        else if (e.isJsonObject()) add(key, e.toString());
    }

    private void multipart(String boundary, byte[] body) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null || head.toLowerCase().contains("content-type: image") || head.toLowerCase().contains("octet-stream"))
                    files.computeIfAbsent(name.replaceAll("\\[\\w*]$", ""), k -> new ArrayList<>()).add(data);
                else add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** First value of a param, "" when absent. */
    public String str(String key) {
        List<String> l = params.get(key);
        return l == null || l.isEmpty() || l.get(0) == null ? "" : l.get(0).trim();
    }

    /** All values of a param; a value written as a JSON array text counts as its elements. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        for (String v : params.getOrDefault(key, List.of())) {
            String t = v.trim();
            if (t.startsWith("[")) {
                try {
                    for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                    continue;
                } catch (RuntimeException ignored) {
                }
            }
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    public int num(String key, int def) {
        List<String> l = list(key);
        try {
            return l.isEmpty() ? def : (int) Double.parseDouble(l.get(0));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String uid() {
        return user == null ? "" : user.get("user_id").getAsString();
    }

    /** The param, refused with errStr when empty. */
    public String need(String key, String errStr) {
        String v = str(key);
        if (v.isEmpty()) throw new ShopServer.Fail(1, errStr);
        return v;
    }
}
