/*
 * Stand-in for the store backend that can't be had: orders, payment (balance payment for real;
 * WeChat Pay / Alipay only hand out a payload for the billing SDK stand-ins, which never pay) and
 * delivery addresses.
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

import static storestub.Store.money;
import static storestub.Store.row;
import static storestub.StoreServer.fail;
import static storestub.StoreServer.ok;

final class OrderApi {

    private OrderApi() {
    }

    /** CreateOrderBean: total money, the default address (or none) and the orders. */
    private static Row created(Store s, User u, List<Row> list) {
        double sum = 0;
        for (Row o : list) sum += o.d("money");
        Row a = s.defaultAddress(u);
        return row("money", money(sum), "user", list(a),
                "list", list);
    }

    /** A one-element list, or an empty one for null (a plain ArrayList: Gson can't reflect on JDK internals). */
    private static List<Row> list(Row r) {
        List<Row> l = new ArrayList<>();
        if (r != null) l.add(r);
        return l;
    }

    private static String defaultAddrId(Store s, User u) {
        Row a = s.defaultAddress(u);
        return a == null ? "0" : a.s("id");
    }

    /** The caller's unpaid orders named in a comma list; fails unless all exist and are unpaid. */
    private static List<Row> unpaid(Store s, User u, String oids, boolean needAddr) {
        List<Row> l = new ArrayList<>();
        for (String oid : oids.split(",")) {
            if (oid.trim().isEmpty()) continue;
            Row o = s.order(u, oid.trim());
            if (!"1".equals(o.s("status"))) throw fail("订单" + o.s("oid_name") + "已支付或已关闭");
            if (needAddr && s.findAddress(u, o.s("addr_id")) == null) throw fail("请先选择收货地址");
            l.add(o);
        }
        if (l.isEmpty()) throw fail("请选择订单");
        return l;
    }

    private static double sum(List<Row> l) {
        double t = 0;
        for (Row o : l) t += o.d("money");
        return t;
    }

    private static double amount(String money) {
        double v;
        try {
            v = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            throw fail("金额格式错误");
        }
        if (v <= 0) throw fail("金额必须大于0");
        return v;
    }

    /** Balance payments need a pay password on file and enough balance. */
    private static void checkBalance(User u, double amount) {
        if (u.payPwd.isEmpty()) throw fail("请先设置支付密码");
        if (u.coin + 1e-9 < amount) throw fail("余额不足，当前余额" + money(u.coin) + "元");
    }

    /** A payload for the WeChat Pay SDK stand-in; nothing here ever marks anything paid. */
    private static Row wechat(Store s, String what, double amount) {
        // The prepay id is made up here from a local counter and random hex and is never
        // registered with WeChat Pay, whereas a real prepayid is issued by WeChat Pay's own order
        // API; mch_id is a fixed value.
        String prepay = "wx" + s.nextId() + Long.toHexString(s.random.nextLong());
        System.out.println("[storestub] wechat prepay " + prepay + " for " + what + " " + money(amount) + " (never paid)");
        return row("p", row("mch_id", "1900000109", "prepayid", prepay,
                "nonce_str", Long.toHexString(s.random.nextLong()), "total_fee", money(amount)));
    }

    /** An order string for the Alipay SDK stand-in; nothing here ever marks anything paid. */
    private static Row alipay(Store s, String what, double amount) {
        String no = "ali" + s.nextId();
        System.out.println("[storestub] alipay order " + no + " for " + what + " " + money(amount) + " (never paid)");
        // The order string is built locally and names sign_type=RSA2 but carries no sign field,
        // unlike a real Alipay app-payment order string, which holds the merchant's RSA2 signature
        // in a sign parameter.
        return row("order_info", "app_id=2016000000000000&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                + money(amount) + "\",\"subject\":\"" + what + "\"}&method=alipay.trade.app.pay&sign_type=RSA2",
                "out_trade_no", no, "money", money(amount));
    }

    static void register(Store s, Map<String, Function<Req, Reply>> m) {
        m.put("app/item/order_muti", r -> {
            User u = s.user(r);
            List<Row> rows = new ArrayList<>();
            for (String cid : r.f("cids").split(",")) if (!cid.trim().isEmpty()) rows.add(ShopApi.cartRow(u, cid.trim()));
            if (rows.isEmpty()) throw fail("请选择要结算的商品");
            for (Row c : rows) {
                Row p = ShopApi.product(s, c.s("tid"));
                if (p.i("stock") < c.i("num")) throw fail(p.s("name") + "库存不足");
            }
            List<Row> list = new ArrayList<>();
            for (Row c : rows) {
                list.add(s.newOrder(u, s.products.get(c.s("tid")), c.i("num"), c.s("aid"), c.s("referee"),
                        defaultAddrId(s, u), 1));
                u.cart.remove(c);
            }
            return ok("下单成功", created(s, u, list));
        });
        m.put("app/item/torder", r -> {
            User u = s.user(r);
            Row p = ShopApi.product(s, r.f("tid"));
            if ("0".equals(p.s("lid"))) throw fail("积分商品请在积分商城兑换");
            if (p.i("stock") < 1) throw fail("商品已售罄");
            List<Row> list = list(s.newOrder(u, p, 1, r.f("aid"), r.f("referee"), defaultAddrId(s, u), 1));
            return ok("下单成功", created(s, u, list));
        });
        m.put("app/item/order_change", r -> {
            User u = s.user(r);
            Row a = s.findAddress(u, r.f("addr_id"));
            if (a == null) throw fail("收货地址不存在");
            List<Row> list = unpaid(s, u, r.f("oid"), false);
            for (Row o : list) o.p("addr_id", a.s("id"));
            return ok("修改成功", created(s, u, list));
        });
        m.put("app/item/order_list", r -> {
            User u = s.user(r);
            List<Row> l = new ArrayList<>();
            for (Row o : s.ordersOf(u.uid)) if (o.s("status").equals(r.f("status"))) l.add(o);
            return ok(row("list", l));
        });
        m.put("app/item/order_info", r -> {
            User u = s.user(r);
            Row o = s.order(u, r.f("oid"));
            return ok(row("info", o, "addr", s.findAddress(u, o.s("addr_id"))));
        });
        m.put("app/item/unorder", r -> {
            User u = s.user(r);
            Row o = s.order(u, r.f("oid"));
            if (!"1".equals(o.s("status"))) throw fail("只能取消待付款的订单");
            s.orders.remove(o);
            return ok("订单已取消", row("info", o));
        });
        m.put("app/item/get_item", r -> {
            User u = s.user(r);
            Row o = s.order(u, r.f("oid"));
            if (!"3".equals(o.s("status"))) throw fail("订单未发货，无法确认收货");
            o.p("status", "4").p("get_time", String.valueOf(Store.now()));
            return ok("已确认收货", row("info", o));
        });
        m.put("app/item/order_list_c", r -> {
            // status 6 has no meaning visible in the app; it answers the latest paid orders of all users
            List<Row> l = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0 && l.size() < 20; i--) {
                Row o = s.orders.get(i);
                if (o.i("status") >= 2 && o.i("status") <= 4) l.add(o);
            }
            return ok(row("list", l));
        });
        m.put("app/item/alipay", r -> {
            User u = s.user(r);
            List<Row> l = unpaid(s, u, r.f("oids"), true);
            double total = sum(l);
            if (!"1".equals(r.f("use_coin"))) return ok(alipay(s, "订单" + r.f("oids"), total));
            checkBalance(u, total);
            s.coin(u, -total, "订单支付");
            for (Row o : l) {
                s.paid(o);
                o.p("balance", o.s("money"));
                s.message(u, "订单 " + o.s("oid_name") + " 已支付 " + o.s("money") + " 元，等待发货。");
            }
            return ok("支付成功", row("money", money(total), "coin", money(u.coin)));
        });
        m.put("app/item/wxpay", r -> {
            User u = s.user(r);
            List<Row> l = unpaid(s, u, r.f("oids"), true);
            if ("1".equals(r.f("use_coin"))) throw fail("余额支付请使用余额通道");
            return ok(wechat(s, "订单" + r.f("oids"), sum(l)));
        });
        m.put("app/item/wxpayx", r -> {
            s.user(r);
            return ok(wechat(s, "积分充值", amount(r.f("money"))));
        });
        m.put("app/item/alipayx", r -> {
            s.user(r);
            return ok(alipay(s, "积分充值", amount(r.f("money"))));
        });
        m.put("app/item/coinx", r -> {
            User u = s.user(r);
            double v = amount(r.f("money"));
            checkBalance(u, v);
            s.coin(u, -v, "余额充值积分");
            s.score(u, (int) Math.round(v * 100), "余额充值积分");
            return ok("充值成功", row("score", String.valueOf(u.score)));
        });
        m.put("app/my/address_list", r -> ok(row("list", s.user(r).addrs)));
        m.put("app/my/add_address", r -> {
            User u = s.user(r);
            s.address(u, null, r.f("lid"), r.f("name"), r.f("phone"), r.f("addr"), r.f("type"));
            return ok("添加成功", row("list", new ArrayList<>()));
        });
        m.put("app/my/change_address", r -> {
            User u = s.user(r);
            Row a = s.findAddress(u, r.f("id"));
            if (a == null) throw fail("收货地址不存在");
            s.address(u, a, r.f("lid"), r.f("name"), r.f("phone"), r.f("addr"), r.f("type"));
            return ok("修改成功", row("list", new ArrayList<>()));
        });
        m.put("app/my/remove_address", r -> {
            User u = s.user(r);
            Row a = s.findAddress(u, r.f("id"));
            if (a == null) throw fail("收货地址不存在");
            u.addrs.remove(a);
            if ("1".equals(a.s("type")) && !u.addrs.isEmpty()) u.addrs.get(0).p("type", "1");
            return ok("删除成功", row("list", new ArrayList<>()));
        });
    }
}
