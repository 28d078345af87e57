/*
 * Stand-in for the store backend (and the ad host) that can't be had: ranking lists per activity,
 * the caller's own ranking and helper details, the group-buy notice (forward) and the ad list.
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

final class RankApi {

    /** Share of a helper's paid order money credited to the referee in 乐享 and 乐帮. */
    static final double XIANG_RATE = 0.05, BANG_RATE = 0.03;

    private RankApi() {
    }

    private static String aid(Store s, String aid) {
        if (aid.isEmpty()) return s.currentActivity().s("aid");
        if (s.activity(aid) == null) throw fail("活动不存在");
        return aid;
    }

    private static List<Row> ranking(Store s, String aid, String kind) {
        List<Row> l = s.ranks.get(aid + "/" + kind);
        return l == null ? new ArrayList<>() : l;
    }

    private static Row entry(Store s, String aid, String kind, String uid) {
        for (Row e : ranking(s, aid, kind)) if (e.s("uid").equals(uid)) return e;
        return null;
    }

    /** Paid orders of other users that named uid as referee, in one activity (or any if aid is null). */
    private static List<Row> helped(Store s, String uid, String aid) {
        List<Row> l = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Row o = s.orders.get(i);
            if (o.s("referee").equals(uid) && o.i("status") >= 2 && o.i("status") <= 4
                    && (aid == null || o.s("aid").equals(aid))) l.add(o);
        }
        return l;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double helpCoin(Store s, String uid, String aid, double rate) {
        double t = 0;
        for (Row o : helped(s, uid, aid)) t += o.d("money") * rate;
        return round2(t);
    }

    static Reply ads(Store s) {
        List<Row> l = new ArrayList<>();
        for (Row b : s.banners)
            l.add(row("Id", b.i("id"), "ImageUrl", "http://203.0.113.10/lgsc/upload_all/head/news_img/" + b.s("pic"),
                    "Url", "http://203.0.113.10/lgsc/e_gl/index.php/port/Html/index/1"));
        return ok(l);
    }

    static void register(Store s, Map<String, Function<Req, Reply>> m) {
        for (String kind : Store.KINDS) {
            m.put("app/rank/rank_" + kind, r -> {
                String aid = aid(s, r.f("aid"));
                int page = r.f("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.f("page"))) : 1;
                List<Row> all = ranking(s, aid, kind);
                int from = Math.min(all.size(), (page - 1) * Store.PAGE_SIZE);
                User u = s.userOrNull(r);  // rankings are public; "me" only for a logged-in caller
                Row me = null;
                if (u != null) {
                    Row e = entry(s, aid, kind, u.uid);
                    me = e != null ? e.copy() : row("rank", 0, "uid", u.uid, "coin", 0.0, "bean", "0", "avatar", u.avatar,
                            "aid", aid, "time", "");
                }
                double coin = 0, bean = 0, paid = 0;
                for (Row e : all) {
                    coin += e.d("coin");
                    bean += e.d("bean");
                }
                for (Row o : s.orders) if (o.s("aid").equals(aid) && o.i("status") >= 2 && o.i("status") <= 4) paid += o.d("money");
                return ok(row("me", me, "allCoin_", round2(10000 + paid * 0.1), "allCoin", round2(coin), "allBean", bean,
                        "title", s.activity(aid).s("title"),
                        "list", new ArrayList<>(all.subList(from, Math.min(from + Store.PAGE_SIZE, all.size())))));
            });
        }
        m.put("app/rank/my_rank", r -> {
            Reply out = new Reply(0, "", null);
            try {
                User u = s.user(r);
                String aid = aid(s, r.f("aid"));
                Row[] e = new Row[Store.KINDS.length];
                double all = 0;
                for (int k = 0; k < e.length; k++) {
                    Row x = entry(s, aid, Store.KINDS[k], u.uid);
                    e[k] = x == null ? row("rank", 0, "coin", 0.0, "time", "", "bean", "0") : x;
                    all += e[k].d("coin");
                }
                double xx = helpCoin(s, u.uid, aid, XIANG_RATE), bx = helpCoin(s, u.uid, aid, BANG_RATE);
                Row data = row("uid", u.uid, "avatar", u.avatar,
                        "gou", row("rank", e[0].get("rank"), "coin", e[0].get("coin"), "time", e[0].s("time")),
                        "xiang", row("rank", e[1].get("rank"), "coin", e[1].get("coin"), "time", e[1].s("time")),
                        "bang", row("rank", e[2].get("rank"), "coin", e[2].get("coin"), "time", e[2].s("time")),
                        "xiang_x", row("coin", xx), "bang_x", row("coin", bx),
                        "allCoin", round2(all + xx + bx), "allBean", e[3].d("bean"),
                        "bean", row("rank", e[3].get("rank"), "coin", e[3].get("coin"), "bean", e[3].s("bean")));
                out.raw = row("code", 200, "desc", "成功", "url", "", "data", data);
            } catch (StoreServer.Fail f) {
                out.raw = row("code", f.code, "desc", f.getMessage(), "url", "", "data", null);
            }
            return out;
        });
        m.put("app/rank/my_xiang_list", r -> ok(row("list", detail(s, s.user(r), "xiang", XIANG_RATE))));
        m.put("app/rank/my_bang_list", r -> ok(row("list", detail(s, s.user(r), "bang", BANG_RATE))));
        m.put("app/rank/my_dou_list", r -> {
            User u = s.user(r);
            String aid = s.currentActivity().s("aid");
            Row e = entry(s, aid, "dou", u.uid);
            Row me = row("uid", u.uid, "username", u.username, "avatar", u.avatar, "aid", aid,
                    "bean", e == null ? "0" : e.s("bean"), "coin", e == null ? "0" : e.s("coin"));
            List<Row> l = new ArrayList<>();
            for (Row o : helped(s, u.uid, aid)) {
                User h = s.users.get(o.s("uid"));
                l.add(row("uid", h.uid, "username", h.username, "avatar", h.avatar, "aid", aid, "bean", o.s("bean"),
                        "coin", "0"));
            }
            return ok(row("me", me, "list", l));
        });
        m.put("app/home/forward", r -> {
            long n = Store.now();
            List<Row> last = new ArrayList<>();
            for (int i = s.activities.size() - 1; i >= 0; i--) {
                Row a = s.activities.get(i);
                if (Long.parseLong(a.s("etime")) <= n) last.add(a.copy().p("time", n));
            }
            List<Row> next = ShopApi.activities(s, false);
            next.addAll(0, ShopApi.activities(s, true));
            return ok(row("now", n, "activityInfo", s.currentActivity().copy().p("time", n), "next", next, "last", last));
        });
    }

    /** list[0] is the caller's own entry in the current activity, then one row per helper order. */
    private static List<Row> detail(Store s, User u, String kind, double rate) {
        String aid = s.currentActivity().s("aid");
        Row e = entry(s, aid, kind, u.uid);
        List<Row> l = new ArrayList<>();
        l.add(row("uid", u.uid, "username", u.username, "aid", aid, "avatar", u.avatar,
                "coin", e == null ? "0.00" : Store.money(e.d("coin")), "bean", "0"));
        for (Row o : helped(s, u.uid, aid)) {
            User h = s.users.get(o.s("uid"));
            Row d = o.copy();
            d.p("uid", h.uid).p("username", h.username).p("avatar", h.avatar).p("coin", Store.money(o.d("money") * rate));
            l.add(d);
        }
        return l;
    }
}
