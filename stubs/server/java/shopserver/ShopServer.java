// Stand-in for the shop's server, which cannot be had: a small HTTP server (NanoHTTPD) on 127.0.0.1
// serving every path of the app's Retrofit interfaces (rest/*API.java) and the pictures, with its
// answers computed by ShopData from stubs/server/data/shop.json. Used by the tests and the launcher.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * Runs the stand-in on 127.0.0.1, port 9080 (API under /api/... and pictures) and port 9010 (pictures,
 * as Constant.DefaultIcon names). Paths are matched without regard to case. Parameters are read from
 * the query string and from the body (form fields or multipart parts).
 */
public final class ShopServer {
    public static final String HOST = "127.0.0.1";
    public static final int API_PORT = 9080;
    public static final int PICTURE_PORT = 9010;
    /** Data folder, relative to the working directory (the project's root). */
    public static final File DATA_DIR = new File("stubs/server/data");
    /** Where uploaded model pictures are saved; served under "Uploads/...". */
    public static final File UPLOAD_DIR = new File("target/stub-uploads");

    private static ShopServer instance;
    private static ShopData data;
    private static volatile boolean down;
    private static volatile boolean topicsEnded;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<NanoHTTPD> servers = new ArrayList<>();

    private ShopServer() {
    }

    /** Starts the server once per JVM (later calls return the running one) with the data of shop.json. */
    public static synchronized ShopServer start() {
        if (instance != null) return instance;
        reset();
        ShopServer server = new ShopServer();
        try {
            for (int port : new int[]{API_PORT, PICTURE_PORT}) {
                NanoHTTPD http = server.new Http(port);
                http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                server.servers.add(http);
            }
        } catch (IOException e) {
            for (NanoHTTPD http : server.servers) http.stop();
            throw new IllegalStateException("stub server cannot listen on " + HOST + ": " + e, e);
        }
        instance = server;
        return server;
    }

    /** Stops the server; a later start() starts it again. */
    public static synchronized void stop() {
        if (instance == null) return;
        for (NanoHTTPD http : instance.servers) http.stop();
        instance = null;
    }

    /**
     * Reloads the state from shop.json and forgets uploaded pictures, so a test starts from known data;
     * the server is up and its topics run again.
     */
    public static synchronized void reset() {
        data = ShopData.load(new File(DATA_DIR, "shop.json"));
        down = false;
        topicsEnded = false;
        File[] uploads = UPLOAD_DIR.listFiles();
        if (uploads != null) for (File f : uploads) f.delete();
    }

    /**
     * Takes the server down (true) or brings it back (false). While it is down every API call is
     * answered 503 Service Unavailable, as the gateway in front of a stopped server answers.
     */
    public static void down(boolean isDown) {
        down = isDown;
    }

    /** Ends every topic: GetGoodsSubject then lists none, while goods keep the topic they have. */
    public static void endTopics() {
        topicsEnded = true;
    }

    /** Whether the supplier is logged in: set by UserLogin and AutoLogin, cleared by LoginOut. */
    public static synchronized boolean loggedIn() {
        return data.loggedIn;
    }

    static synchronized ShopData data() {
        return data;
    }

    private final class Http extends NanoHTTPD {
        Http(int port) {
            super(HOST, port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            try {
                String path = session.getUri().replaceAll("^/+", "");
                String lower = path.toLowerCase(Locale.ROOT);
                if (lower.startsWith("api/")) {
                    if (down) {
                        return json(Response.Status.SERVICE_UNAVAILABLE, ShopData.result(false, "服务暂不可用"));
                    }
                    Map<String, String> params = readParams(session);
                    String host = session.getHeaders().get("host");
                    String base = "http://" + (host != null ? host : HOST + ":" + getListeningPort()) + "/";
                    Object answer;
                    try {
                        answer = route(lower.substring(4), params, base);
                    } catch (ShopData.NotFound e) {
                        return json(Response.Status.NOT_FOUND, ShopData.result(false, e.getMessage()));
                    }
                    if (answer == null) {
                        return json(Response.Status.NOT_FOUND, ShopData.result(false, "接口不存在: " + path));
                    }
                    return json(Response.Status.OK, answer);
                }
                return picture(lower);
            } catch (Exception e) {
                return json(Response.Status.INTERNAL_ERROR, ShopData.result(false, "服务器错误: " + e));
            }
        }

        private Response json(Response.Status status, Object answer) {
            return newFixedLengthResponse(status, "application/json; charset=utf-8", gson.toJson(answer));
        }

        private Response picture(String lowerPath) throws IOException {
            File file = null;
            if (lowerPath.startsWith("uploads/")) {
                file = findIgnoringCase(UPLOAD_DIR, lowerPath.substring("uploads/".length()));
            } else if (!lowerPath.endsWith(".json")) {
                file = findIgnoringCase(DATA_DIR, lowerPath);
            }
            if (file == null || !file.isFile()) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such picture: " + lowerPath);
            }
            String mime = lowerPath.endsWith(".png") ? "image/png"
                    : lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            return newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), file.length());
        }
    }

    /** Walks the folder one path segment at a time, comparing names without regard to case. */
    private static File findIgnoringCase(File dir, String relative) {
        File current = dir;
        for (String segment : relative.split("/")) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) return null;
            File[] children = current.listFiles();
            if (children == null) return null;
            File next = null;
            for (File child : children) {
                if (child.getName().equalsIgnoreCase(segment)) next = child;
            }
            if (next == null) return null;
            current = next;
        }
        return current;
    }

    /**
     * Query parameters and body fields in one map whose keys ignore case. Multipart parts sent by
     * Retrofit's Gson converter carry JSON ("\"abc\"", 12, 3.5) and are unquoted; NanoHTTPD keeps a
     * part that has its own Content-Type in a temporary file, so those are read back from it. The
     * picture part ("file") is kept as the path of its temporary file under the key "file".
     */
    private Map<String, String> readParams(NanoHTTPD.IHTTPSession session) throws Exception {
        Map<String, String> files = new HashMap<>();
        NanoHTTPD.Method method = session.getMethod();
        if (method == NanoHTTPD.Method.POST || method == NanoHTTPD.Method.PUT) {
            session.parseBody(files);
        }
        String contentType = session.getHeaders().get("content-type");
        boolean multipart = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/");
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            if (e.getValue().isEmpty()) continue;
            String value = e.getValue().get(0);
            params.put(e.getKey(), multipart ? unquote(value) : value);
        }
        for (Map.Entry<String, String> e : files.entrySet()) {
            String name = e.getKey();
            if (name.equals("postData") || name.equals("content")) continue;
            // An empty part has no temporary file (its path is "").
            File tmp = e.getValue() == null || e.getValue().isEmpty() ? null : new File(e.getValue());
            boolean empty = tmp == null || !tmp.isFile() || tmp.length() == 0;
            if (name.equalsIgnoreCase("file")) {
                params.put("file", empty ? "" : tmp.getPath());
            } else {
                params.put(name, empty ? "" : unquote(new String(Files.readAllBytes(tmp.toPath()), StandardCharsets.UTF_8)));
            }
        }
        return params;
    }

    private String unquote(String value) {
        if (value == null) return null;
        String v = value.trim();
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            return gson.fromJson(v, String.class);
        }
        return v;
    }

    private static int num(String v, int otherwise) {
        try {
            return v == null ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Maps a lower-case API path to its answer; null for an unknown path. */
    private Object route(String path, Map<String, String> p, String base) throws IOException {
        ShopData d = data();
        synchronized (d) {
            switch (path) {
                case "supplier/userlogin":
                    return d.login(p.get("LoginName"), p.get("LoginPass"), p.get("SerialNumber"));
                case "supplier/autologin":
                    return d.login(p.get("LoginName"), p.get("LoginPass"), null);
                case "supplier/loginout":
                    return d.logout(p.get("SupplierID"));
                case "supplier/getwaitdeliverycount":
                    return d.waitDeliveryCount(p.get("supplierID"));
                case "supplier/getsupplierorderlist":
                    return d.orderList(p.get("supplierID"), num(p.get("status"), 100));
                case "supplier/getsupplierorderdetail":
                    return d.orderDetail(p.get("GoodsOrderID"));
                case "supplier/suredelivery":
                    return d.sureDelivery(p.get("GoodsOrderID"), p.get("ExpressCom"), p.get("ExpressID"), p.get("ExpressNum"));
                case "home/getlogisticsinfo":
                    return d.logistics(p.get("GoodsOrderID"));
                case "supplier/goodslist":
                    return d.reviewedGoods(p.get("supplierID"), base);
                case "supplier/getappraisebygoodsid":
                    return d.reviews(p.get("goodsId"), base);
                case "supplier/incomestatisticsbydate":
                    return d.income(p.get("supplierId"), num(p.get("year"), 0), num(p.get("month"), 0));
                case "supplier/incomebygoodsanddate":
                    return d.incomeOfGoods(p.get("goodsId"), num(p.get("year"), 0), num(p.get("month"), 0), base);
                case "supplier/getgoodlist":
                    return d.goodsList(p.get("supplierID"), p.get("typeID"));
                case "supplier/synchrostock":
                    return d.synchroStock(p.get("GoodsID"));
                case "supplier/upshelves":
                    return d.upShelves(p.get("supplierID"), p.get("GoodsID"), p.get("UpShelves"));
                case "supplier/getgoodstype":
                    return d.categoriesWithCounts(p.get("supplierID"));
                case "supplier/getgoodstypebymanager":
                    return d.idNames(p.get("supplierID"), d.Categories);
                case "supplier/getgoodssubject":
                    return d.idNames(p.get("supplierID"), topicsEnded ? new ArrayList<ShopData.Named>() : d.Subjects);
                case "supplier/getgoodsinfobyid":
                    return d.goodsInfo(p.get("supplierID"), p.get("GoodsID"));
                case "supplier/editgoodsmodel":
                    return d.editGoodsModel(p, UPLOAD_DIR);
                case "supplier/deletegoodsmodel":
                    return d.deleteGoodsModel(p.get("supplierID"), p.get("ModelID"));
                case "supplier/editgoodsinfo":
                    return d.editGoodsInfo(p);
                default:
                    return null;
            }
        }
    }
}
