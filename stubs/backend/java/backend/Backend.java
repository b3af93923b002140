/*
 * Stand-in for the app's backend, written from the app's callers (the Retrofit services in
 * com.sun.basedemo.network.service). An OkHttp MockWebServer with a Dispatcher serves the 46 REST
 * endpoints under /api from the in-memory state of Store, and the uploaded and seed pictures under
 * /files/. It speaks JSON only and uses none of the app's classes.
 * Started, reset and read (sent) by the tests, the start command (AppStart) among them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int PLAIN = 0, GRID = 1, LIST = 2;
    private static final List<Route> ROUTES = new ArrayList<>();
    private static MockWebServer server;
    private static volatile Store store;

    private Backend() {
    }

    /** Serves on http://localhost:port (0 picks a free port); does nothing when already running. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        SERVER_LOG.setLevel(Level.WARNING);
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                while (s.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                    // the recorded requests are not needed; drop them so they do not pile up
                }
                return handle(request);
            }
        });
        try {
            s.start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server = s;
        store = new Store("http://localhost:" + s.getPort());
        System.out.println("[backend] serving on http://localhost:" + s.getPort());
    }

    /** Back to the seed state: reference data, seed host and houses; no other users, tokens, orders... */
    public static void reset() {
        if (store != null) {
            store.reset();
        }
    }

    /** The last verification or reset code sent by SMS to this phone or by mail to this address, or null. */
    public static String sent(String phoneOrEmail) {
        return store == null ? null : store.sent(phoneOrEmail);
    }

    // ---------------------------------------------------------------- routing

    private interface Handler {
        JsonObject run(Store s, Req r);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final int kind;
        final Handler handler;

        Route(String method, String path, boolean auth, int kind, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.kind = kind;
            this.handler = handler;
        }
    }

    /** One request: the caller (null when anonymous), its token, JSON body, raw body and path id. */
    static final class Req {
        Integer user;
        String token;
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType;
        int id;
    }

    private static void on(String method, String path, boolean auth, int kind, Handler h) {
        ROUTES.add(new Route(method, path, auth, kind, h));
    }

    static {
        String id = "(-?\\d+)";
        // accounts (#1-#15)
        on("POST", "/api/account/login", false, PLAIN, (s, r) -> s.login(r.body));
        on("POST", "/api/account/logout", false, PLAIN, (s, r) -> s.logout(r.token));
        on("GET", "/api/account", true, PLAIN, (s, r) -> s.account(r.user));
        on("PUT", "/api/account", true, PLAIN, (s, r) -> s.updateAccount(r.user, r.body));
        on("PUT", "/api/account/login", true, PLAIN, (s, r) -> s.renew(r.user, r.token));
        on("POST", "/api/account/register-verify-phone", false, PLAIN, (s, r) -> s.sendCode(r.body, true));
        on("POST", "/api/account/register-by-phone", false, PLAIN, (s, r) -> s.registerByPhone(r.body));
        on("POST", "/api/account/forgot-password-phone", false, PLAIN, (s, r) -> s.sendCode(r.body, false));
        on("PUT", "/api/account/reset-password-phone", false, PLAIN, (s, r) -> s.resetPassword(r.body));
        on("POST", "/api/account/register-by-email", false, PLAIN, (s, r) -> s.registerByEmail(r.body));
        on("POST", "/api/account/forgot-password-email", false, PLAIN, (s, r) -> s.forgotByEmail(r.body));
        on("POST", "/api/feedbacks", false, PLAIN, (s, r) -> s.feedback(r.user, r.body));
        on("POST", "/api/uploads", true, PLAIN, (s, r) -> s.upload(r.user, parts(r.contentType, r.raw), false));
        on("POST", "/api/uploads/multiple", true, LIST, (s, r) -> s.upload(r.user, parts(r.contentType, r.raw), true));
        on("POST", "/api/questions/grid", false, GRID, (s, r) -> s.questions(r.body));
        // reference data
        on("GET", "/api/open/houses/property-types", false, LIST, (s, r) -> s.propertyTypes());
        on("GET", "/api/open/houses/providers", false, LIST, (s, r) -> s.providers());
        on("GET", "/api/countries", false, LIST, (s, r) -> s.countries());
        on("GET", "/api/countries/provinces/" + id, false, LIST, (s, r) -> s.provinces(r.id));
        // houses
        on("POST", "/api/open/houses/grid", false, GRID, (s, r) -> s.housesGrid(r.user, r.body));
        on("GET", "/api/open/houses/" + id, false, PLAIN, (s, r) -> s.houseDetail(r.user, r.id));
        on("GET", "/api/open/houses/host/" + id, false, PLAIN, (s, r) -> s.host(r.user, r.id));
        on("GET", "/api/open/houses/reviews/" + id, false, LIST, (s, r) -> s.unitReviews(r.user, r.id));
        on("POST", "/api/open/houses/reviews/grid/" + id, false, GRID, (s, r) -> s.unitReviewsGrid(r.user, r.id, r.body));
        on("GET", "/api/open/houses/related/" + id, false, LIST, (s, r) -> s.related(r.user, r.id));
        on("GET", "/api/open/houses/calendar/" + id, false, LIST, (s, r) -> s.calendar(r.user, r.id));
        on("POST", "/api/houses/publish", true, PLAIN, (s, r) -> s.publish(r.user, r.body));
        on("POST", "/api/houses/unit/grid", true, GRID, (s, r) -> s.myUnits(r.user, r.body));
        on("PUT", "/api/houses/unit/publish/" + id, true, PLAIN, (s, r) -> s.setPublished(r.user, r.id, true));
        on("PUT", "/api/houses/unit/unpublish/" + id, true, PLAIN, (s, r) -> s.setPublished(r.user, r.id, false));
        on("PUT", "/api/houses/unit/disabled/" + id, true, PLAIN, (s, r) -> s.disable(r.user, r.id, r.body));
        // favourites and history
        on("POST", "/api/collect/add", true, PLAIN, (s, r) -> s.collect(r.user, r.body));
        on("DELETE", "/api/collect/delete/" + id, true, PLAIN, (s, r) -> s.uncollect(r.user, r.id));
        on("POST", "/api/houses/collected", true, GRID, (s, r) -> s.collected(r.user, r.body));
        on("POST", "/api/houses/viewed", true, GRID, (s, r) -> s.viewed(r.user, r.body));
        // guests
        on("POST", "/api/user-guests", true, PLAIN, (s, r) -> s.addGuest(r.user, r.body));
        on("PUT", "/api/user-guests/" + id, true, PLAIN, (s, r) -> s.editGuest(r.user, r.id, r.body));
        on("DELETE", "/api/user-guests/" + id, true, PLAIN, (s, r) -> s.deleteGuest(r.user, r.id));
        on("POST", "/api/user-guests/grid", true, GRID, (s, r) -> s.guests(r.user, r.body));
        // orders, reviews, messages
        on("POST", "/api/order/reserveorder", true, PLAIN, (s, r) -> s.reserve(r.user, r.body));
        on("POST", "/api/order/list", true, GRID, (s, r) -> s.orders(r.user, r.body));
        on("POST", "/api/order/order-detail", true, PLAIN, (s, r) -> s.orderDetail(r.user, r.body));
        on("POST", "/api/order/cost-detail", true, LIST, (s, r) -> s.costDetail(r.user, r.body));
        on("POST", "/api/reviews/unit-by-order", true, PLAIN, (s, r) -> s.review(r.user, r.body));
        on("POST", "/api/reviews/grid", true, GRID, (s, r) -> s.myReviews(r.user, r.body));
        on("POST", "/api/messages/grid", true, GRID, (s, r) -> s.messages(r.user, r.body));
    }

    private static MockResponse handle(RecordedRequest rq) {
        Store st = store;
        if (st == null) {
            return new MockResponse().setResponseCode(503);
        }
        String path = rq.getPath();
        int q = path.indexOf('?');
        path = q >= 0 ? path.substring(0, q) : path;
        if ("GET".equals(rq.getMethod()) && path.startsWith("/files/")) {
            Store.Media m = st.file(path.substring("/files/".length()));
            return m == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", m.type).setBody(new Buffer().write(m.bytes));
        }
        for (Route route : ROUTES) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(rq.getMethod()) || !matcher.matches()) {
                continue;
            }
            Req r = request(st, rq, matcher);
            JsonObject env;
            try {
                env = route.auth && r.user == null ? fail(401, "请先登录") : route.handler.run(st, r);
            } catch (Refused e) {
                env = fail(e.code, e.getMessage());
            } catch (RuntimeException e) {
                env = fail(400, "请求参数有误");
            }
            // list screens read data.list / data without checking success: never leave them null
            if (env.get("data").isJsonNull() && route.kind != PLAIN) {
                env.add("data", route.kind == GRID ? page(r.body, Collections.emptyList(), x -> x) : new JsonArray());
            }
            return json(200, env);
        }
        return json(404, fail(404, "接口不存在"));
    }

    private static Req request(Store st, RecordedRequest rq, Matcher matcher) {
        Req r = new Req();
        String auth = rq.getHeader("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.token = auth.substring("Bearer ".length()).trim();
            r.user = st.userOf(r.token);
        }
        r.raw = rq.getBody().clone().readByteArray();
        r.contentType = rq.getHeader("Content-Type");
        if (matcher.groupCount() > 0) {
            r.id = Integer.parseInt(matcher.group(1));
        }
        if (r.contentType == null || !r.contentType.startsWith("multipart/")) {
            try {
                JsonElement e = new JsonParser().parse(new String(r.raw, UTF_8));
                if (e.isJsonObject()) {
                    r.body = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: an empty body
            }
        }
        return r;
    }

    private static MockResponse json(int status, JsonObject env) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(env));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A business refusal: answered as HTTP 200 with success:false, this code and the message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void need(boolean condition, int code, String message) {
        if (!condition) {
            throw new Refused(code, message);
        }
    }

    static JsonObject ok(String message, Object data) {
        return o("success", true, "code", 0, "message", message, "data", data);
    }

    static JsonObject fail(int code, String message) {
        return o("success", false, "code", code, "message", message, "data", null);
    }

    /** An object from key, value pairs; values are converted by el. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            j.add((String) kv[k], el(kv[k + 1]));
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static List<Integer> nums(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(x.getAsInt());
            }
        }
        return list;
    }

    /** A page {pagination{current,pageSize,total}, list} of rows, from the request's (or Request's) pagination. */
    static <T> JsonObject page(JsonObject body, List<T> rows, java.util.function.Function<T, Object> row) {
        JsonObject p = body.has("pagination") ? obj(body, "pagination") : obj(body, "Pagination");
        int current = Math.max(1, num(p, "current", 1));
        int size = Math.min(100, Math.max(1, num(p, "pageSize", 10)));
        JsonArray list = new JsonArray();
        for (long k = (long) (current - 1) * size; k < Math.min(rows.size(), (long) current * size); k++) {
            list.add(el(row.apply(rows.get((int) k))));
        }
        return o("pagination", o("current", current, "pageSize", size, "total", rows.size()), "list", list);
    }

    // ---------------------------------------------------------------- multipart

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String type;
        byte[] bytes;
    }

    static List<Part> parts(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) {
            return parts;
        }
        String text = new String(body, ISO_8859_1);
        String delimiter = "\r\n--" + b.group(1);
        text = "\r\n" + text;
        int pos = text.indexOf(delimiter);
        while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
            int headStart = text.indexOf("\r\n", pos + delimiter.length()) + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = headEnd < 0 ? -1 : text.indexOf(delimiter, headEnd + 4);
            if (headStart < 2 || next < 0) {
                break;
            }
            String head = new String(text.substring(headStart, headEnd).getBytes(ISO_8859_1), UTF_8);
            Part part = new Part();
            part.name = find(head, "(?i);\\s*name=\"([^\"]*)\"");
            part.fileName = find(head, "(?i);\\s*filename=\"([^\"]*)\"");
            part.type = find(head, "(?im)^content-type:\\s*(\\S+)\\s*$");
            part.bytes = text.substring(headEnd + 4, next).getBytes(ISO_8859_1);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
