// Stand-in for the shop server (part of stubs/server): community posts, shipments from the warehouse, shipping groups.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static shopserver.Db.*;
import static shopserver.ShopServer.OPT;
import static shopserver.ShopServer.USER;

class CommunityActions {
    private static ShopServer.Fail fail(String errStr) {
        return new ShopServer.Fail(1, errStr);
    }

    static void register(ShopServer srv) {
        // ---- community
        srv.on("Discuz/Forum/forum_list", OPT, r -> page(posts(srv.db, srv.db.where("posts", p -> r.str("theme").isEmpty() || strs(p, "theme").contains(r.str("theme"))), r.user), r, "list"));
        srv.on("Discuz/Forum/my_forum", OPT, r -> {
            String uid = r.str("id").isEmpty() ? r.uid() : r.str("id");
            return page(posts(srv.db, srv.db.where("posts", p -> s(p, "user_id").equals(uid)), r.user), r, "list");
        });
        srv.on("Discuz/Forum/host_list", OPT, r -> {
            List<JsonObject> hot = srv.db.where("posts", p -> !strs(p, "thumb").isEmpty() && (r.str("theme").isEmpty() || strs(p, "theme").contains(r.str("theme"))));
            hot.sort(Comparator.comparingInt(p -> likes(srv.db, p).size()));
            return o("list", posts(srv.db, hot.subList(Math.max(0, hot.size() - 6), hot.size()), r.user));
        });
        srv.on("Discuz/Forum/post", OPT, r -> o("post", post(srv.db, srv.db.get("posts", "id", r.str("id"), "帖子不存在"), r.user)));
        srv.on("Discuz/forum/topicReplyList", OPT, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : srv.db.where("comments", c -> s(c, "topicId").equals(r.str("topic_id")))) list.add(comment(srv.db, c));
            return page(list, r, "list");
        });
        srv.on("Discuz/Forum/like", USER, r -> {
            JsonObject p = srv.db.get("posts", "id", r.str("id"), "帖子不存在");
            List<JsonObject> mine = srv.db.where("likes", l -> s(l, "post_id").equals(s(p, "id")) && s(l, "user_id").equals(r.uid()));
            if (r.num("isLike", 1) == 1 && mine.isEmpty()) srv.db.insert("likes", "id", o("post_id", s(p, "id"), "user_id", r.uid(), "time", String.valueOf(now())));
            if (r.num("isLike", 1) == 0) for (JsonObject l : mine) srv.db.delete("likes", l);
            return o("likeNum", likes(srv.db, p).size(), "isLike", r.num("isLike", 1));
        });
        srv.on("Discuz/Forum/post_comment", USER, r -> {
            JsonObject p = srv.db.get("posts", "id", r.str("topicId"), "帖子不存在");
            JsonObject c = srv.db.insert("comments", "id", o("topicId", s(p, "id"), "user_id", r.uid(), "content", r.need("content", "请输入评论内容"),
                    "replyId", r.str("replyId"), "replyCommentId", r.str("replyCommentId"), "time", String.valueOf(now())));
            return o("post", comment(srv.db, c));
        });
        srv.on("Discuz/Forum/posting", USER, r -> {
            List<String> thumb = new ArrayList<>();
            for (String t : r.list("thumb")) thumb.add(path(t));
            if (r.str("content").isEmpty() && thumb.isEmpty()) throw fail("请输入内容");
            if (!r.str("share").isEmpty()) srv.db.get("goods", "goods_id", r.str("share"), "分享的商品不存在");
            JsonObject p = srv.db.insert("posts", "id", o("user_id", r.uid(), "content", r.str("content"), "thumb", thumb, "theme", r.list("theme"),
                    "time", String.valueOf(now()), "share", r.str("share"), "location", r.str("location"), "longitude", r.str("longitude"), "latitude", r.str("latitude")));
            return o("id", s(p, "id"));
        });
        srv.on("Discuz/Forum/msg_list", USER, r -> {
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject p : srv.db.where("posts", p -> s(p, "user_id").equals(r.uid())))
                for (JsonObject l : likes(srv.db, p))
                    if (!s(l, "user_id").equals(r.uid())) msgs.add(forumMsg(srv.db, s(p, "id"), s(l, "user_id"), s(l, "time"), 1, ""));
            for (JsonObject c : srv.db.rows("comments")) {
                if (s(c, "user_id").equals(r.uid())) continue;
                boolean toMe = s(c, "replyId").equals(r.uid());
                boolean onMine = s(c, "replyId").isEmpty() && s(srv.db.find("posts", "id", s(c, "topicId")), "user_id").equals(r.uid());
                if (toMe || onMine) msgs.add(forumMsg(srv.db, s(c, "topicId"), s(c, "user_id"), s(c, "time"), toMe ? 3 : 2, s(c, "content")));
            }
            msgs.sort(Comparator.comparingLong(m -> -Long.parseLong(s(m, "issuerTime"))));
            return page(msgs, r, "list");
        });
        srv.on("Discuz/Forum/search_person", OPT, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : srv.db.where("users", u -> !r.str("key").isEmpty() && s(u, "nickname").contains(r.str("key"))))
                list.add(o("id", s(u, "user_id"), "name", s(u, "nickname"), "thumb", url(s(u, "headimgurl"))));
            return o("list", list);
        });
        srv.on("Discuz/Forum/search_forum", OPT, r -> o("list", posts(srv.db, srv.db.where("posts", p -> !r.str("key").isEmpty() && s(p, "content").contains(r.str("key"))), r.user)));
        srv.on("Discuz/Forum/search_theme", OPT, r -> {
            Set<String> themes = new LinkedHashSet<>();
            for (JsonObject p : srv.db.rows("posts")) for (String t : strs(p, "theme")) if (!r.str("key").isEmpty() && t.contains(r.str("key"))) themes.add(t);
            return o("list", new ArrayList<>(themes));
        });

        // ---- shipments from the warehouse
        srv.on("shipping/shipping_list", USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ord : warehouse(srv.db, r.uid(), null)) list.add(ShopActions.warehouseOrder(ord));
            return page(list, r, "order_list");
        });
        srv.on("shipping/create_shipping", USER, r -> {
            List<JsonObject> orders = warehouse(srv.db, r.uid(), r.list("order_id"));
            if (orders.isEmpty() || orders.size() < r.list("order_id").size()) throw fail("请选择仓库中的包裹");
            JsonObject addr = r.str("address_id").isEmpty() ? orders.get(0)
                    : ShopActions.mine(srv.db.get("addresses", "address_id", r.str("address_id"), "地址不存在"), r);
            double weight = 0;
            List<String> ids = new ArrayList<>();
            for (JsonObject ord : orders) {
                weight += d(ord, "weight");
                ids.add(s(ord, "order_id"));
            }
            double fee = Math.max(1, Math.ceil(weight)) * 25;
            JsonObject sh = copy(addr, "receiver", "telephone", "country", "province", "city", "district", "address", "zipcode", "region_name");
            for (Object[] kv : new Object[][]{{"user_id", r.uid()}, {"order_sn", ShopActions.sn()}, {"shipping_sn", ""}, {"shipping_company", "EMS"},
                    {"order_status", 1}, {"shipping_fee", fee}, {"shipping_weight", weight}, {"create_time", String.valueOf(now())},
                    {"shipping_time", ""}, {"pay_time", ""}, {"finish_time", ""}, {"orders", ids}})
                sh.add((String) kv[0], el(kv[1]));
            srv.db.insert("shipments", "shipping_id", sh);
            JsonObject log = srv.db.insert("paylogs", "paylog_id", o("user_id", r.uid(), "kind", "shipping", "ref", s(sh, "shipping_id"),
                    "sn", s(sh, "order_sn"), "amount", fee, "goods_number", ids.size(), "paid", 0));
            sh.addProperty("paylog_id", s(log, "paylog_id"));
            for (JsonObject ord : orders) ord.addProperty("shipping_id", s(sh, "shipping_id"));
            AccountActions.notify(srv.db, r.uid(), 1, "转运单已生成", "转运单" + s(sh, "order_sn") + "运费￥" + money(fee) + "，请尽快支付。", "");
            return o("shipping_id", s(sh, "shipping_id"));
        });
        srv.on("shipping/shipping_order_list", USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sh : srv.db.where("shipments", x -> s(x, "user_id").equals(r.uid()))) list.add(0, shipment(srv.db, sh));
            return page(list, r, "shipping_order");
        });
        srv.on("shipping/shipping_order_detail", USER, r -> o("shipping_order", shipment(srv.db, myShipment(srv.db, r))));
        srv.on("shipping/shipping_finish", USER, r -> {
            JsonObject sh = myShipment(srv.db, r);
            if (i(sh, "order_status") != 3) throw fail("该转运单尚未发货");
            sh.addProperty("order_status", 4);
            sh.addProperty("finish_time", String.valueOf(now()));
            return o("shipping_id", s(sh, "shipping_id"));
        });
        srv.on("common/common", USER, r -> {
            JsonObject sh = myShipment(srv.db, r);
            if (i(sh, "order_status") != 4) throw fail("确认收货后才能评价");
            int score = r.num("score", 0);
            if (score < 1 || score > 5) throw fail("请选择评分");
            JsonObject first = srv.db.find("orders", "order_id", strs(sh, "orders").get(0));
            srv.db.insert("agent_comments", "id", o("purchasing_id", s(first.getAsJsonObject("purchasing"), "purchasing_id"), "user_id", r.uid(),
                    "title", s(first, "title"), "content", r.str("content"), "score", score, "is_anonymous", r.num("is_anonymous", 0), "create_time", String.valueOf(now())));
            sh.addProperty("order_status", 5);
            return o("shipping_id", s(sh, "shipping_id"));
        });

        // ---- shipping groups
        srv.on("shippingGroup/lists", OPT, r -> {
            int type = r.num("type", 0);
            if (type != 0 && r.user == null) throw new ShopServer.Fail(100, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : srv.db.rows("groups"))
                if (type == 0 || type == 1 && strs(g, "members").contains(r.uid()) || type == 2 && s(g, "user_id").equals(r.uid())) list.add(0, group(srv.db, g, r.uid()));
            return page(list, r, "list");
        });
        srv.on("shippingGroup/detail", OPT, r -> {
            JsonObject g = srv.db.get("groups", "id", r.str("shipping_id"), "拼邮不存在");
            List<JsonObject> members = new ArrayList<>();
            for (String uid : strs(g, "members")) {
                JsonObject u = srv.db.find("users", "user_id", uid);
                List<JsonObject> pk = new ArrayList<>();
                for (JsonObject ord : srv.db.where("orders", x -> s(x, "group_id").equals(s(g, "id")) && s(x, "user_id").equals(uid))) pk.add(ShopActions.warehouseOrder(ord));
                members.add(o("user_id", uid, "nickname", s(u, "nickname"), "headimg", url(s(u, "headimgurl")), "package_list", pk));
            }
            return o("detail", group(srv.db, g, r.uid()), "list", members);
        });
        srv.on("shippingGroup/join_group", USER, r -> {
            JsonObject g = openGroup(srv.db, r);
            if (strs(g, "members").contains(r.uid())) throw fail("您已参团");
            g.getAsJsonArray("members").add(r.uid());
            return group(srv.db, g, r.uid());
        });
        srv.on("shippingGroup/join", USER, r -> {
            JsonObject g = openGroup(srv.db, r);
            List<JsonObject> orders = warehouse(srv.db, r.uid(), r.list("order_id"));
            if (orders.isEmpty() || orders.size() < r.list("order_id").size()) throw fail("请选择仓库中的包裹");
            if (!strs(g, "members").contains(r.uid())) g.getAsJsonArray("members").add(r.uid());
            for (JsonObject ord : orders) ord.addProperty("group_id", s(g, "id"));
            return o("shipping_id", s(g, "id"), "number", strs(g, "members").size());
        });
        srv.on("shippingGroup/pulish", USER, r -> {
            long end = (long) r.num("end_time", 0);
            if (end < now() - 86400) throw fail("截止时间已过");
            if (ShopActions.regionNames(srv.db, r.str("address_id")).isEmpty()) throw fail("请选择地址");
            if (r.num("group_number", 0) < 2) throw fail("成团人数至少2人");
            JsonArray members = new JsonArray();
            members.add(r.uid());
            JsonObject g = srv.db.insert("groups", "id", o("user_id", r.uid(), "region_id", r.str("address_id"), "end_time", String.valueOf(end),
                    "remark", r.str("remark"), "group_number", r.num("group_number", 0), "create_time", String.valueOf(now()), "shipping_sn", "", "members", members));
            return o("id", s(g, "id"));
        });
        srv.on("shippingGroup/get_join_members", OPT, r -> {
            JsonObject g = srv.db.get("groups", "id", r.str("shipping_id"), "拼邮不存在");
            List<JsonObject> list = new ArrayList<>();
            for (String uid : strs(g, "members")) {
                JsonObject u = srv.db.find("users", "user_id", uid);
                list.add(o("user_id", uid, "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl")));
            }
            return page(list, r, "list");
        });
    }

    // ---- community

    static List<JsonObject> likes(Db db, JsonObject p) {
        return db.where("likes", l -> s(l, "post_id").equals(s(p, "id")));
    }

    /** Posts as Post, newest first. */
    static List<JsonObject> posts(Db db, List<JsonObject> rows, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(0, post(db, p, viewer));
        return out;
    }

    static JsonObject post(Db db, JsonObject p, JsonObject viewer) {
        JsonObject u = db.find("users", "user_id", s(p, "user_id"));
        List<JsonObject> likes = likes(db, p);
        boolean liked = viewer != null && likes.stream().anyMatch(l -> s(l, "user_id").equals(s(viewer, "user_id")));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : db.where("comments", c -> s(c, "topicId").equals(s(p, "id")))) comments.add(comment(db, c));
        List<String> thumbs = new ArrayList<>();
        for (String t : strs(p, "thumb")) thumbs.add(url(t));
        JsonObject g = db.find("goods", "goods_id", s(p, "share"));
        return o("id", s(p, "id"), "issuerId", s(u, "user_id"), "level", String.valueOf(1 + i(u, "integral") / 100), "issuerName", s(u, "nickname"),
                "issuerThumb", url(s(u, "headimgurl")), "issuerTime", s(p, "time"), "content", s(p, "content"), "thumb", thumbs,
                "share", g == null ? "" : s(g, "goods_id"), "shareLink", g == null ? "" : HOST + "/goods/" + s(g, "goods_id") + ".html",
                "shareName", s(g, "goods_name"), "shareThumb", g == null ? "" : url(s(g, "thumb")), "likeNum", likes.size(),
                "commentNum", comments.size(), "isLike", liked ? 1 : 0, "comments", comments, "location", s(p, "location"));
    }

    static JsonObject comment(Db db, JsonObject c) {
        JsonObject u = db.find("users", "user_id", s(c, "user_id"));
        return o("id", s(c, "id"), "issuerId", s(c, "user_id"), "issuerName", s(u, "nickname"), "issuerThumb", url(s(u, "headimgurl")),
                "issuerTime", s(c, "time"), "replyName", s(db.find("users", "user_id", s(c, "replyId")), "nickname"), "content", s(c, "content"),
                "replyId", s(c, "replyId"), "replyCommentId", s(c, "replyCommentId"), "topicId", s(c, "topicId"));
    }

    static JsonObject forumMsg(Db db, String postId, String uid, String time, int type, String text) {
        JsonObject u = db.find("users", "user_id", uid);
        return o("id", postId, "issuerThumb", url(s(u, "headimgurl")), "issuerName", s(u, "nickname"), "issuerTime", time, "type", type, "comment", text);
    }

    // ---- warehouse, shipments, groups

    /** The user's paid orders that are in the warehouse and not yet in a shipment or group; only the given ids when not null. */
    static List<JsonObject> warehouse(Db db, String uid, List<String> ids) {
        return db.where("orders", x -> s(x, "user_id").equals(uid) && i(x, "pay_status") == 1 && i(x, "shipping_status") == 2
                && s(x, "shipping_id").isEmpty() && s(x, "group_id").isEmpty() && (ids == null || ids.contains(s(x, "order_id"))));
    }

    static JsonObject myShipment(Db db, Req r) {
        return ShopActions.mine(db.get("shipments", "shipping_id", r.str("shipping_id"), "转运单不存在"), r);
    }

    static JsonObject shipment(Db db, JsonObject sh) {
        JsonObject out = sh.deepCopy();
        out.remove("orders");
        List<JsonObject> orders = new ArrayList<>();
        for (String id : strs(sh, "orders")) orders.add(ShopActions.orderOut(db.find("orders", "order_id", id)));
        out.add("order", el(orders));
        return out;
    }

    static JsonObject openGroup(Db db, Req r) {
        JsonObject g = db.get("groups", "id", r.str("shipping_id"), "拼邮不存在");
        if (finished(g)) throw fail("该拼邮已结束");
        return g;
    }

    static boolean finished(JsonObject g) {
        return Long.parseLong(s(g, "end_time")) < now() || strs(g, "members").size() >= i(g, "group_number");
    }

    /** A group as AllPostBean and PostDetailBean together, seen by the user uid. */
    static JsonObject group(Db db, JsonObject g, String uid) {
        JsonObject u = db.find("users", "user_id", s(g, "user_id"));
        boolean done = finished(g), full = strs(g, "members").size() >= i(g, "group_number"), joined = strs(g, "members").contains(uid);
        return o("id", s(g, "id"), "user_id", s(g, "user_id"), "nickname", s(u, "nickname"), "headimgurl", s(u, "headimgurl"),
                "address", String.join(" ", ShopActions.regionNames(db, s(g, "region_id"))), "end_time", s(g, "end_time"),
                "finish_time", done ? s(g, "end_time") : "", "remark", s(g, "remark"), "shipping_sn", s(g, "shipping_sn"),
                "status", full ? "1" : "0", "join_status", done ? "2" : "1", "is_join", joined ? "1" : "0",
                "user_status", done ? (full ? "3" : "4") : joined ? "2" : "1",
                "group_number", s(g, "group_number"), "number", String.valueOf(strs(g, "members").size()));
    }
}
