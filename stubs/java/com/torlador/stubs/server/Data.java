/*
 * Stand-in for the app's API server (a stand-in, not the real service): the seed data
 * (stubs/server/seed.json) and the content answers computed from it — locations with forecasts,
 * hourly data and history, avalanche zones, articles, daily reads, map base layers and overlay
 * sources. Field names follow the app's Gson types (com.torlador.model_poko.*); see ApiServer.
 */
package com.torlador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads a JSON seed, from the given file if it exists or else from the class-path resource, and
 * turns its records into insertion-ordered maps for locations, avalanche zones, articles, daily
 * reads, map layers and overlay sources. Small static helpers read optional JSON fields with
 * defaults, page lists and find records by id or slug. Each list accessor copies the seed array
 * into a new list and sorts it per call, so sorting never changes the seed. Forecast hours,
 * sunrise and sunset, trail history, post and article dates, and tile frame times are computed
 * from the current clock, the location's time zone and seeded values, so repeated calls shift with
 * the time of day. Weather variation mixes in each record's id, so one location gives the same
 * numbers for the same date and hour.
 */
final class Data {
    static final DateTimeFormatter API = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("EEE, MMM d h:mm a", Locale.US);
    static final String[] TILE_TYPES = {"points", "contours", "pixels", "rasters"};

    final JsonObject seed;
    final String linkHost;

    private Data(JsonObject seed) {
        this.seed = seed;
        this.linkHost = s(seed, "link_host", "mountainwx.example");
    }

    /** Reads the seed from the given path, else from the class path (stubs/server/seed.json). */
    static Data load(String path) throws IOException {
        Path file = Path.of(path);
        if (Files.isRegularFile(file)) {
            return new Data(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        }
        InputStream in = Data.class.getClassLoader().getResourceAsStream("stubs/server/seed.json");
        if (in == null) throw new IOException("seed data not found: " + file.toAbsolutePath());
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Data(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    // region JSON helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
    static String s(JsonObject o, String k, String def) { return has(o, k) ? o.get(k).getAsString() : def; }
    static int i(JsonObject o, String k, int def) { return has(o, k) ? o.get(k).getAsInt() : def; }
    static long l(JsonObject o, String k) { return o.get(k).getAsLong(); }
    static double d(JsonObject o, String k, double def) { return has(o, k) ? o.get(k).getAsDouble() : def; }
    static boolean b(JsonObject o, String k, boolean def) { return has(o, k) ? o.get(k).getAsBoolean() : def; }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static String utc(Instant t) { return t == null ? null : API.format(t.atZone(ZoneOffset.UTC)); }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), all.size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(limit, 0))));
    }

    static JsonObject byKey(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) if (has(o, key) && o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        return null;
    }

    /** Numeric path values are ids, anything else a slug. */
    static JsonObject byIdOrSlug(List<JsonObject> items, String idOrSlug) {
        return byKey(items, idOrSlug.matches("\\d+") ? "id" : "slug", idOrSlug);
    }

    private String appLink(String path) { return "https://" + linkHost + path; }

    // endregion

    // region Locations (MountainResult)

    List<JsonObject> points() { return list(seed, "points"); }

    JsonObject point(long id) { return byKey(points(), "id", String.valueOf(id)); }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    List<JsonObject> nearby(double lat, double lon) {
        List<JsonObject> all = points();
        all.sort(Comparator.comparingDouble(p -> distance(lat, lon, d(p, "lat", 0), d(p, "lon", 0))));
        return all;
    }

    /** Case-insensitive match on name, slug, state or range name. */
    List<JsonObject> search(String term) {
        String t = term.trim().toLowerCase(Locale.US);
        List<JsonObject> out = new ArrayList<>();
        if (t.isEmpty()) return out;
        for (JsonObject p : points()) {
            String hay = (s(p, "name", "") + " " + s(p, "slug", "") + " " + s(p.getAsJsonObject("state"), "name", "") + " "
                + s(p.getAsJsonObject("state"), "abbr", "") + " " + s(p.getAsJsonObject("range"), "name", "")).toLowerCase(Locale.US);
            if (hay.contains(t)) out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject p) -> !s(p, "name", "").toLowerCase(Locale.US).startsWith(t)).thenComparing(p -> s(p, "name", "")));
        return out;
    }

    Map<String, Object> pointJson(JsonObject p, boolean withForecast, String base) {
        ZoneId tz = ZoneId.of(s(p, "tz", "UTC"));
        String slug = s(p, "slug", "");
        Map<String, Object> m = obj(
            "id", l(p, "id"), "name", s(p, "name", ""), "slug", slug,
            "image_url", base + "/images/points/" + slug + ".png",
            "share_url", appLink("/location/" + slug),
            "latitude", d(p, "lat", 0), "longitude", d(p, "lon", 0), "elevation", i(p, "elevation", 0),
            "state", p.get("state"));
        if (has(p, "range")) {
            JsonObject r = p.getAsJsonObject("range");
            m.put("range", List.of(obj("id", l(r, "id"), "name", s(r, "name", ""), "parent_id", null)));
        }
        if (has(p, "sponsor")) {
            JsonObject sp = p.getAsJsonObject("sponsor");
            Instant now = Instant.now();
            m.put("resort_sponsorship", obj("text", s(sp, "text", ""), "click_url", base + s(sp, "click_url", "/"),
                "start_date", utc(now.minus(30, ChronoUnit.DAYS)), "end_date", utc(now.plus(30, ChronoUnit.DAYS))));
        }
        List<Map<String, Object>> days = forecast(p, base);
        int hourNow = ZonedDateTime.now(tz).getHour();
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> today = (List<Map<String, Object>>) days.get(0).get("hourly");
        m.put("current", today.get(hourNow));
        m.put("trail_quality", trailQuality(p));
        if (withForecast) m.put("forecast", days);
        m.put("forecast_updated_at", utc(Instant.now().truncatedTo(ChronoUnit.HOURS)));
        m.put("forecast_source", "TorlaDor stand-in model");
        return m;
    }

    /** Seeded temperatures are mid-July values; colder towards mid-January. */
    static int season(LocalDate date) { return (int) Math.round(18 * (Math.cos(2 * Math.PI * (date.getDayOfYear() - 196) / 365.0) - 1)); }

    private static int level(int value) { return value >= 60 ? 3 : value >= 30 ? 2 : value >= 10 ? 1 : 0; }

    /** One day per seeded weather code, dated from today in the location's time zone. */
    List<Map<String, Object>> forecast(JsonObject p, String base) {
        ZoneId tz = ZoneId.of(s(p, "tz", "UTC"));
        LocalDate today = LocalDate.now(tz);
        long id = l(p, "id");
        int hi = i(p, "high", 50), lo = i(p, "low", 30), wind = i(p, "wind", 10);
        JsonObject weather = seed.getAsJsonObject("weather");
        List<String> codes = strings(p, "days");
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 0; day < codes.size(); day++) {
            String code = codes.get(day);
            int vary = (int) ((day * 5 + id) % 7) - 3;
            int cool = code.equals("snow") ? 14 : code.equals("showers") || code.equals("tstorm") ? 5 : 0;
            LocalDate date = today.plusDays(day);
            int high = hi + vary - cool + season(date), low = lo + vary / 2 - cool / 2 + season(date);
            if (high <= 34 && (code.equals("showers") || code.equals("tstorm"))) code = "snow";
            JsonObject w = weather.getAsJsonObject(code);
            double daylight = 12 + 4 * Math.sin(2 * Math.PI * (date.getDayOfYear() - 80) / 365.0) * Math.abs(d(p, "lat", 40)) / 45;
            Instant midnight = date.atStartOfDay(tz).toInstant();
            double noonMinutes = 720 + (tz.getRules().getStandardOffset(midnight).getTotalSeconds() / 240.0 - d(p, "lon", 0)) * 4
                + (tz.getRules().isDaylightSavings(midnight.plus(12, ChronoUnit.HOURS)) ? 60 : 0);
            ZonedDateTime noon = date.atStartOfDay(tz).plusMinutes((long) noonMinutes);
            ZonedDateTime sunrise = noon.minusMinutes((long) (daylight * 30)), sunset = noon.plusMinutes((long) (daylight * 30));
            List<Map<String, Object>> hourly = new ArrayList<>();
            int maxPop = 0, maxRain = 0, maxSnow = 0, maxThunder = 0, maxWind = 0;
            for (int h = 0; h < 24; h++) {
                int temp = (int) Math.round(low + (high - low) * (Math.sin(2 * Math.PI * (h - 9) / 24.0) + 1) / 2);
                boolean afternoon = h >= 12 && h <= 19;
                int pop = switch (code) {
                    case "tstorm" -> afternoon ? i(w, "pop", 0) : 10;
                    case "showers", "snow" -> Math.max(0, i(w, "pop", 0) - Math.abs(h - 14) * 2);
                    default -> i(w, "pop", 0) / (afternoon ? 1 : 2);
                };
                int thunder = afternoon ? i(w, "thunder", 0) : 0;
                int speed = wind + (afternoon ? 6 : 0) + (int) ((h + id) % 5) - 2, gust = speed * 3 / 2;
                String precip = pop < 30 ? "N" : temp <= 32 ? "S" : temp <= 36 ? "RS" : "R";
                boolean night = h < sunrise.getHour() || h > sunset.getHour();
                String icon = code.equals("clear") && night ? "clear-night" : code;
                int cloud = switch (code) { case "clear" -> 5; case "pc" -> 35; case "tstorm" -> 65; case "showers" -> 75; case "cloudy" -> 85; default -> 95; };
                Map<String, Object> risk = obj("snow", precip.contains("S") ? level(pop) : 0, "rain", precip.contains("R") ? level(pop) : 0,
                    "thunder", level(thunder), "wind", gust >= 45 ? 3 : gust >= 30 ? 2 : gust >= 20 ? 1 : 0, "pop", level(pop));
                maxPop = Math.max(maxPop, pop);
                maxRain = Math.max(maxRain, (int) risk.get("rain"));
                maxSnow = Math.max(maxSnow, (int) risk.get("snow"));
                maxThunder = Math.max(maxThunder, (int) risk.get("thunder"));
                maxWind = Math.max(maxWind, (int) risk.get("wind"));
                hourly.add(obj("date", DAY.format(date), "hour", h, "temp", temp, "temp_feels", temp < 50 ? temp - speed / 4 : temp,
                    "weather_icon", base + "/images/weather/" + icon + ".png", "weather_text", s(w, "text", code),
                    "wind", obj("dir", (int) ((240 + id * 7 + h * 3) % 360), "speed", speed, "gust", gust),
                    "cloud", cloud, "pop", pop, "thunder", thunder, "precip_type", precip, "risk", risk));
            }
            int worst = Math.max(Math.max(maxRain, maxSnow), Math.max(maxThunder, maxWind));
            int score = Math.max(1, Math.min(10, 10 - worst * 2 - maxThunder - level(maxPop)));
            days.add(obj("date", DAY.format(date), "temp", obj("high", high, "low", low), "max_pop", maxPop,
                "weather_icon", base + "/images/weather/" + code + ".png", "weather_text", s(w, "text", code),
                "risk", obj("snow", maxSnow, "rain", maxRain, "thunder", maxThunder, "wind", maxWind, "pop", level(maxPop)),
                "storm", code.equals("tstorm") ? obj("dir", 240, "speed", 15) : null,
                "sunrise", API.format(sunrise), "sunset", API.format(sunset),
                "score", obj("value", score, "color", score >= 7 ? "#3BB273" : score >= 4 ? "#F2C14E" : "#E15554"),
                "hourly", hourly));
        }
        return days;
    }

    private static Map<String, Object> precipType(String flag) {
        return switch (flag) {
            case "S" -> obj("flag", "S", "color", "#7FB3FF", "name", "Snow");
            case "RS" -> obj("flag", "RS", "color", "#B07CFF", "name", "Mix");
            case "R" -> obj("flag", "R", "color", "#3BB273", "name", "Rain");
            default -> obj("flag", "N", "color", "#999999", "name", "None");
        };
    }

    /** Seeded daily amounts, newest first (index 0 = yesterday); the trail condition follows the last 3 days. */
    Map<String, Object> trailQuality(JsonObject p) {
        ZoneId tz = ZoneId.of(s(p, "tz", "UTC"));
        ZonedDateTime now = ZonedDateTime.now(tz);
        int temp = (i(p, "high", 50) + i(p, "low", 30)) / 2 + season(now.toLocalDate());
        List<Map<String, Object>> history = new ArrayList<>();
        Map<String, Object> last = null;
        double recent = 0;
        JsonArray amounts = has(p, "history") ? p.getAsJsonArray("history") : new JsonArray();
        for (int k = 0; k < amounts.size(); k++) {
            double amount = amounts.get(k).getAsDouble();
            ZonedDateTime when = now.toLocalDate().minusDays(k + 1).atTime(12, 0).atZone(tz);
            int hoursAgo = (int) Duration.between(when, now).toHours();
            Map<String, Object> type = precipType(amount <= 0 ? "N" : temp <= 32 ? "S" : "R");
            history.add(obj("local_time", API.format(when), "hours_ago", hoursAgo, "precip_amount", amount, "precip_type", type, "temp", temp));
            if (k < 3) recent += amount;
            if (last == null && amount > 0) last = obj("local_time", API.format(when), "hours_ago", hoursAgo, "precip_amount", amount, "precip_type", type);
        }
        int score = recent == 0 ? 1 : recent < 0.25 ? 2 : recent < 0.6 ? 3 : 4;
        String[] text = {"Dry", "Mostly Dry", "Wet", "Muddy"};
        String[] color = {"#3BB273", "#8CC152", "#F2C14E", "#A0522D"};
        return obj("trail_condition", obj("score", score, "text", text[score - 1], "color", obj("background", color[score - 1], "text", "#FFFFFF")),
            "precip_text", String.format(Locale.US, "%.2f\" in the last 3 days", recent), "last_precip", last, "history", history);
    }

    // endregion

    // region Avalanche zones (AvalancheZoneResult, AvalancheForecastResult)

    List<JsonObject> zones() { return list(seed, "avalanche_zones"); }

    /** The zone whose bounding box [minLon, minLat, maxLon, maxLat] holds the location. */
    JsonObject zoneFor(JsonObject point) {
        double lat = d(point, "lat", 0), lon = d(point, "lon", 0);
        for (JsonObject z : zones()) {
            JsonArray bb = z.getAsJsonArray("bbox");
            if (lon >= bb.get(0).getAsDouble() && lat >= bb.get(1).getAsDouble() && lon <= bb.get(2).getAsDouble() && lat <= bb.get(3).getAsDouble()) return z;
        }
        return null;
    }

    /** Forecasts newest first. */
    static List<JsonObject> zoneForecasts(JsonObject z) {
        List<JsonObject> fs = list(z, "forecasts");
        fs.sort(Comparator.comparingInt(f -> i(f, "days_ago", 0)));
        return fs;
    }

    Map<String, Object> zoneJson(JsonObject z, List<JsonObject> forecasts, String base) {
        String slug = s(z, "slug", "");
        JsonObject country = z.getAsJsonObject("country");
        long newest = l(zoneForecasts(z).get(0), "id");
        List<Map<String, Object>> fs = new ArrayList<>();
        for (JsonObject f : forecasts) fs.add(forecastJson(z, f, newest, base));
        return obj("id", l(z, "id"), "name", s(z, "name", ""), "slug", slug, "time_zone", s(z, "tz", "UTC"),
            "center", s(z, "center", ""), "center_url", base + "/pages/info/" + slug + "-center",
            "region_url", base + "/pages/avalanche/" + slug + "/" + newest, "share_url", appLink("/avalanche/" + slug),
            "geometry", obj("bounding_box", z.get("bbox")),
            "country_id", country == null ? null : l(country, "id"), "country_name", s(country, "name", null), "country_code", s(country, "code", null),
            "forecast", fs);
    }

    JsonObject dangerLevel(int level) { return byKey(list(seed, "danger_levels"), "level", String.valueOf(level)); }

    Map<String, Object> forecastJson(JsonObject z, JsonObject f, long newest, String base) {
        ZoneId tz = ZoneId.of(s(z, "tz", "UTC"));
        ZonedDateTime at = LocalDate.now(tz).minusDays(i(f, "days_ago", 0)).atTime(7, 0).atZone(tz), until = at.plusDays(1);
        int level = i(f, "danger_level", 0);
        JsonObject danger = dangerLevel(level);
        String slug = s(z, "slug", "");
        long id = l(f, "id");
        return obj("id", id, "region_id", l(z, "id"),
            "display_at", utc(at.toInstant()), "display_at_local_label", LABEL.format(at),
            "display_until", utc(until.toInstant()), "display_until_local_label", LABEL.format(until),
            "summary", s(f, "summary", ""), "avalanche_summary", s(f, "avalanche", ""), "snow_pack_summary", s(f, "snowpack", ""),
            "weather_summary", s(f, "weather", ""), "forecast_url", base + "/pages/avalanche/" + slug + "/" + id,
            "danger_level", level, "danger_color", s(danger, "color", "#9E9E9E"), "danger_label", s(danger, "label", ""),
            "danger_icon_url", base + "/images/danger/" + level + ".png",
            "snapshot", obj("snapshot_light_url", base + "/images/avalanche/" + slug + "-light.png",
                "snapshot_dark_url", base + "/images/avalanche/" + slug + "-dark.png",
                "snapshot_share_url", base + "/images/avalanche/" + slug + "-share.png"),
            "is_most_recent", id == newest);
    }

    // endregion

    // region Articles (ArticleResult)

    /** Newest first. */
    List<JsonObject> articles() {
        List<JsonObject> all = list(seed, "articles");
        all.sort(Comparator.comparingInt(a -> i(a, "days_ago", 0)));
        return all;
    }

    JsonObject author(int id) { return byKey(list(seed, "authors"), "id", String.valueOf(id)); }

    static Instant daysAgo(JsonObject o) {
        return Instant.now().truncatedTo(ChronoUnit.DAYS).plus(14, ChronoUnit.HOURS).minus(i(o, "days_ago", 0), ChronoUnit.DAYS);
    }

    Map<String, Object> articleJson(JsonObject a, String base) {
        String slug = s(a, "slug", "");
        return obj("id", l(a, "id"), "title", s(a, "title", ""), "slug", slug,
            "image_url", base + "/images/articles/" + slug + ".png", "post_url", base + "/pages/learn/post/" + slug,
            "share_url", appLink("/learn/post/" + slug), "short_text", s(a, "short_text", ""),
            "sponsored", b(a, "sponsored", false), "post_date", utc(daysAgo(a)));
    }

    // endregion

    // region Daily reads (DailyReadResult / DailySummitResult, DailyReadPostResult)

    /** By admin sort. */
    List<JsonObject> dailyReads() {
        List<JsonObject> all = list(seed, "daily_reads");
        all.sort(Comparator.comparingInt(r -> i(r, "admin_sort", 0)));
        return all;
    }

    JsonObject featuredDailyRead() {
        for (JsonObject r : dailyReads()) if (b(r, "featured", false)) return r;
        return dailyReads().get(0);
    }

    /** Newest first. */
    static List<JsonObject> posts(JsonObject read) {
        List<JsonObject> ps = list(read, "posts");
        ps.sort(Comparator.comparingInt(p -> i(p, "hours_ago", 0)));
        return ps;
    }

    /** The daily read that holds the post, or null. */
    JsonObject readOfPost(long postId) {
        for (JsonObject r : dailyReads()) if (byKey(list(r, "posts"), "id", String.valueOf(postId)) != null) return r;
        return null;
    }

    static Instant postedAt(JsonObject post) {
        return Instant.now().truncatedTo(ChronoUnit.MINUTES).minus(i(post, "hours_ago", 0), ChronoUnit.HOURS);
    }

    /** The read with one post: the given one, else its newest. */
    Map<String, Object> dailyReadJson(JsonObject r, JsonObject post, String base) {
        List<JsonObject> ps = posts(r);
        if (post == null && !ps.isEmpty()) post = ps.get(0);
        return obj("id", l(r, "id"), "name", s(r, "name", ""), "slug", s(r, "slug", ""), "limit", s(r, "limit", "f"),
            "time_zone_identifier", s(r, "tz", "UTC"), "coordinates", obj("point", List.of(d(r, "lon", 0), d(r, "lat", 0))),
            "admin_sort", i(r, "admin_sort", 0), "user_sort", 0,
            "post", post == null ? null : postJson(r, post, base), "categories", r.get("categories"));
    }

    Map<String, Object> postJson(JsonObject r, JsonObject post, String base) {
        List<JsonObject> ps = posts(r);
        int at = 0;
        while (l(ps.get(at), "id") != l(post, "id")) at++;
        String slug = s(r, "slug", "");
        long id = l(post, "id");
        JsonObject author = author(i(post, "author", 0));
        Instant posted = postedAt(post);
        return obj("id", id, "title", s(post, "title", ""), "summary", s(post, "summary", ""),
            "url", base + "/pages/dailysummit/" + slug + "/post/" + id, "share_url", appLink("/dailysummit/" + slug + "/post/" + id),
            "image_url", base + "/images/posts/" + id + ".png", "posted_at", utc(posted), "updated_at", utc(posted.plus(20, ChronoUnit.MINUTES)),
            "author", author == null ? null : obj("id", l(author, "id"), "user", s(author, "user", ""), "name", s(author, "name", ""),
                "photo_url", base + "/images/authors/" + s(author, "user", "") + ".png", "title", s(author, "title", "")),
            "newer_id", at > 0 ? l(ps.get(at - 1), "id") : null, "older_id", at + 1 < ps.size() ? l(ps.get(at + 1), "id") : null);
    }

    // endregion

    // region Map base layers and overlay sources (MapBaseLayerResult, TileSourceResult, ...)

    Map<String, Object> layerJson(JsonObject m, String base) {
        String slug = s(m, "slug", "");
        return obj("id", l(m, "id"), "short_name", s(m, "short_name", ""), "slug", slug, "display", s(m, "display", ""),
            "description", s(m, "description", ""), "style_url", base + "/map/styles/" + slug + ".json",
            "image_url", base + "/images/layers/" + slug + ".png", "is_active", true, "is_all_access", b(m, "is_all_access", false),
            "is_dark", b(m, "is_dark", false), "sort_weight", i(m, "sort_weight", 0),
            "offline_download_multiplier", d(m, "offline_download_multiplier", 1.0));
    }

    List<Map<String, Object>> categoriesJson() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : list(seed, "tile_categories"))
            out.add(obj("id", l(c, "id"), "name", s(c, "name", ""), "description", s(c, "description", ""),
                "sort_weight", i(c, "sort_weight", 0), "is_visible", b(c, "is_visible", true)));
        return out;
    }

    private Map<String, Object> legendJson(String name) {
        JsonObject lg = seed.getAsJsonObject("legends").getAsJsonObject(name);
        List<Map<String, Object>> steps = new ArrayList<>(), groups = new ArrayList<>();
        for (JsonElement e : lg.getAsJsonArray("steps")) {
            JsonArray st = e.getAsJsonArray();
            steps.add(obj("step", st.get(0).getAsDouble(), "color", st.get(1).getAsString(), "color_dark", st.get(1).getAsString()));
        }
        if (has(lg, "groups")) for (JsonElement e : lg.getAsJsonArray("groups")) {
            JsonArray g = e.getAsJsonArray();
            groups.add(obj("label", g.get(0).getAsString(), "short_label", g.get(1).getAsString(), "max_value", g.get(2).getAsDouble()));
        }
        return obj("min", i(lg, "min", 0), "max", i(lg, "max", 0), "scale", d(lg, "scale", 1), "units", s(lg, "units", ""),
            "units_short", s(lg, "units_short", ""), "steps", steps, "groups", groups);
    }

    /**
     * One overlay source as an OverlayNetworkConfigRequest asks for it: tiles of the requested types
     * (all when none), frames sorted by time ("asc"/"desc"), cut to frame_count (0 or use_defaults:
     * all) and to frame_range [{start, stop, step}] (indexes, stop inclusive); legend when has_legend.
     */
    Map<String, Object> sourceJson(JsonObject src, JsonObject req, String base) {
        String shortName = s(src, "short_name", "");
        long id = l(src, "id");
        boolean defaults = b(req, "use_defaults", false);
        List<String> wanted = strings(req, "tile_types");
        int minutes = i(src, "minutes", 0), frames = Math.max(1, i(src, "frames", 1));
        Instant now = Instant.now().truncatedTo(ChronoUnit.HOURS);
        List<Instant> times = new ArrayList<>();
        for (int k = 0; k < frames; k++) times.add(now.plus((long) k * minutes, ChronoUnit.MINUTES));
        times.sort(s(req, "sort", "desc").equalsIgnoreCase("asc") ? Comparator.naturalOrder() : Comparator.reverseOrder());
        int count = i(req, "frame_count", 0);
        if (!defaults && count > 0 && count < times.size()) times = new ArrayList<>(times.subList(0, count));
        List<JsonObject> ranges = list(req, "frame_range");
        if (!defaults && !ranges.isEmpty()) {
            List<Instant> picked = new ArrayList<>();
            for (JsonObject r : ranges)
                for (int k = i(r, "start", 0); k <= i(r, "stop", 0) && k < times.size(); k += Math.max(1, i(r, "step", 1)))
                    if (k >= 0 && !picked.contains(times.get(k))) picked.add(times.get(k));
            times = picked;
        }
        Map<String, Object> tiles = new LinkedHashMap<>();
        List<String> types = strings(src, "types");
        for (int t = 0; t < TILE_TYPES.length; t++) {
            String type = TILE_TYPES[t];
            if (!types.contains(type) || (!defaults && !wanted.isEmpty() && !wanted.contains(type))) continue;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Instant time : times) {
                long stamp = time.getEpochSecond();
                list.add(obj("id", id * 1_000_000L + t * 100_000L + (stamp / 600) % 100_000L, "type", type,
                    "url", base + "/tiles/" + shortName + "/" + type + "/" + stamp + "/{z}/{x}/{y}." + (type.equals("rasters") ? "png" : "pbf"),
                    "source_layer_id", shortName + "-" + type, "source_time_stamp", utc(time), "updated_at", utc(now)));
            }
            tiles.put(type, list);
        }
        return obj("id", id, "short_name", shortName, "slug", s(src, "slug", ""), "display", s(src, "display", ""),
            "description", s(src, "display", "") + " overlay.", "credit", "TorlaDor stand-in data",
            "image_url", base + "/images/overlays/" + s(src, "slug", "") + ".png", "is_active", true,
            "is_all_access", b(src, "is_all_access", true), "is_estimated", b(src, "is_estimated", false),
            "default_opacity", 0.75, "sort_weight", (int) (id % 100), "last_download_date", utc(Instant.now()),
            "stale_threshold", i(src, "stale", -9999), "category_id", l(src, "category_id"),
            "legend", has(src, "legend") && (defaults || b(req, "has_legend", false)) ? legendJson(s(src, "legend", "")) : null,
            "tiles", tiles);
    }

    // endregion
}
