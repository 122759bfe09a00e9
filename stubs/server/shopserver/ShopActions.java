// Stand-in for the shop server (part of stubs/server): home, goods, stores, favourites, cart, orders, payment,
// address book and purchasing agents.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Db.*;
import static shopserver.ShopServer.NONE;
import static shopserver.ShopServer.OPT;
import static shopserver.ShopServer.USER;

class ShopActions {
    private static ShopServer.Fail fail(String errStr) {
        return new ShopServer.Fail(1, errStr);
    }

    static void register(ShopServer srv) {
        // ---- home, goods, stores
        srv.on("index/index", NONE, r -> {
            List<JsonObject> adver = new ArrayList<>();
            for (JsonObject a : srv.db.rows("adver")) {
                JsonObject c = a.deepCopy();
                c.addProperty("image", url(s(a, "image")));
                adver.add(c);
            }
            List<JsonObject> recommend = new ArrayList<>();
            for (JsonObject c : srv.db.rows("categories")) {
                List<JsonObject> goods = srv.db.where("goods", g -> s(g, "cate_id").equals(s(c, "cate_id")));
                goods.sort(Comparator.comparingInt(g -> -i(g, "sale_number")));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : goods.subList(0, Math.min(4, goods.size()))) list.add(product(srv.db, g, null));
                if (!list.isEmpty()) recommend.add(o("cate_id", s(c, "cate_id"), "cate_name", s(c, "cate_name"), "goods", list));
            }
            return o("adver", adver, "recommend", recommend);
        });
        srv.on("goods/goods_list", NONE, r -> {
            String cate = r.str("cate_id"), from = r.str("start_price"), to = r.str("end_price");
            List<JsonObject> goods = srv.db.where("goods", g -> (cate.isEmpty() || s(g, "cate_id").equals(cate))
                    && (from.isEmpty() || price(g) >= Double.parseDouble(from)) && (to.isEmpty() || price(g) <= Double.parseDouble(to)));
            if (r.str("order").equals("price")) goods.sort(Comparator.comparingDouble(ShopActions::price));
            if (r.str("order").equals("sale")) goods.sort(Comparator.comparingInt(g -> -i(g, "sale_number")));
            return page(products(srv.db, goods, null), r, "list");
        });
        srv.on("goods/is_goods", NONE, r -> {
            goodsOfUrl(srv.db, r.str("url"));
            return o();
        });
        srv.on("goods/goods_detail", OPT, r -> {
            // a goods notice's page link may come as goods_id (MsgInfoActivity)
            JsonObject g = r.str("goods_id").isEmpty() ? goodsOfUrl(srv.db, r.str("url"))
                    : r.str("goods_id").startsWith("http") ? goodsOfUrl(srv.db, r.str("goods_id")) : srv.db.get("goods", "goods_id", r.str("goods_id"), "商品不存在");
            List<JsonObject> photos = new ArrayList<>();
            for (String p : g.has("photos") ? strs(g, "photos") : List.of(s(g, "thumb"))) photos.add(o("url", url(p)));
            return o("detail", product(srv.db, g, r.user), "photo", photos,
                    "property", o("detail", g.get("styles"), "contrast", g.get("combos")));
        });
        srv.on("goods/store", OPT, r -> {
            JsonObject st = srv.db.get("stores", "store_id", r.str("store_id"), "店铺不存在");
            List<JsonObject> goods = srv.db.where("goods", g -> s(g, "store_id").equals(s(st, "store_id")));
            JsonObject store = o("store_id", s(st, "store_id"), "store_name", s(st, "store_name"), "thumb", url(s(st, "thumb")),
                    "desc", s(st, "desc"), "goods_count", goods.size());
            JsonObject f = follow(srv.db, r.user, "1", s(st, "store_id"));
            if (f != null) store.addProperty("follow_id", s(f, "follow_id"));
            JsonObject page = page(products(srv.db, goods, r.user), r, "list");
            page.add("store", store);
            return page;
        });

        // ---- favourites
        srv.on("follow/follow_add", USER, r -> {
            String type = r.str("store_id").isEmpty() ? "0" : "1";
            String id = type.equals("0") ? srv.db.get("goods", "goods_id", r.str("goods_id"), "商品不存在").get("goods_id").getAsString()
                    : srv.db.get("stores", "store_id", r.str("store_id"), "店铺不存在").get("store_id").getAsString();
            JsonObject f = follow(srv.db, r.user, type, id);
            if (f == null) f = srv.db.insert("follows", "follow_id", o("user_id", r.uid(), "type", type, "id", id, "time", String.valueOf(now())));
            return o("follow_id", s(f, "follow_id"));
        });
        srv.on("follow/follow_del", USER, r -> {
            for (String id : r.list("follow_id")) {
                JsonObject f = srv.db.find("follows", "follow_id", id);
                if (f != null && s(f, "user_id").equals(r.uid())) srv.db.delete("follows", f);
            }
            return o();
        });
        srv.on("follow/follow_list", USER, r -> {
            String type = r.str("type").isEmpty() ? "0" : r.str("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : srv.db.where("follows", f -> s(f, "user_id").equals(r.uid()) && s(f, "type").equals(type))) {
                if (type.equals("0")) {
                    JsonObject g = srv.db.find("goods", "goods_id", s(f, "id"));
                    if (g != null) list.add(0, o("favoriteId", s(f, "follow_id"), "id", s(g, "goods_id"), "name", s(g, "goods_name"),
                            "thumb", url(s(g, "thumb")), "desc", "￥" + money(price(g)), "url", HOST + "/goods/" + s(g, "goods_id") + ".html"));
                } else {
                    JsonObject st = srv.db.find("stores", "store_id", s(f, "id"));
                    if (st != null) list.add(0, o("favoriteId", s(f, "follow_id"), "id", s(st, "store_id"), "name", s(st, "store_name"),
                            "thumb", url(s(st, "thumb")), "desc", s(st, "desc"), "url", ""));
                }
            }
            return page(list, r, "list");
        });

        // ---- cart and orders
        srv.on("order/cart", USER, r -> o("cart_list", stores(srv.db, cart(srv.db, r.uid(), null))));
        srv.on("order/addCart", USER, r -> {
            JsonObject g = srv.db.get("goods", "goods_id", r.str("goods_id"), "商品不存在");
            JsonObject combo = combo(g, r.str("property"), r.num("goods_number", 1));
            for (JsonObject c : cart(srv.db, r.uid(), null))
                if (s(c, "goods_id").equals(s(g, "goods_id")) && s(c, "property").equals(s(combo, "id"))) {
                    combo(g, s(combo, "id"), i(c, "goods_number") + r.num("goods_number", 1));
                    c.addProperty("goods_number", i(c, "goods_number") + r.num("goods_number", 1));
                    c.addProperty("remark", r.str("remark"));
                    return o("cart_id", s(c, "cart_id"));
                }
            JsonObject c = srv.db.insert("cart", "cart_id", o("user_id", r.uid(), "goods_id", s(g, "goods_id"), "property", s(combo, "id"),
                    "goods_number", r.num("goods_number", 1), "remark", r.str("remark")));
            return o("cart_id", s(c, "cart_id"));
        });
        srv.on("order/edit_cart", USER, r -> {
            JsonObject c = mine(srv.db.get("cart", "cart_id", r.str("cart_id"), "购物车中没有该商品"), r);
            JsonObject g = srv.db.get("goods", "goods_id", s(c, "goods_id"), "商品不存在");
            String property = r.str("property").isEmpty() ? s(c, "property") : r.str("property");
            int num = r.num("goods_number", i(c, "goods_number"));
            combo(g, property, num);
            c.addProperty("property", property);
            c.addProperty("goods_number", num);
            if (r.params.containsKey("remark")) c.addProperty("remark", r.str("remark"));
            return o("cart_id", s(c, "cart_id"));
        });
        srv.on("order/del_cart", USER, r -> {
            List<JsonObject> lines = cart(srv.db, r.uid(), r.list("cart_id"));
            if (lines.isEmpty()) throw fail("请选择要删除的商品");
            for (JsonObject c : lines) srv.db.delete("cart", c);
            return o();
        });
        srv.on("order/confirmOrder", USER, r -> {
            List<JsonObject> lines = cart(srv.db, r.uid(), r.list("cart_id"));
            if (lines.isEmpty()) throw fail("请选择要结算的商品");
            return o("goods_list", stores(srv.db, lines), "address", address(defaultAddress(srv.db, r.uid())));
        });
        srv.on("order/buynow", USER, r -> o("goods_list", stores(srv.db, List.of(buyNowLine(srv.db, r))),
                "address", address(defaultAddress(srv.db, r.uid()))));
        srv.on("order/generateOrder", USER, r -> {
            JsonObject addr = mine(srv.db.get("addresses", "address_id", r.str("address_id"), "请选择收货地址"), r);
            JsonObject agent = srv.db.find("agents", "purchasing_id", s(r.user, "agent_id"));
            if (agent == null) throw fail("请先选择代购");
            List<JsonObject> lines = r.str("goods_id").isEmpty() ? cart(srv.db, r.uid(), r.list("cart_id")) : List.of(buyNowLine(srv.db, r));
            if (lines.isEmpty()) throw fail("请选择要结算的商品");
            for (JsonObject c : lines) combo(srv.db.get("goods", "goods_id", s(c, "goods_id"), "商品不存在"), s(c, "property"), i(c, "goods_number"));
            List<String> ids = new ArrayList<>();
            for (JsonObject st : stores(srv.db, lines)) {
                double amount = 0, freight = 0, weight = 0;
                int count = 0;
                JsonArray goods = st.getAsJsonArray("productList");
                for (JsonElement e : goods) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject g = srv.db.find("goods", "goods_id", s(p, "goods_id"));
                    JsonObject combo = combo(g, s(p, "property_id"), i(p, "goods_number"));
                    combo.addProperty("goods_number", i(combo, "goods_number") - i(p, "goods_number"));
                    g.addProperty("sale_number", i(g, "sale_number") + i(p, "goods_number"));
                    amount += d(p, "goods_price") * i(p, "goods_number");
                    freight = Math.max(freight, d(p, "shipping_fee"));
                    weight += d(g, "weight") * i(p, "goods_number");
                    count += i(p, "goods_number");
                    p.addProperty("thumb", path(s(p, "thumb")));
                }
                JsonObject first = goods.get(0).getAsJsonObject();
                JsonObject store = srv.db.find("stores", "store_id", s(st, "storeId"));
                JsonObject order = copy(addr, "receiver", "telephone", "country", "province", "city", "district", "address", "zipcode", "email", "region_name");
                for (Object[] kv : new Object[][]{{"user_id", r.uid()}, {"order_sn", sn()}, {"title", s(first, "goods_name")}, {"thumb", s(first, "thumb")},
                        {"store_id", s(st, "storeId")}, {"store_name", s(st, "storeName")}, {"storeThum", s(store, "thumb")},
                        {"order_status", 0}, {"pay_status", 0}, {"shipping_status", 0}, {"create_time", String.valueOf(now())},
                        {"goods_amount", amount}, {"shipping_fee", freight}, {"order_amount", amount + freight}, {"pay_fee", 0},
                        {"taobao_sn", ""}, {"shipping_sn", ""}, {"pay_time", ""}, {"finish_time", ""}, {"weight", String.format("%.1f", weight)},
                        {"goods", goods}, {"purchasing", copy(agent, "headimg", "purchasing_id", "purchasing_name", "rcloud_id")}})
                    order.add((String) kv[0], el(kv[1]));
                srv.db.insert("orders", "order_id", order);
                JsonObject log = srv.db.insert("paylogs", "paylog_id", o("user_id", r.uid(), "kind", "order", "ref", s(order, "order_id"),
                        "sn", s(order, "order_sn"), "amount", amount + freight, "goods_number", count, "paid", 0));
                order.addProperty("paylog_id", s(log, "paylog_id"));
                ids.add(s(order, "order_id"));
            }
            if (r.str("goods_id").isEmpty()) for (JsonObject c : lines) srv.db.delete("cart", c);
            AccountActions.notify(srv.db, r.uid(), 1, "订单已提交", "您的订单已提交，代购确认价格后即可付款。", "");
            return o("order_id", String.join(",", ids));
        });
        srv.on("order/order_list", USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ord : srv.db.where("orders", x -> s(x, "user_id").equals(r.uid())))
                list.add(0, warehouseOrder(ord));
            return page(list, r, "order_list");
        });
        srv.on("order/order_detail", USER, r -> orderOut(mine(srv.db.get("orders", "order_id", r.str("order_id"), "订单不存在"), r)));

        // ---- payment
        srv.on("payment/payment_list", USER, r -> {
            JsonObject log = mine(srv.db.get("paylogs", "paylog_id", r.str("paylog_id"), "支付单不存在"), r);
            List<JsonObject> pay = new ArrayList<>();
            for (JsonObject p : srv.db.rows("payments")) pay.add(copy(p, "pay_id", "pay_name", "pay_fee", "remark"));
            return o("balance", d(r.user, "balance"), "goods_number", s(log, "goods_number"), "total_amount", d(log, "amount"), "payment", pay);
        });
        srv.on("payment/gopay", USER, r -> {
            JsonObject log = mine(srv.db.get("paylogs", "paylog_id", r.str("paylog_id"), "支付单不存在"), r);
            if (i(log, "paid") == 1) throw fail("该订单已支付");
            JsonObject way = srv.db.get("payments", "pay_id", r.list("pay_id").isEmpty() ? "" : r.list("pay_id").get(0), "请选择支付方式");
            double amount = d(log, "amount");
            switch (s(way, "code")) {
                case "balance" -> {
                    double balance = d(r.user, "balance");
                    if (balance < amount) throw fail("余额不足");
                    r.user.addProperty("balance", balance - amount);
                    srv.db.insert("records", "id", o("user_id", r.uid(), "money", "-" + money(amount), "balance", money(balance - amount),
                            "info", s(log, "kind").equals("order") ? "订单支付" : "运费支付", "order_sn", s(log, "sn"), "time", String.valueOf(now())));
                    paid(srv.db, log);
                    return o("is_finish", 1);
                }
                case "alipay" -> {
                    String biz = o("out_trade_no", s(log, "sn"), "total_amount", money(amount), "subject", "订单" + s(log, "sn"), "product_code", "QUICK_MSECURITY_PAY").toString();
                    // The sign here is only the hex hash code of biz_content. Alipay expects an
                    // RSA-SHA256 signature of the request parameters under sign_type RSA2, so this
                    // pay_url carries no signature that Alipay would accept.
                    return o("is_finish", 0, "pay_url", "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp=" + now()
                            + "&notify_url=" + enc(HOST + "/Home/Pay/alipay_notify") + "&biz_content=" + enc(biz) + "&sign_type=RSA2&sign=" + Integer.toHexString(biz.hashCode()));
                }
                default -> {
                    String nonce = Long.toHexString(System.nanoTime());
                    // The prepayid here is built from the pay log's sn, and the sign is the
                    // upper-case hex hash code of sn plus nonce. In WeChat Pay, the prepay id
                    // comes from WeChat's order API, and the sign is a digest of the request
                    // fields made with the merchant key.
                    return o("is_finish", 0, "wxpay", o("appid", s(srv.db.data.getAsJsonObject("keys"), "WX_appid"), "partnerid", "1900000109",
                            "prepayid", "wx" + s(log, "sn"), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce,
                            "timestamp", String.valueOf(now()), "sign", Integer.toHexString((s(log, "sn") + nonce).hashCode()).toUpperCase()));
                }
            }
        });

        // ---- address book, regions, purchasing agents
        srv.on("address/address_list", USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : srv.db.where("addresses", a -> s(a, "user_id").equals(r.uid()))) list.add(address(a));
            return o("address_list", list);
        });
        srv.on("address/add_address", USER, r -> {
            JsonObject a = o("user_id", r.uid(), "is_default", "0");
            saveAddress(srv.db, a, r);
            srv.db.insert("addresses", "address_id", a);
            if (defaultAddress(srv.db, r.uid()) == a || s(a, "is_default").equals("1")) makeDefault(srv.db, a);
            return address(a);
        });
        srv.on("address/edit_address", USER, r -> {
            JsonObject a = mine(srv.db.get("addresses", "address_id", r.str("address_id"), "地址不存在"), r);
            saveAddress(srv.db, a, r);
            if (s(a, "is_default").equals("1")) makeDefault(srv.db, a);
            return address(a);
        });
        srv.on("address/del_address", USER, r -> {
            srv.db.delete("addresses", mine(srv.db.get("addresses", "address_id", r.str("address_id"), "地址不存在"), r));
            return o();
        });
        srv.on("address/region_list", NONE, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : srv.db.rows("regions")) list.add(x.deepCopy());
            return o("list", list);
        });
        srv.on("address/purchasing_list", NONE, r -> {
            String id = r.str("region_id").isEmpty() ? "0" : r.str("region_id");
            List<JsonObject> regions = new ArrayList<>(), agents = new ArrayList<>();
            for (JsonObject x : srv.db.where("regions", x -> s(x, "pid").equals(id))) regions.add(x.deepCopy());
            for (JsonObject a : srv.db.where("agents", a -> regionPath(srv.db, s(a, "region_id")).containsKey(id)))
                agents.add(o("agent_id", s(a, "purchasing_id"), "agent_name", s(a, "purchasing_name")));
            return o("region_list", regions, "agent_list", agents);
        });
        srv.on("address/set_purchasing", USER, r -> {
            JsonObject a = srv.db.get("agents", "purchasing_id", r.str("agent_id"), "代购不存在");
            r.user.addProperty("agent_id", s(a, "purchasing_id"));
            return o("agent_id", s(a, "purchasing_id"), "agent_name", s(a, "purchasing_name"));
        });
        srv.on("purchasing/purchasing_list", NONE, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : srv.db.rows("agents")) list.add(seller(srv.db, a));
            return page(list, r, "list");
        });
        srv.on("purchasing/detail", NONE, r -> {
            JsonObject a = srv.db.get("agents", "purchasing_id", r.str("purchasing_id"), "代购不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : srv.db.where("agent_comments", c -> s(c, "purchasing_id").equals(s(a, "purchasing_id")))) {
                JsonObject u = srv.db.find("users", "user_id", s(c, "user_id"));
                list.add(0, o("title", s(c, "title"), "createTime", s(c, "create_time"), "content", s(c, "content"), "isAnonymous", i(c, "is_anonymous"),
                        "name", s(u, "nickname"), "score", d(c, "score"), "thumb", url(s(u, "headimgurl"))));
            }
            JsonObject page = page(list, r, "common");
            page.add("detail", seller(srv.db, a));
            return page;
        });
    }

    // ---- goods

    static double price(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement c : g.getAsJsonArray("combos")) min = Math.min(min, c.getAsJsonObject().get("price").getAsDouble());
        return min == Double.MAX_VALUE ? d(g, "goods_price") : min;
    }

    static JsonObject product(Db db, JsonObject g, JsonObject user) {
        int stock = 0;
        for (JsonElement c : g.getAsJsonArray("combos")) stock += c.getAsJsonObject().get("goods_number").getAsInt();
        JsonObject p = copy(g, "goods_id", "goods_name", "unit", "sale_number", "store_id", "avg_score", "shipping_fee", "attr", "is_on_sale", "property");
        p.addProperty("goods_price", price(g));
        p.addProperty("goods_number", stock);
        p.addProperty("thumb", url(s(g, "thumb")));
        p.addProperty("attr_url", HOST + "/goods/" + s(g, "goods_id") + ".html");
        p.addProperty("moneyUnit", "RMB");
        JsonObject f = follow(db, user, "0", s(g, "goods_id"));
        if (f != null) p.addProperty("follow_id", s(f, "follow_id"));
        return p;
    }

    static List<JsonObject> products(Db db, List<JsonObject> goods, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) out.add(product(db, g, user));
        return out;
    }

    static JsonObject goodsOfUrl(Db db, String url) {
        String id = ShopServer.find("^" + HOST.replace(".", "\\.") + "/goods/(\\d+)\\.html", url);
        return db.get("goods", "goods_id", id, "不是本站商品页面");
    }

    /** The priced style combination, refused when missing or short of stock. */
    static JsonObject combo(JsonObject g, String id, int num) {
        if (num < 1) throw fail("购买数量至少为1");
        for (JsonElement e : g.getAsJsonArray("combos")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "id").equals(id)) {
                if (i(c, "goods_number") < num) throw fail("库存不足");
                return c;
            }
        }
        throw fail("请选择商品规格");
    }

    static JsonObject follow(Db db, JsonObject user, String type, String id) {
        if (user == null) return null;
        for (JsonObject f : db.where("follows", f -> s(f, "user_id").equals(s(user, "user_id")) && s(f, "type").equals(type) && s(f, "id").equals(id)))
            return f;
        return null;
    }

    // ---- cart lines and orders

    static JsonObject mine(JsonObject row, Req r) {
        if (!s(row, "user_id").equals(r.uid())) throw fail("无权操作");
        return row;
    }

    /** The user's cart lines; only those with the given ids when ids is not null. */
    static List<JsonObject> cart(Db db, String uid, List<String> ids) {
        return db.where("cart", c -> s(c, "user_id").equals(uid) && (ids == null || ids.contains(s(c, "cart_id"))));
    }

    static JsonObject buyNowLine(Db db, Req r) {
        JsonObject g = db.get("goods", "goods_id", r.str("goods_id"), "商品不存在");
        combo(g, r.str("property"), r.num("goods_number", 1));
        return o("cart_id", "", "goods_id", s(g, "goods_id"), "property", r.str("property"), "goods_number", r.num("goods_number", 1), "remark", r.str("remark"));
    }

    /** A cart line as CarProduct. */
    static JsonObject line(Db db, JsonObject c) {
        JsonObject g = db.find("goods", "goods_id", s(c, "goods_id"));
        JsonObject combo = null;
        for (JsonElement e : g.getAsJsonArray("combos")) if (s(e.getAsJsonObject(), "id").equals(s(c, "property"))) combo = e.getAsJsonObject();
        List<JsonObject> detail = new ArrayList<>();
        for (JsonElement st : g.getAsJsonArray("styles"))
            for (JsonElement v : st.getAsJsonObject().getAsJsonArray("data"))
                if (combo != null && strs(combo, "contrast").contains(s(v.getAsJsonObject(), "id")))
                    detail.add(o("type", s(st.getAsJsonObject(), "title"), "value", s(v.getAsJsonObject(), "value")));
        return o("cart_id", s(c, "cart_id"), "goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"),
                "goods_price", combo == null ? price(g) : d(combo, "price"), "goods_number", i(c, "goods_number"), "unit", s(g, "unit"),
                "thumb", url(s(g, "thumb")), "is_on_sale", s(g, "is_on_sale"), "remark", s(c, "remark"), "property_id", s(c, "property"),
                "property", o("detail", detail), "shipping_fee", d(g, "shipping_fee"));
    }

    /** Lines grouped by store, as Store {storeId, storeName, productList}. */
    static List<JsonObject> stores(Db db, List<JsonObject> lines) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject c : lines) {
            JsonObject p = line(db, c);
            String sid = s(db.find("goods", "goods_id", s(c, "goods_id")), "store_id");
            out.computeIfAbsent(sid, k -> o("storeId", k, "storeName", s(db.find("stores", "store_id", k), "store_name"), "productList", new JsonArray()))
                    .getAsJsonArray("productList").add(p);
        }
        return new ArrayList<>(out.values());
    }

    static JsonObject warehouseOrder(JsonObject ord) {
        JsonObject w = copy(ord, "title", "order_id", "order_sn", "order_status", "pay_status", "shipping_status", "weight");
        w.addProperty("thumb", url(s(ord, "thumb")));
        return w;
    }

    static JsonObject orderOut(JsonObject ord) {
        JsonObject o = ord.deepCopy();
        o.addProperty("thumb", url(s(ord, "thumb")));
        o.addProperty("storeThum", url(s(ord, "storeThum")));
        for (JsonElement g : o.getAsJsonArray("goods")) g.getAsJsonObject().addProperty("thumb", url(s(g.getAsJsonObject(), "thumb")));
        o.getAsJsonObject("purchasing").addProperty("headimg", url(s(o.getAsJsonObject("purchasing"), "headimg")));
        return o;
    }

    static String sn() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (int) (Math.random() * 9000 + 1000);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Marks a pay log paid, with its order or shipment. */
    static void paid(Db db, JsonObject log) {
        log.addProperty("paid", 1);
        String time = String.valueOf(now());
        if (s(log, "kind").equals("order")) {
            JsonObject ord = db.find("orders", "order_id", s(log, "ref"));
            ord.addProperty("pay_status", 1);
            ord.addProperty("pay_time", time);
            ord.addProperty("pay_fee", d(log, "amount"));
        } else {
            JsonObject sh = db.find("shipments", "shipping_id", s(log, "ref"));
            sh.addProperty("order_status", 2);
            sh.addProperty("pay_time", time);
        }
        AccountActions.notify(db, s(log, "user_id"), 1, "支付成功", "单号" + s(log, "sn") + "已支付￥" + money(d(log, "amount")), "");
    }

    // ---- addresses and regions

    static JsonObject address(JsonObject a) {
        return a == null ? o() : copy(a, "address_id", "receiver", "telephone", "country", "province", "city", "district", "address",
                "zipcode", "email", "region", "region_name", "is_default");
    }

    static JsonObject defaultAddress(Db db, String uid) {
        List<JsonObject> mine = db.where("addresses", a -> s(a, "user_id").equals(uid));
        for (JsonObject a : mine) if (s(a, "is_default").equals("1")) return a;
        return mine.isEmpty() ? null : mine.get(0);
    }

    static void makeDefault(Db db, JsonObject a) {
        for (JsonObject x : db.where("addresses", x -> s(x, "user_id").equals(s(a, "user_id")))) x.addProperty("is_default", x == a ? "1" : "0");
    }

    private static void saveAddress(Db db, JsonObject a, Req r) {
        for (String k : new String[]{"receiver", "telephone", "address", "zipcode", "email", "region", "region_name", "is_default"})
            if (r.params.containsKey(k)) a.addProperty(k, r.str(k));
        if (s(a, "receiver").isEmpty()) throw fail("请填写收货人");
        if (!s(a, "telephone").matches("\\+?\\d{6,15}")) throw fail("手机号码格式不正确");
        if (s(a, "address").isEmpty()) throw fail("请填写详细地址");
        List<String> names = regionNames(db, s(a, "region"));
        if (names.isEmpty()) throw fail("请选择地区");
        String[] keys = {"country", "province", "city", "district"};
        for (int k = 0; k < keys.length; k++) {
            // the form has rows for country and city only; province and district follow the region
            String sent = k == 0 || k == 2 ? r.str(keys[k]) : ""; // "null" when the app has not got it
            a.addProperty(keys[k], !sent.isEmpty() && !sent.equals("null") ? sent : k < names.size() ? names.get(k) : "");
        }
        if (s(a, "region_name").isEmpty()) a.addProperty("region_name", String.join(" ", names));
    }

    /** The region and its parents, root first (under the root id "0"): id to name; empty for an unknown region. */
    static Map<String, String> regionPath(Db db, String id) {
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject x = db.find("regions", "region_id", id); x != null && chain.size() < 10; x = db.find("regions", "region_id", s(x, "pid")))
            chain.add(0, x);
        Map<String, String> out = new LinkedHashMap<>();
        if (!chain.isEmpty()) out.put("0", "");
        for (JsonObject x : chain) out.put(s(x, "region_id"), s(x, "region_name"));
        return out;
    }

    static List<String> regionNames(Db db, String id) {
        List<String> names = new ArrayList<>(regionPath(db, id).values());
        return names.isEmpty() ? names : names.subList(1, names.size());
    }

    static JsonObject seller(Db db, JsonObject a) {
        String id = s(a, "purchasing_id");
        List<JsonObject> comments = db.where("agent_comments", c -> s(c, "purchasing_id").equals(id));
        double sum = 0;
        for (JsonObject c : comments) sum += d(c, "score");
        int orders = db.where("orders", x -> s(x.getAsJsonObject("purchasing"), "purchasing_id").equals(id)).size();
        List<String> names = regionNames(db, s(a, "region_id"));
        return o("purchasing_id", id, "purchasing_name", s(a, "purchasing_name"), "info", s(a, "info"), "is_online", i(a, "is_online"),
                "headimg", url(s(a, "headimg")), "rcloud_id", s(a, "rcloud_id"), "region", String.join(" ", names),
                "avg_score", comments.isEmpty() ? 5.0 : Math.round(sum / comments.size() * 10) / 10.0, "common_number", comments.size(), "order_num", orders);
    }
}
