// The replacement for the app's servers, for local runs and tests: the REST API of remote/ApiBOTW.kt (+ the gotev upload routes).
package stubserver;

import static stubserver.State.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import stubserver.State.Audio;
import stubserver.State.Comment;
import stubserver.State.User;
import stubserver.State.Video;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/** Envelope {"code","message","retry_at","errors","data"}; errors are non-2xx with errors.message; X-AUTH-TOKEN sessions. */
final class NewApi {
    private NewApi() {}

    interface H { Object run(State st, Req r, String[] a, User me) throws Exception; }

    private record Route(String method, String[] segs, int auth, H h) {}

    private static final int PUBLIC = 0, OPT = 1, AUTH = 2;
    private static final List<Route> ROUTES = new ArrayList<>();

    private static void add(String method, String path, int auth, H h) { ROUTES.add(new Route(method, path.split("/"), auth, h)); }

    static Map<String, Object> ok(Object data) { return m("code", 200, "message", "", "retry_at", "", "errors", null, "data", data); }

    static Map<String, Object> error(int status, String msg) {
        return m("code", status, "message", msg, "retry_at", "", "errors", m("message", msg), "data", null);
    }

    static Res handle(State st, Req r) {
        String[] segs = r.path.replaceAll("^/+|/+$", "").split("/");
        for (Route rt : ROUTES) {
            if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (rt.segs[i].equals("{}")) args.add(segs[i]);
                else match = rt.segs[i].equals(segs[i]);
            }
            if (!match) continue;
            String token = r.header("X-AUTH-TOKEN");
            Long uid = token == null || token.isBlank() ? null : st.sessions.get(token.trim());
            User me = uid == null ? null : st.user(uid);
            try {
                if (rt.auth != PUBLIC && me == null && (rt.auth == AUTH || token != null && !token.isBlank()))
                    throw new HttpError(401, token == null || token.isBlank() ? "Please log in" : "Your session has expired, please log in again");
                Object out = rt.h.run(st, r, args.toArray(new String[0]), me);
                return out instanceof Res res ? res : Res.json(200, ok(out));
            } catch (HttpError e) {
                return Res.json(e.status, error(e.status, e.getMessage()));
            } catch (NumberFormatException e) {
                return Res.json(400, error(400, "Bad number: " + e.getMessage()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return Res.json(404, error(404, "Not found: " + r.method + " " + r.path));
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static int num(String s, int def) {
        try { int n = Integer.parseInt(s.trim()); return n > 0 ? n : def; } catch (Exception e) { return def; }
    }

    static long id(String s) { return Long.parseLong(s.trim()); }

    static Map<String, Object> paging(int page, int limit, int total) {
        return m("page", (long) page, "totalpage", (long) State.pages(total, limit), "totalcount", (long) total, "limit", (long) limit);
    }

    /** A page of [all] as the followers/following lists answer: each user's id and profile under [key], with the paging. */
    private static Map<String, Object> relations(State st, Req r, User me, List<User> all, String key) {
        int page = num(r.q("page"), 1), limit = num(r.q("limit"), 15);
        return m("users", State.page(all, page, limit).stream().map(f -> m("user_id", f.id, key, st.user(f, me))).collect(Collectors.toList()),
                "paging", paging(page, limit, all.size()));
    }

    static Video video(State st, String id, User me) {
        Video v = st.videos.get(id(id));
        if (!st.visible(v, me)) throw new HttpError(404, "Video not found");
        return v;
    }

    static User target(State st, String id) {
        User u = st.user(id(id));
        if (u == null) throw new HttpError(404, "User not found");
        return u;
    }

    static void self(User me, long id) { if (me.id != id && !"admin".equals(me.type)) throw new HttpError(403, "Not allowed"); }

    static Map<String, Object> videos(State st, List<Video> all, int page, int limit, User me) {
        return m("videos", State.page(all, page, limit).stream().map(v -> st.video(v, me)).collect(Collectors.toList()), "paging", paging(page, limit, all.size()));
    }

    static User newUser(State st, String email, String password, String fullName, String userName) {
        User u = new User();
        u.id = st.id(); u.email = email; u.password = password; u.full_name = fullName == null ? "" : fullName;
        u.user_name = userName == null ? "" : userName; u.joined = State.now(); u.image = ""; u.referral_code = "BOTW" + u.id;
        st.users.put(u.id, u);
        return u;
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    static void newCode(User u) {
        u.phone_code = String.format("%04d", State.RND.nextInt(10000));
        // No text message is sent. The code is printed to standard output only, so a local run
        // reads it from the console. The %04d format pads small draws, so 42 becomes "0042".
        System.out.println("[stubserver] phone code for user " + u.id + " (" + u.pending_country + " " + u.pending_phone + "): " + u.phone_code);
    }

    /** A user's notifications, newest first, without those of blocked users or about videos they can't see. */
    static List<State.Notif> notifs(State st, long uid) {
        return st.notifs.stream().filter(n -> n.to == uid && st.user(n.actor) != null && !st.isBlocked(uid, n.actor)
                        && (n.video == null || st.visible(st.videos.get(n.video), st.user(uid))))
                .sorted(Comparator.comparingLong((State.Notif n) -> -n.time).thenComparingLong(n -> -n.id)).collect(Collectors.toList());
    }

    static JsonObject data(Req r) {
        try { return JsonParser.parseString(r.p("data") == null ? "{}" : r.p("data")).getAsJsonObject(); } catch (RuntimeException e) { return new JsonObject(); }
    }

    static StubServer.Part file(Req r, String name) {
        StubServer.Part p = r.files.get(name);
        if (p == null && !r.files.isEmpty()) p = r.files.values().iterator().next();
        if (p == null) throw new HttpError(400, "No file received (part \"" + name + "\")");
        return p;
    }

    static {
        // ---- A: auth, registration, phone, password -------------------------------------------------------------
        add("POST", "auth/login", PUBLIC, (st, r, a, me) -> {
            JsonObject b = r.json();
            User u = st.byEmail(str(b, "email"));
            if (u == null || u.password == null || !u.password.equals(str(b, "password"))) throw new HttpError(400, "Wrong e-mail or password");
            String t = st.login(u, str(b, "device_token"), str(b, "device_uid"), null);
            return m("user", st.user(u, u), "auth_token", t);
        });
        add("POST", "auth/fb_login", PUBLIC, (st, r, a, me) -> {
            // The token is compared directly with a stored facebook_id. Nothing here contacts
            // Facebook to check it.
            String fb = str(r.json(), "facebook_token");
            User u = st.users.values().stream().filter(x -> x.facebook_id != null && x.facebook_id.equals(fb)).findFirst().orElse(null);
            if (blank(fb) || u == null) throw new HttpError(404, "No account is linked to this Facebook login. Please sign up first.");
            return m("user", st.user(u, u), "auth_token", st.login(u, str(r.json(), "device_token"), null, null));
        });
        add("POST", "auth/logout", PUBLIC, (st, r, a, me) -> {
            if (r.header("X-AUTH-TOKEN") != null) st.sessions.remove(r.header("X-AUTH-TOKEN").trim());
            return null;
        });
        add("POST", "user/register", PUBLIC, (st, r, a, me) -> {
            JsonObject b = r.json();
            String email = str(b, "email"), pw = str(b, "password");
            if (blank(email) || blank(pw)) throw new HttpError(400, "E-mail and password are required");
            if (st.byEmail(email) != null) throw new HttpError(400, "This e-mail is already registered");
            User u = newUser(st, email.trim(), pw, str(b, "full_name"), str(b, "user_name"));
            String ref = str(b, "referral_code");
            st.users.values().stream().filter(x -> x != u && ref != null && ref.equalsIgnoreCase(x.referral_code)).findFirst().ifPresent(x -> u.referrer = x.id);
            if (b.has("image_id") && !b.get("image_id").isJsonNull()) u.image = st.images.getOrDefault(b.get("image_id").getAsLong(), "");
            String t = st.login(u, str(b, "device_token"), str(b, "device_uid"), str(b, "device_info"));
            return m("user", st.user(u, u), "auth_token", t);
        });
        add("POST", "user/fb_register", PUBLIC, (st, r, a, me) -> {
            JsonObject b = r.json();
            String fb = str(b, "facebook_token");
            if (blank(fb)) throw new HttpError(400, "Facebook login failed");
            User u = st.users.values().stream().filter(x -> fb.equals(x.facebook_id)).findFirst().orElse(null);
            // In this stub, an unknown Facebook token creates an account on the spot, with an
            // empty e-mail, no password and the name "Facebook user" plus its new id.
            if (u == null) { u = newUser(st, "", null, "Facebook user", ""); u.facebook_id = fb; u.full_name = "Facebook user " + u.id; }
            return m("user", st.user(u, u), "auth_token", st.login(u, str(b, "device_token"), str(b, "device_uid"), str(b, "device_info")));
        });
        add("POST", "user/phone", AUTH, (st, r, a, me) -> {
            JsonObject b = r.json();
            if (blank(str(b, "phone"))) throw new HttpError(400, "Please enter your phone number");
            me.pending_phone = str(b, "phone").trim();
            me.pending_country = blank(str(b, "phone_country")) ? "" : str(b, "phone_country").trim();
            newCode(me);
            return null;
        });
        add("POST", "user/phone_verify/{}", AUTH, (st, r, a, me) -> {
            self(me, id(a[0]));
            User u = st.user(id(a[0]));
            String code = str(r.json(), "code");
            if (u.phone_code == null || code == null || !u.phone_code.equals(code.trim())) throw new HttpError(400, "The code is not correct");
            u.phone = u.pending_phone; u.phone_country = u.pending_country; u.phone_verified = true; u.phone_code = null;
            return null;
        });
        add("POST", "user/phone_verify_resend/{}", AUTH, (st, r, a, me) -> {
            self(me, id(a[0]));
            User u = st.user(id(a[0]));
            JsonObject b = r.json();
            if (!blank(str(b, "phone"))) { u.pending_phone = str(b, "phone").trim(); u.pending_country = blank(str(b, "phone_country")) ? "" : str(b, "phone_country").trim(); }
            if (u.pending_phone == null) throw new HttpError(400, "Please enter your phone number");
            newCode(u);
            return null;
        });
        add("POST", "user/request_restore_password", PUBLIC, (st, r, a, me) -> {
            User u = st.byEmail(str(r.json(), "email"));
            if (u == null) return Res.json(200, error(404, "There is no account with this e-mail"));
            String t = State.token(24);
            st.resets.put(t, u.id);
            // No e-mail is sent, although the reply below says one was. The reset token is only
            // printed here, and the client must call user/restore_password/{token} with it.
            System.out.println("[stubserver] password reset token for " + u.email + ": " + t);
            Map<String, Object> env = ok(null);
            env.put("message", "We have sent you an e-mail to restore your password");
            return Res.json(200, env);
        });
        add("POST", "user/restore_password/{}", PUBLIC, (st, r, a, me) -> {
            JsonObject b = r.json();
            Long uid = st.resets.get(a[0]);
            String pw = str(b, "password");
            if (uid == null) throw new HttpError(400, "This link has expired");
            if (blank(pw) || !pw.equals(str(b, "password_confirm"))) throw new HttpError(400, "The passwords do not match");
            st.user(uid).password = pw;
            st.resets.remove(a[0]);
            return null;
        });

        // ---- B: home feed, leaderboards, top fans, countdown, beat of the week ------------------------------------
        add("GET", "homebeats", OPT, (st, r, a, me) -> {
            Audio beat = st.beat(st.currentWeek);
            return m("audio", beat == null ? null : st.audio(beat, me), "current_week", (long) st.currentWeek,
                    "promotional_video", st.list(me, v -> v.promotional, State.NEWEST).stream().map(v -> st.video(v, me)).collect(Collectors.toList()));
        });
        add("GET", "video/list", OPT, (st, r, a, me) -> {
            String league = "1".equals(r.q("allstar")) ? "allstar" : "pro";
            boolean mine = "my".equals(r.q("filter")) || "me".equals(r.q("filter"));
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 10);
            List<Video> all = st.list(me, v -> v.week == st.currentWeek && v.league.equals(league) && (!mine || me != null && st.isFollowing(me.id, v.user)), State.NEWEST);
            Map<String, Object> d = videos(st, all, page, limit, me);
            d.put("users", State.page(all, page, limit).stream().map(v -> v.user).distinct().map(id -> st.user(st.user(id), me)).collect(Collectors.toList()));
            return d;
        });
        add("GET", "video/leaderboard/{}", OPT, (st, r, a, me) -> {
            String league = a[0].equals("allstar") ? "allstar" : "pro";
            boolean mine = "my".equals(r.q("filter")) || "me".equals(r.q("filter"));
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 10);
            List<Video> all = st.list(me, v -> v.week == st.currentWeek && v.league.equals(league) && (!mine || me != null && st.isFollowing(me.id, v.user)), State.BEST);
            Map<String, Object> d = videos(st, all, page, limit, me);
            d.put("users", new ArrayList<>());
            return d;
        });
        add("GET", "user/leaderboard", OPT, (st, r, a, me) -> {
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 10);
            List<User> fans = st.users.values().stream().filter(u -> me == null || !st.blockedEither(me.id, u.id))
                    .sorted(Comparator.comparingInt((User u) -> -st.fanPoints(u)).thenComparingLong(u -> u.id)).collect(Collectors.toList());
            List<User> slice = State.page(fans, page, limit);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : slice) {
                Video best = st.list(me, v -> v.user == u.id && v.week == st.currentWeek, State.BEST).stream().findFirst().orElse(null);
                Map<String, Object> row = best != null ? st.video(best, me) : m("user_id", u.id, "full_name", u.full_name, "user_image", st.image(u),
                        "image_path", "", "vimeo_video_urls", new ArrayList<>(), "endorsed_users", new ArrayList<>(), "is_like", false, "can_report", false, "type", "fan");
                row.put("total_like", st.fanPoints(u));
                row.put("leaderboard_position", fans.indexOf(u) + 1);
                row.put("position", fans.indexOf(u) + 1);
                rows.add(row);
            }
            return m("users", slice.stream().map(u -> st.user(u, me)).collect(Collectors.toList()), "videos", rows, "paging", paging(page, limit, fans.size()));
        });
        add("GET", "countdowntimer", PUBLIC, (st, r, a, me) -> {
            long now = State.now();
            long monthEnd = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
            long left = Math.max(0, st.weekEnd - now);
            return m("seconds", left, "top_fan_seconds", Math.max(0, monthEnd - now),
                    "subtitle", "Week " + st.currentWeek + " closes in " + left / 86400 + " days " + left % 86400 / 3600 + " hours");
        });

        // ---- C: view tokens and view events ---------------------------------------------------------------------
        add("GET", "video/{}/view", OPT, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            String t = State.token(20);
            st.viewTokens.put((me == null ? 0 : me.id) + ":" + v.id, t);
            return m("token", t);
        });
        add("POST", "video/{}/view", OPT, (st, r, a, me) -> {
            if (a[0].equals("reward")) {
                if (me == null) throw new HttpError(401, "Please log in");
                if (State.now() - me.last_reward < 3600) {
                    Map<String, Object> env = error(429, "You have reached your limit of rewarded videos! Check back in 1 hour");
                    return Res.json(200, env);
                }
                me.last_reward = State.now();
                me.bonus += 5;
                return null;
            }
            Video v = video(st, a[0], me);
            String sig = r.header("X-Request-Signature");
            if (!blank(sig)) {
                long uid = me == null ? 0 : me.id;
                String t = st.viewTokens.get(uid + ":" + v.id);
                StringBuilder pick = new StringBuilder();
                if (t != null) for (char c : String.valueOf(uid).toCharArray()) pick.append(t.charAt(c - '0'));
                if (t == null || !md5(t + pick).equals(sig.trim())) throw new HttpError(400, "Invalid view signature");
                st.viewTokens.remove(uid + ":" + v.id);
            }
            v.views++;
            if (me != null && v.viewers.add(me.id)) me.views++;
            return null;
        });

        // ---- D: search and explore ------------------------------------------------------------------------------
        add("POST", "user/search", OPT, (st, r, a, me) -> {
            JsonObject b = r.json();
            String key = blank(str(b, "key")) ? "" : str(b, "key").trim().toLowerCase();
            int page = num(r.q("page") != null ? r.q("page") : str(b, "page"), 1), limit = 20;
            List<User> all = st.users.values().stream().filter(u -> (me == null || !st.blockedEither(me.id, u.id))
                    && (String.valueOf(u.full_name).toLowerCase().contains(key) || u.user_name.toLowerCase().contains(key))).collect(Collectors.toList());
            return m("users", State.page(all, page, limit).stream().map(u -> st.user(u, me)).collect(Collectors.toList()), "paging", paging(page, limit, all.size()));
        });
        add("POST", "video/search", OPT, (st, r, a, me) -> {
            JsonObject b = r.json();
            String key = blank(str(b, "key")) ? "" : str(b, "key").trim().toLowerCase();
            boolean tag = "tag".equals(str(b, "fieldName"));
            int page = num(r.q("page") != null ? r.q("page") : str(b, "page"), 1);
            List<Video> all = st.list(me, v -> tag ? v.tags.toLowerCase().contains(key)
                    : v.title.toLowerCase().contains(key) || st.user(v.user).full_name.toLowerCase().contains(key), State.NEWEST);
            return videos(st, all, page, 20, me);
        });
        add("GET", "video/explore", OPT, (st, r, a, me) -> {
            int last = Math.min(num(r.q("last_week"), st.currentWeek), st.currentWeek), per = num(r.q("videos_per_week"), 6), n = num(r.q("num_weeks"), 5);
            List<Map<String, Object>> weeks = new ArrayList<>();
            for (int w = last; w >= 1 && w > last - n; w--) {
                int week = w;
                weeks.add(m("week_no", w, "videos", st.list(me, v -> v.week == week, State.BEST).stream().limit(per).map(v -> st.video(v, me)).collect(Collectors.toList())));
            }
            return weeks;
        });
        add("GET", "video/explore/{}", OPT, (st, r, a, me) -> {
            int week = Integer.parseInt(a[0]);
            return videos(st, st.list(me, v -> v.week == week, State.BEST), num(r.q("page"), 1), num(r.q("limit"), 10), me);
        });

        // ---- E: profiles, follows, blocks, images, beats ---------------------------------------------------------
        add("GET", "user/{}", OPT, (st, r, a, me) -> st.user(target(st, a[0]), me));
        add("GET", "video/user/{}", OPT, (st, r, a, me) -> {
            long uid = id(a[0]);
            return videos(st, st.list(me, v -> v.user == uid, State.NEWEST), num(r.q("page"), 1), num(r.q("limit"), 20), me);
        });
        add("POST", "user/profile", AUTH, (st, r, a, me) -> {
            JsonObject b = r.json();
            User u = b.has("user_id") && !b.get("user_id").isJsonNull() ? target(st, b.get("user_id").getAsString()) : me;
            self(me, u.id);
            String email = str(b, "email");
            if (!blank(email) && st.byEmail(email) != null && st.byEmail(email) != u) throw new HttpError(400, "This e-mail is already registered");
            if (!blank(email)) u.email = email.trim();
            if (str(b, "full_name") != null) u.full_name = str(b, "full_name");
            if (str(b, "user_name") != null) u.user_name = str(b, "user_name");
            if (str(b, "about_me") != null) u.about_me = str(b, "about_me");
            if (str(b, "location") != null) u.location = str(b, "location");
            if (str(b, "facebook") != null) u.facebook = str(b, "facebook");
            if (str(b, "twitter") != null) u.twitter = str(b, "twitter");
            if (str(b, "instagram") != null) u.instagram = str(b, "instagram");
            if (str(b, "is_private") != null) u.is_private = b.get("is_private").getAsBoolean();
            if (str(b, "pushenabled") != null) u.pushenabled = b.get("pushenabled").getAsBoolean();
            return null;
        });
        add("POST", "image", OPT, (st, r, a, me) -> {
            State.Upload up = Media.save(st, file(r, "image"));
            long id = st.id();
            String url = State.MEDIA + "file/" + up.name;
            st.images.put(id, url);
            return m("id", id, "url", url, "created", State.fmt("yyyy-MM-dd HH:mm:ss", State.now()));
        });
        add("PUT", "user/{}/image/{}", AUTH, (st, r, a, me) -> {
            User u = target(st, a[0]);
            self(me, u.id);
            String url = st.images.get(id(a[1]));
            if (url == null) throw new HttpError(404, "Image not found");
            u.image = url;
            return null;
        });
        add("DELETE", "user/{}/image", AUTH, (st, r, a, me) -> {
            User u = target(st, a[0]);
            self(me, u.id);
            u.image = "";
            return null;
        });
        add("POST", "user/{}/follow", AUTH, (st, r, a, me) -> {
            User u = target(st, a[0]);
            if (u.id == me.id) throw new HttpError(400, "You can't follow yourself");
            if (st.blockedEither(me.id, u.id)) throw new HttpError(400, "You can't follow this user");
            Map<String, Object> env = ok(null);
            env.put("message", st.follow(me.id, u.id).equals("requested") ? "Follow request sent" : "Followed");
            return Res.json(200, env);
        });
        add("POST", "user/{}/unfollow", AUTH, (st, r, a, me) -> {
            st.unfollow(me.id, target(st, a[0]).id);
            return null;
        });
        add("GET", "user/{}/followers", OPT, (st, r, a, me) -> relations(st, r, me, st.followers(target(st, a[0]).id), "follower"));
        add("GET", "user/{}/following", OPT, (st, r, a, me) -> relations(st, r, me, st.following(target(st, a[0]).id), "user"));
        add("GET", "user/{}/blocked", AUTH, (st, r, a, me) -> {
            User u = target(st, a[0]);
            self(me, u.id);
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 15);
            List<User> all = st.users.values().stream().filter(x -> st.isBlocked(u.id, x.id)).collect(Collectors.toList());
            return m("users", State.page(all, page, limit).stream().map(x -> st.user(x, u)).collect(Collectors.toList()), "paging", paging(page, limit, all.size()));
        });
        add("POST", "user/{}/block/{}", AUTH, (st, r, a, me) -> {
            User u = target(st, a[0]), b = target(st, a[1]);
            self(me, u.id);
            if (u.id == b.id) throw new HttpError(400, "You can't block yourself");
            st.blocks.add(u.id + ">" + b.id);
            st.unfollow(u.id, b.id);
            st.unfollow(b.id, u.id);
            long bid = st.blockIds.computeIfAbsent(u.id * 100000 + b.id, k -> st.id());
            return m("block_id", bid, "user_id", u.id, "block_user_id", b.id, "time_stamp", State.now());
        });
        add("POST", "user/{}/unblock/{}", AUTH, (st, r, a, me) -> {
            User u = target(st, a[0]), b = target(st, a[1]);
            self(me, u.id);
            st.blocks.remove(u.id + ">" + b.id);
            return null;
        });
        add("GET", "audio/user/{}", OPT, (st, r, a, me) -> {
            long uid = id(a[0]);
            return st.audios.values().stream().filter(x -> x.user == uid).sorted(Comparator.comparingLong((Audio x) -> -x.created))
                    .map(x -> st.audio(x, me)).collect(Collectors.toList());
        });
        add("POST", "audio/{}/like/{}", AUTH, (st, r, a, me) -> {
            Audio x = st.audios.get(id(a[0]));
            if (x == null) throw new HttpError(404, "Beat not found");
            self(me, id(a[1]));
            Map<String, Object> env = ok(null);
            if (x.likes.remove(me.id)) env.put("message", "Unliked");
            else { x.likes.add(me.id); st.notify(x.user, me.id, "audio_like", null, null, x.id, null, State.now()); env.put("message", "Liked"); }
            return Res.json(200, env);
        });
        add("DELETE", "audio/{}", AUTH, (st, r, a, me) -> {
            Audio x = st.audios.get(id(a[0]));
            if (x == null) throw new HttpError(404, "Beat not found");
            self(me, x.user);
            st.audios.remove(x.id);
            return null;
        });
        add("POST", "audio/user/{}", AUTH, (st, r, a, me) -> {
            State.Upload up = Media.save(st, file(r, "audio"));
            JsonObject d = data(r);
            Audio x = new Audio();
            x.id = st.id(); x.user = me.id; x.created = State.now(); x.file = up.name;
            x.title = blank(str(d, "title")) ? up.name : str(d, "title");
            x.description = blank(str(d, "description")) ? "" : str(d, "description");
            st.audios.put(x.id, x);
            return st.audio(x, me);
        });

        // ---- F: video details, likes, likers, comments, edit, privacy, delete ---------------------------------------
        add("GET", "video/{}", OPT, (st, r, a, me) -> st.video(video(st, a[0], me), me));
        add("POST", "video/{}/like/{}", AUTH, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            if (!v.likes.add(me.id)) throw new HttpError(400, "You have already voted for this video");
            st.notify(v.user, me.id, "video_like", v.id, null, null, null, State.now());
            return st.video(v, me);
        });
        add("POST", "video/{}/unlike/{}", AUTH, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            if (!v.likes.remove(me.id)) throw new HttpError(400, "You have not voted for this video");
            return st.video(v, me);
        });
        add("GET", "video/beatslikes/{}", OPT, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 25);
            List<Long> ids = new ArrayList<>(v.likes);
            Collections.reverse(ids);
            return m("likes", State.page(ids, page, limit).stream().map(st::user).map(u -> m("user_id", u.id, "user_image_small", st.image(u),
                    "full_name", u.full_name, "user", st.user(u, me))).collect(Collectors.toList()), "paging", paging(page, limit, ids.size()));
        });
        add("GET", "comment/video/{}", OPT, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 15);
            List<Comment> top = st.comments.values().stream().filter(c -> c.video == v.id && c.parent == null)
                    .sorted(Comparator.comparingLong((Comment c) -> -c.created).thenComparingLong(c -> -c.id)).collect(Collectors.toList());
            List<Comment> slice = State.page(top, page, limit);
            Collections.reverse(slice);
            Map<String, Object> p = paging(page, limit, top.size());
            p.put("totalcount", (long) st.commentCount(v.id));  // replies too, as the video's total_comment
            Map<String, Object> env = ok(m("comments", slice.stream().map(c -> st.comment(c, me)).collect(Collectors.toList()), "paging", p));
            env.put("paging", p);
            return Res.json(200, env);
        });
        add("POST", "comment", AUTH, (st, r, a, me) -> {
            JsonObject b = r.json();
            Video v = video(st, String.valueOf(str(b, "video_id")), me);
            String text = str(b, "comment");
            if (blank(text)) throw new HttpError(400, "Please write a comment");
            Comment c = new Comment();
            c.id = st.id(); c.video = v.id; c.user = me.id; c.text = text; c.created = State.now();
            if (!blank(str(b, "comment_id"))) {
                Comment p = st.comments.get(id(str(b, "comment_id")));
                if (p == null) throw new HttpError(404, "Comment not found");
                c.parent = p.parent != null ? p.parent : p.id;
                c.reply_user = blank(str(b, "reply_user_id")) ? p.user : id(str(b, "reply_user_id"));
            }
            st.comments.put(c.id, c);
            st.notify(v.user, me.id, "comment_video", v.id, c.id, null, null, c.created);
            Set<Long> mentioned = new LinkedHashSet<>();
            if (c.reply_user != null) mentioned.add(c.reply_user);
            Matcher mt = Pattern.compile("@([A-Za-z0-9_.]+)").matcher(text);
            while (mt.find()) for (User u : st.users.values()) if (u.user_name.equalsIgnoreCase(mt.group(1))) mentioned.add(u.id);
            for (long u : mentioned) if (u != v.user) st.notify(u, me.id, "comment_mention", v.id, c.id, null, null, c.created);
            return st.comment(c, me);
        });
        add("DELETE", "comment/{}", AUTH, (st, r, a, me) -> {
            Comment c = st.comments.get(id(a[0]));
            if (c == null) throw new HttpError(404, "Comment not found");
            if (c.user != me.id && st.videos.get(c.video).user != me.id && !st.admin(me)) throw new HttpError(403, "You can't delete this comment");
            st.comments.values().removeIf(x -> x.id == c.id || x.parent != null && x.parent == c.id);
            return null;
        });
        add("POST", "comment/{}/like/{}", AUTH, (st, r, a, me) -> {
            Comment c = st.comments.get(id(a[0]));
            if (c == null) throw new HttpError(404, "Comment not found");
            if (!c.likes.add(me.id)) throw new HttpError(400, "You already like this comment");
            st.notify(c.user, me.id, "comment_like", c.video, c.id, null, null, State.now());
            return st.comment(c, me);
        });
        add("POST", "comment/{}/unlike/{}", AUTH, (st, r, a, me) -> {
            Comment c = st.comments.get(id(a[0]));
            if (c == null) throw new HttpError(404, "Comment not found");
            if (!c.likes.remove(me.id)) throw new HttpError(400, "You don't like this comment");
            return st.comment(c, me);
        });
        add("PUT", "video/{}", AUTH, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            JsonObject b = r.json();
            boolean edit = b.has("title") || b.has("description") || b.has("tags");
            if (v.user != me.id && (edit || !st.admin(me))) throw new HttpError(403, "You can't change this video");
            if (str(b, "title") != null) v.title = str(b, "title");
            if (str(b, "description") != null) v.description = str(b, "description");
            if (str(b, "tags") != null) v.tags = str(b, "tags");
            if (str(b, "is_private") != null) v.is_private = b.get("is_private").getAsBoolean();
            Map<String, Object> env = ok(null);
            env.put("message", edit ? "Video updated" : v.is_private ? "Video set as private" : "Video set as public");
            return Res.json(200, env);
        });
        add("DELETE", "video/{}", AUTH, (st, r, a, me) -> {
            Video v = video(st, a[0], me);
            self(me, v.user);
            v.deleted = true;
            return null;
        });
        add("POST", "video", AUTH, (st, r, a, me) -> {
            State.Upload up = Media.save(st, file(r, "video"));
            JsonObject d = data(r);
            Video v = new Video();
            v.id = st.id(); v.user = me.id; v.week = st.currentWeek; v.league = me.league; v.vimeo_id = 380000000L + v.id;
            v.file = up.name; v.created = State.now();
            v.title = blank(str(d, "title")) ? "" : str(d, "title");
            v.description = blank(str(d, "description")) ? "" : str(d, "description");
            v.tags = blank(str(d, "tags")) ? "" : str(d, "tags");
            v.is_private = d.has("is_private") && d.get("is_private").getAsBoolean();
            st.videos.put(v.id, v);
            // New posts are announced to followers only as stored notifications. No push message
            // is sent anywhere.
            for (User f : st.followers(me.id)) st.notify(f.id, me.id, "followervideopost", v.id, null, null, null, v.created);
            return st.video(v, me);
        });

        // ---- G/H: notifications, unread messages -------------------------------------------------------------------
        add("GET", "notification/user/{}", AUTH, (st, r, a, me) -> {
            long uid = id(a[0]);
            self(me, uid);
            int page = num(r.q("page"), 1), limit = num(r.q("limit"), 20);
            List<State.Notif> all = notifs(st, uid);
            return m("notifications", State.page(all, page, limit).stream().map(st::notif).collect(Collectors.toList()), "paging", paging(page, limit, all.size()));
        });
        add("GET", "notification/user/{}/unread", AUTH, (st, r, a, me) -> {
            long uid = id(a[0]);
            self(me, uid);
            return m("unread", (int) notifs(st, uid).stream().filter(n -> !n.seen).count());
        });
        add("POST", "notification/user/{}/mark_as_read", AUTH, (st, r, a, me) -> {
            long uid = id(a[0]);
            self(me, uid);
            st.notifs.stream().filter(n -> n.to == uid).forEach(n -> n.seen = true);
            return null;
        });
        add("GET", "message/unread/user/{}", AUTH, (st, r, a, me) -> {
            long uid = id(a[0]);
            self(me, uid);
            return m("unread", (int) st.msgs.stream().filter(x -> x.to == uid && !x.read && !st.isBlocked(uid, x.from)).count());
        });

        // ---- J/K/L: hall of fame, reports, pages -----------------------------------------------------------------
        add("GET", "halloffame/{}", OPT, (st, r, a, me) -> {
            int week = Integer.parseInt(a[0]);
            if (!st.weeks.containsKey(week)) throw new HttpError(404, "Week not found");
            Audio beat = st.beat(week);
            Map<String, Video> win = st.winners(week, true);
            Map<String, Object> slots = null;
            if (win != null) { slots = m(); for (Map.Entry<String, Video> e : win.entrySet()) slots.put(e.getKey(), st.video(e.getValue(), me)); }
            return m("audio", beat == null ? null : st.audio(beat, me), "videos", slots, "weekNumber", week);
        });
        add("GET", "report/list", PUBLIC, (st, r, a, me) -> st.categories);
        add("POST", "report/send", AUTH, (st, r, a, me) -> {
            JsonObject b = r.json();
            if (blank(str(b, "report_id"))) throw new HttpError(400, "Please choose a reason");
            Map<String, Object> rep = m("id", st.id(), "user_id", me.id, "report_id", str(b, "report_id"), "video_id", str(b, "video_id"),
                    "feedback", str(b, "feedback"), "ip_address", str(b, "ip_address"), "type", str(b, "type"), "action", str(b, "action"), "time", State.now());
            st.reports.add(rep);
            if (!blank(str(b, "video_id")) && st.videos.containsKey(id(str(b, "video_id")))) st.videos.get(id(str(b, "video_id"))).reporters.add(me.id);
            Map<String, Object> env = ok(null);
            env.put("message", "Submitted");
            return Res.json(200, env);
        });
        add("GET", "page/{}", PUBLIC, (st, r, a, me) -> {
            String n = a[0].toLowerCase();
            String key = n.contains("priva") ? "privacy" : n.contains("rule") || n.contains("contest") ? "contest_rules" : st.pages.has(n) ? n : "terms";
            JsonObject p = st.pages.getAsJsonObject(key);
            return List.of(m("name", key, "title", str(p, "title"), "text", str(p, "text")));
        });
    }
}
