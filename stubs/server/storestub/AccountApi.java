/*
 * Stand-in for the store backend (and its upload host) that can't be had: account, captcha,
 * third-party binding, profile, pay password and the two multipart uploads.
 */
package storestub;

import storestub.Store.Row;
import storestub.Store.User;
import storestub.StoreServer.Reply;
import storestub.StoreServer.Req;

import java.util.Map;
import java.util.function.Function;

import static storestub.Store.row;
import static storestub.StoreServer.fail;
import static storestub.StoreServer.ok;

final class AccountApi {

    private AccountApi() {
    }

    static boolean mobile(String p) {
        return p.matches("1\\d{10}");
    }

    static void register(Store s, Map<String, Function<Req, Reply>> m) {
        m.put("tool/captcha/get_captcha", r -> {
            String phone = r.f("phone");
            if (!mobile(phone)) throw fail("手机号格式不正确");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.captchas.put(phone, code);
            // no SMS can go out: the code is logged and put in data
            System.out.println("[storestub] captcha for " + phone + ": " + code);
            return ok("验证码已发送", row("captcha", code));
        });
        m.put("app/in/register", r -> {
            String phone = r.f("phone"), pwd = r.f("password");
            if (!mobile(phone)) throw fail("手机号格式不正确");
            if (s.byPhone(phone) != null) throw fail("该手机号已注册");
            if (pwd.length() < 6 || pwd.length() > 18) throw fail("密码长度应为6-18位");
            s.checkCaptcha(phone, r.f("captcha"));
            User u = s.newUser(phone, pwd);
            return ok("注册成功", row("uid", u.uid));
        });
        m.put("app/in/login", r -> {
            User u = s.byPhone(r.f("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (u.password.isEmpty()) throw fail("该账号尚未设置密码，请通过忘记密码设置");
            if (!u.password.equals(r.f("password"))) throw fail("密码错误");
            return ok("登录成功", loginData(s, u, 0, false));
        });
        m.put("app/in/forget", r -> {
            String phone = r.f("phone"), pwd = r.f("password");
            User u = s.byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (pwd.length() < 6 || pwd.length() > 18) throw fail("密码长度应为6-18位");
            s.checkCaptcha(phone, r.f("captcha"));
            u.password = pwd;
            return ok("密码修改成功", null);
        });
        m.put("app/in/login_third", r -> {
            String platform = platform(r.f("platform")), key = r.f("key");
            if (key.isEmpty()) throw fail("授权信息缺失");
            User u = byKey(s, platform, key);
            if (u == null)
                return ok("请绑定手机号", row("uid", 0, "user_token", "", "new", 1, "push", 0, "pay_password", ""));
            return ok("登录成功", loginData(s, u, 0, true));
        });
        m.put("app/in/add_account", r -> {
            String phone = r.f("phone"), platform = platform(r.f("platform")), key = r.f("key");
            if (!mobile(phone)) throw fail("手机号格式不正确");
            if (key.isEmpty()) throw fail("授权信息缺失");
            s.checkCaptcha(phone, r.f("captcha"));
            if (byKey(s, platform, key) != null) throw fail("该第三方账号已绑定其他手机号");
            User u = s.byPhone(phone);
            boolean created = u == null;
            if (created) u = s.newUser(phone, "");
            u.keys.put(platform, key);
            return ok("绑定成功", loginData(s, u, created ? 1 : 0, false));
        });
        m.put("app/in/unbind", r -> {
            User u = s.user(r);
            String platform = platform(r.f("platform"));
            if (u.keys.remove(platform) == null) throw fail("尚未绑定该账号");
            return ok("解绑成功", bindData(u));
        });
        m.put("app/in/bind", r -> {
            User u = s.user(r);
            if (r.has("key")) {
                String platform = platform(r.f("platform")), key = r.f("key");
                if (key.isEmpty()) throw fail("授权信息缺失");
                User other = byKey(s, platform, key);
                if (other != null && other != u) throw fail("已经绑定过其他账号");
                u.keys.put(platform, key);
                return ok("绑定成功", bindData(u));
            }
            // the phone change: the new phone number travels in "platform"
            String phone = r.f("platform"), pwd = r.f("password");
            if (!mobile(phone)) throw fail("手机号格式不正确");
            User other = s.byPhone(phone);
            if (other != null && other != u) throw fail("该手机号已被其他账号使用");
            if (pwd.length() < 6 || pwd.length() > 18) throw fail("密码长度应为6-18位");
            s.checkCaptcha(phone, r.f("captcha"));
            u.phone = phone;
            u.password = pwd;
            s.tokens.values().removeIf(u.uid::equals);
            return ok("绑定成功,请重新登录", bindData(u));
        });
        m.put("app/my/info", r -> {
            User u = s.user(r);
            int[] count = new int[6];
            for (Row o : s.ordersOf(u.uid)) if (o.i("status") < count.length) count[o.i("status")]++;
            int unread = 0;
            for (Row msg : u.messages) if ("0".equals(msg.s("read"))) unread++;
            Row c = row("message", String.valueOf(unread), "pay_1", String.valueOf(count[1]), "pay_2", String.valueOf(count[2]),
                    "fans", String.valueOf(u.fans.size()), "pay_3", String.valueOf(count[3]), "pay_4", String.valueOf(count[4]));
            Row info = row("uid", u.uid, "username", u.username, "sex", u.sex, "birth", u.birth, "phone", u.phone,
                    "type", u.type, "avatar", u.avatar, "ctime", String.valueOf(u.ctime), "coin", Store.money(u.coin),
                    "qq", key(u, "qq"), "wb", key(u, "wb"), "wx", key(u, "wx"), "score", String.valueOf(u.score),
                    "referee", u.referee, "push", u.push, "coin_all", Store.money(u.coinAll));
            return ok(row("count", c, "myInfo", info));
        });
        m.put("app/my/sex", r -> {
            User u = s.user(r);
            if (!r.f("sex").matches("[12]")) throw fail("性别参数错误");
            u.sex = r.f("sex");
            return ok("修改成功", null);
        });
        m.put("app/my/birth", r -> {
            User u = s.user(r);
            if (!r.f("birth").matches("-?\\d+")) throw fail("生日格式错误");
            u.birth = r.f("birth");
            return ok("修改成功", null);
        });
        m.put("app/my/username", r -> {
            User u = s.user(r);
            String name = r.f("username");
            if (name.isEmpty() || name.length() > 16) throw fail("昵称应为1-16个字");
            u.username = name;
            return ok("修改成功", null);
        });
        m.put("app/my/set_pay_password", r -> {
            User u = s.user(r);
            if (!r.f("pay_password").matches("\\d{6}")) throw fail("支付密码应为6位数字");
            u.payPwd = Store.md5(r.f("pay_password"));
            return ok("支付密码设置成功", null);
        });
        m.put("app/my/change_pay_password", r -> {
            User u = s.user(r);
            if (!r.f("phone").equals(u.phone)) throw fail("手机号与账号不一致");
            if (!r.f("pay_password").matches("\\d{6}")) throw fail("支付密码应为6位数字");
            s.checkCaptcha(u.phone, r.f("captcha"));
            u.payPwd = Store.md5(r.f("pay_password"));
            return ok("支付密码修改成功", null);
        });
        m.put("app/my/change_push", r -> {
            User u = s.user(r);
            if (!r.f("push").matches("[01]")) throw fail("参数错误");
            u.push = r.f("push");
            return ok("设置成功", null);
        });
        m.put("upload_img", r -> {
            User u = s.user(r);
            byte[] b = r.files.get("file");
            if (b == null || b.length == 0) throw fail("请选择图片");
            u.avatar = store(s, u, b, r.fileNames.get("file"));
            return ok("上传成功", row("img_url", u.avatar));
        });
        m.put("upload_user_news", r -> {
            User u = s.user(r);
            if (!r.f("username").isEmpty()) u.username = r.f("username");
            String sex = r.f("sex").toLowerCase();
            if (sex.startsWith("m") || sex.equals("1") || sex.equals("男")) u.sex = "1";
            else if (sex.startsWith("f") || sex.equals("2") || sex.equals("女")) u.sex = "2";
            byte[] b = r.files.get("file");
            if (b != null && !isImage(b)) throw fail("头像不是图片");
            if (b != null) u.avatar = store(s, u, b, r.fileNames.get("file"));
            return ok("资料已更新", null);
        });
    }

    private static String store(Store s, User u, byte[] b, String fileName) {
        String name = "u" + u.uid + "_" + s.nextId() + (b[0] == (byte) 0xFF ? ".jpg" : ".png");
        s.uploads.put(name, b);
        System.out.println("[storestub] stored upload " + fileName + " as " + name);
        return name;
    }

    private static boolean isImage(byte[] b) {
        return b.length > 4 && ((b[0] == (byte) 0x89 && b[1] == 'P') || (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8)
                || (b[0] == 'G' && b[1] == 'I'));
    }

    private static String platform(String p) {
        if (!p.matches("qq|wx|wb")) throw fail("不支持的第三方平台");
        return p;
    }

    private static String key(User u, String platform) {
        String k = u.keys.get(platform);
        return k == null ? "" : k;
    }

    private static User byKey(Store s, String platform, String key) {
        for (User u : s.users.values()) if (key.equals(u.keys.get(platform))) return u;
        return null;
    }

    /** LoginBean / ThirdLoginBean / BindAccountBean with a fresh token. */
    private static Row loginData(Store s, User u, int isNew, boolean intUid) {
        return row("uid", intUid ? (Object) Integer.parseInt(u.uid) : u.uid, "user_token", s.login(u),
                "pay_password", u.payPwd, "push", Integer.parseInt(u.push), "new", isNew);
    }

    private static Row bindData(User u) {
        return row("uid", u.uid, "user_token", "", "pay_password", u.payPwd, "push", Integer.parseInt(u.push), "new", 0);
    }
}
