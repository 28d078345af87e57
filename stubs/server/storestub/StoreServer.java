/*
 * Stand-in for the store backend (and for the image, upload and H5 host) that can't be had: a small
 * in-memory HTTP server for tests and manual runs. It answers every path of the app's ApiService
 * as /work/shared/CONTRACT.md describes, serves images and H5 pages, and is reached through the
 * JVM's http.proxyHost/http.proxyPort, so it routes by path and ignores the host.
 */
package storestub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StoreServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Route table: store API path (no leading slash) to handler returning a Reply. */
    private final Map<String, Function<Req, Reply>> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    /** Requests being answered right now. */
    private final AtomicInteger busy = new AtomicInteger();
    /** While set, every request is answered 502 Bad Gateway, as a proxy does when the store can't be reached. */
    private volatile boolean unreachable;

    private StoreServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "storestub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            busy.incrementAndGet();
            try {
                handle(ex);
            } finally {
                busy.decrementAndGet();
            }
        });
        http.start();
    }

    public static StoreServer start(int port) {
        try {
            return new StoreServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the seeded state, as after a start. */
    public synchronized void reset() {
        unreachable = false;
        store = new Store();
        routes.clear();
        AccountApi.register(store, routes);
        ShopApi.register(store, routes);
        OrderApi.register(store, routes);
        MineApi.register(store, routes);
        RankApi.register(store, routes);
    }

    public void unreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    /** No request is being answered. */
    public boolean quiet() {
        return busy.get() == 0;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back-office action no app call can do: a paid order (status 2) is shipped (status 3). */
    public boolean shipOrder(String orderId) {
        synchronized (store) {
            return store.ship(orderId);
        }
    }

    /** The last captcha sent to a phone: what its owner would read in the SMS that can't go out. */
    public String captcha(String phone) {
        synchronized (store) {
            return store.captchas.get(phone);
        }
    }

    public static void main(String[] a) throws InterruptedException {
        StoreServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("storestub listening on port " + s.port());
        Thread.currentThread().join();
    }

    // ---- request handling ------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = Req.read(ex);
            if (unreachable) {
                send(ex, 502, "text/plain", "store unreachable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int idx;
            if ((idx = path.indexOf("/upload_all/head/news_img/")) >= 0) {
                String name = path.substring(idx + "/upload_all/head/news_img/".length());
                byte[] img;
                synchronized (store) {
                    img = store.image(name);
                }
                if (img == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, img[0] == (byte) 0xFF ? "image/jpeg" : "image/png", img);
                return;
            }
            if ((idx = path.indexOf("/port/Html/index/")) >= 0) {
                html(ex, path.substring(idx + "/port/Html/index/".length()));
                return;
            }
            if (path.startsWith("/s/") || path.equals("/index_all.html")) {
                String q = ex.getRequestURI().getRawQuery();
                page(ex, "页面 " + path, "地址 " + path + (q == null ? "" : "?" + URLDecoder.decode(q, "UTF-8")));
                return;
            }
            Reply reply;
            if (path.endsWith("/WmService/ad/queryAd.do")) {
                reply = RankApi.ads(store);
            } else {
                String key = path.replaceAll("^/+", "");
                if (key.endsWith("/port/Upload/upload_img")) key = "upload_img";
                else if (key.endsWith("/port/Upload/upload_user_news")) key = "upload_user_news";
                Function<Req, Reply> f = routes.get(key);
                if (f == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            GSON.toJson(envelope(404, "接口不存在: " + key, null)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                synchronized (store) {
                    try {
                        reply = f.apply(r);
                    } catch (Fail e) {
                        reply = new Reply(e.code, e.getMessage(), e.data);
                    }
                }
            }
            Object body = reply.raw != null ? reply.raw : envelope(reply.code, reply.desc, reply.data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> envelope(int code, String desc, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("desc", desc == null ? "" : desc);
        m.put("url", "");
        m.put("data", data);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static final String[] PAGES = {"", "关于我们", "客户服务", "积分充值说明", "抽奖规则", "积分商城规则",
            "钱包说明", "签到说明", "账户安全", "代理注册", "邀请有礼", "分享规则", "商家合作", "商品客服热线", "排行规则"};

    private static void html(HttpExchange ex, String n) throws IOException {
        n = n.replaceAll("[^0-9]", "");
        int i = n.isEmpty() ? 0 : Integer.parseInt(n);
        page(ex, "第" + n + "页" + (i > 0 && i < PAGES.length ? " " + PAGES[i] : ""), "这是 H5 第 " + n + " 页。");
    }

    private static void page(HttpExchange ex, String title, String text) throws IOException {
        String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
    }

    // ---- shared helpers for the domain files ----------------------------------------------------

    /** One parsed request: form fields (urlencoded or multipart text parts) and uploaded files. */
    static final class Req {
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        /** A missing field counts as "" (Retrofit drops null fields). */
        String f(String k) {
            String v = form.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return form.containsKey(k);
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) parseForm(r, q);
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(r, ct, body);
            else if (body.length > 0) parseForm(r, new String(body, StandardCharsets.UTF_8));
            return r;
        }

        private static void parseForm(Req r, String s) throws IOException {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                r.form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
        private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

        private static void parseMultipart(Req r, String ct, byte[] body) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (!bm.find()) return;
            String delim = "--" + bm.group(1);
            // ISO-8859-1 keeps one char per byte, so string indexes are byte offsets.
            String s = new String(body, StandardCharsets.ISO_8859_1);
            int pos = s.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (s.startsWith("--", start)) break;
                int next = s.indexOf("\r\n" + delim, start);
                if (next < 0) break;
                int headEnd = s.indexOf("\r\n\r\n", start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    byte[] content = new byte[next - headEnd - 4];
                    System.arraycopy(body, headEnd + 4, content, 0, content.length);
                    Matcher nm = NAME.matcher(head);
                    if (nm.find()) {
                        Matcher fm = FILE.matcher(head);
                        if (fm.find()) {
                            r.files.put(nm.group(1), content);
                            r.fileNames.put(nm.group(1), fm.group(1));
                        } else {
                            r.form.put(nm.group(1), new String(content, StandardCharsets.UTF_8));
                        }
                    }
                }
                pos = next + 2;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** What a handler answers: the envelope parts, or a raw object sent as is (my_rank). */
    static final class Reply {
        final int code;
        final String desc;
        final Object data;
        Object raw;

        Reply(int code, String desc, Object data) {
            this.code = code;
            this.desc = desc;
            this.data = data;
        }
    }

    static Reply ok(Object data) {
        return new Reply(200, "成功", data);
    }

    static Reply ok(String desc, Object data) {
        return new Reply(200, desc, data);
    }

    /** A failed request; thrown by handlers, answered with the given code and desc. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String desc, Object data) {
            super(desc);
            this.code = code;
            this.data = data;
        }
    }

    /** data carries empty lists: list screens treat most non-200 replies as success and read them. */
    static Fail fail(String desc) {
        return new Fail(400, desc, Store.emptyShell());
    }

    /** A small PNG (RGB) of one solid shape whose colour and form derive from the name. */
    static byte[] png(String name) {
        int w = 120, h = 120, hash = name.hashCode() * 0x9E3779B9;
        hash ^= hash >>> 15;
        float hue = ((hash >>> 8) % 360) / 360f;
        int fg = hsv(hue, 0.75f, 0.85f), bg = hsv(hue, 0.15f, 0.97f), shape = (hash & 0x7fffffff) % 3;
        byte[] raw = new byte[h * (1 + w * 3)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                int dx = x - w / 2, dy = y - h / 2;
                boolean in = shape == 0 ? dx * dx + dy * dy < 40 * 40
                        : shape == 1 ? Math.abs(dx) < 38 && Math.abs(dy) < 38
                        : y > 20 && y < 100 && Math.abs(dx) * 2 < (y - 20);
                int c = in ? fg : bg;
                raw[p++] = (byte) (c >> 16);
                raw[p++] = (byte) (c >> 8);
                raw[p++] = (byte) c;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    private static int hsv(float h, float s, float v) {
        int i = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6), p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float[] rgb = i == 0 ? new float[]{v, t, p} : i == 1 ? new float[]{q, v, p} : i == 2 ? new float[]{p, v, t}
                : i == 3 ? new float[]{p, q, v} : i == 4 ? new float[]{t, p, v} : new float[]{v, p, q};
        return ((int) (rgb[0] * 255) << 16) | ((int) (rgb[1] * 255) << 8) | (int) (rgb[2] * 255);
    }
}
