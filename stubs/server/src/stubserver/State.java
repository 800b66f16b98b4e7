// The replacement for the app's servers, for local runs and tests: the data (seeded from seed.json) and its JSON views.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** Everything the servers know: users, sessions, videos, weeks, beats, comments, follows, messages, ... */
public final class State {
    static final String MEDIA = "https://new-api.service.example/media/", PLAYER = "https://player.vimeo.com/external/";
    static final SecureRandom RND = new SecureRandom();

    public static final class User {
        public long id, referrer, joined, last_login, last_reward;
        public String email, password, full_name, user_name = "", image, phone = "", phone_country = "", facebook_id,
                about_me = "", location = "", facebook = "", twitter = "", instagram = "", referral_code, type = "user",
                league = "pro", device_token, device_uid, device_info, pending_phone, pending_country, phone_code;
        public boolean is_private, is_endorsed, pushenabled = true, phone_verified;
        public int views, daily_logins, bonus, days_ago;
    }

    public static final class Video {
        public long id, user, vimeo_id, created;
        public int week, views, hours;
        public String league, title = "", description = "", tags = "", file, thumb;
        @SerializedName("private") public boolean is_private;
        public boolean featured, highlighted, promotional, pick, deleted;
        public Set<Long> likes = new LinkedHashSet<>(), viewers = new LinkedHashSet<>(), reporters = new LinkedHashSet<>();
    }

    public static final class Audio {
        public long id, user, created;
        public String title = "", description = "", file;
        public int tone = 220;
        public Set<Long> likes = new LinkedHashSet<>();
    }

    public static final class Week { public int no; public long audio, start, end; }

    public static final class Comment {
        public long id, video, user, created;
        public int hours;
        public Long parent, reply_user;
        public String text = "";
        public Set<Long> likes = new LinkedHashSet<>();
    }

    public static final class Notif {
        public long id, to, actor, time;
        public String type;
        public Long video, comment, audio;
        public Integer position;
        public boolean seen;
    }

    public static final class Msg {
        public long id, from, to, video, created, read_at;
        public int hours_ago;
        public String type = "text", text = "";
        public boolean read;
    }

    public static final class Upload { public String name, type; public java.nio.file.Path path; }

    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<Week> weeks = new ArrayList<>();
        List<Audio> audios = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        List<long[]> follows = new ArrayList<>(), requests = new ArrayList<>(), blocks = new ArrayList<>();
        JsonArray report_categories = new JsonArray();
        JsonObject pages = new JsonObject();
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Video> videos = new LinkedHashMap<>();
    public final Map<Long, Audio> audios = new LinkedHashMap<>();
    public final Map<Long, Comment> comments = new LinkedHashMap<>();
    public final TreeMap<Integer, Week> weeks = new TreeMap<>();
    public final List<Notif> notifs = new ArrayList<>();
    public final List<Msg> msgs = new ArrayList<>();
    /** "a>b" pairs: a follows b, a asked to follow b, a blocked b, a allowed b's messages, a declined b's messages. */
    public final Set<String> follows = new LinkedHashSet<>(), requests = new LinkedHashSet<>(), blocks = new LinkedHashSet<>(),
            allowed = new LinkedHashSet<>(), rejected = new LinkedHashSet<>();
    public final Map<String, Long> sessions = new HashMap<>(), resets = new HashMap<>();
    public final Map<String, String> viewTokens = new HashMap<>();
    public final Map<Long, Long> blockIds = new HashMap<>();
    public final Map<Long, String> images = new HashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    /** Video host uploads: ticket -> stored file name (null until sent), video host id -> stored file name. */
    public final Map<String, String> tickets = new HashMap<>();
    public final Map<Long, String> vimeo = new HashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final Twitter twitter = new Twitter();
    public JsonArray categories;
    public JsonObject pages;
    public int currentWeek;
    public long weekEnd;
    private long nextId = 5000;

    long id() { return nextId++; }

    static long now() { return System.currentTimeMillis() / 1000; }

    static State load() {
        Seed s;
        try (InputStreamReader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            s = StubServer.GSON.fromJson(in, Seed.class);
        } catch (Exception e) { throw new IllegalStateException("stubserver: cannot read seed.json from the class path", e); }
        State st = new State();
        long now = now();
        LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.MONDAY));
        st.weekEnd = monday.atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        for (Week w : s.weeks) st.weeks.put(w.no, w);
        st.currentWeek = st.weeks.isEmpty() ? 1 : st.weeks.lastKey();
        for (Week w : s.weeks) { w.start = st.weekEnd - (st.currentWeek - w.no + 1) * 7L * 86400; w.end = w.start + 7 * 86400 - 1; }
        for (User u : s.users) {
            u.joined = now - u.days_ago * 86400L;
            if (u.image == null) u.image = MEDIA + "avatar/" + u.id + ".png";
            if (u.referral_code == null) u.referral_code = "BOTW" + u.id;
            st.users.put(u.id, u);
        }
        for (Audio a : s.audios) { a.created = now - 30 * 86400L + a.id; st.audios.put(a.id, a); }
        long admin = s.users.stream().filter(st::admin).mapToLong(u -> u.id).findFirst().orElse(0);
        for (long[] f : s.follows) { st.follows.add(f[0] + ">" + f[1]); st.notify(f[1], f[0], "follow", null, null, null, null, Math.max(st.user(f[0]).joined, st.user(f[1]).joined) + 3600); }
        for (long[] f : s.requests) { st.requests.add(f[0] + ">" + f[1]); st.notify(f[1], f[0], "follow_waiting", null, null, null, null, now - 7200); }
        for (long[] f : s.blocks) st.blocks.add(f[0] + ">" + f[1]);
        for (Video v : s.videos) {
            Week w = st.weeks.get(v.week);
            v.created = Math.min(w.start + v.hours * 3600L, now - 600);
            if (v.league == null) v.league = st.user(v.user).league;
            if (v.vimeo_id == 0) v.vimeo_id = 380000000L + v.id;
            st.videos.put(v.id, v);
            int i = 1;
            for (long liker : v.likes) st.notify(v.user, liker, "video_like", v.id, null, null, null, Math.min(v.created + 1800L * i++, now - 60));
            if (v.highlighted) st.notify(v.user, v.user, "video_highlighted", v.id, null, null, null, Math.min(v.created + 86400, now - 60));
            if (v.featured) st.notify(v.user, admin, "video_featured", v.id, null, null, null, Math.min(v.created + 43200, now - 60));
        }
        for (Comment c : s.comments) {
            Video v = st.videos.get(c.video);
            c.created = Math.min(v.created + c.hours * 3600L, now - 30);
            st.comments.put(c.id, c);
            st.notify(v.user, c.user, c.parent == null ? "comment_video" : "comment_mention", v.id, c.id, null, null, c.created);
        }
        for (Msg m : s.messages) { m.id = st.msgs.size() + 1; m.created = now - m.hours_ago * 3600L; if (m.read) m.read_at = m.created + 60; st.msgs.add(m); }
        for (int w : st.weeks.keySet()) {
            Map<String, Video> win = st.winners(w);
            if (win == null) continue;
            int[] pos = {1, 2, 3, -1};
            String[] slot = {"first", "second", "third", "allstar"};
            for (int i = 0; i < 4; i++) st.notify(win.get(slot[i]).user, win.get(slot[i]).user, "video_winner_of_week", win.get(slot[i]).id, null, null, pos[i], st.weeks.get(w).end + 3600);
            // announcements to everyone: the week's winners and, where there are any, its highlights
            boolean hl = st.videos.values().stream().anyMatch(v -> v.week == w && v.highlighted);
            for (User u : s.users) {
                st.notify(u.id, admin, "allwinner_of_week", null, null, null, null, st.weeks.get(w).end + 7200);
                if (hl) st.notify(u.id, admin, "allhighlighted", null, null, null, null, st.weeks.get(w).end + 5400);
            }
        }
        for (User u : s.users) st.notify(u.id, admin, "contest_reminder", null, null, null, null, Math.min(now - 120, st.weeks.get(st.currentWeek).start + 86400));
        st.categories = s.report_categories;
        st.pages = s.pages;
        return st;
    }

    // ---- lookups and rules -------------------------------------------------------------------------------------

    public User user(long id) { return users.get(id); }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public String login(User u, String deviceToken, String deviceUid, String deviceInfo) {
        String token = token(32);
        sessions.put(token, u.id);
        if (u.last_login / 86400 != now() / 86400) u.daily_logins++;
        u.last_login = now();
        if (deviceToken != null) u.device_token = deviceToken;
        if (deviceUid != null) u.device_uid = deviceUid;
        if (deviceInfo != null) u.device_info = deviceInfo;
        return token;
    }

    static String token(int n) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(RND.nextInt(abc.length())));
        return b.toString();
    }

    boolean isFollowing(long a, long b) { return follows.contains(a + ">" + b); }
    boolean isBlocked(long a, long b) { return blocks.contains(a + ">" + b); }
    boolean blockedEither(long a, long b) { return isBlocked(a, b) || isBlocked(b, a); }
    boolean admin(User u) { return u != null && "admin".equals(u.type); }

    /** a follows b, or asks to when b is private; returns "followed" or "requested". */
    String follow(long a, long b) {
        if (isFollowing(a, b)) return "followed";
        if (user(b).is_private) {
            if (requests.add(a + ">" + b)) notify(b, a, "follow_waiting", null, null, null, null, now());
            return "requested";
        }
        follows.add(a + ">" + b);
        notify(b, a, "follow", null, null, null, null, now());
        return "followed";
    }

    void unfollow(long a, long b) { follows.remove(a + ">" + b); requests.remove(a + ">" + b); }

    List<User> followers(long id) { return users.values().stream().filter(u -> isFollowing(u.id, id)).collect(Collectors.toList()); }
    List<User> following(long id) { return users.values().stream().filter(u -> isFollowing(id, u.id)).collect(Collectors.toList()); }

    Notif notify(long to, long actor, String type, Long video, Long comment, Long audio, Integer position, long time) {
        if (to == actor && !type.equals("video_winner_of_week") && !type.equals("video_highlighted")) return null;
        Notif n = new Notif();
        n.id = notifs.size() + 1; n.to = to; n.actor = actor; n.type = type; n.video = video; n.comment = comment;
        n.audio = audio; n.position = position; n.time = time;
        notifs.add(n);
        return n;
    }

    boolean visible(Video v, User viewer) {
        if (v == null || v.deleted) return false;
        if (viewer != null && blockedEither(viewer.id, v.user)) return false;
        return !v.is_private || viewer != null && (viewer.id == v.user || admin(viewer));
    }

    List<Video> list(User viewer, java.util.function.Predicate<Video> p, Comparator<Video> order) {
        return videos.values().stream().filter(v -> visible(v, viewer) && p.test(v)).sorted(order).collect(Collectors.toList());
    }

    static final Comparator<Video> NEWEST = Comparator.comparingLong((Video v) -> -v.created).thenComparing(v -> -v.id);
    static final Comparator<Video> BEST = Comparator.comparingInt((Video v) -> -v.likes.size()).thenComparingLong(v -> v.created);

    /** Rank of a video among the public videos of its week and league, by votes. */
    int rank(Video v) {
        List<Video> l = list(null, o -> o.week == v.week && o.league.equals(v.league), BEST);
        return l.indexOf(v) + 1;
    }

    /** Winners of a finished week: first and second of the pro league, the artist's pick, the first of the all-star league. */
    Map<String, Video> winners(int week) { return winners(week, false); }

    /** With partial, the slots a finished week has even when it has fewer than four winners (null when it has none). */
    Map<String, Video> winners(int week, boolean partial) {
        if (week >= currentWeek) return null;
        List<Video> pro = list(null, v -> v.week == week && v.league.equals("pro"), BEST);
        List<Video> all = list(null, v -> v.week == week && v.league.equals("allstar"), BEST);
        Video pick = pro.stream().filter(v -> v.pick).findFirst().orElse(pro.size() > 2 ? pro.get(2) : null);
        if (!partial && (pro.size() < 2 || pick == null || all.isEmpty())) return null;
        Map<String, Video> m = new LinkedHashMap<>();
        if (pro.size() > 0) m.put("first", pro.get(0));
        if (pro.size() > 1) m.put("second", pro.get(1));
        if (pick != null) m.put("third", pick);
        if (!all.isEmpty()) m.put("allstar", all.get(0));
        return m.isEmpty() ? null : m;
    }

    int votes(long uid) { return (int) videos.values().stream().filter(v -> v.likes.contains(uid)).count(); }
    int referrals(long uid) { return (int) users.values().stream().filter(u -> u.referrer == uid).count(); }
    int fanPoints(User u) { return votes(u.id) + u.views + 5 * referrals(u.id) + u.daily_logins + u.bonus; }

    List<Comment> replies(long parent) {
        return comments.values().stream().filter(c -> c.parent != null && c.parent == parent).sorted(Comparator.comparingLong(c -> c.created)).collect(Collectors.toList());
    }

    int commentCount(long video) { return (int) comments.values().stream().filter(c -> c.video == video).count(); }

    Audio beat(int week) { Week w = weeks.get(week); return w == null ? null : audios.get(w.audio); }

    /** Messages of one conversation, ascending by id. */
    List<Msg> conversation(long a, long b) {
        return msgs.stream().filter(m -> m.from == a && m.to == b || m.from == b && m.to == a).collect(Collectors.toList());
    }

    /** A conversation is a message request for me while I neither follow, allowed nor wrote to the partner. */
    boolean isRequest(long me, long partner) {
        return !isFollowing(me, partner) && !allowed.contains(me + ">" + partner) && msgs.stream().noneMatch(m -> m.from == me && m.to == partner);
    }

    static <T> List<T> page(List<T> l, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + limit)));
    }

    static int pages(int total, int limit) { return (total + limit - 1) / limit; }

    // ---- JSON views --------------------------------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String fmt(String pattern, long sec) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(sec * 1000));
    }

    static String ago(long sec) {
        long d = Math.max(0, now() - sec);
        if (d < 60) return "just now";
        long[] unit = {31536000, 2592000, 604800, 86400, 3600, 60};
        String[] name = {"year", "month", "week", "day", "hour", "minute"};
        for (int i = 0; i < unit.length; i++) if (d >= unit[i]) { long n = d / unit[i]; return n + " " + name[i] + (n > 1 ? "s" : "") + " ago"; }
        return "just now";
    }

    String image(User u) { return u.image == null ? "" : u.image; }

    List<String> badges(User u, String slot) {
        List<String> l = new ArrayList<>();
        for (int w : weeks.keySet()) { Map<String, Video> win = winners(w); if (win != null && win.get(slot).user == u.id) l.add("Week " + w); }
        return l;
    }

    Map<String, Object> user(User u, User viewer) {
        boolean self = viewer != null && (viewer.id == u.id || admin(viewer));
        String img = image(u);
        Map<String, Object> m = m("user_id", u.id, "userId", u.id, "full_name", u.full_name, "fullName", u.full_name,
                "user_name", u.user_name, "user_image", img, "user_image_small", img, "user_image_medium", img, "user_image_large", img,
                "email", self ? u.email : "", "type", u.type, "is_endorsed", u.is_endorsed, "is_private", u.is_private,
                "isFollow", viewer != null && isFollowing(viewer.id, u.id), "is_user_blocked", viewer != null && isBlocked(viewer.id, u.id),
                "total_followers", (long) followers(u.id).size(), "total_following", (long) following(u.id).size(),
                "total_videos", videos.values().stream().filter(v -> v.user == u.id && visible(v, viewer)).count(),
                "total_blockers", blocks.stream().filter(b -> b.startsWith(u.id + ">")).count());
        m.put("totalraps", String.valueOf(m.get("total_videos")));
        m.put("registered_date", fmt("MMMM yyyy", u.joined));
        m.putAll(m("about_me", u.about_me, "location", u.location, "facebook", u.facebook, "twitter", u.twitter, "instagram", u.instagram,
                "winnersarray", badges(u, "first"), "secondwinnersarray", badges(u, "second"), "thirdwinnersarray", badges(u, "third"),
                "allstarwinnersarray", badges(u, "allstar"), "fanwinnersarray", new ArrayList<>(),
                "fan_points", fanPoints(u), "fan_data", m("votes", votes(u.id), "referrals", referrals(u.id), "views", u.views, "daily_logins", u.daily_logins),
                "referral_code", u.referral_code, "phone", self ? u.phone : "", "phone_country", self ? (u.phone_country.isEmpty() ? null : u.phone_country) : "",
                "phone_verified", u.phone_verified, "pushenabled", u.pushenabled, "gender", 0, "joined", u.joined, "last_login", u.last_login,
                "profile_page_id", 0, "user_group_id", admin(u) ? 1 : 2, "league", u.league));
        return m;
    }

    String streamUrl(Video v, String quality) { return PLAYER + v.vimeo_id + "." + quality + ".mp4"; }

    Map<String, Object> video(Video v, User viewer) {
        User o = user(v.user);
        Week w = weeks.get(v.week);
        List<Map<String, Object>> endorsed = v.likes.stream().map(this::user).filter(u -> u != null && u.is_endorsed).map(u -> user(u, viewer)).collect(Collectors.toList());
        Map<String, Video> win = winners(v.week);
        String hof = win == null ? null : win.entrySet().stream().filter(e -> e.getValue() == v).map(Map.Entry::getKey).findFirst().orElse(null);
        int rank = rank(v);
        return m("video_id", v.id, "user_id", v.user, "title", v.title, "description", v.description, "tags", v.tags,
                "full_name", o.full_name, "user_name", o.user_name, "user_image", image(o), "video_url", streamUrl(v, "sd"), "link", streamUrl(v, "sd"),
                "video_view_url", streamUrl(v, "sd"), "duration", "0:04", "timeofupload", fmt("MMM d, yyyy", v.created),
                "week_no", String.valueOf(v.week), "week_number", v.week, "image_path", v.thumb != null ? v.thumb : MEDIA + "thumb/" + v.id + ".png",
                "total_like", v.likes.size(), "total_comment", commentCount(v.id), "total_view", v.views, "total_dislike", 0,
                "is_like", viewer != null && v.likes.contains(viewer.id), "can_report", viewer != null && viewer.id != v.user && !v.reporters.contains(viewer.id),
                "is_follow", viewer != null && isFollowing(viewer.id, v.user), "in_process", false, "is_featured", v.featured,
                "is_stream", false, "is_sponsor", false, "is_promotional", v.promotional, "is_spotlight", false, "is_highlight", v.highlighted,
                "is_private", v.is_private ? "1" : "0", "time_stamp", v.created, "approve_time_stamp", v.created,
                "vimeo_video_urls", List.of(m("quality", "sd", "link", streamUrl(v, "sd")), m("quality", "mobile", "link", streamUrl(v, "mobile"))),
                "endorsed_users", endorsed, "leaderboard_position", rank, "position", rank, "type", "video", "league", v.league,
                "hallOfFameType", hof, "weekstart", w == null ? "" : fmt("yyyy-MM-dd", w.start), "weekend", w == null ? "" : fmt("yyyy-MM-dd", w.end),
                "month", fmt("M", v.created), "weektext", "Week " + v.week, "time_stamp_str", ago(v.created));
    }

    Map<String, Object> audio(Audio a, User viewer) {
        User o = user(a.user);
        String url = a.file != null ? MEDIA + "file/" + a.file : MEDIA + "audio/" + a.id + ".wav";
        return m("audio_id", a.id, "title", a.title, "description", a.description, "full_name", o.full_name,
                "total_like", (long) a.likes.size(), "is_like", viewer != null && a.likes.contains(viewer.id), "module_id", "music",
                "view_id", false, "user", user(o, viewer),
                "audio_trackdata", m("audio_id", a.id, "track_id", String.valueOf(a.id), "duration", "0:08", "state", "finished",
                        "sharing", "public", "tag_list", "", "purchase_url", "", "stream_url", url, "preview_url", url, "download_url", url));
    }

    Map<String, Object> comment(Comment c, User viewer) {
        User u = user(c.user);
        Video v = videos.get(c.video);
        List<Map<String, Object>> likers = c.likes.stream().map(this::user).map(l -> m("like_id", String.valueOf(c.id * 1000 + l.id),
                "type_id", "comment", "item_id", String.valueOf(c.id), "user_id", String.valueOf(l.id), "user_name", l.user_name,
                "full_name", l.full_name, "user_image", image(l), "user_image_small", image(l), "user_image_medium", image(l),
                "user_image_large", image(l), "time_stamp", String.valueOf(c.created))).collect(Collectors.toList());
        List<Map<String, Object>> reps = c.parent == null ? replies(c.id).stream().map(r -> comment(r, viewer)).collect(Collectors.toList()) : new ArrayList<>();
        return m("comment_id", c.id, "parent_id", c.parent, "type_id", "video", "item_id", c.video, "user", user(u, viewer),
                "reply_user", c.reply_user == null ? null : user(user(c.reply_user), viewer), "owner_user_id", v.user,
                "time_stamp", ago(c.created), "update_time", 0, "author", u.user_name.isEmpty() ? u.full_name : u.user_name,
                "author_email", "", "author_url", "", "view_id", false, "child_total", (long) reps.size(), "total_like", (long) c.likes.size(),
                "total_dislike", 0, "text", c.text, "commentLikeList", likers, "comments", reps,
                "is_like", viewer != null && c.likes.contains(viewer.id), "count_likes", String.valueOf(c.likes.size()));
    }

    Map<String, Object> notif(Notif n) {
        User to = user(n.to), actor = user(n.actor);
        Video v = n.video == null ? null : videos.get(n.video);
        Map<String, Object> m = m("notification_id", n.id, "is_seen", n.seen, "time_stamp", String.valueOf(n.time), "type_id", n.type,
                "user_id", n.actor, "user", actor == null ? null : user(actor, to));
        if (n.type.startsWith("follow")) m.put("follower", user(actor, to));
        if (v != null) m.put("video", video(v, to));
        Comment c = n.comment == null ? null : comments.get(n.comment);
        if (c != null) m.put("comment", m("comment_id", String.valueOf(c.id), "text", c.text, "video", v == null ? null : video(v, to)));
        Audio a = n.audio == null ? null : audios.get(n.audio);
        if (a != null) m.put("audio", m("audio_id", String.valueOf(a.id), "title", a.title, "description", a.description,
                "user_id", String.valueOf(a.user), "full_name", user(a.user).full_name));
        if (n.position != null && v != null) {
            Week w = weeks.get(v.week);
            m.put("winners_data", m("id", (int) n.id, "position", n.position, "user_id", v.user, "video_id", v.id, "video", video(v, to),
                    "week_count", v.week, "week_start", fmt("yyyy-MM-dd", w.start), "week_end", fmt("yyyy-MM-dd", w.end),
                    "created_on", fmt("yyyy-MM-dd HH:mm:ss", n.time)));
        }
        return m;
    }
}
