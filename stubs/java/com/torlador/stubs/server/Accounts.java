/*
 * Stand-in for the app's API server (a stand-in, not the real service): the accounts it keeps in
 * memory — sessions (tokens), favourites, groups, e-mail subscriptions, redeemed promo codes — and
 * the "e-mailed" links, which are written to its log (stdout) as app-link URLs. See ApiServer.
 */
package com.torlador.stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.torlador.stubs.server.Data.b;
import static com.torlador.stubs.server.Data.has;
import static com.torlador.stubs.server.Data.i;
import static com.torlador.stubs.server.Data.obj;
import static com.torlador.stubs.server.Data.s;
import static com.torlador.stubs.server.Data.utc;

final class Accounts {
    /** Membership codes as the app reads them (UserProStatus, UserProType, UserPaymentType, UserPaymentSource). */
    static final class Account {
        long id;
        String email, password, units, name = "", zipcode = "";
        String proStatus = "f", proType = "n", proParent, paymentType = "n", paymentSource = "n";
        Instant created = Instant.now(), paidUntil, expiredAt;
        boolean autoRenew;
        /** The banner the app shows on its Favorites tab (UserBannerResult), or null. */
        JsonObject banner;
        final List<Long> favorites = new ArrayList<>();
        final Set<String> subscriptions = new LinkedHashSet<>();
        final List<Map<String, Object>> redeemed = new ArrayList<>();
        final List<Member> group = new ArrayList<>();
    }

    /** A group member of a parent account: "pending" (invited) or "active" (joined). */
    static final class Member {
        long id;
        String email, type;
    }

    /** kind: login, register, email, password, delete, join. */
    private record Link(String kind, String email, long accountId, String extra, Instant expires) {}

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).withZone(ZoneOffset.UTC);
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final Map<Long, Account> byId = new HashMap<>();
    private final Map<String, Long> sessionUser = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    final List<String> sentLinks = new ArrayList<>();
    /** Feedback messages received, as "email message". */
    final List<String> feedback = new ArrayList<>();
    private long nextId = 1001, nextMember = 9001;

    Accounts(Data data) {
        this.data = data;
        for (JsonObject a : Data.list(data.seed, "accounts")) {
            Account acc = create(s(a, "email", ""));
            acc.password = s(a, "password", null);
            acc.units = s(a, "units", null);
            acc.proStatus = s(a, "pro_status", "f");
            acc.proType = s(a, "pro_type", "n");
            acc.paymentType = s(a, "payment_type", "n");
            acc.paymentSource = s(a, "payment_source", "n");
            if (has(a, "paid_days")) {
                acc.paidUntil = Instant.now().plus(i(a, "paid_days", 0), ChronoUnit.DAYS);
                acc.autoRenew = true;
            }
            for (Long f : Data.strings(a, "favorites").stream().map(Long::valueOf).toList()) acc.favorites.add(f);
            for (String invited : Data.strings(a, "group")) acc.group.add(member(invited, "pending"));
            if (has(a, "banner")) {
                acc.banner = a.getAsJsonObject("banner").deepCopy();
                acc.banner.addProperty("expires_at", utc(Instant.now().plus(i(acc.banner, "expires_days", 0), ChronoUnit.DAYS)));
            }
        }
    }

    static String token(SecureRandom random, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private Member member(String email, String type) {
        Member m = new Member();
        m.id = nextMember++;
        m.email = email;
        m.type = type;
        return m;
    }

    // region Accounts and sessions

    Account create(String email) {
        Account a = new Account();
        a.id = nextId++;
        a.email = email.trim();
        for (JsonObject sub : Data.list(data.seed, "email_subscriptions")) if (b(sub, "default", false)) a.subscriptions.add(s(sub, "id", ""));
        byId.put(a.id, a);
        return a;
    }

    Account byEmail(String email) {
        if (email == null) return null;
        for (Account a : byId.values()) if (a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    Account byId(long id) { return byId.get(id); }

    /** The account of a session token, or null. Lapsed promo/trial access ends here. */
    Account byToken(String token) {
        Long id = token == null ? null : sessionUser.get(token);
        Account a = id == null ? null : byId.get(id);
        if (a != null && "a".equals(a.proStatus) && a.paidUntil != null && a.paidUntil.isBefore(Instant.now()) && !a.autoRenew) {
            a.proStatus = "f";
            a.proType = "n";
            a.expiredAt = a.paidUntil;
        }
        return a;
    }

    /** A new session token for the account. */
    String login(Account a) {
        String t = "tok_" + token(random, 20);
        sessionUser.put(t, a.id);
        return t;
    }

    void logout(String token) { sessionUser.remove(token); }

    void delete(Account a) {
        byId.remove(a.id);
        sessionUser.values().removeIf(id -> id == a.id);
        for (Member m : a.group) {
            Account child = "active".equals(m.type) ? byId.get(m.id) : null;
            if (child != null) endAccess(child);
        }
        for (Account parent : byId.values()) parent.group.removeIf(m -> m.email.equalsIgnoreCase(a.email));
    }

    static void endAccess(Account a) {
        a.proStatus = "f";
        a.proType = "n";
        a.proParent = null;
        a.expiredAt = Instant.now();
    }

    /** All-Access for the given days, as a promo (trial) payment. */
    static void grant(Account a, int days) {
        Instant from = a.paidUntil != null && a.paidUntil.isAfter(Instant.now()) ? a.paidUntil : Instant.now();
        a.paidUntil = from.plus(days, ChronoUnit.DAYS);
        a.proStatus = "a";
        if ("n".equals(a.proType)) a.proType = "i";
        a.paymentType = "p";
        a.paymentSource = "t";
        a.autoRenew = false;
        a.expiredAt = null;
    }

    static String until(Account a) { return SHORT.format(a.paidUntil); }

    // endregion

    // region E-mailed links

    private static final Map<String, String> LINK_PATHS = Map.of(
        "login", "/user/login/verify", "register", "/user/register/verify", "email", "/user/settings/email/verify",
        "password", "/user/settings/password/verify", "delete", "/user/settings/delete/verify", "join", "/user/group/join/verify");

    /** Issues a one-time payload for the link and writes the link to the log, as the e-mail would carry it. */
    String sendLink(String kind, String to, long accountId, String extra, String subject) {
        String payload = token(random, 16);
        links.put(payload, new Link(kind, to, accountId, extra, Instant.now().plus(1, ChronoUnit.DAYS)));
        String url = "https://" + data.linkHost + LINK_PATHS.get(kind) + "?p=" + payload
            + (kind.equals("register") ? "&trial_requested=" + extra : "");
        sentLinks.add(to + " " + url);
        System.out.println("[api-stand-in] e-mail to " + to + " (" + subject + "): " + url);
        return url;
    }

    /** The link's e-mail, account id and extra value; the payload is used up. Null when unknown, used or expired. */
    String[] useLink(String kind, String payload) {
        Link link = payload == null ? null : links.get(payload.trim());
        if (link == null || !link.kind.equals(kind) || link.expires.isBefore(Instant.now())) return null;
        links.remove(payload.trim());
        return new String[]{link.email, String.valueOf(link.accountId), link.extra};
    }

    // endregion

    // region Groups

    Account parentOf(Account child) { return child.proParent == null ? null : byEmail(child.proParent); }

    Member invite(Account parent, String email) {
        Member m = member(email.trim(), "pending");
        parent.group.add(m);
        sendLink("join", m.email, parent.id, String.valueOf(m.id), "Join the All-Access group of " + parent.email);
        return m;
    }

    /** Joins the invited account (created when new) to the parent's group. */
    Account join(Account parent, long memberId, String email) {
        Member m = null;
        for (Member x : parent.group) if (x.id == memberId) m = x;
        if (m == null) return null;
        Account a = byEmail(email);
        if (a == null) a = create(email);
        m.id = a.id;
        m.type = "active";
        a.proStatus = "a";
        a.proType = "c";
        a.proParent = parent.email;
        a.paidUntil = parent.paidUntil;
        a.paymentType = parent.paymentType;
        a.paymentSource = parent.paymentSource;
        return a;
    }

    void removeMember(Account parent, Member m) {
        parent.group.remove(m);
        Account child = "active".equals(m.type) ? byId.get(m.id) : null;
        if (child != null && parent.email.equalsIgnoreCase(child.proParent)) endAccess(child);
    }

    List<Map<String, Object>> membersJson(Account parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member m : parent.group) out.add(obj("id", m.id, "email", m.email, "type", m.type));
        return out;
    }

    // endregion

    // region User JSON (UserResultNeue, UserResult)

    private static Map<String, Object> membership(Account a, boolean neue) {
        return obj("pro_status", a.proStatus, "pro_type", a.proType, "pro_parent", a.proParent,
            "paid_until", utc(a.paidUntil != null ? a.paidUntil : a.created), "payment_type", a.paymentType,
            "payment_source", a.paymentSource, "is_auto_renewing", neue ? (Object) a.autoRenew : (Object) (a.autoRenew ? 1 : 0),
            "expired_at", utc(a.expiredAt));
    }

    static Map<String, Object> userNeue(Account a, String token) {
        return obj("id", a.id, "email", a.email, "token", token, "has_password", a.password != null,
            "units", a.units, "membership", membership(a, true), "banner", a.banner);
    }

    /** The older user shape (user/info, user/check, basecamp, upgrade), with favourites when given. */
    static Map<String, Object> userOld(Account a, String token, List<Map<String, Object>> favorites) {
        return obj("id", a.id, "name", a.name, "email", a.email, "photo_url", "", "zipcode", a.zipcode, "token", token,
            "has_password", a.password != null, "membership", membership(a, false),
            "favorites", favorites == null ? null : obj("points", favorites));
    }

    // endregion
}
