/*
 * Stand-in for the store backend that can't be had: home page, recommendations, categories,
 * products, sharing texts, collecting and the cart.
 */
package storestub;

import storestub.Store.Row;
import storestub.Store.User;
import storestub.StoreServer.Reply;
import storestub.StoreServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static storestub.Store.row;
import static storestub.StoreServer.fail;
import static storestub.StoreServer.ok;

final class ShopApi {

    private ShopApi() {
    }

    /** Seeded catalogue products (points-store items excluded), recommended ones only if asked. */
    static List<Row> catalogue(Store s, boolean recommended) {
        List<Row> l = new ArrayList<>();
        for (Row p : s.products.values())
            if (!"0".equals(p.s("lid")) && (!recommended || "1".equals(p.s("recommend")))) l.add(p);
        return l;
    }

    /** Current (etime > now >= stime) or upcoming (stime > now) activities, each with time = now. */
    static List<Row> activities(Store s, boolean current) {
        long n = Store.now();
        List<Row> l = new ArrayList<>();
        for (Row a : s.activities) {
            boolean cur = a.i("stime") <= n && n < Long.parseLong(a.s("etime")), next = a.i("stime") > n;
            if (current ? cur : next) l.add(a.copy().p("time", n));
        }
        return l;
    }

    static Row product(Store s, String tid) {
        Row p = s.products.get(tid);
        if (p == null) throw fail("商品不存在或已下架");
        return p;
    }

    static void register(Store s, Map<String, Function<Req, Reply>> m) {
        m.put("app/home/home", r -> {
            List<Row> rec = catalogue(s, true);
            return ok(row("bannerList", s.banners, "activityInfo", activities(s, true),
                    "nextActivityInfo", activities(s, false), "navList", s.navs,
                    "recommendList", new ArrayList<>(rec.subList(0, Math.min(Store.PAGE_SIZE, rec.size())))));
        });
        m.put("app/home/recommend_c", r -> {
            int page = r.f("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.f("page"))) : 1;
            List<Row> rec = catalogue(s, true);
            int from = (page - 1) * Store.PAGE_SIZE;
            if (from >= rec.size())
                return new Reply(201, "暂无更多推荐商品", row("recommendList", new ArrayList<>()));
            return ok(row("recommendList", new ArrayList<>(rec.subList(from, Math.min(from + Store.PAGE_SIZE, rec.size())))));
        });
        m.put("app/item/types", r -> ok(row("list", s.categories)));
        m.put("app/item/lists", r -> {
            String lid = r.f("lid"), aid = r.f("aid");
            List<Row> l = new ArrayList<>();
            for (Row p : catalogue(s, false))
                if ((lid.isEmpty() || p.s("lid").equals(lid)) && (aid.isEmpty() || p.s("aid").equals(aid))) l.add(p);
            return ok(row("list", l));
        });
        m.put("app/item/info", r -> {
            Row p = product(s, r.f("tid"));
            User u = s.userOrNull(r);
            Row info = p.copy();
            info.remove("aid");
            return ok(row("collected", u != null && u.collect.containsKey(p.s("tid")) ? 1 : 0, "info", info));
        });
        m.put("app/home/share", r -> {
            String t = r.f("type");
            String title = "1".equals(t) ? "邀请好友一起来抢购" : "2".equals(t) ? "好物分享给你" : "帮帮购限时抢购";
            return ok(row("share_title", title, "share_content", title + "，注册即送" + (int) Store.NEW_USER_COIN + "元礼金！"));
        });
        m.put("app/item/collect", r -> {
            User u = s.user(r);
            Row p = product(s, r.f("tid"));
            if (u.collect.containsKey(p.s("tid"))) throw fail("已关注过该商品");
            u.collect.put(p.s("tid"), p.s("aid"));
            return ok("关注成功", row());
        });
        m.put("app/item/uncollect", r -> {
            User u = s.user(r);
            if (u.collect.remove(r.f("tid")) == null) throw fail("未关注该商品");
            return ok("已取消关注", row());
        });
        m.put("app/my/my_collect", r -> {
            User u = s.user(r);
            List<Row> l = new ArrayList<>();
            for (Map.Entry<String, String> e : u.collect.entrySet()) {
                Row p = s.products.get(e.getKey());
                if (p != null) l.add(p.copy().p("aid", e.getValue()));
            }
            return ok(row("list", l));
        });
        m.put("app/item/cart", r -> ok(row("list", cart(s, s.user(r)))));
        m.put("app/item/add_cart", r -> {
            User u = s.user(r);
            Row p = product(s, r.f("tid"));
            if ("0".equals(p.s("lid"))) throw fail("积分商品请在积分商城兑换");
            int num = r.f("num").matches("\\d+") ? Integer.parseInt(r.f("num")) : 1;
            if (num < 1) throw fail("数量错误");
            if (p.i("stock") <= 0) throw fail("商品已售罄");
            String aid = r.f("aid"), referee = r.f("referee");
            for (Row c : u.cart) {
                if (c.s("tid").equals(p.s("tid")) && c.s("aid").equals(aid)) {
                    if (c.i("num") + num > p.i("stock")) throw fail("库存不足");
                    c.p("num", String.valueOf(c.i("num") + num));
                    if (!referee.isEmpty()) c.p("referee", referee);
                    return ok("已加入购物车", row());
                }
            }
            u.cart.add(s.cartRow(u, p, aid, referee, num));
            return ok("已加入购物车", row());
        });
        m.put("app/item/change_cart", r -> {
            User u = s.user(r);
            Row c = cartRow(u, r.f("cid"));
            if (!r.f("num").matches("[-+]?\\d+")) throw fail("数量错误");
            int n = c.i("num") + Integer.parseInt(r.f("num"));  // num is a delta
            if (n < 1) throw fail("数量不能少于1件");
            Row p = s.products.get(c.s("tid"));
            if (p != null && n > p.i("stock")) throw fail("库存不足");
            c.p("num", String.valueOf(n));
            return ok("修改成功", row("list", cart(s, u)));
        });
        m.put("app/item/remove_cart", r -> {
            User u = s.user(r);
            u.cart.remove(cartRow(u, r.f("cid")));
            return ok("删除成功", row("list", cart(s, u)));
        });
    }

    static Row cartRow(User u, String cid) {
        for (Row c : u.cart) if (c.s("cid").equals(cid)) return c;
        throw fail("购物车中没有该商品");
    }

    private static List<Row> cart(Store s, User u) {
        List<Row> l = new ArrayList<>();
        for (Row c : u.cart) l.add(c.copy().p("collected", u.collect.containsKey(c.s("tid")) ? "1" : "0"));
        return l;
    }
}
