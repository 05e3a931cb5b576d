package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend (no server of it can be had): a local HTTP server on 127.0.0.1
 * that answers the Retrofit {@code net/RequestService} calls (under {@code PKECUser/}) and the
 * {@code net/request/BaseRequest} calls (under {@code api/}) from in-memory state, seeded from
 * {@code stubs/backend/seed.json} (system property {@code backend.seed} to use another file).
 * It listens on the port of the system property {@code backend.url} (the one setting that points
 * {@code UrlRemote}'s hosts at it), or on a free port that it then writes into that property.
 * Replies use the shapes the app's models read: {@code errorCode}/{@code errorMessage} plus the
 * model's fields for Retrofit calls, {@code code}/{@code message}/{@code data} for BaseRequest
 * calls (code 1001 when the token is missing or expired).
 */
public class Backend {

    public static final String URL_PROPERTY = "backend.url";

    private static Backend instance;

    /** One request as received, for tests and the start command's log. */
    public static class Received {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, List<String>> headers = new HashMap<>();
        public String body = "";
        public byte[] bytes = new byte[0];

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
            }
            return null;
        }

        public JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        public String param(String name) {
            String q = query.get(name);
            return q != null ? q : (json().has(name) ? json().get(name).getAsString() : null);
        }
    }

    private static class Token {
        String cardCode;
        long expiresAt;
    }

    private final HttpServer server;
    final String url;
    private final Random random = new Random();

    JsonObject seed;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /** mobile -> last code sent to it (SMS or voice). */
    final Map<String, String> codes = new HashMap<>();
    /** session cookie -> card code. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    /** Files put by the OSS client (objectKey -> bytes) and the seed's images (images/NAME), served on GET. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
    }

    /** Starts the stand-in once (later calls return the running one). */
    public static synchronized Backend start() {
        if (instance == null) {
            String configured = System.getProperty(URL_PROPERTY);
            int port = configured == null ? 0 : URI.create(configured).getPort();
            try {
                instance = new Backend(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
            }
            if (configured == null) System.setProperty(URL_PROPERTY, instance.url);
        }
        return instance;
    }

    public String url() {
        return url;
    }

    /** A seed file's data, its {backend}/ addresses put on this stand-in (its pages and images). */
    private JsonObject seedFile(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                .replace("{backend}/", url)).getAsJsonObject();
    }

    /** Back to the seeded state: users, passwords and activation as in the seed file. */
    public synchronized void reset() {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        uploads.clear();
        try {
            seed = seedFile(new File(file));
            // each part's data in its own seed-NAME.json beside the seed file: its top-level keys join the seed's
            File[] parts = new File(file).getAbsoluteFile().getParentFile().listFiles((d, n) -> n.matches("seed-.+\\.json"));
            for (File part : parts == null ? new File[0] : parts) {
                merge(seed, seedFile(part));
            }
            // the images the seed data names, from the folder beside the seed file
            File[] images = new File(new File(file).getAbsoluteFile().getParentFile(), "images").listFiles();
            for (File image : images == null ? new File[0] : images) {
                uploads.put("images/" + image.getName(), Files.readAllBytes(image.toPath()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend seed file " + new File(file).getAbsolutePath(), e);
        }
        received.clear();
        codes.clear();
        sessions.clear();
        tokens.clear();
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The last request to a path ending in {@code path}, or null. */
    public Received last(String path) {
        List<Received> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(path)) return all.get(i);
        }
        return null;
    }

    /** The last verification code the stand-in "sent" to this mobile number. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Lets every token issued so far run out, as time would. */
    public synchronized void expireTokens() {
        for (Token t : tokens.values()) t.expiresAt = 0;
    }

    public synchronized JsonObject user(String cardCode) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "cardCode").equals(cardCode)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Received r = new Received();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        r.headers.putAll(ex.getRequestHeaders());
        byte[] bytes = readAll(ex.getRequestBody());
        r.body = new String(bytes, StandardCharsets.UTF_8);
        r.bytes = bytes;
        received.add(r);
        if ((r.method.equals("PUT") && !r.path.startsWith("PKECUser/")) || uploads.containsKey(r.path)) {
            object(ex, r, bytes);
            return;
        }

        int status = 200;
        String page = null;
        Map<String, String> setCookies = new HashMap<>();
        JsonObject reply;
        synchronized (this) {
            try {
                if (HomeApi.outdated(this, r)) { status = 418; reply = error(418, "app需更新"); // -- home: an app too old for the stand-in
                } else if (r.path.startsWith("PKECUser/")) {
                    reply = retrofit(r, r.path.substring("PKECUser/".length()), setCookies);
                } else if (r.path.startsWith("api/")) {
                    reply = baseRequest(r, r.path);
                // -- doctor-video SDK (its own host path)
                } else if (r.path.startsWith("hhsdk")) { reply = SdkApi.answer(this, r, r.path.substring(5));

                } else if (r.path.startsWith("h5/")) {
                    page = h5Page(r.path.substring(3));
                    reply = page == null ? null : ok();
                } else {
                    reply = null;
                }
            } catch (RuntimeException e) {
                reply = error(500, "stand-in error: " + e);
                status = 500;
            }
        }
        if (reply == null) {
            status = 404;
            reply = error(404, "stand-in has no endpoint " + r.path);
        }
        byte[] out = (page != null ? page : reply.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + ";charset=utf-8");
        for (Map.Entry<String, String> c : setCookies.entrySet()) {
            ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The OSS side: PUT stores an object under its path, GET returns it. */
    private void object(HttpExchange ex, Received r, byte[] bytes) throws IOException {
        byte[] out = new byte[0];
        if (r.method.equals("PUT")) {
            synchronized (this) {
                uploads.put(r.path, bytes);
            }
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
        } else {
            out = uploads.get(r.path);
        }
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An uploaded object (by its objectKey), or null. */
    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", 0);
        o.addProperty("errorMessage", "");
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    static JsonObject withData(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        if (from != null) for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    String sessionCard(Received r) {
        String cookie = r.header("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("SESSION")) return sessions.get(kv[1]);
        }
        return null;
    }

    JsonObject sessionUser(Received r) {
        String card = sessionCard(r);
        return card == null ? null : user(card);
    }

    JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (value.equals(str(u, field)) || value.equals(str(u.getAsJsonObject("person"), field))) return u;
        }
        return null;
    }

    /** The H5 pages the app opens in its WebView (function pages and banner targets). */
    private String h5Page(String name) {
        JsonObject pages = seed.getAsJsonObject("h5Pages");
        String title = name.startsWith("banner") ? titleOf("banners", "id", name.substring(6), "title")
                : name.startsWith("JKZX") ? titleOf("articles", "articleId", name.substring(4), "articleTitle") : str(pages, name);
        if (title.isEmpty()) return null;
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3></body></html>";
    }

    /** The title of the seed list's entry with this id (a banner's, an article's). */
    private String titleOf(String list, String idKey, String id, String titleKey) {
        for (JsonElement b : seed.getAsJsonArray(list)) {
            if (str(b.getAsJsonObject(), idKey).equals(id)) return str(b.getAsJsonObject(), titleKey);
        }
        return "";
    }

    // ---------------------------------------------------------------- Retrofit endpoints

    private JsonObject retrofit(Received r, String path, Map<String, String> setCookies) {
        JsonObject user = sessionUser(r);
        switch (path) {
            case "auth/newLogin":
            case "auth/loginByCert":
                return login(r, path.equals("auth/loginByCert"), setCookies);
            case "auth/oneClick/login": {
                // the one-click stand-in's token is the carrier number it was given
                JsonObject u = userBy("personMobile1", r.param("token"));
                if (u == null) return error(1, "一键登录失败，请使用其他方式登录");
                return loggedIn(u, setCookies);
            }
            case "captcha/sendCaptchaAfterValidate":
            case "captcha/sendVoiceCaptchaByMobile":
                if (userBy("personMobile1", r.param("mobile")) == null) return error(1, "该手机号未绑定太医保卡");
                // fall through
            case "captcha/sendCapthaWithoutValidate": {
                String mobile = r.param("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return error(1, "请输入正确的手机号");
                codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return ok();
            }
            case "auth/personInfo": {
                JsonObject u = userBy("personMobile1", r.param("telephoneNumber"));
                return u == null ? error(1, "未查询到该手机号的用户") : withData(u.getAsJsonObject("person"));
            }
            case "user/resetPassword":
                return resetPassword(r);
            case "auth/active_rule":
                return merge(ok(), seed.getAsJsonObject("activeRule"));
            case "agreement/queryAgreement": {
                JsonObject a = seed.getAsJsonObject("agreements").getAsJsonObject(r.param("agreementType"));
                return a == null ? error(1, "未查询到协议") : merge(ok(), a);
            }
            case "system/confirmIsFunctionOpen": {
                if (user == null) return error(401, "请先登录");
                boolean tourist = user.has("tourist") && user.get("tourist").getAsBoolean();
                return merge(ok(), seed.getAsJsonObject(tourist ? "touristPermissions" : "permissions"));
            }
            case "pkbAuth/getToken": {
                Token t = new Token();
                t.cardCode = user == null ? null : str(user, "cardCode");
                t.expiresAt = System.currentTimeMillis() + 1000L * seed.get("tokenSeconds").getAsLong();
                String token = "Bearer " + UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, t);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                data.addProperty("expiredTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.expiresAt)));
                data.addProperty("refreshToken", UUID.randomUUID().toString());
                data.addProperty("personName", user == null ? "" : str(user.getAsJsonObject("person"), "personName"));
                data.addProperty("tokenHead", "Authorization");
                return withData(data);
            }
            case "tpa/getToken": {
                if (user == null) return error(401, "请先登录");
                JsonObject o = ok();
                o.addProperty("accessKeyId", "STS.standin");
                o.addProperty("accessKeySecret", UUID.randomUUID().toString());
                o.addProperty("securityToken", UUID.randomUUID().toString());
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                o.addProperty("expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000)));
                // a host name, not an IP: the OSS client then sends its own Host header (PUT /objectKey)
                o.addProperty("endpoint", url.substring(0, url.length() - 1).replace("127.0.0.1", "localhost"));
                o.addProperty("bucketName", "taiyibao");
                return o;
            }
            case "user/ocr/recognizeIdentityCard":
                return recognizeIdCard(r, user);
            case "system/country/list":
                return withData(seed.getAsJsonArray("countries"));
            case "system/career/list": {
                JsonElement list = seed.getAsJsonObject("careers").get(r.param("code") == null ? "" : r.param("code"));
                return withData(list == null ? new JsonArray() : list);
            }
            case "auth/activeFamilyFirst":
            case "auth/activeFamilySecond":
                return activeFamily(r, user, path.endsWith("Second"));
            case "auth/anonymous_change_password":
                return changeInitialPassword(r, user);
            case "home/getPKH5Url":
            case "order/getUrlForJBZC": {
                String type = path.startsWith("order/") ? "JBZC" : r.param("type");
                if (!seed.getAsJsonObject("h5Pages").has(type)) return error(1, "该功能暂未开放");
                JsonObject o = ok();
                o.addProperty("url", url + "h5/" + type);
                return o;
            }
            case "home/getArticles": {
                // pages of pageSize articles, counted from indexPage 1; the last one is shorter
                JsonArray all = seed.getAsJsonArray("articles"), page = new JsonArray();
                int size = Integer.parseInt(r.param("pageSize"));
                for (int i = (Integer.parseInt(r.param("indexPage")) - 1) * size; i < all.size() && page.size() < size; i++) {
                    page.add(all.get(i));
                }
                JsonObject o = ok();
                o.add("pkecArticles", page);
                return o;
            }
            case "auth/user_logout":
                sessions.values().removeIf(card -> user != null && card.equals(str(user, "cardCode")));
                return ok();
            default: {
                // each part of the app answers its own endpoints in a file beside this one: one line a part
                JsonObject part = null;
                // -- home
                part = HomeApi.retrofit(this, r, path, user);

                // -- mine and settings
                if (part == null) part = MineApi.retrofit(this, r, path, user);

                // -- insurance
                if (part == null) part = InsuranceApi.retrofit(this, r, path, user);

                // -- pay, mall, web, push, uploads
                if (part == null) part = PayWebApi.retrofit(this, r, path, user);

                // -- older screens
                if (part == null) part = OlderAkgbApi.retrofit(this, r, path, user);
                if (part == null) part = OlderApi.retrofit(this, r, path, user);
                if (part == null) part = OlderExamApi.retrofit(this, r, path, user);

                // -- doctor-video SDK

                if (part != null) return part;
                return user == null ? null : loggedInEndpoint(path, user);
            }
        }
    }

    /** Endpoints of the logged-in user's own data. */
    private JsonObject loggedInEndpoint(String path, JsonObject user) {
        JsonObject person = user.getAsJsonObject("person");
        switch (path) {
            case "user/get_user_info": {
                JsonObject o = ok();
                o.addProperty("success", true);
                o.addProperty("cardCode", str(user, "cardCode"));
                o.addProperty("userName", str(person, "personName"));
                o.addProperty("personCode", str(person, "personCode"));
                o.addProperty("personCertId", str(person, "personCertid"));
                o.addProperty("mobile", str(person, "personMobile1"));
                o.addProperty("cardStatus", user.get("activated").getAsBoolean() ? 1 : 0);
                o.addProperty("corpGuideImage", str(person.getAsJsonObject("personCorp"), "corpGuideImage"));
                o.addProperty("userAvatarUrl", str(user, "userAvatarUrl"));
                o.addProperty("amt", user.has("balance") ? user.get("balance").getAsString() : "0");
                return o;
            }
            case "card/cards": {
                JsonObject card = new JsonObject();
                card.addProperty("cardCode", str(user, "cardCode"));
                card.addProperty("personName", str(person, "personName"));
                card.addProperty("personCertId", str(person, "personCertid"));
                card.addProperty("insuName", str(user, "insuName"));
                card.addProperty("insuShortName", str(user, "insuShortName"));
                card.addProperty("currentAmt", user.has("balance") ? user.get("balance").getAsDouble() : 0);
                card.addProperty("cardMaster", 1);
                card.addProperty("cardDefault", 1);
                card.addProperty("cardStatus", 1);
                card.add("accountList", new JsonArray());
                JsonArray cards = new JsonArray();
                cards.add(card);
                JsonObject o = ok();
                o.addProperty("count", 1);
                o.add("cards", cards);
                o.addProperty("unActiveCardCount", 0);
                o.add("unActiveCard", new JsonArray());
                return o;
            }
            case "user/getInsuLog":
                return merge(ok(), seed.getAsJsonObject("insuLogo"));
            default:
                return null;
        }
    }

    private JsonObject loggedIn(JsonObject u, Map<String, String> setCookies) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, str(u, "cardCode"));
        setCookies.put("SESSION", session);
        JsonObject o = u.get("activated").getAsBoolean() ? ok() : error(99, "该卡尚未激活，请先激活");
        JsonObject person = u.getAsJsonObject("person");
        o.addProperty("userId", str(person, "personId"));
        o.addProperty("cardCode", str(u, "cardCode"));
        o.addProperty("userName", str(person, "personName"));
        o.addProperty("cardState", u.get("activated").getAsBoolean() ? 1 : 0);
        o.addProperty("cardType", u.get("activated").getAsBoolean() ? 1 : 0);
        o.addProperty("cityId", str(u, "cityId"));
        o.addProperty("cityName", str(u, "cityName"));
        o.add("person", person);
        return o;
    }

    /**
     * Reverses util/AesUtil.getCipherParams: loginUser = Base64(user), salt = Base64(n),
     * password = Base64(AES/ECB/PKCS5(key = MD5(loginUser + n), Base64(pwd))).
     */
    static String[] decipher(String loginUser, String salt, String password) {
        try {
            String user = new String(Base64.getDecoder().decode(loginUser), StandardCharsets.UTF_8);
            String n = new String(Base64.getDecoder().decode(salt), StandardCharsets.UTF_8);
            byte[] key = MessageDigest.getInstance("MD5").digest((loginUser + n).getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            String pwdB64 = new String(c.doFinal(Base64.getDecoder().decode(password)), StandardCharsets.UTF_8);
            return new String[]{user, new String(Base64.getDecoder().decode(pwdB64), StandardCharsets.UTF_8)};
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject login(Received r, boolean byCert, Map<String, String> setCookies) {
        JsonObject body = r.json();
        String[] up = decipher(str(body, "loginUser"), str(body, "salt"), str(body, "password"));
        if (up == null) return error(1, "登录参数有误");
        String name = up[0], secret = up[1];
        if (!byCert && codes.containsKey(name)) {
            // phone number + the code sent to it
            JsonObject u = userBy("personMobile1", name);
            if (u == null || !secret.equals(codes.get(name))) return error(1, "验证码错误");
            codes.remove(name);
            return loggedIn(u, setCookies);
        }
        JsonObject u = byCert ? userBy("personCertid", name) : userBy("cardCode", name);
        if (u == null && !byCert && name.matches("1\\d{10}")) return error(1, "请先获取验证码");
        if (u == null || !secret.equals(str(u, "password"))) return error(1, "账号或密码错误");
        return loggedIn(u, setCookies);
    }

    private JsonObject resetPassword(Received r) {
        String password = r.param("password");
        JsonObject u;
        if (r.param("mobile") != null) {
            String mobile = r.param("mobile");
            if (!r.param("captcha").equals(codes.get(mobile))) return error(1, "验证码错误");
            u = userBy("personMobile1", mobile);
            codes.remove(mobile);
        } else {
            u = userBy("personCertid", r.param("idCode"));
            if (u != null && !str(u.getAsJsonObject("person"), "personName").equals(r.param("userName"))) u = null;
        }
        if (u == null) return error(1, "未查询到该用户");
        u.addProperty("password", password);
        return ok();
    }

    private JsonObject recognizeIdCard(Received r, JsonObject user) {
        if (user == null) return error(401, "请先登录");
        // each photo kept as an object under its own key (the portrait side first, then the emblem side)
        List<String> keys = new ArrayList<>();
        for (byte[] photo; (photo = HomeApi.filePart(r, keys.size())) != null; ) {
            keys.add("idCard/" + str(user, "cardCode") + "/" + System.currentTimeMillis() + "_" + keys.size() + ".jpg");
            uploads.put(keys.get(keys.size() - 1), photo);
        }
        if (keys.isEmpty()) return error(1, "未收到证件照片");
        JsonObject person = user.getAsJsonObject("person");
        String id = str(person, "personCertid");
        JsonObject front = new JsonObject();
        front.addProperty("name", str(person, "personName"));
        front.addProperty("iDNumber", id);
        front.addProperty("gender", person.get("personGender").getAsInt() == 1 ? "男" : "女");
        front.addProperty("birthDate", id.length() == 18 ? id.substring(6, 14) : "");
        front.addProperty("address", str(person, "personAddress"));
        front.addProperty("nationality", "汉");
        front.addProperty("imageUrl", keys.get(0));
        JsonObject back = new JsonObject();
        back.addProperty("issue", "示例市公安局");
        back.addProperty("startDate", str(person, "personCertvalidStartdate").replace("-", ""));
        back.addProperty("endDate", str(person, "personCertvalidEnddate").replace("-", ""));
        back.addProperty("imageUrl", keys.size() > 1 ? keys.get(1) : null);
        JsonObject data = new JsonObject();
        data.add("frontResult", front);
        data.add("backResult", back);
        return withData(data);
    }

    private JsonObject activeFamily(Received r, JsonObject user, boolean second) {
        if (user == null) return error(401, "请先登录");
        JsonObject person = user.getAsJsonObject("person");
        if (!second) {
            if (!str(person, "personName").equals(r.param("personName"))
                    || !str(person, "personCertid").equalsIgnoreCase(String.valueOf(r.param("idCard")))) {
                return error(1, "身份信息与卡信息不一致");
            }
            String mobile = r.param("mobile");
            if (r.param("captcha") != null && !r.param("captcha").equals(codes.get(mobile))) {
                return error(1, "验证码错误");
            }
            if (mobile != null) person.addProperty("personMobile1", mobile);
        } else {
            boolean signRequired = seed.getAsJsonObject("activeRule").get("signCheck").getAsInt() == 0;
            if (signRequired && (r.param("recognizeeSignature") == null || r.param("recognizeeSignature").isEmpty())) {
                return error(1, "请先完成签名");
            }
            user.addProperty("activated", true);
        }
        // the card holder first, then the family (the family authorisation shows the first as the one activating)
        JsonArray persons = new JsonArray();
        persons.add(person);
        persons.addAll(user.getAsJsonArray("family"));
        JsonObject o = ok();
        o.add("personList", persons);
        return o;
    }

    private JsonObject changeInitialPassword(Received r, JsonObject user) {
        if (user == null) return error(401, "请先登录");
        if (!str(user, "password").equals(r.param("password"))) return error(1, "原密码错误");
        if (r.param("newpassword") == null || !r.param("newpassword").equals(r.param("newpassword2"))) {
            return error(1, "两次密码不一致");
        }
        user.addProperty("password", r.param("newpassword"));
        user.addProperty("activated", true);
        return ok();
    }

    // ---------------------------------------------------------------- BaseRequest endpoints (api/...)

    private JsonObject baseRequest(Received r, String path) {
        String auth = r.header("Authorization");
        Token t = auth == null ? null : tokens.get(auth);
        JsonObject o = new JsonObject();
        if ((t == null || t.expiresAt < System.currentTimeMillis()) && !path.startsWith("api/auth/captcha/")) {
            o.addProperty("code", 1001);
            o.addProperty("message", "token已失效");
            return o;
        }
        JsonElement data;
        switch (path) {
            case "api/pkbuser/app/rule/checkout":
                data = seed.getAsJsonObject("version");
                break;
            case "api/activity/carouselPic/listForUser": {
                JsonArray list = new JsonArray();
                String position = r.param("position");
                for (JsonElement b : seed.getAsJsonArray("banners")) {
                    if (position == null || str(b.getAsJsonObject(), "position").equals(position)) list.add(b);
                }
                data = list;
                break;
            }
            case "api/activity/carouselPic/getCarouselPicUrl":
                data = new com.google.gson.JsonPrimitive(url + "h5/banner" + r.param("id"));
                break;
            default: {
                // each part's api/ endpoints in its own file beside this one: one line a part
                data = null;
                // -- home
                data = HomeApi.api(this, r, path);

                // -- mine and settings
                if (data == null && t != null) data = MineApi.api(this, r, path, user(t.cardCode));

                // -- insurance

                // -- pay, mall, web, push, uploads
                if (data == null) data = PayWebApi.api(this, r, path);

                // -- older screens

                if (data == null) return null;
            }
        }
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.add("data", data);
        return o;
    }
}
