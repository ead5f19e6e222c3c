/*
 * Stands in for the app's backend (MemberApi, https://backend.example/api/wlg/) and for WeChat's sns API
 * (https://api.weixin.qq.com/sns/: oauth2/access_token, auth, userinfo). A small HTTP server on 127.0.0.1 (the
 * JDK's com.sun.net.httpserver and Gson) with real rules over in-memory data loaded at start from the sample data
 * file backend/sample-data.json (accounts, WeChat users, start figure, goods, live rooms, stores, orders, update
 * info, H5 bundles, images, share card, service accounts); state changes last for the server's lifetime.
 * The app is pointed at it with the system properties wolegou.api.url = apiUrl() and wolegou.wechat.url =
 * wechatUrl(). API answers are {"code":200,"message":...,"data":...}; a refusal carries another code and a
 * Chinese message. Files (sample images, H5 bundles, captchas, uploads) are served under <root>/files/<name>,
 * honouring a Range header; an object PUT to <root>/<bucket>/<name> (an OSS client's upload), or to
 * http://<bucket>.<endpoint host>/<name> through the server as an HTTP proxy, is kept and served at <root>/<bucket>/<name>.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.text.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import java.util.regex.*;
import java.util.zip.*;

public final class BackendServer {
    private static final String API = "/api/wlg/", SNS = "/sns/", FILES = "/files/";
    private static final long SMS_TTL = 5 * 60 * 1000L;
    private static final Map<String, String> THIRD_PARTY = Map.of("wxUnionId", "微信", "qqOpenId", "QQ", "wbUid", "微博");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String root;
    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();            // M-TOKEN -> memberId
    private final Map<String, Sms> smsCodes = new HashMap<>();              // phone#type -> last code issued
    private final Map<String, byte[]> files = new LinkedHashMap<>();        // served files by name
    private final Map<String, String> captchas = new HashMap<>();           // image-code uuid -> code
    private final Map<String, String> wxCodes = new HashMap<>();            // WeChat auth code -> unionid
    private final Map<String, String> wxOpenIds = new HashMap<>();          // unionid -> openid
    private final Map<String, String[]> wxTokens = new HashMap<>();         // access_token -> {openid, unionid}
    private final Map<String, String> oneKeyTokens = new HashMap<>();       // one-key access token -> phone
    private final Map<String, List<String>> imChats = new LinkedHashMap<>(); // chatUserId -> "ENTER 10002", ...
    private final List<String> requests = new ArrayList<>();
    private volatile boolean verbose;

    private record Sms(String code, long at) {}

    private static final class Fail extends Exception {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Headers headers;
        final String path;
        final byte[] body;
        String message = "操作成功";
        boolean raw;

        Req(HttpExchange ex, String path, byte[] body) {
            this.headers = ex.getRequestHeaders();
            this.path = path;
            this.body = body;
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        String p(String key) { return params.getOrDefault(key, "").trim(); }
    }

    private BackendServer(HttpServer http, ExecutorService executor, String json) throws IOException {
        this.http = http;
        this.executor = executor;
        this.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.data = JsonParser.parseString(json.replace("${server}", root)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : obj(data, "images").entrySet()) {
            JsonObject img = e.getValue().getAsJsonObject();
            files.put(e.getKey(), samplePng(img.get("width").getAsInt(), img.get("height").getAsInt(),
                    Integer.parseInt(str(img, "color").substring(1), 16)));
        }
        for (Map.Entry<String, JsonElement> e : obj(data, "h5Bundles").entrySet()) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    out.putNextEntry(new ZipEntry(f.getKey()));
                    out.write(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    out.closeEntry();
                }
            }
            files.put(e.getKey(), zip.toByteArray());
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the sample data. */
    public static BackendServer start(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/sample-data.json");
        if (in == null) {
            Path file = Path.of("stubs", "backend", "sample-data.json");
            if (!Files.exists(file)) throw new FileNotFoundException("backend/sample-data.json");
            in = Files.newInputStream(file);
        }
        try (InputStream data = in) {
            return start(port, new String(data.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Starts the server on 127.0.0.1 with the given data (the sample data file's shape). */
    public static BackendServer start(int port, String dataJson) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, executor, dataJson);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public String apiUrl() { return root + "api/wlg/"; }
    public String wechatUrl() { return root + "sns/"; }

    /** The server's root, e.g. for an OSS client's endpoint; files are served at rootUrl() + "files/<name>". */
    public String rootUrl() { return root; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- test-facing API ----

    /** The code last issued by sms/send for this phone and type (1 register, 2 forgot, 3 QQ, 4 WeChat, 5 login, 7 Weibo), or null. */
    public synchronized String lastSmsCode(String phone, int type) {
        Sms sms = smsCodes.get(phone + "#" + type);
        return sms == null ? null : sms.code;
    }
    /** Issues a WeChat auth code for a WeChat user (as the WeChat app hands one to SendAuth.Resp); sns/oauth2/access_token takes it once. */
    public synchronized String issueWeChatCode(String unionId) { return put(wxCodes, hex(8), unionId); }
    /** Issues a one-key login access token for a phone (as the carrier's number check would); member/keyLogin takes it once. */
    public synchronized String issueOneKeyToken(String phone) { return put(oneKeyTokens, hex(16), phone); }
    /** Logs an account in as member/login would and returns its M-TOKEN (null for an unknown phone). */
    public synchronized String tokenFor(String phone) {
        JsonObject account = account("phone", phone);
        return account == null ? null : session(account).get("token").getAsString();
    }
    /** ENTER/LEAVE reports of message/reportImChat for a chat, each as "<action> <memberId>". */
    public synchronized List<String> imChatReports(String chat) { return new ArrayList<>(imChats.getOrDefault(chat, List.of())); }
    /** Every request so far, as "<METHOD> <path>?<query>". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }
    /** A served file (sample image, H5 bundle, captcha, upload "upload/<name>", OSS object "<bucket>/<name>"), or null. */
    public synchronized byte[] file(String name) { return files.get(name); }
    /** A copy of the account with this phone, or null. */
    public synchronized JsonObject account(String phone) {
        JsonObject account = account("phone", phone);
        return account == null ? null : account.deepCopy();
    }
    /** Changes the in-memory data (e.g. removes the start figure's banners) under the server's lock. */
    public synchronized void edit(Consumer<JsonObject> change) { change.accept(data); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) { requests.add(ex.getRequestMethod() + " " + ex.getRequestURI()); }
            if (path.startsWith(API)) api(ex, new Req(ex, path.substring(API.length()), body));
            else if (path.startsWith(SNS)) sns(ex, new Req(ex, path.substring(SNS.length()), body));
            else file(ex, path, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Req r) throws IOException {
        JsonObject out;
        synchronized (this) {
            try {
                JsonElement result = route(r);
                out = r.raw ? result.getAsJsonObject() : json("code", 200, "message", r.message, "data", result);
            } catch (Fail f) {
                out = json("code", f.code, "message", f.getMessage());
            }
        }
        sendJson(ex, out);
    }

    private JsonElement route(Req r) throws Fail {
        switch (r.path) {
            case "banner/startFigure": return startFigure();
            case "sms/send": return sendSms(r);
            case "sms/verifyCode": return verifySms(r);
            case "member/login": return login(r);
            case "member/keyLogin": return keyLogin(r);
            case "member/wxLogin": return thirdPartyLogin(r, "wxUnionId", r.p("weixinUnionid"));
            case "member/qqLogin": return thirdPartyLogin(r, "qqOpenId", r.p("memberQqopenid"));
            case "member/wbLogin": return thirdPartyLogin(r, "wbUid", r.p("memberWbopenid"));
            case "member/wxRegistered": return thirdPartyRegister(r, 4, "wxUnionId", r.p("weixinUnionid"));
            case "member/qqRegistered": return thirdPartyRegister(r, 3, "qqOpenId", r.p("memberQqopenid"));
            case "member/wbRegistered": return thirdPartyRegister(r, 7, "wbUid", r.p("memberSinaopenid"));
            case "member/registered": return register(r);
            case "member/forgotPassword": return forgotPassword(r);
            case "member/createImageCode": return imageCode(r);
            case "member/updateJiGuangId": return updateJiGuangId(r);
            case "member/collectFacilityInfo": return collectFacilityInfo(r);
            case "forum/version/info": return versionInfo(r);
            case "oss/upload": return upload(r);
            case "message/reportImChat": return reportImChat(r);
            case "orders/orderList": return orderList(r);
            case "upper/live/room/liveFailed": return liveFailed(r, room(intParam(r, "ulaId")));
            case "upper/live/room/liveTotal": return liveTotal(r, room(intParam(r, "ulaId")));
            case "upper/live/room/watchAnchor": return watchAnchor(r, room(intParam(r, "ulaId")));
            case "upper/live/room/attentionAnchor": return attentionAnchor(r, room(intParam(r, "ulaId")));
            default: break;
        }
        String[] s = r.path.split("/");
        if (s.length == 3 && r.path.startsWith("member/getInviteCode/")) {
            JsonObject account = account("memberId", s[2]);
            if (account == null) throw new Fail(500, "用户不存在");
            return new JsonPrimitive(str(account, "inviteCode"));
        }
        if (s.length >= 5 && r.path.startsWith("upper/live/room/")) {
            JsonObject room = room(number(s[4]));
            switch (s[3]) {
                case "start": if (s.length == 5) return startLive(r, room); break;
                case "goodsList": if (s.length == 5) return goodsList(room); break;
                case "findLickGoods": if (s.length == 5) return upGoods(r, room); break;
                case "shareInfo": if (s.length == 5) return shareInfo(room); break;
                case "upperLink": if (s.length == 6) return linkGoods(r, room, number(s[5])); break;
                default: break;
            }
        }
        throw new Fail(404, "接口不存在：" + r.path);
    }

    // ---- start figure, update, upload ----

    private JsonElement startFigure() {
        JsonObject figure = obj(data, "startFigure");
        JsonObject out = new JsonObject();
        out.addProperty("showTime", figure.has("showTime") ? figure.get("showTime").getAsLong() : 3L);
        for (JsonElement e : arr(figure, "banners")) {
            JsonObject banner = e.getAsJsonObject();
            if ("1".equals(str(banner, "bannerState")) && !(banner.has("isDelete") && banner.get("isDelete").getAsBoolean())) {
                out.add("banner", banner.deepCopy());
                break;
            }
        }
        return out;
    }

    private JsonElement versionInfo(Req r) throws Fail {
        String old = r.p("oldVersion");
        if (old.isEmpty()) throw new Fail(400, "缺少参数：oldVersion");
        String appType = r.p("appType").isEmpty() ? "1" : r.p("appType");
        JsonObject update = obj(data, "update");
        if (!update.has(appType)) throw new Fail(500, "暂无该应用类型的版本信息");
        JsonObject u = update.getAsJsonObject(appType);
        JsonObject out = new JsonObject();
        out.addProperty("title", str(u, "title"));
        out.add("contents", u.has("contents") ? u.get("contents").deepCopy() : new JsonArray());
        out.addProperty("versionNumber", str(u, "versionNumber"));
        out.addProperty("androidAddress", str(u, "androidAddress"));
        // An installed version below the lowest still supported one must update.
        out.addProperty("forceUpdate", compareVersions(old, str(u, "minVersion")) < 0 ? 1 : 0);
        out.addProperty("h5ForceUpdate", str(u, "h5Version"));
        byte[] bundle = files.get(str(u, "h5File"));
        if (bundle != null) {
            out.addProperty("h5Address", root + "files/" + str(u, "h5File"));
            out.addProperty("fileSize", String.format(Locale.ROOT, "%.1fKB", bundle.length / 1024.0));
        }
        r.message = compareVersions(str(u, "versionNumber"), old) > 0 ? "发现新版本" : "已是最新版本";
        return out;
    }

    private JsonElement upload(Req r) throws Fail {
        String type = r.headers.getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!m.find()) throw new Fail(400, "请使用multipart/form-data上传");
        String body = new String(r.body, StandardCharsets.ISO_8859_1), delimiter = "--" + m.group(1); // bytes as chars, 1:1
        for (int at = body.indexOf(delimiter), next; at >= 0; at = next) {
            int start = at + delimiter.length() + 2, headerEnd = body.indexOf("\r\n\r\n", start);
            next = body.indexOf(delimiter, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String head = new String(r.body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find() && "file".equals(name.group(1))) {
                byte[] content = Arrays.copyOfRange(r.body, headerEnd + 4, next - 2);
                if (content.length == 0) throw new Fail(500, "上传文件为空");
                String stored = "upload/" + System.currentTimeMillis() + "-"
                        + (fileName.find() ? fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_") : "file");
                files.put(stored, content);
                r.message = "上传成功";
                return new JsonPrimitive(root + "files/" + stored);
            }
        }
        throw new Fail(500, "未找到上传文件");
    }

    // ---- SMS and captcha ----

    private JsonElement sendSms(Req r) throws Fail {
        String phone = phone(r.p("phone"));
        int type = intParam(r, "type");
        boolean known = account("phone", phone) != null;
        switch (type) {
            case 1: if (known) throw new Fail(500, "该手机号已注册"); break;
            case 2: if (!known) throw new Fail(500, "该手机号未注册"); break;
            case 3: case 4: case 5: case 7: break;
            default: throw new Fail(500, "验证码类型错误");
        }
        String uuid = r.p("uuid");
        if (!uuid.isEmpty() && captchas.remove(uuid) == null) throw new Fail(500, "图形验证码已失效，请刷新");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "#" + type, new Sms(code, System.currentTimeMillis()));
        if (verbose) System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
        return ok(r, "验证码已发送");
    }

    /** Checks the code last issued for this phone and type; returns its key, which the caller removes once the code is used. */
    private String checkSms(String phone, int type, String code) throws Fail {
        if (code.isEmpty()) throw new Fail(500, "请输入验证码");
        String key = phone + "#" + type;
        Sms sms = smsCodes.get(key);
        if (sms == null || !sms.code.equals(code)) throw new Fail(500, "验证码错误");
        if (System.currentTimeMillis() - sms.at > SMS_TTL) {
            smsCodes.remove(key);
            throw new Fail(500, "验证码已过期，请重新获取");
        }
        return key;
    }

    private JsonElement verifySms(Req r) throws Fail {
        checkSms(phone(r.p("phone")), intParam(r, "type"), r.p("code"));
        return ok(r, "验证成功");
    }

    private JsonElement imageCode(Req r) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%04d", random.nextInt(10_000));
        captchas.put(uuid, code);
        files.put("captcha/" + uuid + ".png", captchaPng(code));
        r.raw = true;
        return json("url", root + "files/captcha/" + uuid + ".png", "uuid", uuid);
    }

    // ---- accounts and sessions ----

    private JsonElement login(Req r) throws Fail {
        String phone = r.p("account"), code = r.p("code"), password = r.p("memberPasswd");
        if (phone.isEmpty()) throw new Fail(500, "请输入手机号");
        JsonObject account = account("phone", phone);
        if (!code.isEmpty()) {
            String sms = checkSms(phone, 5, code);
            // An unregistered phone gets an account once its code is verified (login_second_title).
            if (account == null) account = newAccount(phone, "", r.p("inviterCode"), "");
            smsCodes.remove(sms);
        } else if (password.isEmpty()) {
            throw new Fail(500, "请输入密码");
        } else if (account == null || !password.equals(str(account, "password"))) {
            throw new Fail(500, "账号或密码错误");
        }
        r.message = "登录成功";
        return session(account);
    }

    private JsonElement keyLogin(Req r) throws Fail {
        String phone = oneKeyTokens.remove(r.p("accessToken"));
        if (phone == null) throw new Fail(500, "一键登录认证失败，请使用其他方式登录");
        JsonObject account = account("phone", phone);
        if (account == null) account = newAccount(phone, "", r.p("inviterCode"), "");
        r.message = "登录成功";
        return session(account);
    }

    private JsonElement thirdPartyLogin(Req r, String key, String id) throws Fail {
        if (id.isEmpty()) throw new Fail(500, THIRD_PARTY.get(key) + "授权信息为空");
        JsonObject account = account(key, id);
        JsonObject out = account == null ? new JsonObject() : session(account);
        out.addProperty("isRegistered", account != null);
        r.message = account == null ? "该" + THIRD_PARTY.get(key) + "账号尚未绑定手机号" : "登录成功";
        return out;
    }

    private JsonElement thirdPartyRegister(Req r, int smsType, String key, String id) throws Fail {
        String phone = phone(r.p("memberMobile")), label = THIRD_PARTY.get(key);
        if (id.isEmpty()) throw new Fail(500, label + "授权信息为空");
        String sms = checkSms(phone, smsType, r.p("smsCode"));
        JsonObject owner = account(key, id), account = account("phone", phone);
        if (owner != null && owner != account) throw new Fail(500, "该" + label + "账号已绑定其他手机号");
        if (account != null && !str(account, key).isEmpty() && !id.equals(str(account, key))) {
            throw new Fail(500, "该手机号已绑定其他" + label + "账号");
        }
        if (account == null) account = newAccount(phone, "", r.p("inviterCode"), "");
        account.addProperty(key, id);
        smsCodes.remove(sms);
        JsonObject out = session(account);
        out.addProperty("isRegistered", true);
        r.message = "绑定成功";
        return out;
    }

    private JsonElement register(Req r) throws Fail {
        String phone = phone(r.p("memberMobile")), password = r.p("memberPasswd");
        if (account("phone", phone) != null) throw new Fail(500, "该手机号已注册");
        String sms = checkSms(phone, 1, r.p("smsCode"));
        checkPasswords(password, r.p("confirmPassword"));
        JsonObject account = newAccount(phone, password, r.p("code"), r.p("memberName"));
        smsCodes.remove(sms);
        r.message = "注册成功";
        return session(account);
    }

    private JsonElement forgotPassword(Req r) throws Fail {
        String phone = phone(r.p("memberMobile")), password = r.p("memberPasswd");
        JsonObject account = account("phone", phone);
        if (account == null) throw new Fail(500, "该手机号未注册");
        String sms = checkSms(phone, 2, r.p("smsCode"));
        checkPasswords(password, r.p("confirmPassword"));
        account.addProperty("password", password);
        smsCodes.remove(sms);
        return ok(r, "密码修改成功");
    }

    private JsonElement updateJiGuangId(Req r) throws Fail {
        JsonObject account = member(r);
        if (r.p("jiGuangId").isEmpty()) throw new Fail(500, "推送ID为空");
        account.addProperty("jiGuangId", r.p("jiGuangId"));
        return ok(r, r.message);
    }

    private JsonElement collectFacilityInfo(Req r) throws Fail {
        JsonObject account = member(r), info = new JsonObject();
        for (String key : new String[] {"facilityInfo", "systemType", "mac", "androidId", "oaId"}) info.addProperty(key, r.p(key));
        info.addProperty("time", format(System.currentTimeMillis()));
        account.add("facility", info);
        return ok(r, "上报成功");
    }

    private void checkPasswords(String password, String confirm) throws Fail {
        if (password.length() < 6) throw new Fail(500, "密码长度不能少于6位");
        if (!password.equals(confirm)) throw new Fail(500, "两次输入的密码不一致");
    }

    private JsonObject newAccount(String phone, String password, String inviterCode, String name) throws Fail {
        JsonObject inviter = inviterCode.isEmpty() ? null : account("inviteCode", inviterCode);
        if (!inviterCode.isEmpty() && inviter == null) throw new Fail(500, "邀请码无效");
        int id = 10000;
        for (JsonElement e : arr(data, "accounts")) id = Math.max(id, e.getAsJsonObject().get("memberId").getAsInt());
        JsonObject account = json("memberId", id + 1, "phone", phone, "password", password, "memberName",
                name.isEmpty() ? "乐购用户" + phone.substring(phone.length() - 4) : name, "avatar", "", "inviteCode", "WLG" + (id + 1),
                "inviterId", inviter == null ? null : inviter.get("memberId"));
        arr(data, "accounts").add(account);
        return account;
    }

    private JsonObject session(JsonObject account) {
        String token = hex(16);
        int memberId = account.get("memberId").getAsInt();
        tokens.put(token, memberId);
        return json("memberId", memberId, "token", token, "userSig", "sig-" + memberId + "-" + hex(12));
    }

    /** The logged-in member of the request's M-TOKEN header. */
    private JsonObject member(Req r) throws Fail {
        Integer id = tokens.get(r.headers.getFirst("M-TOKEN"));
        JsonObject account = id == null ? null : account("memberId", String.valueOf(id));
        if (account == null) throw new Fail(401, "登录已失效，请重新登录");
        return account;
    }

    // ---- customer service and orders ----

    private JsonElement reportImChat(Req r) throws Fail {
        JsonObject account = member(r);
        String action = r.p("action"), chat = r.p("chatUserId");
        if (!action.equals("ENTER") && !action.equals("LEAVE")) throw new Fail(400, "参数错误：action");
        if (find(arr(data, "service"), "chatUserId", chat) == null) throw new Fail(500, "客服账号不存在");
        imChats.computeIfAbsent(chat, k -> new ArrayList<>()).add(action + " " + str(account, "memberId"));
        return ok(r, r.message);
    }

    private JsonElement orderList(Req r) throws Fail {
        int memberId = member(r).get("memberId").getAsInt();
        String key = r.p("searchKey");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(data, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("memberId").getAsInt() != memberId) continue;
            JsonObject store = find(arr(data, "stores"), "storeId", str(order, "storeId"));
            JsonObject out = json("orderId", order.get("orderId"), "orderSn", str(order, "orderSn"), "orderState", order.get("orderState"),
                    "storeId", order.get("storeId"), "storeName", store == null ? "" : str(store, "storeName"), "addTime", str(order, "addTime"));
            JsonArray goods = new JsonArray();
            StringBuilder text = new StringBuilder(str(order, "orderSn") + " " + str(order, "orderId") + " " + str(out, "storeName"));
            int totalNum = 0;
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement g : arr(order, "goods")) {
                JsonObject line = goods(g.getAsJsonObject().get("goodsId").getAsInt());
                if (line == null) continue;
                int num = g.getAsJsonObject().get("goodsNum").getAsInt();
                totalNum += num;
                total = total.add(new java.math.BigDecimal(str(line, "goodsPrice")).multiply(java.math.BigDecimal.valueOf(num)));
                line.addProperty("goodsNum", str(g.getAsJsonObject(), "goodsNum"));
                line.addProperty("orderId", str(order, "orderId"));
                text.append(' ').append(str(line, "goodsName"));
                goods.add(line);
            }
            out.add("orderGoods", goods);
            out.addProperty("totalNum", totalNum);
            out.addProperty("totalActualPrice", total);
            if (key.isEmpty() || text.toString().contains(key)) list.add(out);
        }
        return json("list", list, "total", list.size());
    }

    // ---- live rooms ----

    private JsonObject room(int id) throws Fail {
        JsonObject room = find(arr(data, "rooms"), "roomId", String.valueOf(id));
        if (room == null) throw new Fail(500, "直播间不存在");
        return room;
    }

    private JsonObject anchor(Req r, JsonObject room) throws Fail {
        JsonObject account = member(r);
        if (!str(account, "memberId").equals(str(room, "anchorMemberId"))) throw new Fail(403, "您不是该直播间的主播");
        return account;
    }

    private boolean live(JsonObject room) { return room.has("live") && room.get("live").getAsBoolean(); }

    private JsonElement startLive(Req r, JsonObject room) throws Fail {
        anchor(r, room);
        if (r.p("liveUrl").isEmpty()) throw new Fail(500, "推流地址为空");
        long now = System.currentTimeMillis();
        room.addProperty("live", true);
        room.addProperty("liveUrl", r.p("liveUrl"));
        room.addProperty("startTime", now);
        room.remove("endTime");
        room.add("watchers", new JsonArray());
        room.addProperty("newFans", 0);
        r.message = "开播成功";
        return json("roomId", room.get("roomId"), "liveUrl", r.p("liveUrl"), "startTime", now);
    }

    private JsonElement liveFailed(Req r, JsonObject room) throws Fail {
        anchor(r, room);
        room.addProperty("live", false);
        room.remove("startTime");
        room.addProperty("failures", (room.has("failures") ? room.get("failures").getAsInt() : 0) + 1);
        return ok(r, r.message);
    }

    private JsonElement goodsList(JsonObject room) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(room, "goodsIds")) {
            JsonObject goods = goods(id.getAsInt());
            if (goods != null) out.add(goods);
        }
        return out;
    }

    private JsonElement upGoods(Req r, JsonObject room) {
        JsonObject goods = goods(room.has("upGoodsId") ? room.get("upGoodsId").getAsInt() : 0);
        if (goods == null) r.message = "暂无讲解中的商品";
        return goods;
    }

    private JsonElement linkGoods(Req r, JsonObject room, int goodsId) throws Fail {
        anchor(r, room);
        boolean inRoom = false;
        for (JsonElement id : arr(room, "goodsIds")) inRoom |= id.getAsInt() == goodsId;
        if (!inRoom) throw new Fail(500, "该商品不在本直播间");
        room.addProperty("upGoodsId", goodsId);
        return ok(r, "讲解商品已更新");
    }

    /** Records a viewer of the room (a member once, a guest each time); a live session counts those since its start. */
    private JsonElement watchAnchor(Req r, JsonObject room) {
        Integer id = tokens.get(r.headers.getFirst("M-TOKEN"));
        JsonArray watchers = arr(room, "watchers");
        JsonPrimitive watcher = new JsonPrimitive(id != null ? "member-" + id : "guest-" + (watchers.size() + 1));
        if (!watchers.contains(watcher)) watchers.add(watcher);
        return ok(r, r.message);
    }

    private JsonElement attentionAnchor(Req r, JsonObject room) throws Fail {
        JsonObject account = member(r);
        JsonObject anchor = account("memberId", str(room, "anchorMemberId"));
        if (anchor == null) throw new Fail(500, "主播不存在");
        if (anchor == account) throw new Fail(500, "不能关注自己");
        JsonArray fans = arr(anchor, "fans");
        if (fans.contains(account.get("memberId"))) {
            r.message = "已关注该主播";
        } else {
            fans.add(account.get("memberId"));
            if (live(room)) room.addProperty("newFans", room.get("newFans").getAsInt() + 1);
            r.message = "关注成功";
        }
        return ok(r, r.message);
    }

    /** The anchor's totals of the room's last live session; asking for them ends a session still live. */
    private JsonElement liveTotal(Req r, JsonObject room) throws Fail {
        anchor(r, room);
        if (!room.has("startTime")) throw new Fail(500, "本场直播尚未开始");
        if (live(room)) {
            room.addProperty("live", false);
            room.addProperty("endTime", System.currentTimeMillis());
        }
        long start = room.get("startTime").getAsLong(), end = room.get("endTime").getAsLong();
        int sales = 0;
        double bill = 0, deal = 0;
        for (JsonElement e : arr(data, "orders")) {
            JsonObject order = e.getAsJsonObject();
            long time = parseTime(str(order, "addTime"));
            if (!str(order, "roomId").equals(str(room, "roomId")) || time < start || time > end) continue;
            double amount = 0;
            for (JsonElement g : arr(order, "goods")) {
                JsonObject goods = goods(g.getAsJsonObject().get("goodsId").getAsInt());
                if (goods != null) amount += goods.get("goodsPrice").getAsDouble() * g.getAsJsonObject().get("goodsNum").getAsInt();
            }
            sales++;
            bill += amount;
            if (order.get("orderState").getAsInt() >= 20) deal += amount;
        }
        long seconds = (end - start) / 1000;
        return json("spectatorNum", arr(room, "watchers").size(), "billAmount", (float) bill, "transactionSum", (float) deal,
                "ulmStartTime", format(start), "ulmEndTime", format(end), "newFans", room.has("newFans") ? room.get("newFans") : 0,
                "sales", sales, "totalTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    private JsonElement shareInfo(JsonObject room) {
        JsonObject template = obj(data, "share"), anchor = account("memberId", str(room, "anchorMemberId"));
        Map<String, String> values = Map.of("{roomId}", str(room, "roomId"), "{anchorId}", str(room, "anchorId"),
                "{title}", str(room, "title"), "{anchorName}", anchor == null ? "" : str(anchor, "memberName"));
        JsonObject out = new JsonObject();
        for (String key : new String[] {"title", "description", "webpageUrl", "path", "userName", "miniprogramType"}) {
            String value = str(template, key);
            for (Map.Entry<String, String> v : values.entrySet()) value = value.replace(v.getKey(), v.getValue());
            out.addProperty(key, value);
        }
        out.addProperty("hdImageData", str(room, "cover"));
        out.addProperty("withShareTicket", false);
        return out;
    }

    /** A catalogue goods in the Goods bean's shape (goodsNum = stock). */
    private JsonObject goods(int id) {
        JsonObject g = find(arr(data, "goods"), "goodsId", String.valueOf(id));
        if (g == null) return null;
        return json("goodsId", id, "goodsName", str(g, "goodsName"), "goodsNum", str(g, "stock"), "goodsPrice",
                g.get("goodsPrice").getAsFloat(), "goodsSpec", str(g, "goodsSpec"), "goodsImage", str(g, "goodsImage"), "orderId", "");
    }

    // ---- WeChat sns ----

    /** WeChat answers with HTTP 200 and {"errcode","errmsg"} on an error. */
    private void sns(HttpExchange ex, Req r) throws IOException {
        JsonObject out;
        synchronized (this) {
            String[] token = wxTokens.get(r.p("access_token"));
            JsonObject invalid = json("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
            boolean valid = token != null && token[0].equals(r.p("openid"));
            String code = r.p("code"), unionId = wxCodes.get(code);
            if (r.path.equals("oauth2/access_token")) {
                // The appid and secret are only checked for being present, not against any
                // registered app, so any non-empty pair is accepted; WeChat refuses an unknown
                // appid or a wrong secret.
                if (r.p("appid").isEmpty() || r.p("secret").isEmpty()) out = json("errcode", 41002, "errmsg", "appid or secret missing");
                else if (!"authorization_code".equals(r.p("grant_type"))) out = json("errcode", 40002, "errmsg", "invalid grant_type");
                else if (unionId == null) out = json("errcode", 40029, "errmsg", "invalid code");
                else {
                    // A code leaves wxCodes only when it is exchanged, so an unused code never
                    // expires here, whereas WeChat's auth codes also lapse after a few minutes.
                    wxCodes.remove(code);
                    String openId = wxOpenIds.computeIfAbsent(unionId, k -> "o" + hex(13)), accessToken = hex(24);
                    // Entries are never removed from wxTokens, so an access token stays valid here
                    // for the server's lifetime even though the reply advertises expires_in 7200;
                    // WeChat's own access tokens lapse after those two hours.
                    wxTokens.put(accessToken, new String[] {openId, unionId});
                    // The refresh_token is random and stored nowhere, and a request to
                    // oauth2/refresh_token reaches the 40066 branch below; WeChat instead
                    // exchanges a refresh token at that path for a new access token.
                    out = json("access_token", accessToken, "expires_in", 7200, "refresh_token", hex(24), "openid", openId,
                            "scope", "snsapi_userinfo", "unionid", unionId);
                }
            } else if (r.path.equals("auth")) {
                out = valid ? json("errcode", 0, "errmsg", "ok") : invalid;
            } else if (r.path.equals("userinfo")) {
                JsonObject user = valid ? find(arr(data, "wechatUsers"), "unionid", token[1]) : null;
                // Only openid, nickname, sex (fixed at 0), headimgurl and unionid are returned,
                // and a lang parameter is ignored; WeChat's sns/userinfo reply also carries
                // province, city, country and privilege.
                out = !valid ? invalid : json("openid", token[0], "nickname", user == null ? "微信用户" : str(user, "nickname"), "sex", 0,
                        "headimgurl", user == null ? "" : str(user, "headimgurl"), "unionid", token[1]);
            } else {
                out = json("errcode", 40066, "errmsg", "invalid url");
            }
        }
        sendJson(ex, out);
    }

    // ---- files ----

    private void file(HttpExchange ex, String path, byte[] body) throws IOException {
        String name = path.startsWith(FILES) ? path.substring(FILES.length()) : path.substring(1);
        Headers headers = ex.getResponseHeaders();
        String host = ex.getRequestURI().getHost(); // a request through a proxy names its host: <bucket>.<endpoint>
        if (host != null && host.indexOf('.') > 0 && !path.startsWith(FILES)) name = host.substring(0, host.indexOf('.')) + "/" + name;
        // Any PUT is stored and later served whatever its Authorization header says, and so is any
        // GET of an object; OSS itself refuses an unsigned or wrongly signed request unless the
        // bucket's access rules allow it.
        if ("PUT".equals(ex.getRequestMethod()) && !path.startsWith(FILES) && name.contains("/")) {
            synchronized (this) { files.put(name, body); }
            try {
                headers.set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            headers.set("x-oss-request-id", hex(12));
            send(ex, 200, "application/xml", new byte[0]);
            return;
        }
        byte[] file;
        synchronized (this) { file = files.get(name); }
        if (file == null) {
            send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        headers.set("Accept-Ranges", "bytes");
        long from = 0, to = file.length - 1L;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = Pattern.compile("bytes=(\\d{1,18})-(\\d{0,18})").matcher(range.trim());
            if (m.matches()) {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? file.length - 1L : Math.min(Long.parseLong(m.group(2)), file.length - 1L);
            }
            // Any Range value this pattern cannot parse gets a 416 here, for example a suffix
            // range such as bytes=-500 or a list of several ranges. Under HTTP a suffix range is
            // valid and selects the last bytes, and a server may ignore a Range it does not
            // support and send the whole file with 200.
            if (!m.matches() || from >= file.length || to < from) {
                headers.set("Content-Range", "bytes */" + file.length);
                send(ex, 416, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            status = 206;
            headers.set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        send(ex, status, type, Arrays.copyOfRange(file, (int) from, (int) to + 1));
    }

    private void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- PNG images ----

    private static byte[] samplePng(int width, int height, int rgb) {
        int[] pixels = new int[width * height];
        int border = (rgb >> 1) & 0x7f7f7f;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            pixels[i] = x < 4 || y < 4 || x >= width - 4 || y >= height - 4 ? border : rgb; // a darker 4px frame
        }
        return png(width, height, pixels);
    }

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
        "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private byte[] captchaPng(String code) {
        int width = 100, height = 40, scale = 5;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt(12) == 0 ? 0x9aa5b1 : 0xeef2f6;
        for (int d = 0; d < code.length(); d++) {
            String glyph = DIGITS[code.charAt(d) - '0'];
            int left = 10 + d * 22, top = 7 + random.nextInt(5);
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) != '1') continue;
                for (int y = 0; y < scale; y++) {
                    for (int x = 0; x < scale; x++) pixels[(top + i / 3 * scale + y) * width + left + i % 3 * scale + x] = 0x1f3a93;
                }
            }
        }
        return png(width, height, pixels);
    }

    private static byte[] png(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int p = rgb[y * width + x];
                        row[1 + x * 3] = (byte) (p >> 16);
                        row[2 + x * 3] = (byte) (p >> 8);
                        row[3 + x * 3] = (byte) p;
                    }
                    deflate.write(row);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        out.writeInt(content.length);
        out.write(name);
        out.write(content);
        out.writeInt((int) crc.getValue());
    }

    // ---- helpers ----
    private JsonObject account(String key, String value) { return find(arr(data, "accounts"), key, value); }
    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }
    /** Success without data of its own: "" (the app's callbacks run only for non-null data). */
    private static JsonElement ok(Req r, String message) {
        r.message = message;
        return new JsonPrimitive("");
    }
    /** An object of key/value pairs; a null value is left out. */
    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof JsonElement e) o.add(key, e);
            else if (v instanceof Number n) o.addProperty(key, n);
            else if (v instanceof Boolean b) o.addProperty(key, b);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }
    private static String put(Map<String, String> map, String key, String value) {
        map.put(key, value);
        return key;
    }
    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
    private static String phone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
        return phone;
    }
    private static int intParam(Req r, String key) throws Fail { return number(r.p(key)); }
    private static int number(String value) throws Fail {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误：" + value);
        }
    }
    /** Compares dot-separated versions part by part as numbers ("1.10" > "1.9"; "1.2.0" == "1.2"). */
    private static int compareVersions(String a, String b) throws Fail {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (p != q) return Integer.compare(p, q);
            }
        } catch (NumberFormatException e) {
            throw new Fail(400, "版本号格式错误：" + a);
        }
        return 0;
    }
    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
    private static String format(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }
    private static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Runs the server on the port given as argument (default 8080) until stopped; issued SMS codes are printed. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in running");
        System.out.println("  wolegou.api.url    = " + server.apiUrl());
        System.out.println("  wolegou.wechat.url = " + server.wechatUrl());
        System.out.println("  files              = " + server.rootUrl() + "files/");
    }
}
