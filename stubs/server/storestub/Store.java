/*
 * Stand-in for the store backend that can't be had: the in-memory state of one StoreServer
 * (users, tokens, captchas, catalogue, orders, per-user records), its seed data and the region
 * tree read from region.csv. Every request handler works on this state under the server's lock.
 */
package storestub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final String[] KINDS = {"gou", "xiang", "bang", "dou"};
    /**
     * A brand-new account starts with this balance (yuan) and these points, so that paying from
     * the balance and the lottery can be tried without a billing service.
     */
    static final double NEW_USER_COIN = 500;
    static final int NEW_USER_SCORE = 1000;
    static final int PAGE_SIZE = 10;

    /** A JSON object with ordered keys; values are kept as given (mostly strings). */
    static final class Row extends LinkedHashMap<String, Object> {
        /** A null value is left out of the JSON (an absent object, not ""). */
        Row p(String k, Object v) {
            put(k, v);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        int i(String k) {
            String s = s(k);
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        }

        double d(String k) {
            String s = s(k);
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        }

        Row copy() {
            Row r = new Row();
            r.putAll(this);
            return r;
        }
    }

    static Row row(Object... kv) {
        Row r = new Row();
        for (int i = 0; i < kv.length; i += 2) r.p((String) kv[i], kv[i + 1]);
        return r;
    }

    static final class User {
        String uid, phone, password = "", username, sex = "1", birth = "", avatar = "avatar_default.png",
                type = "1", referee = "", push = "0", payPwd = "";
        long ctime = now();
        double coin, coinAll;
        int score;
        final Map<String, String> keys = new HashMap<>();        // platform qq/wx/wb -> key
        final Map<String, String> collect = new LinkedHashMap<>(); // tid -> aid
        final List<Row> cart = new ArrayList<>(), addrs = new ArrayList<>(), coinLog = new ArrayList<>(),
                scoreLog = new ArrayList<>(), exchanges = new ArrayList<>(), draws = new ArrayList<>(),
                messages = new ArrayList<>(), rewards = new ArrayList<>();
        final List<String> fans = new ArrayList<>();
        final Map<String, Row> apps = new HashMap<>();            // bussiness_p/_c, stationmaster, colonel
        Row cash;                                                 // the one withdrawal request
        int signTimes;
        LocalDate lastSign;
        long lastSignTime;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Row> products = new LinkedHashMap<>();
    final List<Row> categories = new ArrayList<>(), activities = new ArrayList<>(), banners = new ArrayList<>(),
            navs = new ArrayList<>(), prizes = new ArrayList<>(), jobs = new ArrayList<>(), signRules = new ArrayList<>(),
            rewardRules = new ArrayList<>(), orders = new ArrayList<>(), drawLogs = new ArrayList<>();
    final Map<String, List<Row>> ranks = new HashMap<>();     // aid + "/" + kind -> ranked entries
    final Map<String, byte[]> uploads = new HashMap<>();
    final Set<String> seedImages = new HashSet<>();
    final Map<String, String[]> regions = new LinkedHashMap<>(); // id -> {pid, title}
    final Random random = new SecureRandom();
    private int seq = 1000;

    Store() {
        readRegions();
        seed();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String img(String name) {
        seedImages.add(name);
        return name;
    }

    byte[] image(String name) {
        byte[] b = uploads.get(name);
        return b != null ? b : seedImages.contains(name) ? StoreServer.png(name) : null;
    }

    // ---- users, tokens ---------------------------------------------------------------------------

    /** Shape sent with "未登录" so list screens that treat any reply as success find empty lists. */
    static Row emptyShell() {
        List<Object> e = new ArrayList<>();
        return row("list", e, "recommendList", e, "reward_rule", e, "reward_gotton", e, "next", e, "last", e,
                "rule", e, "user", e, "alist", e, "fans_num", "0", "score", "0", "coin", "0.00", "status", 0);
    }

    User user(StoreServer.Req r) {
        User u = userOrNull(r);
        if (u == null) throw new StoreServer.Fail(401, "用户未登录，请先登录", emptyShell());
        return u;
    }

    User userOrNull(StoreServer.Req r) {
        String uid = tokens.get(r.f("user_token"));
        return uid == null ? null : users.get(uid);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    String login(User u) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append("0123456789abcdef".charAt(random.nextInt(16)));
        tokens.put(b.toString(), u.uid);
        return b.toString();
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.uid = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.password = password;
        u.username = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "用户" + u.uid;
        users.put(u.uid, u);
        coin(u, NEW_USER_COIN, "新用户礼金");
        score(u, NEW_USER_SCORE, "新用户赠送积分");
        message(u, "欢迎加入！新用户礼金 " + (int) NEW_USER_COIN + " 元和 " + NEW_USER_SCORE + " 积分已到账。");
        return u;
    }

    void coin(User u, double delta, String info) {
        u.coin += delta;
        u.coinLog.add(0, row("id", nextId(), "uid", u.uid, "info", info, "coin", String.valueOf(Math.round(delta)),
                "ctime", String.valueOf(now())));
    }

    void score(User u, int delta, String info) {
        u.score += delta;
        u.scoreLog.add(0, row("id", nextId(), "uid", u.uid, "info", info, "score", String.valueOf(delta),
                "ctime", String.valueOf(now())));
    }

    void message(User u, String content) {
        u.messages.add(0, row("mid", nextId(), "uid", u.uid, "content", content, "ctime", String.valueOf(now()), "read", "0"));
    }

    void checkCaptcha(String phone, String captcha) {
        if (captcha.isEmpty()) throw StoreServer.fail("请输入验证码");
        if (!captcha.equals(captchas.get(phone))) throw StoreServer.fail("验证码错误");
    }

    // ---- regions ---------------------------------------------------------------------------------

    private void readRegions() {
        String path = System.getProperty("storestub.region", "src/main/assets/region.csv");
        try {
            List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
            for (String l : lines.subList(1, lines.size())) {
                String[] c = l.split(",");
                if (c.length >= 3) regions.put(c[0].trim(), new String[]{c[1].trim(), c[2].trim()});
            }
        } catch (IOException e) {
            throw new IllegalStateException("region file " + path + " unreadable (set -Dstorestub.region)", e);
        }
    }

    /** {provinceId, cityId, areaId, provinceName, cityName, areaName} for a district id, else null. */
    String[] area(String lid) {
        String[] a = regions.get(lid);
        if (a == null) return null;
        String[] c = regions.get(a[0]);
        if (c == null) return null;
        String[] p = regions.get(c[0]);
        if (p == null || !"0".equals(p[0])) return null;
        return new String[]{c[0], a[0], lid, p[1], c[1], a[1]};
    }

    Row address(User u, Row a, String lid, String name, String phone, String addr, String type) {
        String[] ar = area(lid);
        if (ar == null) throw StoreServer.fail("请选择所在地区");
        if (name.isEmpty()) throw StoreServer.fail("请输入收货人");
        if (phone.isEmpty()) throw StoreServer.fail("请输入手机号");
        if (addr.isEmpty()) throw StoreServer.fail("请输入详细地址");
        if (a == null) {
            a = row("id", nextId(), "uid", u.uid, "ctime", String.valueOf(now()));
            if (u.addrs.isEmpty()) type = "1";
            u.addrs.add(a);
        }
        if ("1".equals(type)) for (Row o : u.addrs) o.p("type", "0");
        return a.p("lid", lid).p("name", name).p("phone", phone).p("province", ar[0]).p("city", ar[1]).p("area", ar[2])
                .p("addr", addr).p("type", "1".equals(type) ? "1" : "0")
                .p("provinceName", ar[3]).p("cityName", ar[4]).p("areaName", ar[5]);
    }

    Row defaultAddress(User u) {
        for (Row a : u.addrs) if ("1".equals(a.s("type"))) return a;
        return u.addrs.isEmpty() ? null : u.addrs.get(0);
    }

    Row findAddress(User u, String id) {
        for (Row a : u.addrs) if (a.s("id").equals(id)) return a;
        return null;
    }

    // ---- orders ----------------------------------------------------------------------------------

    Row newOrder(User u, Row p, int num, String aid, String referee, String addrId, int status) {
        String oid = nextId();
        long t = now();
        Row o = row("oid", oid, "oid_name", LocalDate.now(ZONE) + "-" + oid, "uid", u.uid, "aid", aid, "tid", p.s("tid"),
                "name", p.s("name"), "thumb", p.s("thumb"), "attribute_name", p.s("attribute_name"), "var", p.s("var"),
                "var_name", p.s("var_name"), "price", p.s("price"), "price_act", p.s("price_act"), "num", String.valueOf(num),
                "money", money(p.d("price_act") * num), "bean", String.valueOf(p.i("bean") * num), "coin", "0",
                "score", String.valueOf(p.i("score") * num), "referee", referee, "referee_first", "0", "first", "0",
                "share_first", "0", "status", String.valueOf(status), "pay_time", "0", "send_time", "0", "get_time", "0",
                "back_time", "0", "company", "", "courier", "", "addr_id", addrId, "ctime", String.valueOf(t),
                "balance", "0.00");
        orders.add(o);
        return o;
    }

    Row order(User u, String oid) {
        for (Row o : orders) if (o.s("oid").equals(oid) && o.s("uid").equals(u.uid)) return o;
        throw StoreServer.fail("订单不存在");
    }

    List<Row> ordersOf(String uid) {
        List<Row> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).s("uid").equals(uid)) l.add(orders.get(i));
        return l;
    }

    void paid(Row o) {
        o.p("status", "2").p("pay_time", String.valueOf(now()));
        Row p = products.get(o.s("tid"));
        if (p != null) p.p("stock", String.valueOf(Math.max(0, p.i("stock") - o.i("num"))))
                .p("sale", String.valueOf(p.i("sale") + o.i("num")));
    }

    boolean ship(String oid) {
        for (Row o : orders) {
            if (o.s("oid").equals(oid) && "2".equals(o.s("status"))) {
                o.p("status", "3").p("send_time", String.valueOf(now())).p("company", "shunfeng")
                        .p("courier", "SF" + (1000000000L + Long.parseLong(oid)));
                message(users.get(o.s("uid")), "您的订单 " + o.s("oid_name") + " 已发货，快递单号 " + o.s("courier"));
                return true;
            }
        }
        return false;
    }

    Row activity(String aid) {
        for (Row a : activities) if (a.s("aid").equals(aid)) return a;
        return null;
    }

    /** The activity running now (the first one whose time span covers now), or the latest one. */
    Row currentActivity() {
        long n = now();
        for (Row a : activities) if (a.i("stime") <= n && n < Long.parseLong(a.s("etime"))) return a;
        return activities.get(activities.size() - 1);
    }

    // ---- seed ------------------------------------------------------------------------------------

    private static final String[][] GOODS = {
            {"纯棉T恤", "39"}, {"休闲牛仔裤", "89"}, {"运动跑鞋", "159"}, {"双肩背包", "69"},
            {"羊毛围巾", "59"}, {"棒球帽", "29"}, {"真皮钱包", "99"}, {"防晒外套", "79"},
            {"有机大米5kg", "49"}, {"赣南脐橙5斤", "35"}, {"坚果礼盒", "88"}, {"纯牛奶整箱", "45"},
            {"东北黑木耳", "26"}, {"土蜂蜜", "58"}, {"手工挂面", "19"}, {"龙井茶叶", "128"},
            {"蓝牙耳机", "129"}, {"充电宝", "69"}, {"电动牙刷", "99"}, {"智能手环", "149"},
            {"电热水壶", "59"}, {"护眼台灯", "79"}, {"数据线套装", "25"}, {"无线鼠标", "39"}};
    private static final String[] VARS = {"颜色:红色", "颜色:蓝色", "规格:标准装", "规格:大份装"};
    private static final String[] NICK = {"小明", "阿花", "大壮", "乐乐", "晴天", "木子", "阿杰", "小雨", "橙子",
            "豆豆", "果果", "阿宝", "星星", "小鹿", "皮皮", "糖糖", "石头", "飞鱼", "可可", "球球", "阿福", "米粒",
            "小七", "大熊", "青青", "阿飞", "胖虎", "琪琪", "小白", "老王"};

    private void seed() {
        long n = now();
        String ct = String.valueOf(n - 30 * 86400);
        img("avatar_default.png");
        String[] cats = {"服饰鞋包", "食品生鲜", "数码家电"};
        for (int i = 0; i < cats.length; i++)
            categories.add(row("lid", String.valueOf(i + 1), "type_name", cats[i], "ctime", ct, "bid", "1", "del", "0",
                    "orders", String.valueOf(i + 1)));
        // activities 1-2 ended, 3-4 running now, 5-6 upcoming
        long[][] spans = {{-9, -8}, {-5, -4}, {-1, 2}, {0, 3}, {2, 4}, {5, 7}};
        for (int i = 0; i < spans.length; i++) {
            String aid = String.valueOf(i + 1);
            long st = n + spans[i][0] * 86400 - (i == 3 ? 3600 : 0), et = n + spans[i][1] * 86400;
            activities.add(row("aid", aid, "bid", "1", "title", "第" + aid + "期 帮帮购", "ctime", ct,
                    "stime", String.valueOf(st), "etime", String.valueOf(et), "act_poster", img("act" + aid + ".png"),
                    "ktime", "0", "message", "第" + aid + "期限时抢购火热进行中"));
        }
        String[] prodAids = {"3", "4", "5"};
        for (int i = 0; i < GOODS.length; i++) {
            String tid = String.valueOf(i + 1);
            int pa = Integer.parseInt(GOODS[i][1]);
            products.put(tid, row("tid", tid, "lid", String.valueOf(i / 8 + 1), "aid", prodAids[i % 3], "mid", "1",
                    "brand", "1", "status", "1", "title", GOODS[i][0] + " 限时特惠", "name", GOODS[i][0],
                    "price", money(pa * 1.6), "price_act", money(pa), "bean", String.valueOf(Math.max(1, pa / 10)),
                    "coin", "0", "score", String.valueOf(pa), "sale", String.valueOf(7 * i + 3),
                    "stock", i == 5 ? "0" : String.valueOf(100 - 3 * i), "limits", "0", "thumb", img("p" + tid + ".png"),
                    "img", img("p" + tid + "_a.png") + ";" + img("p" + tid + "_b.png"),
                    "img_list", img("p" + tid + "_d1.png") + ";" + img("p" + tid + "_d2.png"),
                    "remark", GOODS[i][0] + "，品质保证，七天无理由退换。", "var", "1", "var_name", VARS[i % 4].split(":")[1],
                    "attribute_name", VARS[i % 4], "ctime", ct, "del", "0", "recommend", "1"));
        }
        // points-store products: lid 0, found by item/info, listed by score_shop only
        String[][] shop = {{"定制马克杯", "800"}, {"帆布袋", "600"}, {"保温杯", "1500"}, {"雨伞", "1200"},
                {"充电线", "500"}, {"话费充值卡10元", "1000"}};
        for (int i = 0; i < shop.length; i++) {
            String tid = String.valueOf(101 + i);
            products.put(tid, row("tid", tid, "lid", "0", "aid", "", "mid", "1", "brand", "1", "status", "1",
                    "title", "积分兑换 " + shop[i][0], "name", shop[i][0], "price", "0.00", "price_act", "0.00", "bean", "0",
                    "coin", "0", "score", shop[i][1], "sale", String.valueOf(5 + i), "stock", i == 4 ? "0" : "50",
                    "limits", "1", "thumb", img("s" + tid + ".png"), "img", img("s" + tid + "_a.png"),
                    "img_list", img("s" + tid + "_d1.png"), "remark", shop[i][0] + "，积分兑换，包邮到家。", "var", "1",
                    "var_name", "默认", "attribute_name", "规格:默认", "ctime", ct, "del", "0", "recommend", "0"));
        }
        banners.add(row("id", "1", "type", "1", "value", "", "pic", img("banner1.png"), "ctime", ct));
        banners.add(row("id", "2", "type", "2", "value", "10", "pic", img("banner2.png"), "ctime", ct));
        banners.add(row("id", "3", "type", "3", "value", "签到", "pic", img("banner3.png"), "ctime", ct));
        banners.add(row("id", "4", "type", "3", "value", "积分抽奖", "pic", img("banner4.png"), "ctime", ct));
        banners.add(row("id", "5", "type", "2", "value", "3", "pic", img("banner5.png"), "ctime", ct));
        String[] nav = {"签到", "钱包", "积分商城", "积分抽奖", "分享赚钱", "服务中心", "商家合作", "帮帮购预告", "奖金榜"};
        for (int i = 0; i < nav.length; i++)
            navs.add(row("id", String.valueOf(i + 1), "name", nav[i], "thumb", img("nav" + (i + 1) + ".png"), "ctime", ct,
                    "priority", String.valueOf(i + 1)));
        int[] prizeScore = {5, 10, 20, 50, 100, 200, 500, 0};
        for (int i = 0; i < prizeScore.length; i++)
            prizes.add(row("did", String.valueOf(i + 1), "num", String.valueOf(i + 1),
                    "name", prizeScore[i] == 0 ? "谢谢参与" : prizeScore[i] + "积分", "thumb", img("prize" + (i + 1) + ".png"),
                    "score", String.valueOf(prizeScore[i])));
        int[] sign = {5, 5, 10, 10, 15, 15, 20, 20, 25, 25, 30, 50};
        for (int i = 0; i < sign.length; i++)
            signRules.add(row("day", String.valueOf(i + 1), "score", String.valueOf(sign[i])));
        for (int i = 1; i <= 5; i++)
            rewardRules.add(row("id", String.valueOf(i), "num", String.valueOf(10 * i), "score", String.valueOf(100 * i)));
        String[] job = {"学生", "教师", "公务员", "企业职员", "个体经营", "自由职业", "其他"};
        for (int i = 0; i < job.length; i++) jobs.add(row("pid", String.valueOf(i + 1), "name", job[i]));

        // demo user 10001 (13800138000 / 123456, pay password 123456) and 30 members 10002-10031
        User demo = newUser("13800138000", "123456");
        demo.username = "演示用户";
        demo.payPwd = md5("123456");
        demo.avatar = img("a10001.png");
        demo.coinAll = 128;
        coin(demo, 128, "第2期排行奖金");
        for (int i = 0; i < NICK.length; i++) {
            User m = newUser(String.format("139000%05d", i + 1), "123456");
            m.username = NICK[i];
            m.avatar = img("a" + m.uid + ".png");
            m.ctime = n - (i + 1) * 3600;
            if (i < 23) {
                m.referee = demo.uid;
                demo.fans.add(m.uid);
            }
            if (i < 12) { // some fans bought with the demo user as referee
                Row o = newOrder(m, products.get(String.valueOf(i + 1)), 1 + i % 2, "3", demo.uid, "0", 2 + i % 3);
                o.p("pay_time", String.valueOf(n - 1800 - i * 60));
            }
            if (i == NICK.length - 1) { // the last member ordered once before giving an address, and once after
                newOrder(m, products.get("5"), 1, "3", "", "0", 1);
                newOrder(m, products.get("6"), 1, "3", "", address(m, null, "20101", m.username, m.phone, "中山路1号", "1").s("id"), 1);
            }
        }
        Row home = address(demo, null, "20101", "张三", "13800138000", "体育西路100号", "1");
        address(demo, null, "10103", "李四", "13800138001", "建国路88号", "0");
        int[][] mine = {{1, 1}, {9, 1}, {2, 2}, {17, 3}, {12, 4}, {20, 5}};
        for (int[] m : mine) {
            Row o = newOrder(demo, products.get(String.valueOf(m[0])), 1, "3", "", home.s("id"), m[1]);
            if (m[1] >= 2) o.p("pay_time", String.valueOf(n - 86400)).p("balance", o.s("money"));
            if (m[1] >= 3) o.p("send_time", String.valueOf(n - 80000)).p("company", "shunfeng")
                    .p("courier", "SF" + (1000000000L + o.i("oid")));
            if (m[1] >= 4) o.p("get_time", String.valueOf(n - 3600));
            if (m[1] == 5) o.p("back_time", String.valueOf(n - 1800));
        }
        demo.cart.add(cartRow(demo, products.get("3"), "3", "", 1));
        demo.cart.add(cartRow(demo, products.get("10"), "4", "", 2));
        demo.collect.put("4", "4");
        demo.collect.put("18", "3");
        users.get("10002").keys.put("wx", "wx-unionid-10002"); // member 10002 signs in with WeChat
        message(demo, "您的订单已发货，请注意查收。");
        score(demo, 30, "签到奖励");

        // rankings of the ended and running activities, drawn from the seeded users
        List<User> pool = new ArrayList<>(users.values());
        for (Row a : activities) {
            if (a.i("stime") > n) continue;
            for (int k = 0; k < KINDS.length; k++) {
                Random r = new Random(a.i("aid") * 31L + k);
                List<User> shuffled = new ArrayList<>(pool);
                Collections.shuffle(shuffled, r);
                List<Row> list = new ArrayList<>();
                double coin = 888.88;
                int bean = 500;
                for (int i = 0; i < 25; i++) {
                    User u = shuffled.get(i);
                    coin -= 10 + r.nextInt(2000) / 100.0;
                    bean -= 1 + r.nextInt(15);
                    list.add(row("uid", u.uid, "avatar", u.avatar, "coin", Math.round(coin * 100) / 100.0,
                            "bean", String.valueOf(Math.max(1, bean)), "aid", a.s("aid"), "rank", i + 1,
                            "time", (a.i("stime") + 60L * i + r.nextInt(60)) + "." + String.format("%03d", r.nextInt(1000))));
                }
                ranks.put(a.s("aid") + "/" + KINDS[k], list);
            }
        }
    }

    Row cartRow(User u, Row p, String aid, String referee, int num) {
        return row("cid", nextId(), "uid", u.uid, "aid", aid, "tid", p.s("tid"), "price_act", p.s("price_act"),
                "bean", p.s("bean"), "attribute_name", p.s("attribute_name"), "name", p.s("name"), "thumb", p.s("thumb"),
                "price", p.s("price"), "var_name", p.s("var_name"), "collected", "0", "ctime", String.valueOf(now()),
                "referee", referee, "var", p.s("var"), "num", String.valueOf(num));
    }
}
