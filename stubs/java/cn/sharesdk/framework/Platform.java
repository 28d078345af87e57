// Stand-in for ShareSDK: one sign-in platform (QQ, Wechat, SinaWeibo) with one local user.
// showUser signs that user in and answers onComplete on the main thread with action 8 (the
// app's code checks for 8) and a map holding the id under the key the app reads for the
// platform (Wechat "unionid", SinaWeibo "idstr"; QQ's id is read from getDb()).
// The user comes from Java system properties read at each showUser, <p> being the platform
// name in lower case (qq, wechat, sinaweibo):
//   sharesdk.<p>.id (default "local-<p>-user"), sharesdk.<p>.name (default "<p> user"),
//   sharesdk.<p>.icon (default ""), sharesdk.<p>.gender (default "m").
// share sends nothing out and answers onComplete on the main thread with action 9 (share).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    /** What is shared: a title, a text and a link. */
    public static class ShareParams {
        String title;
        String text;
        String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
        db.userGender = null;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        String p = "sharesdk." + name.toLowerCase() + ".";
        db.userId = System.getProperty(p + "id", "local-" + name.toLowerCase() + "-user");
        db.userName = System.getProperty(p + "name", name.toLowerCase() + " user");
        db.userIcon = System.getProperty(p + "icon", "");
        db.userGender = System.getProperty(p + "gender", "m");

        final HashMap<String, Object> res = new HashMap<>();
        if (name.equals("Wechat")) {
            res.put("unionid", db.userId);
        } else if (name.equals("SinaWeibo")) {
            res.put("idstr", db.userId);
        }
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFO, res);
                }
            }
        });
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}
