/*
 * Stand-in for the app's server (api.content.example, with images on apiimg.content.example and
 * img.content.example), which can't be had. It answers by path whatever host a request names,
 * also when the request comes as a proxy request (runs point the JVM's http.proxyHost and
 * http.proxyPort at it). Its content is data.json beside this file; its images are the files of
 * images/, by the name U of /utility/ImageShow.ashx (followed while U is itself such a URL) or by
 * the last segment of a path; /pay/PluginApk serves plugin.apk, a placeholder for the Alipay
 * secure-pay plug-in. Accounts, logins, posted forms, push tokens and the count of usage events
 * live in memory. An account with a WebMode in data.json gets a web app for its home. Answers
 * carry the JSON keys the app's parsers read.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The server: start(port) serves data.json of the folder the system property stubserver.dir names
 * (default stubs/stubserver) on the loopback address.
 */
public final class StubServer {

    private final HttpServer http;

    private final File dir;

    private final Map<String, Object> data;

    /** Accounts by user name: Password, DevID. */
    private final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();

    /** Login strings handed out, to the user name they stand for. */
    private final Map<String, String> logins = new HashMap<String, String>();

    /** Forms posted to /action/Result, by ActionID, oldest first. */
    private final Map<String, List<Map<String, String>>> posted = new HashMap<String, List<Map<String, String>>>();

    private final Set<String> tokens = new HashSet<String>();

    private final Random random = new Random();

    private int serial = 1000;

    /** Shake lists answered so far: the next one answers the row after. */
    private int shakes;

    /** Usage events received through /stat/Upload. */
    private int events;

    @SuppressWarnings("unchecked")
    private StubServer(int port, File dir) throws IOException {
        this.dir = dir;
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(new File(dir, "data.json").toPath()),
                StandardCharsets.UTF_8));
        for (Object account : (List<Object>) data.get("accounts")) {
            Map<String, Object> a = (Map<String, Object>) account;
            addUser((String) a.get("UserName"), (String) a.get("Password"), "");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on port of the loopback address; 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File(System.getProperty("stubserver.dir", "stubs/stubserver")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server alone: java stubserver.StubServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on 127.0.0.1:" + server.port() + "; point http.proxyHost/http.proxyPort at it");
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> q = new HashMap<String, String>();
        form(q, uri.getRawQuery());
        // Passwords are read from the posted form only, as the app sends them; one in the URL is not.
        q.keySet().removeAll(List.of("p", "PassWord", "OldPassWord", "NewPassWord"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(q, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            form(q, new String(body, StandardCharsets.UTF_8));
        }
        String path = uri.getPath().toLowerCase();
        String route = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(0, path.lastIndexOf('.')) : path;
        int code = 200;
        String mime = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (route.equals("/utility/imageshow") || path.endsWith(".png")) {
                String name = route.equals("/utility/imageshow") ? q.getOrDefault("U", "") : uri.getPath();
                // A U that is itself an ImageShow URL names the image by its own U.
                while (name.toLowerCase().contains("/utility/imageshow.ashx?")) {
                    Map<String, String> inner = new HashMap<String, String>();
                    form(inner, name.substring(name.indexOf('?') + 1));
                    name = inner.getOrDefault("U", "");
                }
                File image = new File(dir, "images/" + new File(name).getName());
                mime = "image/png";
                out = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            } else if (route.equals("/pay/pluginapk")) {
                mime = "application/vnd.android.package-archive";
                out = Files.readAllBytes(new File(dir, "plugin.apk").toPath());
            } else {
                Object answer;
                synchronized (this) {
                    answer = answer(route, q);
                }
                // The app's status dialogs show ReturnCode: every status carries its message there too.
                Object status = answer == null ? null : map(answer).get("StatusInfo");
                if (status != null) {
                    map(status).putIfAbsent("ReturnCode", map(status).get("Message"));
                }
                out = answer == null ? null : Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                code = 404;
                mime = "text/plain";
                out = ("Not found: " + uri).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            mime = "text/plain";
            out = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", mime);
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The JSON answer to a request; null for an unknown path. */
    private Map<String, Object> answer(String route, Map<String, String> q) {
        String user = logins.get(q.getOrDefault("LoginStr", ""));
        Map<String, String> vars = new HashMap<String, String>(q);
        vars.put("User", user == null ? "guest" : user);
        switch (route) {
            case "/passport/userregauto":
                return registerDevice(q.getOrDefault("DevID", ""));
            case "/passport/userreg":
                return register(q.getOrDefault("UserName", ""), q.getOrDefault("PassWord", ""));
            case "/passport/userlogin":
                return login(q.getOrDefault("u", ""), q.getOrDefault("p", ""));
            case "/passport/usernameedit":
                return rename(user, q.getOrDefault("PassWord", ""), q.getOrDefault("NewUserName", ""));
            case "/passport/userpswedit":
                return changePassword(user, q.getOrDefault("OldPassWord", ""), q.getOrDefault("NewPassWord", ""));
            case "/content/list":
                return list(q, vars);
            case "/content/show":
                return show(q.get("ActionID"), vars);
            case "/content/dynapage":
                return entry("dyna", q.get("DynaID"), vars, "No module page ");
            case "/content/ziditems":
                return zidItems(q.get("ZID"), user, vars);
            case "/content/zactionitem":
                Object item = section("items").get(q.get("ID"));
                return item == null ? status(false, "No item " + q.get("ID")) : ok("Item", copy(item, vars));
            case "/content/newcheck":
                return newCheck(Long.parseLong(q.getOrDefault("LastID", "0")));
            case "/content/share2aiidnew":
                return share(q, vars);
            case "/content/notifylist":
                List<Object> notices = new ArrayList<Object>();
                for (Object notice : (List<?>) data.get("notices")) {
                    if (((Number) map(notice).get("NotifyID")).longValue() > Long.parseLong(q.getOrDefault("LastID", "0"))) {
                        notices.add(notice);
                    }
                }
                return ok("Items", notices);
            case "/content/urlstatus":
                for (Map.Entry<String, Object> e : section("refused").entrySet()) {
                    if (q.getOrDefault("URL", "").startsWith(e.getKey())) {
                        return obj("StatusInfo", map(copy(e.getValue(), vars), "Success", false));
                    }
                }
                return status(true, "");
            case "/action/show":
                return actionPage(q.get("ActionID"), user, vars);
            case "/action/catalog":
                Object values = section("catalogs").get(q.get("CataLogID"));
                values = values == null ? null : ((Map<?, ?>) values).get(q.getOrDefault("CataValue", ""));
                return values == null ? status(false, "No values for " + q.get("CataValue"))
                        : ok("Items", copy(values, vars));
            case "/action/result":
                return result(q.get("ActionID"), user, vars);
            case "/pay/payget":
                return pay(q, vars);
            case "/apns/bind":
                if (q.getOrDefault("TOKEN", "").isEmpty()) {
                    return status(false, "No token");
                }
                tokens.add(q.get("TOKEN"));
                return status(true, "Bound (" + tokens.size() + " devices)");
            case "/stat/upload":
                try {
                    int count = ((List<?>) Json.parse(q.getOrDefault("Events", ""))).size();
                    events += count;
                    return status(true, "Events received: " + count + " (" + events + " in all)");
                } catch (RuntimeException e) {
                    return status(false, "Bad events: " + e.getMessage());
                }
            default:
                return null;
        }
    }

    private Map<String, Object> registerDevice(String device) {
        for (Map.Entry<String, Map<String, String>> e : users.entrySet()) {
            if (!device.isEmpty() && device.equals(e.getValue().get("DevID"))) {
                return loggedIn(e.getKey(), "Welcome back, " + e.getKey(), "UserName", e.getKey(), "Password",
                        e.getValue().get("Password"));
            }
        }
        String name = "user" + ++serial;
        String password = String.format("%06d", random.nextInt(1000000));
        addUser(name, password, device);
        return loggedIn(name, "Registered as " + name, "UserName", name, "Password", password);
    }

    private Map<String, Object> register(String name, String password) {
        if (name.isEmpty() || password.isEmpty()) {
            return status(false, "User name and password are required");
        }
        if (users.containsKey(name)) {
            return status(false, "The user name " + name + " is taken");
        }
        addUser(name, password, "");
        return loggedIn(name, "Registered as " + name);
    }

    private Map<String, Object> login(String name, String password) {
        if (name.isEmpty() || password.isEmpty()) {
            return status(false, "Enter user name and password");
        }
        if (!users.containsKey(name) || !users.get(name).get("Password").equals(password)) {
            return status(false, "Wrong user name or password");
        }
        return loggedIn(name, "Logged in as " + name);
    }

    private Map<String, Object> rename(String user, String password, String name) {
        if (user == null) {
            return status(false, "Please log in first");
        }
        if (!users.get(user).get("Password").equals(password)) {
            return status(false, "Wrong password");
        }
        if (name.isEmpty() || users.containsKey(name)) {
            return status(false, name.isEmpty() ? "Enter the new user name" : "The user name " + name + " is taken");
        }
        users.put(name, users.remove(user));
        logins.values().removeIf(user::equals);
        return loggedIn(name, "Your user name is now " + name);
    }

    private Map<String, Object> changePassword(String user, String old, String password) {
        if (user == null) {
            return status(false, "Please log in first");
        }
        if (!users.get(user).get("Password").equals(old)) {
            return status(false, "Wrong password");
        }
        if (password.isEmpty()) {
            return status(false, "Enter the new password");
        }
        users.get(user).put("Password", password);
        return status(true, "Password changed");
    }

    /**
     * The items under a ZID; the home's (ZID 0) also carry its groups, module page and banner, and
     * the web app of the user's account when it has one.
     */
    private Map<String, Object> zidItems(String zid, String user, Map<String, String> vars) {
        Object items = section("zids").get(zid);
        if (items == null) {
            return status(false, "Nothing under ZID " + zid);
        }
        Map<String, Object> answer = ok("Items", copy(items, vars));
        if (zid.equals("0")) {
            answer.putAll(map(copy(data.get("home"), vars)));
            for (Object account : (List<?>) data.get("accounts")) {
                if (map(account).get("UserName").equals(user) && map(account).containsKey("WebMode")) {
                    answer.put("WebMode", map(account).get("WebMode"));
                }
            }
        }
        return answer;
    }

    /**
     * One page of a list: CurrentPage and PageSize (default the list's), UIControl 6 = all,
     * UIControl 7 (shake) = the next row each time. ListType 1/2 asks for the comments/reposts of
     * the post whose header is ActionID; ParentID (or CategoryID) for the children of a row.
     */
    private Map<String, Object> list(Map<String, String> q, Map<String, String> vars) {
        String id = q.get("ActionID");
        for (Object show : section("shows").values()) {
            Map<String, Object> post = map(map(show).get("Post"));
            if (post != null && q.containsKey("ListType") && id.equals(String.valueOf(map(post.get("Header")).get("ActionID")))) {
                id = (String) post.get("2".equals(q.get("ListType")) ? "Reposts" : "Comments");
                break;
            }
        }
        Map<String, Object> list = map(section("lists").get(id));
        if (list == null) {
            return status(false, "No list " + id);
        }
        String parent = q.getOrDefault("ParentID", "0");
        parent = parent.equals("0") ? q.getOrDefault("CategoryID", "0") : parent;
        if (!parent.equals("0")) {
            list = obj("PageSize", list.get("PageSize"), "Items", section("children").getOrDefault(parent, new ArrayList<Object>()));
        }
        int size = "6".equals(q.get("UIControl")) ? Integer.MAX_VALUE
                : Integer.parseInt(q.getOrDefault("PageSize", String.valueOf(list.get("PageSize"))));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
        String keyword = q.getOrDefault("Keyword", "").toLowerCase();
        Map<String, Object> answer = list.containsKey("TopItems") ? ok("TopItems", copy(list.get("TopItems"), vars)) : ok();
        int pages = 1;
        for (String key : new String[] {"Categories", "Items", "Posts"}) {
            if (list.containsKey(key)) {
                List<Object> rows = new ArrayList<Object>();
                for (Object row : (List<?>) list.get(key)) {
                    String title = String.valueOf(map(row).getOrDefault("Title", map(row).get("Name")));
                    if (title.toLowerCase().contains(keyword)) {
                        rows.add(row);
                    }
                }
                if ("7".equals(q.get("UIControl")) && !rows.isEmpty()) {
                    int pick = shakes++ % rows.size();
                    rows = rows.subList(pick, pick + 1);
                }
                pages = Math.max(pages, rows.isEmpty() ? 1 : (rows.size() - 1) / size + 1);
                List<Object> slice = rows.subList((int) Math.min(rows.size(), (page - 1L) * size),
                        (int) Math.min(rows.size(), (long) page * size));
                answer.put(key.equals("Posts") ? "CObject" : key,
                        key.equals("Posts") ? obj("Items", copy(slice, vars)) : copy(slice, vars));
            }
        }
        answer.put("PageInfo", obj("PageCount", pages, "PageIndex", page));
        return answer;
    }

    /** A content page; a post's comment and repost counts are those of its lists. */
    private Map<String, Object> show(String id, Map<String, String> vars) {
        Map<String, Object> answer = entry("shows", id, vars, "No page ");
        Map<String, Object> post = map(answer.get("Post"));
        if (post != null) {
            post.put("CommentCount", posts(post.remove("Comments")));
            post.put("RepostCount", posts(post.remove("Reposts")));
        }
        return answer;
    }

    private int posts(Object list) {
        return ((List<?>) map(section("lists").get(list)).get("Posts")).size();
    }

    /** New items after LastID: how many, the newest one's text and what it opens. */
    private Map<String, Object> newCheck(long lastId) {
        Map<String, Object> answer = status(true, "");
        long newest = lastId;
        int count = 0;
        for (Object item : (List<?>) data.get("news")) {
            Map<String, Object> news = map(item);
            long id = ((Number) news.get("ID")).longValue();
            if (id > lastId) {
                count++;
                newest = Math.max(newest, id);
                answer.put("NewContent", news.get("Content"));
                answer.put("ZhuiType", news.get("ZhuiType"));
                answer.put("ZhuiID", news.get("ZhuiID"));
            }
        }
        answer.put("NewLastID", String.valueOf(newest));
        answer.put("NewCount", count);
        return answer;
    }

    /** The share form for the shared item (ActionItem JSON), title, description, imgurl and sharetype. */
    private Map<String, Object> share(Map<String, String> q, Map<String, String> vars) {
        for (Map.Entry<String, Object> e : map(Json.parse(q.getOrDefault("ActionItem", "{}"))).entrySet()) {
            vars.put("Item" + e.getKey(), String.valueOf(e.getValue()));
        }
        return entry("forms", "800", vars, "");
    }

    /** A form page; a form that needs a login refuses guests. */
    private Map<String, Object> actionPage(String id, String user, Map<String, String> vars) {
        Map<String, Object> form = map(section("forms").get(id));
        if (form != null && Boolean.TRUE.equals(form.get("NeedLogin")) && user == null) {
            return status(false, "Please log in first");
        }
        Map<String, Object> answer = entry("forms", id, vars, "No form ");
        answer.remove("NeedLogin");
        return answer;
    }

    /** Takes a form (or a plain action): checks the login and the required fields, keeps it, answers. */
    private Map<String, Object> result(String id, String user, Map<String, String> vars) {
        Map<String, Object> result = map(section("results").get(id));
        Map<String, Object> form = map(section("forms").get(id));
        if (result == null) {
            return status(false, "Unknown action " + id);
        }
        if (Boolean.TRUE.equals(result.get("NeedLogin")) && user == null) {
            return status(false, "Please log in first");
        }
        for (Object field : form == null ? new ArrayList<Object>() : (List<?>) form.get("Items")) {
            Map<String, Object> f = map(field);
            String value = vars.getOrDefault((String) f.get("Name"), "");
            if (Boolean.TRUE.equals(f.get("Required")) && value.trim().isEmpty()) {
                return status(false, f.get("Title") + " is required");
            }
        }
        List<Map<String, String>> sent = posted.computeIfAbsent(id, k -> new ArrayList<Map<String, String>>());
        sent.add(new HashMap<String, String>(vars));
        vars.put("Count", String.valueOf(sent.size()));
        Map<String, Object> answer = map(copy(result, vars));
        answer.remove("NeedLogin");
        Map<String, Object> status = map(answer.get("StatusInfo"));
        status.put("Success", true);
        return answer;
    }

    /** An order for the billing service: PayType 1 an Alipay order string, 2 a UnionPay trade number. */
    private Map<String, Object> pay(Map<String, String> q, Map<String, String> vars) {
        Map<String, Object> order = map(copy(data.get("pay"), vars));
        String number = String.valueOf(++serial);
        String context = !"1".equals(q.get("PayType")) ? number : "out_trade_no=\"" + number + "\"&subject=\""
                + order.get("Subject") + "\"&total_fee=\"" + order.get("Fee") + "\"";
        return ok("Context", context, "VerifyKey", "");
    }

    private void addUser(String name, String password, String device) {
        Map<String, String> account = new HashMap<String, String>();
        account.put("Password", password);
        account.put("DevID", device);
        users.put(name, account);
    }

    /** A success that hands out a new login string for user. */
    private Map<String, Object> loggedIn(String user, String message, Object... more) {
        String login = "LS" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        logins.put(login, user);
        Map<String, Object> answer = status(true, message);
        answer.put("LoginStr", login);
        return map(answer, more);
    }

    /** The data entry id of section, filled in from vars, as a success; a failure when missing. */
    private Map<String, Object> entry(String section, String id, Map<String, String> vars, String missing) {
        Object entry = section(section).get(id);
        if (entry == null) {
            return status(false, missing + id);
        }
        Map<String, Object> answer = map(copy(entry, vars));
        answer.put("StatusInfo", obj("Success", true, "Message", ""));
        return answer;
    }

    private Map<String, Object> section(String name) {
        return map(data.get(name));
    }

    private static Map<String, Object> ok(Object... more) {
        return map(status(true, ""), more);
    }

    private static Map<String, Object> status(boolean success, String message) {
        return obj("StatusInfo",
                obj("Success", success, "Message", message));
    }

    private static Map<String, Object> obj(Object... entries) {
        return map(new LinkedHashMap<String, Object>(), entries);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value, Object... more) {
        Map<String, Object> map = (Map<String, Object>) value;
        for (int i = 0; i < more.length; i += 2) {
            map.put((String) more[i], more[i + 1]);
        }
        return map;
    }

    /** A deep copy of a data value in which "{Name}" stands for vars' Name. */
    private static Object copy(Object value, Map<String, String> vars) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : map(value).entrySet()) {
                copy.put(e.getKey(), copy(e.getValue(), vars));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<Object>();
            for (Object item : (List<?>) value) {
                copy.add(copy(item, vars));
            }
            return copy;
        }
        if (value instanceof String && ((String) value).indexOf('{') >= 0) {
            String text = (String) value;
            for (Map.Entry<String, String> e : vars.entrySet()) {
                text = text.replace("{" + e.getKey() + "}", e.getValue());
            }
            return text;
        }
        return value;
    }

    private static void form(Map<String, String> q, String text) {
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The parts of a multipart form; a file part is kept as "file:<name> (<bytes> bytes)". */
    private static void multipart(Map<String, String> q, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int file = part.indexOf("filename=\"");
            q.put(key, file >= 0 && file < head
                    ? "file:" + part.substring(file + 10, part.indexOf('"', file + 10)) + " (" + value.length() + " bytes)"
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
