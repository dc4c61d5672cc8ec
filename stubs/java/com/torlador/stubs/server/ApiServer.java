/*
 * Stand-in for the app's API server (a stand-in, not the real service). A small HTTP server
 * (JDK com.sun.net.httpserver + Gson) on the loopback interface that answers the endpoints of the
 * app's Retrofit clients (com.torlador.network.client.*) from its seed data (stubs/server/seed.json)
 * and from what it keeps in memory (accounts, sessions, favourites, groups, e-mail subscriptions,
 * redeemed promo codes). "E-mailed" links are written to stdout as app-link URLs.
 *
 * Start alone:  java -cp <classes>:gson-2.10.1.jar com.torlador.stubs.server.ApiServer [port [seed.json]]
 *               (port 0 = a free port; seed default stubs/server/seed.json relative to the working
 *               directory, or -Dstubs.server.seed=...; else the class-path resource stubs/server/seed.json)
 * From code:    ApiServer.Running s = ApiServer.start(0); s.baseUrl(); s.lastLink(email); s.stop();
 * The app's base URL setting (baseUrl and baseUrlNeue alike) is s.baseUrl(), e.g. http://127.0.0.1:PORT/ ;
 * leading "api/", "neue/" or "v<n>/" path segments are ignored, so a base URL ending in one works too.
 *
 * Auth: the session token of the login, in the header X-TorlaDor-Token (also accepted: Authorization:
 * Bearer <token>, or query ?token=). Errors: HTTP status with {"code", "title", "message", "messages"}
 * (401 not logged in / wrong password, 403 not allowed, 404 unknown id or link, 409 conflict, 400 bad input).
 *
 * Wire format: the app's Gson types' @SerializedName; for types the tree lacks, the snake_case of the
 * Kotlin member name (timeZone -> time_zone, snowPackSummary -> snow_pack_summary). Dates
 * "yyyy-MM-dd HH:mm:ss" in UTC (the app's DateUtcAdapter), except location-local times (sunrise,
 * sunset, trail history: the location's clock, as DateAdapter reads them), forecast days "yyyy-MM-dd",
 * and default_trial.access_end_date ISO-8601 "yyyy-MM-dd'T'HH:mm:ss'Z'" (UtcDateTypeAdapter).
 *
 * Endpoints of the clients in the tree (request body type -> answer type):
 *   GET  points/nearby?latitude&longitude&forecast&limit&offset  -> [MountainResult] by distance
 *   GET  points/search?term                 -> [MountainResult] name/slug/state/range contains term
 *   GET  points/{id} | points/byslug/{slug} -> MountainResult with forecast (7 days x 24 hours), current, trail_quality
 *   GET  user/points ; PUT user/points {point_ids}  -> [MountainResult] the user's favourites (auth)
 *   GET  basecamp                           -> BaseCampResult {user, favorites{points}, articles}
 *   GET  articles?limit&offset | articles/{id} | articles/byslug/{slug} -> [ArticleResult] | ArticleResult
 *   GET  avalanche/{id|slug} | avalanche/{id}/forecasts?limit | avalanche/{id}/forecasts/{forecastId}
 *                                           -> {"avalanche": AvalancheZoneResult}
 *   GET  location/{id|slug}/avalanche       -> {"location": MountainResult, "avalanche": AvalancheZoneResult|null}
 *   GET  dailysummits | dailysummits/featured | dailysummits/{id} | dailysummits/byname/{slug}
 *        | dailysummits/{id}/post/{postId}   -> [DailySummitResult] | DailySummitResult (same shape as DailyReadResult)
 *   POST event {type, detail_one, ...}      -> {} (logged)
 *   GET  user -> {user: UserResultNeue};  GET user/info, user/check -> UserResult;  POST user/info {name, zipcode} -> UserResult
 *   POST user/login/email {email}           -> {email, link_sent}: link sent (logged) unless the account has a password
 *   POST user/login/link/request {email}    -> {email, link_sent}
 *   POST user/login/link/verify {payload, device_id}   -> {email, user, messages}
 *   POST user/login/password {email, password, device_id} -> {user}
 *   POST user/logout {device_id}            -> {} (ends the session of the token)
 *   POST user/register/link/request {email, trial_requested} -> {email, link_sent, default_trial}
 *   POST user/register/link/verify {payload, trial_requested, device_id} -> {email, user, messages}
 *   POST user/settings/password {password}  -> {user, password_changed}
 *   POST user/settings/password/link/request {email} -> {email, link_sent}
 *   POST user/settings/password/link/verify {payload, password, device_id} -> {email, user, password_reset}
 *   POST user/settings/units {units}        -> {user}     ("imperial" | "metric")
 *   GET  user/settings/promo-code           -> {user, promo_codes: [{code, description, days, redeemed_at, access_end_date}]}
 *   POST user/settings/promo-code {code}    -> {code, user, messages}   (seed promo codes; the trial code too)
 *   POST user/settings/email/link/request {email} -> {email, link_sent};  .../email/link/verify {payload} -> {email, user, email_changed}
 *   POST user/settings/delete/link/request  -> {email, link_sent};  .../delete/link/verify {payload} -> {email, user_deleted}
 *   GET  user/settings/email/subscriptions ; POST ... {ids} -> {subscriptions: [{id, name, is_subscribed}]}
 *   GET  user/group ; POST user/group {email} ; DELETE user/group/{id}?user_type -> {members: [{id, email, type}]}
 *        (group parent only; type "pending" | "active"; POST logs a join link)
 *   POST user/group/leave                   -> {user};  POST user/group/join/link/verify {payload, device_id} -> {email, user, messages}
 *   POST user/upgrade/android {token, order_id, sku, pro_type} -> {user: UserResult}
 *
 * Paths for the clients the tree lacks (the network layer's MapClient, MetaClient, DailyReadClient,
 * FeedbackClient and ValidationClient must use these):
 *   GET  map/layers                         -> [MapBaseLayerResult]                    (MapClient.fetchMapBaseLayers)
 *   GET  map/layers/byslug/{slug}           -> [MapBaseLayerResult], 0 or 1 entries    (fetchMapBaseLayersWithSlug)
 *   POST map/sources  body [OverlayNetworkConfigRequest] (a single object is accepted too)
 *                                           -> {"categories": [TileSourceCategoryResult], "sources": [TileSourceResult]}
 *                                              (fetchMapSources, and fetchMapSourcesBySlug with a one-entry list;
 *                                              a source is picked by short_name, else slug)
 *   GET  meta/pricing                       -> MetaPricingResult {"default_trial": DefaultTrialResult}  (MetaClient)
 *   GET  dailyreads | dailyreads/featured | dailyreads/{id} | dailyreads/byslug/{slug} -> [DailyReadResult] | DailyReadResult
 *   GET  dailyreads/post/{postId}           -> DailyReadResult of the read holding the post, with "post" = that post
 *   POST feedback {email, feedback}         -> {"success": true} (logged)               (FeedbackClient.sendFeedback)
 *   POST validate/email {email, type}       -> {"success": bool, "suggestion": String|null} (ValidationClient.validateEmail)
 *
 * Web pages and files (URLs the answers carry; base = the Host the request came to):
 *   pages/learn/post/{slug}, pages/dailysummit/{slug}/post/{id} (All-Access posts gated by the token
 *   header), pages/avalanche/{slug}/{forecastId}, pages/info/{name}; images/...png; tiles/...;
 *   map/styles/{slug}.json; GET / lists the routes.
 *
 * Logged links (host = seed link_host, default mountainwx.example; p = one-time payload, valid 1 day):
 *   https://HOST/user/login/verify?p=P                 https://HOST/user/register/verify?p=P&trial_requested=true|false
 *   https://HOST/user/settings/email/verify?p=P        https://HOST/user/settings/password/verify?p=P
 *   https://HOST/user/settings/delete/verify?p=P       https://HOST/user/group/join/verify?p=P
 */
package com.torlador.stubs.server;

import com.android.vending.billing.PlayStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torlador.stubs.server.Accounts.Account;
import com.torlador.stubs.server.Accounts.Member;
import com.torlador.stubs.server.Pages.Raw;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.torlador.stubs.server.Accounts.userNeue;
import static com.torlador.stubs.server.Accounts.userOld;
import static com.torlador.stubs.server.Data.byIdOrSlug;
import static com.torlador.stubs.server.Data.byKey;
import static com.torlador.stubs.server.Data.i;
import static com.torlador.stubs.server.Data.list;
import static com.torlador.stubs.server.Data.obj;
import static com.torlador.stubs.server.Data.page;
import static com.torlador.stubs.server.Data.s;

public final class ApiServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** A started server. */
    public static final class Running {
        private final HttpServer server;
        private final ExecutorService executor;
        private final Accounts accounts;

        private Running(HttpServer server, ExecutorService executor, Accounts accounts) {
            this.server = server;
            this.executor = executor;
            this.accounts = accounts;
        }

        public int port() { return server.getAddress().getPort(); }

        public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

        /** Every "e-mailed" link so far, as "email url". */
        public List<String> links() { synchronized (accounts) { return new ArrayList<>(accounts.sentLinks); } }

        /** Every feedback message received so far, as "email message". */
        public List<String> feedback() { synchronized (accounts) { return new ArrayList<>(accounts.feedback); } }

        /** The last link e-mailed to the address, or null. */
        public String lastLink(String email) {
            List<String> all = links();
            for (int k = all.size() - 1; k >= 0; k--)
                if (all.get(k).startsWith(email.trim() + " ")) return all.get(k).substring(email.trim().length() + 1);
            return null;
        }

        public void stop() {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.server.port", 8080);
        Running running = start(port, args.length > 1 ? args[1] : System.getProperty("stubs.server.seed", DEFAULT_SEED));
        System.out.println("[api-stand-in] listening on " + running.baseUrl());
    }

    public static Running start(int port) throws IOException {
        return start(port, System.getProperty("stubs.server.seed", DEFAULT_SEED));
    }

    /** Binds to the loopback interface only; port 0 picks a free port. */
    public static Running start(int port, String seedPath) throws IOException {
        ApiServer api = new ApiServer(Data.load(seedPath));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", api::handle);
        server.setExecutor(executor);
        server.start();
        return new Running(server, executor, api.accounts);
    }

    // region Plumbing

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, String path, Pattern pattern, List<String> names, Handler handler) {}

    /** One request: normalised path, path and query parameters, body, session token, base URL. */
    static final class Req {
        final String method, path, base, token;
        final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        final String rawBody;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.US);
            String p = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").replaceFirst("^((api|neue|v\\d+)/)+", "");
            path = URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8);
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            String t = ex.getRequestHeaders().getFirst("X-TorlaDor-Token");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if ((t == null || t.isBlank()) && auth != null) t = auth.replaceFirst("^(Bearer|Token)\\s+", "");
            token = t != null && !t.isBlank() ? t.trim() : query.get("token");
            rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String q(String k, String def) { return query.getOrDefault(k, def); }

        int q(String k, int def) {
            try { return Integer.parseInt(q(k, String.valueOf(def)).trim()); } catch (NumberFormatException e) { throw new HttpError(400, "Bad value for " + k + "."); }
        }

        double dbl(String k) {
            try { return Double.parseDouble(q(k, "")); } catch (NumberFormatException e) { throw new HttpError(400, k + " is required."); }
        }

        String p(String k) { return params.get(k); }

        long id(String k) {
            try { return Long.parseLong(params.get(k)); } catch (NumberFormatException e) { throw new HttpError(404, "Not found."); }
        }

        JsonElement json() {
            if (rawBody.isBlank()) return new JsonObject();
            try { return JsonParser.parseString(rawBody); } catch (RuntimeException e) { throw new HttpError(400, "The request body is not JSON."); }
        }

        JsonObject body() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }

        /** The first of the names the body carries (the app's field names, and the likely variants). */
        String field(String... names) {
            JsonObject b = body();
            for (String n : names) if (Data.has(b, n) && b.get(n).isJsonPrimitive()) return b.get(n).getAsString();
            return null;
        }

        String required(String name, String... alternatives) {
            String[] names = new String[alternatives.length + 1];
            names[0] = name;
            System.arraycopy(alternatives, 0, names, 1, alternatives.length);
            String v = field(names);
            if (v == null || v.isBlank()) throw new HttpError(400, name.replace('_', ' ') + " is required.");
            return v.trim();
        }

        boolean flag(String... names) {
            String v = field(names);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        JsonArray array(String... names) {
            JsonObject b = body();
            for (String n : names) if (Data.has(b, n) && b.get(n).isJsonArray()) return b.getAsJsonArray(n);
            return json().isJsonArray() ? json().getAsJsonArray() : new JsonArray();
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final boolean quiet = Boolean.getBoolean("stubs.server.quiet");
    private final List<Route> routes = new ArrayList<>();
    private final Data data;
    private final Accounts accounts;
    private final Pages pages;

    private ApiServer(Data data) {
        this.data = data;
        this.accounts = new Accounts(data);
        this.pages = new Pages(data);
        routes();
    }

    /** "{name}" matches one path segment, "{*}" the rest of the path. */
    private void on(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append(m.group(1).equals("*") ? "(.+)" : "([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, path, Pattern.compile(regex.toString()), names, handler));
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int k = 0; k < route.names.size(); k++) r.params.put(route.names.get(k), m.group(k + 1));
            return route.handler.handle(r);
        }
        throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            int status = 200;
            Object result;
            String what = ex.getRequestMethod() + " " + ex.getRequestURI();
            try {
                Req r = new Req(ex);
                synchronized (accounts) { result = dispatch(r); }
            } catch (HttpError e) {
                status = e.status;
                result = obj("code", e.status, "title", "Oops!", "message", e.getMessage(), "messages", List.of(e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = obj("code", 500, "title", "Oops!", "message", "Server error: " + e, "messages", List.of("Server error."));
            }
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (result instanceof Raw raw) {
                status = raw.status();
                body = raw.body();
                type = raw.type();
            } else {
                body = gson.toJson(result == null ? Map.of() : result).getBytes(StandardCharsets.UTF_8);
            }
            if (!quiet) System.out.println("[api-stand-in] " + what + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        }
    }

    private static <T> T found(T value) {
        if (value == null) throw new HttpError(404, "Not found.");
        return value;
    }

    private Account user(Req r) {
        Account a = accounts.byToken(r.token);
        if (a == null) throw new HttpError(401, "Please log in.");
        return a;
    }

    private static HttpError badLink() {
        return new HttpError(404, "This link is invalid or has expired. Please request a new one.");
    }

    // endregion

    // region Answers

    private List<Map<String, Object>> points(List<JsonObject> ps, boolean forecast, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(data.pointJson(p, forecast, base));
        return out;
    }

    private List<JsonObject> favorites(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : a.favorites) if (data.point(id) != null) out.add(data.point(id));
        return out;
    }

    private List<Map<String, Object>> articles(List<JsonObject> as, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject a : as) out.add(data.articleJson(a, base));
        return out;
    }

    private Map<String, Object> defaultTrial() {
        JsonObject t = data.seed.getAsJsonObject("default_trial");
        Instant end = Instant.now().plus(i(t, "days", 14), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS);
        return obj("code", s(t, "code", ""), "access_end_date", DateTimeFormatter.ISO_INSTANT.format(end), "duration_message", s(t, "duration_message", null));
    }

    private Map<String, Object> subscriptions(Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject sub : list(data.seed, "email_subscriptions"))
            out.add(obj("id", s(sub, "id", ""), "name", s(sub, "name", ""), "is_subscribed", a.subscriptions.contains(s(sub, "id", ""))));
        return obj("subscriptions", out);
    }

    private Map<String, Object> members(Account parent) { return obj("members", accounts.membersJson(parent)); }

    private static Account groupParent(Account a) {
        if (!"a".equals(a.proStatus) || !"p".equals(a.proType)) throw new HttpError(403, "Only the owner of a group plan can manage its members.");
        return a;
    }

    /** Redeems a seed promo code (once per account) and grants All-Access for its days. */
    private List<String> redeem(Account a, String code) {
        JsonObject promo = byKey(list(data.seed, "promo_codes"), "code", code.trim());
        if (promo == null) throw new HttpError(404, "That code is not valid.");
        String c = s(promo, "code", "");
        for (Map<String, Object> used : a.redeemed) if (c.equals(used.get("code"))) throw new HttpError(409, "This code has already been used on your account.");
        Accounts.grant(a, i(promo, "days", 0));
        a.redeemed.add(obj("code", c, "description", s(promo, "description", ""), "days", i(promo, "days", 0),
            "redeemed_at", Data.utc(Instant.now()), "access_end_date", Data.utc(a.paidUntil)));
        return List.of(s(promo, "description", c) + ": All-Access is active until " + Accounts.until(a) + ".");
    }

    private static final Map<String, String> DOMAIN_TYPOS = Map.of("gmial.com", "gmail.com", "gmai.com", "gmail.com", "gamil.com", "gmail.com",
        "gmail.con", "gmail.com", "hotmial.com", "hotmail.com", "yahooo.com", "yahoo.com", "yaho.com", "yahoo.com", "outlok.com", "outlook.com");

    private static Map<String, Object> validateEmail(String email) {
        String e = email == null ? "" : email.trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return obj("success", false, "suggestion", "Please enter a valid e-mail address.");
        String domain = e.substring(e.indexOf('@') + 1).toLowerCase(Locale.US);
        String fix = DOMAIN_TYPOS.get(domain);
        if (fix == null && domain.endsWith(".con")) fix = domain.substring(0, domain.length() - 4) + ".com";
        return fix == null ? obj("success", true, "suggestion", null)
            : obj("success", false, "suggestion", "Did you mean " + e.substring(0, e.indexOf('@') + 1) + fix + "?");
    }

    // endregion

    private void routes() {
        on("GET", "", r -> {
            List<String> all = new ArrayList<>();
            for (Route route : routes) all.add(route.method + " /" + route.path);
            return obj("name", "TorlaDor API stand-in", "routes", all);
        });

        // Locations and favourites
        on("GET", "points/nearby", r -> points(page(data.nearby(r.dbl("latitude"), r.dbl("longitude")), r.q("offset", 0), r.q("limit", 20)),
            Boolean.parseBoolean(r.q("forecast", "false")), r.base));
        on("GET", "points/search", r -> points(data.search(r.q("term", "")), false, r.base));
        on("GET", "points/byslug/{slug}", r -> data.pointJson(found(byKey(data.points(), "slug", r.p("slug"))), true, r.base));
        on("GET", "points/{id}", r -> data.pointJson(found(data.point(r.id("id"))), true, r.base));
        on("GET", "user/points", r -> points(favorites(user(r)), true, r.base));
        on("PUT", "user/points", r -> {
            Account a = user(r);
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : r.array("point_ids", "ids")) {
                long id = e.getAsLong();
                if (data.point(id) == null) throw new HttpError(404, "Unknown location " + id + ".");
                if (!ids.contains(id)) ids.add(id);
            }
            a.favorites.clear();
            a.favorites.addAll(ids);
            return points(favorites(a), true, r.base);
        });
        on("GET", "basecamp", r -> {
            Account a = accounts.byToken(r.token);
            List<Map<String, Object>> favs = a == null ? null : points(favorites(a), true, r.base);
            return obj("user", a == null ? null : userOld(a, r.token, favs), "favorites", a == null ? null : obj("points", favs),
                "articles", articles(page(data.articles(), 0, 5), r.base));
        });

        // Articles
        on("GET", "articles", r -> articles(page(data.articles(), r.q("offset", 0), r.q("limit", 20)), r.base));
        on("GET", "articles/byslug/{slug}", r -> data.articleJson(found(byKey(data.articles(), "slug", r.p("slug"))), r.base));
        on("GET", "articles/{id}", r -> data.articleJson(found(byKey(data.articles(), "id", String.valueOf(r.id("id")))), r.base));

        // Avalanche zones
        on("GET", "avalanche/{zone}/forecasts/{forecastId}", r -> {
            JsonObject z = found(byIdOrSlug(data.zones(), r.p("zone")));
            JsonObject f = found(byKey(list(z, "forecasts"), "id", r.p("forecastId")));
            return obj("avalanche", data.zoneJson(z, List.of(f), r.base));
        });
        on("GET", "avalanche/{zone}/forecasts", r -> {
            JsonObject z = found(byIdOrSlug(data.zones(), r.p("zone")));
            return obj("avalanche", data.zoneJson(z, page(Data.zoneForecasts(z), 0, r.q("limit", 100)), r.base));
        });
        on("GET", "avalanche/{zone}", r -> {
            JsonObject z = found(byIdOrSlug(data.zones(), r.p("zone")));
            return obj("avalanche", data.zoneJson(z, Data.zoneForecasts(z), r.base));
        });
        on("GET", "location/{location}/avalanche", r -> {
            JsonObject p = found(byIdOrSlug(data.points(), r.p("location")));
            JsonObject z = data.zoneFor(p);
            return obj("location", data.pointJson(p, false, r.base), "avalanche", z == null ? null : data.zoneJson(z, Data.zoneForecasts(z), r.base));
        });

        // Daily reads: "dailyreads" (DailyReadClient) and "dailysummits" (DailySummitClient) serve the same reads
        for (String root : List.of("dailyreads", "dailysummits")) {
            on("GET", root, r -> {
                List<Map<String, Object>> out = new ArrayList<>();
                for (JsonObject dr : data.dailyReads()) out.add(data.dailyReadJson(dr, null, r.base));
                return out;
            });
            on("GET", root + "/featured", r -> data.dailyReadJson(data.featuredDailyRead(), null, r.base));
            on("GET", root + "/byslug/{slug}", r -> data.dailyReadJson(found(byKey(data.dailyReads(), "slug", r.p("slug"))), null, r.base));
            on("GET", root + "/byname/{slug}", r -> data.dailyReadJson(found(byKey(data.dailyReads(), "slug", r.p("slug"))), null, r.base));
            on("GET", root + "/post/{postId}", r -> {
                JsonObject dr = found(data.readOfPost(r.id("postId")));
                return data.dailyReadJson(dr, byKey(list(dr, "posts"), "id", r.p("postId")), r.base);
            });
            on("GET", root + "/{id}/post/{postId}", r -> {
                JsonObject dr = found(byKey(data.dailyReads(), "id", String.valueOf(r.id("id"))));
                return data.dailyReadJson(dr, found(byKey(list(dr, "posts"), "id", String.valueOf(r.id("postId")))), r.base);
            });
            on("GET", root + "/{id}", r -> data.dailyReadJson(found(byKey(data.dailyReads(), "id", String.valueOf(r.id("id")))), null, r.base));
        }

        // Map base layers and overlay sources
        on("GET", "map/layers", r -> {
            List<JsonObject> layers = list(data.seed, "map_layers");
            layers.sort(Comparator.comparingInt(m -> i(m, "sort_weight", 0)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject m : layers) out.add(data.layerJson(m, r.base));
            return out;
        });
        on("GET", "map/layers/byslug/{slug}", r -> {
            JsonObject m = byKey(list(data.seed, "map_layers"), "slug", r.p("slug"));
            if (m == null) m = byKey(list(data.seed, "map_layers"), "short_name", r.p("slug"));
            return m == null ? List.of() : List.of(data.layerJson(m, r.base));
        });
        on("POST", "map/sources", r -> {
            JsonElement body = r.json();
            List<JsonObject> requests = new ArrayList<>();
            if (body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) requests.add(e.getAsJsonObject());
            else if (body.isJsonObject()) requests.add(body.getAsJsonObject());
            List<Map<String, Object>> sources = new ArrayList<>();
            List<JsonObject> all = list(data.seed, "tile_sources");
            for (JsonObject req : requests) {
                JsonObject src = Data.has(req, "short_name") ? byKey(all, "short_name", s(req, "short_name", "")) : Data.has(req, "slug") ? byKey(all, "slug", s(req, "slug", "")) : null;
                if (src != null) sources.add(data.sourceJson(src, req, r.base));
            }
            return obj("categories", data.categoriesJson(), "sources", sources);
        });
        on("GET", "map/styles/{name}", r -> found(pages.style(r.p("name").replaceFirst("\\.json$", ""))));

        // Meta, feedback, validation, analytics
        on("GET", "meta/pricing", r -> obj("default_trial", defaultTrial()));
        on("POST", "feedback", r -> {
            System.out.println("[api-stand-in] feedback from " + r.field("email") + ": " + r.field("feedback", "message"));
            synchronized (accounts) { accounts.feedback.add(r.field("email") + " " + r.field("feedback", "message")); }
            return obj("success", true);
        });
        on("POST", "validate/email", r -> validateEmail(r.field("email")));
        on("POST", "event", r -> {
            if (!quiet) System.out.println("[api-stand-in] event " + r.field("type") + " " + r.field("detail_one"));
            return obj();
        });

        // User and sign-in
        on("GET", "user", r -> obj("user", userNeue(user(r), r.token)));
        on("GET", "user/info", r -> {
            Account a = user(r);
            return userOld(a, r.token, points(favorites(a), false, r.base));
        });
        on("POST", "user/info", r -> {
            Account a = user(r);
            if (r.field("name") != null) a.name = r.field("name");
            if (r.field("zipcode") != null) a.zipcode = r.field("zipcode");
            return userOld(a, r.token, points(favorites(a), false, r.base));
        });
        on("GET", "user/check", r -> userOld(user(r), r.token, null));
        on("POST", "user/login/email", r -> {
            Account a = accounts.byEmail(r.required("email"));
            if (a == null) throw new HttpError(404, "No account exists for " + r.field("email") + ".");
            if (a.password != null) return obj("email", a.email, "link_sent", false);
            accounts.sendLink("login", a.email, a.id, "", "Your login link");
            return obj("email", a.email, "link_sent", true);
        });
        on("POST", "user/login/link/request", r -> {
            Account a = accounts.byEmail(r.required("email"));
            if (a == null) throw new HttpError(404, "No account exists for " + r.field("email") + ".");
            accounts.sendLink("login", a.email, a.id, "", "Your login link");
            return obj("email", a.email, "link_sent", true);
        });
        on("POST", "user/login/link/verify", r -> {
            String[] link = accounts.useLink("login", r.required("payload"));
            Account a = link == null ? null : accounts.byId(Long.parseLong(link[1]));
            if (a == null) throw badLink();
            return obj("email", a.email, "user", userNeue(a, accounts.login(a)), "messages", List.of());
        });
        on("POST", "user/login/password", r -> {
            Account a = accounts.byEmail(r.required("email"));
            if (a == null || a.password == null || !a.password.equals(r.field("password"))) throw new HttpError(401, "Incorrect e-mail or password.");
            return obj("user", userNeue(a, accounts.login(a)));
        });
        on("POST", "user/logout", r -> {
            if (r.token != null) accounts.logout(r.token);
            return obj();
        });
        on("POST", "user/register/link/request", r -> {
            String email = r.required("email");
            if (!(boolean) validateEmail(email).get("success")) throw new HttpError(400, "Please enter a valid e-mail address.");
            if (accounts.byEmail(email) != null) throw new HttpError(409, "An account already exists for " + email + ". Please log in.");
            boolean trial = r.flag("trial_requested");
            accounts.sendLink("register", email, 0, String.valueOf(trial), "Finish creating your account");
            return obj("email", email, "link_sent", true, "default_trial", trial ? defaultTrial() : null);
        });
        on("POST", "user/register/link/verify", r -> {
            String[] link = accounts.useLink("register", r.required("payload"));
            if (link == null) throw badLink();
            Account a = accounts.byEmail(link[0]);
            List<String> messages = new ArrayList<>();
            if (a == null) {
                a = accounts.create(link[0]);
                messages.add("Welcome to TorlaDor! Your account for " + a.email + " is ready.");
                if (r.flag("trial_requested") || Boolean.parseBoolean(link[2]))
                    messages.addAll(redeem(a, s(data.seed.getAsJsonObject("default_trial"), "code", "")));
            }
            return obj("email", a.email, "user", userNeue(a, accounts.login(a)), "messages", messages);
        });
        on("POST", "user/settings/password", r -> {
            Account a = user(r);
            a.password = r.required("password");
            return obj("user", userNeue(a, r.token), "password_changed", true);
        });
        on("POST", "user/settings/password/link/request", r -> {
            Account a = accounts.byEmail(r.required("email"));
            if (a == null) throw new HttpError(404, "No account exists for " + r.field("email") + ".");
            accounts.sendLink("password", a.email, a.id, "", "Reset your password");
            return obj("email", a.email, "link_sent", true);
        });
        on("POST", "user/settings/password/link/verify", r -> {
            String password = r.required("password");
            String[] link = accounts.useLink("password", r.required("payload"));
            Account a = link == null ? null : accounts.byId(Long.parseLong(link[1]));
            if (a == null) throw badLink();
            a.password = password;
            return obj("email", a.email, "user", userNeue(a, accounts.login(a)), "password_reset", true);
        });
        on("POST", "user/settings/units", r -> {
            Account a = user(r);
            a.units = r.required("units", "unit");
            return obj("user", userNeue(a, r.token));
        });
        on("GET", "user/settings/promo-code", r -> {
            Account a = user(r);
            return obj("user", userNeue(a, r.token), "promo_codes", a.redeemed);
        });
        on("POST", "user/settings/promo-code", r -> {
            Account a = user(r);
            List<String> messages = redeem(a, r.required("code", "promo_code", "promoCode"));
            return obj("code", a.redeemed.get(a.redeemed.size() - 1).get("code"), "user", userNeue(a, r.token), "messages", messages);
        });
        on("POST", "user/settings/email/link/request", r -> {
            Account a = user(r);
            String email = r.required("email");
            Account other = accounts.byEmail(email);
            if (other != null && other != a) throw new HttpError(409, "Another account already uses " + email + ".");
            accounts.sendLink("email", email, a.id, email, "Confirm your new e-mail address");
            return obj("email", email, "link_sent", true);
        });
        on("POST", "user/settings/email/link/verify", r -> {
            String[] link = accounts.useLink("email", r.required("payload"));
            Account a = link == null ? null : accounts.byId(Long.parseLong(link[1]));
            if (a == null) throw badLink();
            a.email = link[2];
            String token = accounts.byToken(r.token) == a ? r.token : accounts.login(a);
            return obj("email", a.email, "user", userNeue(a, token), "email_changed", true);
        });
        on("POST", "user/settings/delete/link/request", r -> {
            Account a = user(r);
            accounts.sendLink("delete", a.email, a.id, "", "Confirm deleting your account");
            return obj("email", a.email, "link_sent", true);
        });
        on("POST", "user/settings/delete/link/verify", r -> {
            String[] link = accounts.useLink("delete", r.required("payload"));
            Account a = link == null ? null : accounts.byId(Long.parseLong(link[1]));
            if (a == null) throw badLink();
            accounts.delete(a);
            return obj("email", a.email, "user_deleted", true);
        });
        on("GET", "user/settings/email/subscriptions", r -> subscriptions(user(r)));
        on("POST", "user/settings/email/subscriptions", r -> {
            Account a = user(r);
            a.subscriptions.clear();
            for (JsonElement e : r.array("ids", "subscription_ids", "subscriptions")) {
                String id = e.getAsString();
                if (byKey(list(data.seed, "email_subscriptions"), "id", id) == null) throw new HttpError(404, "Unknown subscription " + id + ".");
                a.subscriptions.add(id);
            }
            return subscriptions(a);
        });

        // Groups
        on("GET", "user/group", r -> members(groupParent(user(r))));
        on("POST", "user/group", r -> {
            Account parent = groupParent(user(r));
            String email = r.required("email");
            if (!(boolean) validateEmail(email).get("success")) throw new HttpError(400, "Please enter a valid e-mail address.");
            if (email.equalsIgnoreCase(parent.email)) throw new HttpError(409, "You are already the owner of this group.");
            for (Member m : parent.group) if (m.email.equalsIgnoreCase(email)) throw new HttpError(409, email + " is already in your group.");
            accounts.invite(parent, email);
            return members(parent);
        });
        on("DELETE", "user/group/{id}", r -> {
            Account parent = groupParent(user(r));
            Member member = null;
            for (Member m : parent.group) if (m.id == r.id("id")) member = m;
            accounts.removeMember(parent, found(member));
            return members(parent);
        });
        on("POST", "user/group/leave", r -> {
            Account a = user(r);
            Account parent = accounts.parentOf(a);
            if (!"c".equals(a.proType)) throw new HttpError(400, "You are not a member of a group.");
            if (parent != null) parent.group.removeIf(m -> m.email.equalsIgnoreCase(a.email));
            Accounts.endAccess(a);
            return obj("user", userNeue(a, r.token));
        });
        on("POST", "user/group/join/link/verify", r -> {
            String[] link = accounts.useLink("join", r.required("payload"));
            Account parent = link == null ? null : accounts.byId(Long.parseLong(link[1]));
            Account a = parent == null ? null : accounts.join(parent, Long.parseLong(link[2]), link[0]);
            if (a == null) throw badLink();
            return obj("email", a.email, "user", userNeue(a, accounts.login(a)),
                "messages", List.of("You have joined the All-Access group of " + parent.email + "."));
        });

        // Purchases: the app's billing answers the purchase; the server records it once Play's records know its token.
        on("POST", "user/upgrade/android", r -> {
            Account a = user(r);
            if (!PlayStore.Issued.contains(r.required("token", "purchase_token"))) throw new HttpError(402, "The purchase could not be verified.");
            String sku = r.required("sku");
            a.proStatus = "a";
            a.proType = "g".equals(r.field("pro_type")) ? "p" : "i"; // the plan bought: g(roup) makes a group parent
            a.paymentType = "a";
            a.paymentSource = "t";
            a.autoRenew = true;
            a.expiredAt = null;
            a.paidUntil = Instant.now().plus(sku.toLowerCase(Locale.US).contains("month") ? 31 : 366, ChronoUnit.DAYS);
            return obj("user", userOld(a, r.token, null));
        });

        // Web pages and files
        on("GET", "pages/learn/post/{slug}", r -> found(pages.article(r.p("slug"))));
        on("GET", "pages/dailysummit/{slug}/post/{id}", r -> {
            Account viewer = accounts.byToken(r.token);
            return found(pages.post(r.id("id"), viewer != null && "a".equals(viewer.proStatus)));
        });
        on("GET", "pages/avalanche/{slug}/{id}", r -> found(pages.avalanche(r.p("slug"), r.id("id"))));
        on("GET", "pages/info/{name}", r -> pages.info(r.p("name")));
        on("GET", "images/{*}", r -> Pages.image(r.path));
        on("GET", "tiles/{*}", r -> Pages.tile(r.path));
    }
}
