/*
 * Stand-in for the store backend that can't be had: wallet and withdrawal, points and the points
 * store, lottery, fans and their rewards, daily sign-in, messages, and the partner / team
 * applications.
 */
package storestub;

import storestub.Store.Row;
import storestub.Store.User;
import storestub.StoreServer.Reply;
import storestub.StoreServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static storestub.Store.money;
import static storestub.Store.row;
import static storestub.StoreServer.fail;
import static storestub.StoreServer.ok;

final class MineApi {

    /** Points one lottery draw costs. */
    static final int DRAW_COST = 20;

    private MineApi() {
    }

    /** Days signed in the current cycle: a missed day or a completed cycle starts over. */
    private static int signTimes(Store s, User u) {
        LocalDate today = LocalDate.now(Store.ZONE);
        if (u.lastSign == null) return 0;
        if (u.lastSign.equals(today)) return u.signTimes;
        if (u.lastSign.equals(today.minusDays(1)) && u.signTimes < s.signRules.size()) return u.signTimes;
        return 0;
    }

    static void register(Store s, Map<String, Function<Req, Reply>> m) {
        // ---- wallet ----
        m.put("app/my/coin", r -> {
            User u = s.user(r);
            boolean pending = u.cash != null && "1".equals(u.cash.s("status"));
            return ok(row("status", pending ? 1 : 0, "coin", money(u.coin), "list", u.coinLog));
        });
        m.put("app/my/coin_custom", r -> ok(row("list", s.user(r).coinLog)));
        m.put("app/my/my_cash", r -> {
            User u = s.user(r);
            if (u.cash == null) throw fail("暂无提现申请");
            return ok(row("info", u.cash));
        });
        m.put("app/my/cash", r -> {
            User u = s.user(r);
            if (u.cash != null && "1".equals(u.cash.s("status"))) throw fail("提现申请处理中");
            if (!r.f("money").matches("\\d+(\\.\\d{1,2})?")) throw fail("提现金额格式错误");
            double v = Double.parseDouble(r.f("money"));
            if (v < 100) throw fail("提现金额不能少于100元");
            if (v > u.coin + 1e-9) throw fail("余额不足");
            if (r.f("bankaccount").isEmpty() || r.f("bankname").isEmpty() || r.f("name").isEmpty())
                throw fail("请填写完整的银行卡信息");
            s.coin(u, -v, "提现申请");
            u.cash = row("id", s.nextId(), "uid", u.uid, "money", money(v), "bankaccount", r.f("bankaccount"),
                    "bankname", r.f("bankname"), "name", r.f("name"), "status", "1", "ctime", String.valueOf(Store.now()));
            return ok("提现申请已提交", row("status", 1, "coin", money(u.coin), "list", u.coinLog));
        });

        // ---- points ----
        m.put("app/my/score_shop", r -> {
            User u = s.user(r);
            List<Row> l = new ArrayList<>();
            for (Row p : s.products.values()) if ("0".equals(p.s("lid"))) l.add(p);
            return ok(row("score", String.valueOf(u.score), "list", l));
        });
        m.put("app/my/exchange", r -> {
            User u = s.user(r);
            Row p = s.products.get(r.f("tid"));
            if (p == null || !"0".equals(p.s("lid"))) throw fail("积分商品不存在");
            Row a = s.findAddress(u, r.f("addr_id"));
            if (a == null) throw fail("请选择收货地址");
            if (p.i("stock") < 1) throw fail("商品已兑完");
            if (u.score < p.i("score")) throw fail("积分不足");
            p.p("stock", String.valueOf(p.i("stock") - 1)).p("sale", String.valueOf(p.i("sale") + 1));
            s.score(u, -p.i("score"), "兑换" + p.s("name"));
            u.exchanges.add(0, row("id", s.nextId(), "uid", u.uid, "info", "兑换" + p.s("name") + "，寄往" + a.s("provinceName")
                    + a.s("cityName") + a.s("areaName") + a.s("addr"), "score", "-" + p.s("score"), "ctime", String.valueOf(Store.now())));
            return ok("兑换成功", row("score", String.valueOf(u.score), "list", new ArrayList<>()));
        });
        m.put("app/my/score_custom", r -> ok(row("list", s.user(r).scoreLog)));
        m.put("app/my/exchange_list", r -> ok(row("list", s.user(r).exchanges)));

        // ---- lottery ----
        // draws follow a sequence seeded anew at each reset, so a run replays the same prizes
        Random draws = new Random(250);
        m.put("app/my/draw_list", r -> {
            s.user(r);
            return ok(row("list", s.prizes));
        });
        m.put("app/my/draw", r -> {
            User u = s.user(r);
            if (u.score < DRAW_COST) throw fail("积分不足，每次抽奖需要" + DRAW_COST + "积分");
            int[] weight = {30, 25, 15, 8, 4, 2, 1, 15};
            int pick = draws.nextInt(100), i = 0;
            while (pick >= weight[i]) pick -= weight[i++];
            Row prize = s.prizes.get(i);
            s.score(u, -DRAW_COST, "积分抽奖");
            if (prize.i("score") > 0) s.score(u, prize.i("score"), "抽奖获得" + prize.s("name"));
            long t = Store.now();
            u.draws.add(0, row("id", s.nextId(), "uid", u.uid, "ctime", String.valueOf(t), "score", prize.s("score")));
            s.drawLogs.add(0, row("id", s.nextId(), "uid", u.uid, "ctime", String.valueOf(t), "score", prize.s("score"),
                    "draw_round_id", LocalDate.now(Store.ZONE).toString().replace("-", ""), "did", prize.s("did")));
            return ok("抽奖成功", row("info", prize));
        });
        m.put("app/my/draw_logs", r -> {
            s.user(r);
            String round = LocalDate.now(Store.ZONE).toString().replace("-", "");
            List<Row> l = new ArrayList<>();
            for (Row d : s.drawLogs) if (d.s("draw_round_id").equals(round)) l.add(d);
            return ok(row("list", l));
        });
        m.put("app/my/draw_log", r -> ok(row("list", s.user(r).draws)));

        // ---- fans ----
        m.put("app/my/my_fans", r -> {
            User u = s.user(r);
            List<Row> l = new ArrayList<>();
            for (String fid : u.fans) {
                User f = s.users.get(fid);
                boolean buy = false;
                for (Row o : s.ordersOf(fid)) buy |= o.i("status") >= 2;
                l.add(row("id", fid, "uid", u.uid, "fans_id", fid, "avatar", f.avatar, "username", f.username,
                        "ctime", String.valueOf(f.ctime), "stime", String.valueOf(f.ctime), "title", "", "aid", r.f("aid"),
                        "buy", buy ? "1" : "0"));
            }
            return ok(row("list", l, "alist", new ArrayList<>()));
        });
        m.put("app/my/fans_order", r -> {
            User u = s.user(r);
            if (!u.fans.contains(r.f("uid"))) throw fail("该用户不是您的粉丝");
            List<Row> l = new ArrayList<>();
            for (Row o : s.ordersOf(r.f("uid"))) if (o.i("status") >= 2) l.add(o);
            return ok(row("list", l));
        });
        m.put("app/my/my_fans_reward_detail", r -> {
            User u = s.user(r);
            return ok(row("fans_num", String.valueOf(u.fans.size()), "reward_rule", s.rewardRules, "reward_gotton", u.rewards));
        });
        m.put("app/my/get_my_fans_reward", r -> {
            User u = s.user(r);
            Row rule = null;
            for (Row x : s.rewardRules) if (x.s("num").equals(r.f("num"))) rule = x;
            if (rule == null) throw fail("没有该档奖励");
            if (u.fans.size() < rule.i("num")) throw fail("粉丝数未达到" + rule.s("num") + "人");
            for (Row g : u.rewards) if (g.s("num").equals(rule.s("num"))) throw fail("该奖励已领取");
            u.rewards.add(row("id", s.nextId(), "uid", u.uid, "num", rule.s("num"), "score", rule.s("score"),
                    "ctime", String.valueOf(Store.now())));
            s.score(u, rule.i("score"), "粉丝" + rule.s("num") + "人奖励");
            return ok("领取成功", null);
        });

        // ---- sign-in ----
        m.put("app/my/sign_detail", r -> {
            User u = s.user(r);
            boolean today = LocalDate.now(Store.ZONE).equals(u.lastSign);
            return ok(row("info", row("uid", u.uid, "times", String.valueOf(signTimes(s, u)), "signed", today ? "1" : "0",
                    "time", String.valueOf(u.lastSignTime)), "rule", s.signRules));
        });
        m.put("app/my/sign", r -> {
            User u = s.user(r);
            LocalDate today = LocalDate.now(Store.ZONE);
            if (today.equals(u.lastSign)) throw fail("今天已经签到过了，明天再来吧");
            u.signTimes = signTimes(s, u) + 1;
            u.lastSign = today;
            u.lastSignTime = Store.now();
            int score = s.signRules.get(u.signTimes - 1).i("score");
            s.score(u, score, "第" + u.signTimes + "天签到");
            return ok("签到成功，获得" + score + "积分", row("info", row("uid", u.uid, "times", String.valueOf(u.signTimes),
                    "signed", "1", "time", String.valueOf(u.lastSignTime)), "rule", s.signRules));
        });

        // ---- messages ----
        m.put("app/my/get_message", r -> {
            User u = s.user(r);
            List<Row> l = new ArrayList<>();
            for (Row msg : u.messages) {
                l.add(msg.copy());
                msg.p("read", "1");
            }
            return ok(row("list", l));
        });

        // ---- partners / applications ----
        m.put("app/home/profession", r -> ok(row("list", s.jobs)));
        for (String kind : new String[]{"stationmaster", "colonel"}) {
            m.put("app/my/" + kind, r -> {
                User u = s.user(r);
                Row app = u.apps.get(kind);
                if (r.form.size() <= 1) {  // only user_token: the status query
                    return ok(row("info", app != null ? app : row("uid", "0", "name", "", "sex", "", "birth", "",
                            "location", "", "phone", "", "type", "", "work", "", "profession", "", "province", 0,
                            "city", 0, "area", 0, "provinceName", "", "cityName", "", "areaName", "")));
                }
                if (app != null) throw fail("0".equals(app.s("type")) ? "申请审核中，请勿重复提交" : "您的申请已通过");
                if (r.f("name").isEmpty()) throw fail("请输入姓名");
                if (!r.f("sex").matches("[12]")) throw fail("请选择性别");
                if (!r.f("birth").matches("\\d+(\\.\\d+)?")) throw fail("请选择出生日期");
                if (!AccountApi.mobile(r.f("phone"))) throw fail("手机号格式不正确");
                String[] ar = s.area(r.f("location"));
                if (ar == null) throw fail("请选择所在地区");
                Row job = null;
                for (Row j : s.jobs) if (j.s("pid").equals(r.f("profession"))) job = j;
                if (job == null) throw fail("请选择职业");
                app = row("uid", u.uid, "name", r.f("name"), "sex", r.f("sex"), "birth", r.f("birth"),
                        "location", r.f("location"), "phone", r.f("phone"), "type", "0", "work", job.s("name"),
                        "profession", job.s("pid"), "province", Integer.parseInt(ar[0]), "city", Integer.parseInt(ar[1]),
                        "area", Integer.parseInt(ar[2]), "provinceName", ar[3], "cityName", ar[4], "areaName", ar[5],
                        "ctime", String.valueOf(Store.now()));
                u.apps.put(kind, app);
                s.message(u, "您的" + ("colonel".equals(kind) ? "团长" : "站长") + "申请已提交，请等待审核。");
                return ok("申请已提交", row("info", app));
            });
        }
        String[][] partner = {{"bussiness_p", "name", "suport", "addr", "phone", "email", "cert"},
                {"bussiness_c", "company", "name", "suport", "addr", "phone", "email", "site", "content"}};
        for (String[] kind : partner) {
            m.put("app/my/" + kind[0], r -> {
                User u = s.user(r);
                Row app = u.apps.get(kind[0]);
                if (r.form.size() <= 1) {
                    if (app != null) return ok(row("info", app));
                    Row empty = row("uid", "0", "type", "0", "ctime", "0");
                    for (int i = 1; i < kind.length; i++) empty.p(kind[i], "");
                    return ok(row("info", empty));
                }
                if (app != null) throw fail("0".equals(app.s("type")) ? "申请审核中，请勿重复提交" : "您的申请已通过");
                for (int i = 1; i < kind.length; i++)
                    if (r.f(kind[i]).isEmpty()) throw fail("请填写完整的申请信息");
                if (!AccountApi.mobile(r.f("phone"))) throw fail("手机号格式不正确");
                if (kind[0].equals("bussiness_p") && r.f("cert").length() != 18) throw fail("身份证号应为18位");
                app = row("uid", u.uid, "type", "0", "ctime", String.valueOf(Store.now()));
                for (int i = 1; i < kind.length; i++) app.p(kind[i], r.f(kind[i]));
                u.apps.put(kind[0], app);
                s.message(u, "您的商家合作申请已提交，请等待审核。");
                return ok("申请已提交，请等待审核", null);
            });
        }
    }
}
