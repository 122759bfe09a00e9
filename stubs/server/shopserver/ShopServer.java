// Stand-in for the app's shop server (http://shop.example), its help pages (http://help.example) and the shop-code
// lookup (http://api.kfsoft.net): a small working replacement on com.sun.net.httpserver, reached through the JVM's
// http.proxyHost/http.proxyPort, with its state in memory, seeded from stubs/server/seed.json.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static shopserver.Db.o;
import static shopserver.Db.s;

public class ShopServer {
    /** What an action needs of the caller: nothing, a user if one is given, a user. */
    static final int NONE = 0, OPT = 1, USER = 2;

    interface Action {
        JsonElement run(Req r);
    }

    /** A refused action: its errCode and errStr. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String errStr) {
            super(errStr);
            this.code = code;
        }
    }

    private static ShopServer current;
    private final HttpServer http;
    private final Map<String, Object[]> routes = new HashMap<>();
    Db db;

    private ShopServer(int port) throws IOException {
        reset();
        AccountActions.register(this);
        ShopActions.register(this);
        CommunityActions.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0: a free one). */
    public static synchronized ShopServer start(int port) {
        try {
            current = new ShopServer(port);
            return current;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts it on a free port (or resets the one already running) and points the JVM's http proxy at it, so the app's own URLs reach it. */
    public static synchronized ShopServer startForTests() {
        if (current == null) start(0);
        else current.reset();
        ShopServer s = current;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        System.clearProperty("http.nonProxyHosts");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        synchronized (ShopServer.class) {
            if (current == this) current = null;
        }
    }

    /** Back to the seed data: no tokens, codes or uploads. */
    public synchronized void reset() {
        try {
            String seed = System.getProperty("shopserver.seed", "stubs/server/seed.json");
            db = new Db(Files.readString(Path.of(seed)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Db db() {
        return db;
    }

    /** The verification code that mobile/verifyCode last sent to the number. */
    public static String lastCode(String mobile) {
        return current.db.codes.get(mobile);
    }

    /** Signs the user in as login/login would and gives the token. */
    public String login(String userId) {
        return db.token(userId);
    }

    void on(String act, int need, Action a) {
        routes.put(act, new Object[]{need, a});
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? String.valueOf(uri.getHost()) : host.replaceAll(":\\d+$", "");
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(uri.getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (host.equals("api.kfsoft.net")) {
                send(ex, 200, "application/json", codeLookup(r.str("tkl")).toString().getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("help.example") || path.startsWith("/Home/Article/index/id/")) {
                send(ex, 200, "text/html", article(path.replaceAll(".*/", "")));
            } else if (!host.equals("shop.example")) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (path.equals("/Home/Mobile/thumb_upload")) {
                send(ex, 200, "application/json", reply(() -> upload(r)));
            } else if (path.startsWith("/Uploads/")) {
                byte[] b = db.uploads.get(path);
                send(ex, b == null ? 404 : 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", b == null ? new byte[0] : b);
            } else if (path.startsWith("/Public/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/Public/apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (path.matches("/goods/\\d+\\.html")) {
                send(ex, 200, "text/html", goodsPage(path.replaceAll("\\D", "")));
            } else {
                String act = ex.getRequestHeaders().getFirst("act");
                send(ex, 200, "application/json", reply(() -> act(act, r)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement act(String act, Req r) {
        Object[] route = act == null ? null : routes.get(act);
        if (route == null) throw new Fail(404, "没有这个接口：" + act);
        int need = (Integer) route[0];
        r.user = db.userByToken(r.str("user_id"), r.str("token"));
        if (need == USER && r.user == null) throw new Fail(100, "请先登录");
        return ((Action) route[1]).run(r);
    }

    private static byte[] reply(java.util.function.Supplier<JsonElement> content) {
        JsonObject o;
        try {
            o = o("errCode", 0, "errStr", "", "content", content.get());
        } catch (Fail f) {
            o = o("errCode", f.code, "errStr", f.getMessage(), "content", "");
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text") || type.endsWith("json") ? ";charset=utf-8" : ""));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the requests that are not actions

    /** Keeps each uploaded file (a multipart file, or a base64 value of a JSON body) and answers its server path under the field's name. */
    private JsonElement upload(Req r) {
        if (r.files.isEmpty()) for (Map.Entry<String, List<String>> p : r.params.entrySet())
            for (String v : p.getValue()) r.files.computeIfAbsent(p.getKey(), k -> new java.util.ArrayList<>()).add(java.util.Base64.getMimeDecoder().decode(v));
        if (r.files.isEmpty()) throw new Fail(1, "没有上传文件");
        JsonObject content = new JsonObject();
        for (Map.Entry<String, List<byte[]>> f : r.files.entrySet()) {
            List<String> paths = new java.util.ArrayList<>();
            for (byte[] b : f.getValue()) {
                String p = "/Uploads/" + (db.uploads.size() + 1) + ".jpg";
                db.uploads.put(p, b);
                paths.add(p);
            }
            content.add(f.getKey(), Db.el(paths));
        }
        return content;
    }

    /** The shop-code lookup: a known code found in the pasted text gives its goods page. */
    private JsonObject codeLookup(String text) {
        for (Map.Entry<String, JsonElement> c : db.data.getAsJsonObject("codes").entrySet())
            if (!text.isEmpty() && text.contains(c.getKey()))
                return o("code", 200, "msg", "ok", "data", o("url", Db.HOST + "/goods/" + c.getValue().getAsString() + ".html").toString());
        return o("code", 404, "msg", "未找到该口令", "data", "");
    }

    private byte[] article(String id) {
        JsonObject a = db.find("articles", "id", id);
        String html = a == null ? "<html><body><h3>页面不存在</h3></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body><h3>" + s(a, "title") + "</h3><p>" + s(a, "body") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private byte[] goodsPage(String id) {
        JsonObject g = db.find("goods", "goods_id", id);
        String html = g == null ? "<html><body>商品不存在</body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + s(g, "goods_name") + "</title></head><body><img src=\"" + s(g, "thumb")
                + "\"/><h3>" + s(g, "goods_name") + "</h3><p>￥" + ShopActions.price(g) + "</p><p>" + s(g, "attr") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** The seed's pictures: a square coloured after the name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write(("version " + Db.s(db.data.getAsJsonObject("version"), "version")).getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : "";
    }

    /** Runs the server alone: java shopserver.ShopServer [port]. */
    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server stand-in on 127.0.0.1:" + s.port());
    }
}
