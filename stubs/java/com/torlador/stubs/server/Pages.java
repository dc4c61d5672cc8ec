/*
 * Stand-in for the app's API server (a stand-in, not the real service): the web pages that
 * articles, daily read posts and avalanche forecasts link to (simple HTML for the in-app web
 * views), the images their *_url fields name, map tiles and base-layer styles. See ApiServer.
 */
package com.torlador.stubs.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static com.torlador.stubs.server.Data.b;
import static com.torlador.stubs.server.Data.byKey;
import static com.torlador.stubs.server.Data.i;
import static com.torlador.stubs.server.Data.l;
import static com.torlador.stubs.server.Data.s;

final class Pages {
    /** A raw (non-JSON) answer. */
    record Raw(int status, String type, byte[] body) {
        static Raw html(String title, String content) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;line-height:1.5}"
                + ".meta{color:#666;font-size:90%}.gate{background:#FFF4D6;padding:12px;border-radius:8px}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + content + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Data data;

    Pages(Data data) { this.data = data; }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String paragraphs(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (String p : Data.strings(o, "body")) sb.append("<p>").append(esc(p)).append("</p>");
        return sb.toString();
    }

    private String link(String path, String text) {
        return "<a href=\"https://" + data.linkHost + path + "\">" + esc(text) + "</a>";
    }

    Raw article(String slug) {
        JsonObject a = byKey(data.articles(), "slug", slug);
        if (a == null) return null;
        JsonObject author = data.author(i(a, "author", 0));
        JsonObject p = data.points().get((int) (l(a, "id") % data.points().size()));
        return Raw.html(s(a, "title", ""), "<p class=\"meta\">" + esc(s(author, "name", "")) + " &middot; "
            + Data.DAY.format(Data.daysAgo(a).atZone(java.time.ZoneOffset.UTC)) + (b(a, "sponsored", false) ? " &middot; Sponsored" : "") + "</p>"
            + paragraphs(a) + "<p>See the forecast for " + link("/location/" + s(p, "slug", ""), s(p, "name", "")) + " or browse "
            + link("/learn", "more articles") + ".</p>");
    }

    /** All-Access posts show only their summary to viewers without All-Access. */
    Raw post(long postId, boolean allAccessViewer) {
        JsonObject r = data.readOfPost(postId);
        if (r == null) return null;
        JsonObject post = byKey(Data.list(r, "posts"), "id", String.valueOf(postId));
        JsonObject author = data.author(i(post, "author", 0));
        boolean gated = b(post, "all_access", false) && !allAccessViewer;
        String body = gated
            ? "<p>" + esc(s(post, "summary", "")) + "</p><div class=\"gate\">This post is for All-Access members. "
                + link("/user/settings/upgrade", "Upgrade") + " or " + link("/user/login", "log in") + " to read it.</div>"
            : paragraphs(post);
        return Raw.html(s(post, "title", ""), "<p class=\"meta\">" + esc(s(r, "name", "")) + " &middot; " + esc(s(author, "name", ""))
            + " &middot; " + Data.utc(Data.postedAt(post)) + " UTC</p>" + body + "<p>" + link("/dailysummit/" + s(r, "slug", ""), "All posts of " + s(r, "name", "")) + "</p>");
    }

    Raw avalanche(String slug, long forecastId) {
        JsonObject z = byKey(data.zones(), "slug", slug);
        JsonObject f = z == null ? null : byKey(Data.list(z, "forecasts"), "id", String.valueOf(forecastId));
        if (f == null) return null;
        JsonObject danger = data.dangerLevel(i(f, "danger_level", 0));
        return Raw.html(s(z, "name", "") + " Avalanche Forecast", "<p class=\"meta\">" + esc(s(z, "center", "")) + "</p>"
            + "<p><b style=\"color:" + s(danger, "color", "#999") + "\">" + esc(s(danger, "label", "")) + "</b>: " + esc(s(f, "summary", "")) + "</p>"
            + "<h3>Avalanche problems</h3><p>" + esc(s(f, "avalanche", "")) + "</p><h3>Snowpack</h3><p>" + esc(s(f, "snowpack", ""))
            + "</p><h3>Weather</h3><p>" + esc(s(f, "weather", "")) + "</p>");
    }

    Raw info(String name) {
        String title = name.replace('-', ' ');
        return Raw.html(Character.toUpperCase(title.charAt(0)) + title.substring(1),
            "<p>This page is served by the stand-in for the TorlaDor API server.</p><p>" + link("/explore", "Explore the map") + "</p>");
    }

    /** A small solid image whose colour follows the path, so different images look different. */
    static Raw image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (y > 44 ? c.darker() : c).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** Tiles carry no features: an empty vector tile, or a transparent raster tile. */
    static Raw tile(String path) throws IOException {
        if (!path.endsWith(".png")) return new Raw(200, "application/x-protobuf", new byte[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** A minimal map style for a base layer: a background in the layer's tone. */
    Raw style(String slug) {
        JsonObject layer = byKey(Data.list(data.seed, "map_layers"), "slug", slug);
        if (layer == null) return null;
        String json = "{\"version\":8,\"name\":\"" + s(layer, "display", "") + "\",\"sources\":{},\"layers\":[{\"id\":\"background\","
            + "\"type\":\"background\",\"paint\":{\"background-color\":\"" + (b(layer, "is_dark", false) ? "#2B3A2F" : "#E8E4D8") + "\"}}]}";
        return new Raw(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
