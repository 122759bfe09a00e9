// Stand-in for the shop server (part of stubs/server): start-up keys, accounts, profile, sign-in, messages.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import static shopserver.Db.*;
import static shopserver.ShopServer.NONE;
import static shopserver.ShopServer.OPT;
import static shopserver.ShopServer.USER;

class AccountActions {
    static void register(ShopServer srv) {
        srv.on("thirdkey/allkey", NONE, r -> srv.db.data.get("keys"));
        srv.on("message/kefu", NONE, r -> {
            List<JsonObject> kefu = srv.db.rows("kefu");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : kefu) list.add(o("name", s(k, "name"), "rcloud_id", s(k, "rcloud_id"), "is_online", i(k, "is_online"), "headimgurl", url(s(k, "headimgurl"))));
            return o("kefu_id", kefu.isEmpty() ? "" : s(kefu.get(0), "rcloud_id"), "list", list);
        });
        srv.on("message/chat_detail", NONE, r -> {
            String id = r.need("rcloud_id", "缺少rcloud_id");
            for (String[] t : new String[][]{{"users", "nickname", "headimgurl"}, {"kefu", "name", "headimgurl"}, {"agents", "purchasing_name", "headimg"}}) {
                JsonObject x = srv.db.find(t[0], "rcloud_id", id);
                if (x != null) return o("rcloud_id", id, "nickname", s(x, t[1]), "headimgurl", url(s(x, t[2])));
            }
            throw new ShopServer.Fail(1, "用户不存在");
        });
        srv.on("login/login", NONE, r -> {
            String name = r.need("username", "请输入用户名");
            JsonObject u = srv.db.find("users", "mobile", name);
            if (u == null) u = srv.db.find("users", "email", name);
            if (u == null || !s(u, "password").equalsIgnoreCase(r.str("password"))) throw new ShopServer.Fail(1, "用户名或密码错误");
            return login(srv.db, u, r);
        });
        srv.on("login/wechat_login", NONE, r -> {
            // The openid is built from the code itself. WeChat sign-in instead has the server
            // trade the one-time code for an access token and openid through WeChat's OAuth API.
            String openid = "wx_" + r.need("code", "缺少code");
            JsonObject u = srv.db.find("users", "openid", openid);
            return u != null ? login(srv.db, u, r) : o("has_username", "0", "openid", openid);
        });
        srv.on("mobile/verifyCode", NONE, r -> {
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail(1, "手机号码格式不正确");
            String code = String.format("%06d", new Random().nextInt(1000000));
            srv.db.codes.put(mobile, code);
            return o("mobile", mobile);
        });
        srv.on("login/mobie_registar", NONE, r -> {
            String mobile = r.need("mobile", "请输入手机号码");
            checkCode(srv.db, mobile, r.str("code"));
            if (srv.db.find("users", "mobile", mobile) != null) throw new ShopServer.Fail(1, "该手机号已注册");
            return login(srv.db, newUser(srv.db, r, "mobile", mobile, "用户" + mobile.substring(mobile.length() - 4)), r);
        });
        srv.on("login/mail_registar", NONE, r -> {
            String email = r.need("email", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(1, "邮箱格式不正确");
            if (srv.db.find("users", "email", email) != null) throw new ShopServer.Fail(1, "该邮箱已注册");
            return login(srv.db, newUser(srv.db, r, "email", email, email.substring(0, email.indexOf('@'))), r);
        });
        srv.on("user/forgetpwd", NONE, r -> {
            String mobile = r.need("mobile", "请输入手机号码");
            JsonObject u = srv.db.get("users", "mobile", mobile, "该手机号未注册");
            checkCode(srv.db, mobile, r.str("verify"));
            u.addProperty("password", r.need("password", "请输入新密码"));
            return o();
        });
        srv.on("user/resetpwd", USER, r -> {
            if (!s(r.user, "password").equalsIgnoreCase(r.str("old_password"))) throw new ShopServer.Fail(1, "原密码错误");
            r.user.addProperty("password", r.need("new_password", "请输入新密码"));
            return o();
        });
        srv.on("login/flash_rcloud", USER, r -> {
            // the IM stand-in takes a token as the IM id of its user
            r.user.addProperty("rcloud_token", s(r.user, "rcloud_id"));
            return o("rcloud_token", s(r.user, "rcloud_token"));
        });
        srv.on("login/quit", USER, r -> {
            srv.db.tokens.remove(r.str("token"));
            return o();
        });
        srv.on("user/edit_user", USER, r -> {
            if (r.params.containsKey("nickname")) r.user.addProperty("nickname", r.need("nickname", "昵称不能为空"));
            if (r.params.containsKey("headimgurl")) r.user.addProperty("headimgurl", path(r.need("headimgurl", "头像不能为空")));
            return o("nickname", s(r.user, "nickname"), "headimgurl", url(s(r.user, "headimgurl")));
        });
        srv.on("Feedback/feedbackAdd", OPT, r -> {
            srv.db.insert("feedback", "id", o("user_id", r.uid(), "content", r.need("content", "请输入反馈内容"), "time", String.valueOf(now())));
            return o();
        });
        srv.on("Version/newestVersion", NONE, r -> srv.db.data.get("version"));
        srv.on("user/account_record", USER, r -> {
            List<JsonObject> recs = srv.db.where("records", x -> s(x, "user_id").equals(r.uid()));
            List<JsonObject> list = new ArrayList<>();
            for (int k = recs.size() - 1; k >= 0; k--) list.add(copy(recs.get(k), "balance", "info", "money", "order_sn", "time"));
            return page(list, r, "list");
        });
        srv.on("user/sign_detail", USER, r -> {
            List<JsonObject> days = new ArrayList<>();
            for (String t : strs(r.user, "sign_days")) days.add(o("sign_time", t));
            return o("total", days.size(), "continuation", continuation(r.user), "sign_days", days);
        });
        srv.on("user/signIn", USER, r -> {
            if (signDays(r.user).contains(LocalDate.now())) throw new ShopServer.Fail(108, "今天已经签到过了");
            r.user.getAsJsonArray("sign_days").add(String.valueOf(now()));
            int points = Math.min(continuation(r.user), 7) * 5;
            r.user.addProperty("integral", i(r.user, "integral") + points);
            return o("msg", "签到成功，积分+" + points, "continuation", continuation(r.user));
        });
        srv.on("user/center", USER, r -> o("msg", unread(srv.db, r.user),
                "user", o("headimgurl", url(s(r.user, "headimgurl")), "nickname", s(r.user, "nickname"), "notice", s(r.user, "notice"),
                        "balance", money(d(r.user, "balance")), "account", s(r.user, s(r.user, "mobile").isEmpty() ? "email" : "mobile"),
                        "integral", s(r.user, "integral"))));
        srv.on("message/msg_list", OPT, r -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> mine = messages(srv.db, r.uid());
            for (int k = mine.size() - 1; k >= 0; k--) {
                JsonObject m = mine.get(k);
                list.add(o("id", s(m, "id"), "noticeType", i(m, "noticeType"), "url", s(m, "url"), "title", s(m, "title"), "content", s(m, "content"),
                        "detail", s(m, "content"), "thumb", s(m, "thumb"), "createTime", s(m, "create_time")));
            }
            JsonObject page = page(list, r, "list");
            if (r.user != null) for (JsonElement m : page.getAsJsonArray("list")) {
                if (!strs(r.user, "read").contains(s(m.getAsJsonObject(), "id"))) r.user.getAsJsonArray("read").add(s(m.getAsJsonObject(), "id"));
            }
            return page;
        });
    }

    private static JsonObject login(Db db, JsonObject u, Req r) {
        if (!r.str("openid").isEmpty()) u.addProperty("openid", r.str("openid"));
        if (!r.str("jpush").isEmpty()) u.addProperty("jpush", r.str("jpush"));
        return o("token", db.token(s(u, "user_id")), "user_id", s(u, "user_id"), "openid", s(u, "openid"), "has_username", "1",
                "headimgurl", url(s(u, "headimgurl")), "nickname", s(u, "nickname"), "rcloud_token", s(u, "rcloud_token"));
    }

    private static void checkCode(Db db, String mobile, String code) {
        if (code.isEmpty() || !code.equals(db.codes.get(mobile))) throw new ShopServer.Fail(1, "验证码错误");
        db.codes.remove(mobile);
    }

    private static JsonObject newUser(Db db, Req r, String key, String value, String nickname) {
        JsonObject u = o("mobile", "", "email", "", "password", r.need("password", "请输入密码"), "nickname", nickname,
                "headimgurl", "/Public/img/avatar.png", "balance", 0, "integral", 0, "openid", "", "agent_id", "", "notice", "",
                "sign_days", new JsonArray(), "read", new JsonArray());
        u.addProperty(key, value);
        db.insert("users", "user_id", u);
        u.addProperty("rcloud_id", "u" + s(u, "user_id"));
        // The token is the same string as the IM id. RongCloud instead issues a separate token for
        // a user id from its own server API.
        u.addProperty("rcloud_token", "u" + s(u, "user_id"));
        return u;
    }

    private static Set<LocalDate> signDays(JsonObject u) {
        Set<LocalDate> days = new HashSet<>();
        for (String t : strs(u, "sign_days")) days.add(Instant.ofEpochSecond(Long.parseLong(t)).atZone(ZoneId.systemDefault()).toLocalDate());
        return days;
    }

    /** Days signed in a row, up to today (or yesterday when today is not signed yet). */
    private static int continuation(JsonObject u) {
        Set<LocalDate> days = signDays(u);
        LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (days.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    /** The notices one user sees: everyone's and the user's own, oldest first. */
    static List<JsonObject> messages(Db db, String uid) {
        return db.where("messages", m -> s(m, "user_id").isEmpty() || s(m, "user_id").equals(uid));
    }

    static int unread(Db db, JsonObject u) {
        List<String> read = strs(u, "read");
        int n = 0;
        for (JsonObject m : messages(db, s(u, "user_id"))) if (!read.contains(s(m, "id"))) n++;
        return n;
    }

    /** A notice to one user. */
    static void notify(Db db, String uid, int type, String title, String content, String url) {
        db.insert("messages", "id", o("user_id", uid, "noticeType", type, "title", title, "content", content, "url", url,
                "thumb", "/Public/img/notice.png", "create_time", String.valueOf(now())));
    }
}
