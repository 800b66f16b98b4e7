// The replacement for the app's servers, for local runs and tests: the legacy sr_*.php scripts (dispatch on the trimmed "action").
package stubserver;

import static stubserver.State.m;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import stubserver.State.Audio;
import stubserver.State.Msg;
import stubserver.State.User;
import stubserver.State.Video;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/** Envelope {"status":1|0,"message":"...","data":...}; parameters from query, url-encoded or multipart body. */
final class Legacy {
    private Legacy() {}

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = m("status", 1, "statuscode", 200, "message", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String msg) { return m("status", 0, "statuscode", 400, "message", msg); }

    static Res handle(State st, Req r) {
        String script = r.path.substring(r.path.lastIndexOf('/') + 1);
        String action = r.p("action") == null ? "" : r.p("action").trim();
        Object out;
        try {
            out = switch (script + ":" + action) {
                case "sr_messages.php:chatlist" -> conversations(st, r, false);
                case "sr_messages.php:request" -> conversations(st, r, true);
                case "sr_messages.php:rejectall" -> rejectAll(st, r);
                case "sr_messages.php:reject" -> reject(st, r);
                case "sr_messages.php:send" -> send(st, r, false);
                case "sr_messages.php:sendall" -> send(st, r, true);
                case "sr_messages.php:detail" -> detail(st, r);
                case "sr_follow.php:follow" -> follow(st, r);
                case "sr_follow.php:follower" -> followers(st, r);
                case "sr_user.php:confirmfollow", "sr_user.php:denyfollow" -> confirm(st, r, action.equals("confirmfollow"));
                case "sr_user.php:changepassword" -> changePassword(st, r);
                case "sr_beats.php:beatslikes" -> likers(st, r);
                case "sr_beats.php:winnersgallerymonthweek" -> monthWeek(st, r);
                case "sr_beats.php:winnersgallery" -> gallery(st, r);
                case "sr_beats.php:highlightvideos" -> highlights(st, r);
                case "sr_beats.php:postvideo" -> postVideo(st, r);
                case "sr_audio.php:weekaudio" -> weekAudio(st, r);
                case "sr_audio.php:postaudio" -> postAudio(st, r);
                default -> fail("Unknown action \"" + action + "\" for " + script);
            };
        } catch (NumberFormatException e) {
            out = fail("Invalid parameter: " + e.getMessage());
        }
        return Res.json(200, out);
    }

    private static User user(State st, Req r, String key) {
        String v = r.p(key);
        try { return v == null ? null : st.user(Long.parseLong(v.trim())); } catch (NumberFormatException e) { return null; }
    }

    // ---- chat ----------------------------------------------------------------------------------------------------

    static Map<String, Object> line(State st, Msg x, long me) {
        User f = st.user(x.from), t = st.user(x.to);
        Video v = x.video > 0 ? st.videos.get(x.video) : null;
        Map<String, Object> m = m("id", String.valueOf(x.id), "message", x.text, "message_orignal", x.text, "message_type", x.type,
                "from_user_id", String.valueOf(x.from), "from_name", f.full_name, "from_user_image", st.image(f),
                "to_user_id", String.valueOf(x.to), "to_name", t.full_name, "to_user_image", st.image(t),
                "partner_id", String.valueOf(x.from == me ? x.to : x.from), "video_id", String.valueOf(x.video),
                "image_path", "", "title", "", "duration", "", "total_like", "0", "isread", x.read ? "1" : "0",
                "created_timestamp", State.fmt("yyyy-MM-dd HH:mm:ss", x.created), "read_timestamp", x.read ? State.fmt("yyyy-MM-dd HH:mm:ss", x.read_at) : "");
        if (v != null) {
            Map<String, Object> vj = st.video(v, st.user(me));
            m.put("image_path", vj.get("image_path")); m.put("title", v.title); m.put("duration", vj.get("duration"));
            m.put("total_like", String.valueOf(v.likes.size()));
        }
        return m;
    }

    /** Partners of my conversations, latest first, split into conversations and message requests. */
    static List<Long> partners(State st, long me, boolean requests) {
        Map<Long, Long> last = new LinkedHashMap<>();
        for (Msg x : st.msgs) if (x.from == me || x.to == me) last.put(x.from == me ? x.to : x.from, x.id);
        return last.entrySet().stream().filter(e -> !st.blockedEither(me, e.getKey()) && st.user(e.getKey()) != null
                        && (requests ? st.isRequest(me, e.getKey()) && !st.rejected.contains(me + ">" + e.getKey()) : !st.isRequest(me, e.getKey())))
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    static Object conversations(State st, Req r, boolean requests) {
        User me = user(st, r, "user_id");
        if (me == null) return fail("Unknown user");
        int page = NewApi.num(r.p("page"), 1), limit = 20;
        List<Long> all = partners(st, me.id, requests);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long p : State.page(all, page, limit)) {
            List<Msg> conv = st.conversation(me.id, p);
            User u = st.user(p);
            Map<String, Object> row = line(st, conv.get(conv.size() - 1), me.id);
            row.putAll(m("user_id", String.valueOf(p), "full_name", u.full_name, "user_image", st.image(u),
                    "unread_count", String.valueOf(conv.stream().filter(x -> x.to == me.id && !x.read).count())));
            rows.add(row);
        }
        return ok("success", m("requests", String.valueOf(partners(st, me.id, true).size()), "totalpage", String.valueOf(State.pages(all.size(), limit)), "messages", rows));
    }

    static Object rejectAll(State st, Req r) {
        User me = user(st, r, "user_id");
        if (me == null) return fail("Unknown user");
        for (long p : partners(st, me.id, true)) st.rejected.add(me.id + ">" + p);
        return ok("All message requests were declined", null);
    }

    static Object reject(State st, Req r) {
        User me = user(st, r, "from_user_id"), p = user(st, r, "to_user_id");
        if (me == null || p == null) return fail("Unknown user");
        st.rejected.add(me.id + ">" + p.id);
        return ok("Message request declined", null);
    }

    static Object send(State st, Req r, boolean all) {
        User me = user(st, r, "from_user_id");
        if (me == null) return fail("Unknown user");
        String type = "video".equalsIgnoreCase(String.valueOf(r.p("type")).trim()) ? "video" : "text";
        long video = 0;
        try { video = r.p("video_id") == null || r.p("video_id").isBlank() ? 0 : Long.parseLong(r.p("video_id").trim()); } catch (NumberFormatException e) { return fail("Video not found"); }
        if (type.equals("video") && !st.visible(st.videos.get(video), me)) return fail("Video not found");
        String text = r.p("message") == null ? "" : r.p("message");
        if (type.equals("text") && text.isBlank()) return fail("Please write a message");
        List<User> to = new ArrayList<>();
        for (String s : String.valueOf(r.p("to_user_id")).split(",")) {
            if (s.isBlank()) continue;
            User u = st.user(NewApi.id(s));
            if (u == null) return fail("Unknown user");
            if (st.blockedEither(me.id, u.id)) return fail("You can't send messages to " + u.full_name);
            to.add(u);
            if (!all) break;
        }
        if (to.isEmpty()) return fail("Please choose a recipient");
        Msg last = null;
        for (User u : to) {
            Msg x = new Msg();
            x.id = st.msgs.isEmpty() ? 1 : st.msgs.get(st.msgs.size() - 1).id + 1;
            x.from = me.id; x.to = u.id; x.type = type; x.text = text; x.video = type.equals("video") ? video : 0; x.created = State.now();
            st.msgs.add(x);
            st.rejected.remove(u.id + ">" + me.id);
            last = x;
        }
        return ok("Message sent", all ? null : line(st, last, me.id));
    }

    static Object detail(State st, Req r) {
        User me = user(st, r, "from_user_id"), p = user(st, r, "to_user_id");
        if (me == null) return fail("Unknown user");
        if (p == null) return ok("success", m("count", "0", "messages", new ArrayList<>()));
        long from = r.p("from_id") == null || r.p("from_id").isBlank() ? 0 : Long.parseLong(r.p("from_id").trim());
        boolean prev = "prev".equals(String.valueOf(r.p("cursor")).trim());
        List<Msg> conv = st.conversation(me.id, p.id);
        List<Msg> sel;
        if (prev) sel = conv.stream().filter(x -> x.id < from).collect(Collectors.toList());
        else sel = conv.stream().filter(x -> x.id > from).collect(Collectors.toList());
        if (prev || from == 0) sel = sel.subList(Math.max(0, sel.size() - 20), sel.size());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = sel.size() - 1; i >= 0; i--) {
            Msg x = sel.get(i);
            if (x.to == me.id && !x.read) { x.read = true; x.read_at = State.now(); }
            out.add(line(st, x, me.id));
        }
        return ok("success", m("count", String.valueOf(out.size()), "messages", out));
    }

    static Object follow(State st, Req r) {
        User me = user(st, r, "from_user_id"), p = user(st, r, "to_user_id");
        if (me == null || p == null) return fail("Unknown user");
        if (me.id == p.id || st.blockedEither(me.id, p.id)) return fail("You can't follow this user");
        st.allowed.add(me.id + ">" + p.id);
        st.rejected.remove(me.id + ">" + p.id);
        return ok(st.follow(me.id, p.id).equals("requested") ? "Follow request sent" : "You are now following " + p.full_name, null);
    }

    static Object followers(State st, Req r) {
        User me = user(st, r, "user_id");
        if (me == null) return fail("Unknown user");
        int page = NewApi.num(r.p("page"), 1), limit = 50;
        List<User> all = st.followers(me.id).stream().filter(u -> !st.blockedEither(me.id, u.id)).collect(Collectors.toList());
        return ok("success", m("totalpage", String.valueOf(State.pages(all.size(), limit)), "list", State.page(all, page, limit).stream()
                .map(u -> m("user_id", String.valueOf(u.id), "full_name", u.full_name, "user_image", st.image(u))).collect(Collectors.toList())));
    }

    // ---- users ---------------------------------------------------------------------------------------------------

    static Object confirm(State st, Req r, boolean accept) {
        User req = user(st, r, "user_id");
        if (req == null) return fail("Unknown user");
        long owner = -1;
        try {
            long nid = Long.parseLong(String.valueOf(r.p("noti_id")).trim());
            owner = st.notifs.stream().filter(n -> n.id == nid).map(n -> n.to).findFirst().orElse(-1L);
        } catch (NumberFormatException ignored) { }
        if (owner < 0 && r.p("item_id") != null) owner = Long.parseLong(r.p("item_id").trim());
        if (!st.requests.remove(req.id + ">" + owner)) return fail("There is no pending follow request");
        if (accept) {
            st.follows.add(req.id + ">" + owner);
            st.notify(req.id, owner, "follow_confirm", null, null, null, null, State.now());
            st.notify(owner, req.id, "follow", null, null, null, null, State.now());
        }
        return ok(accept ? "Follow request accepted" : "Follow request declined", null);
    }

    static String b64(String s) {
        if (s == null) return null;
        try { return new String(Base64.getDecoder().decode(s.replaceAll("\\s", "")), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static Object changePassword(State st, Req r) {
        User u = user(st, r, "user_id");
        if (u == null) return fail("Unknown user");
        String old = b64(r.p("old_password")), pw = b64(r.p("new_password")), pw2 = b64(r.p("new_c_password"));
        if (u.password == null || !u.password.equals(old)) return fail("Your old password is not correct");
        if (pw == null || pw.isEmpty() || !pw.equals(pw2)) return fail("The new passwords do not match");
        u.password = pw;
        return ok("Your password has been changed", null);
    }

    // ---- beats, winners, audio -----------------------------------------------------------------------------------

    static Object likers(State st, Req r) {
        Video v = st.videos.get(NewApi.id(String.valueOf(r.p("video_id"))));
        if (!st.visible(v, user(st, r, "user_id"))) return fail("Video not found");
        int page = NewApi.num(r.p("page"), 1), limit = 25;
        List<Long> ids = new ArrayList<>(v.likes);
        java.util.Collections.reverse(ids);
        return ok("success", m("totalpage", String.valueOf(State.pages(ids.size(), limit)), "likes", State.page(ids, page, limit).stream().map(st::user)
                .map(u -> m("user_id", String.valueOf(u.id), "full_name", u.full_name, "user_image", st.image(u))).collect(Collectors.toList())));
    }

    /** Finished weeks that have winners, newest first. */
    static List<State.Week> winnerWeeks(State st) {
        return st.weeks.descendingMap().values().stream().filter(w -> st.winners(w.no) != null).collect(Collectors.toList());
    }

    static Object monthWeek(State st, Req r) {
        int year = NewApi.num(r.p("year"), 0);
        List<Map<String, Object>> out = new ArrayList<>();
        if ("month".equals(String.valueOf(r.p("fetchtype")).trim())) {
            for (State.Week w : winnerWeeks(st)) {
                if (Integer.parseInt(State.fmt("yyyy", w.start)) != year) continue;
                String mo = State.fmt("M", w.start);
                if (out.stream().noneMatch(x -> x.get("value").equals(mo))) out.add(m("value", mo, "text", State.fmt("MMMM", w.start)));
            }
        } else {
            int month = NewApi.num(r.p("month"), 0);
            for (State.Week w : winnerWeeks(st))
                if (Integer.parseInt(State.fmt("yyyy", w.start)) == year && Integer.parseInt(State.fmt("M", w.start)) == month)
                    out.add(m("value", year + "-" + month + "-" + w.no, "text", "Week " + w.no + " (" + State.fmt("MMM d", w.start) + " - " + State.fmt("MMM d", w.end) + ")"));
        }
        return ok("success", out);
    }

    static Object gallery(State st, Req r) {
        String slot = switch (String.valueOf(r.p("position")).trim()) { case "2" -> "second"; case "3" -> "third"; default -> "first"; };
        int month = NewApi.num(r.p("month"), 0), week = NewApi.num(r.p("week"), 0);
        int year = NewApi.num(r.p("year"), Integer.parseInt(State.fmt("yyyy", State.now())));
        User viewer = user(st, r, "user_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Week w : winnerWeeks(st)) {
            if (week > 0 && w.no != week) continue;
            if (week == 0 && month > 0 && (Integer.parseInt(State.fmt("M", w.start)) != month || Integer.parseInt(State.fmt("yyyy", w.start)) != year)) continue;
            Video v = st.winners(w.no).get(slot);
            User u = st.user(v.user);
            Map<String, Object> vj = st.video(v, viewer);
            out.add(m("video_id", String.valueOf(v.id), "title", v.title, "user_id", String.valueOf(v.user), "duration", vj.get("duration"),
                    "image_path", vj.get("image_path"), "full_name", u.full_name, "user_image", st.image(u), "user_image_small", st.image(u),
                    "user_image_medium", st.image(u), "user_image_large", st.image(u), "video_url", vj.get("video_url"),
                    "video_view_url", vj.get("video_view_url"), "weeknumber", String.valueOf(w.no), "weektext", "Week " + w.no,
                    "month", State.fmt("M", w.start), "vimeo_video_urls", vj.get("vimeo_video_urls")));
        }
        return ok("success", out);
    }

    static Object highlights(State st, Req r) {
        User viewer = user(st, r, "user_id");
        int page = NewApi.num(r.p("page"), 1), limit = 20;
        List<Video> all = st.list(viewer, v -> v.highlighted, State.NEWEST);
        return ok("success", m("totalpage", String.valueOf(State.pages(all.size(), limit)),
                "videos", State.page(all, page, limit).stream().map(v -> st.video(v, viewer)).collect(Collectors.toList())));
    }

    static Object postVideo(State st, Req r) {
        User u = user(st, r, "user_id");
        if (u == null) return fail("Unknown user");
        String vid = r.p("video_id") != null ? r.p("video_id") : String.valueOf(r.p("video_uri")).replaceFirst(".*/", "");
        Video v = new Video();
        v.id = st.id(); v.user = u.id; v.week = st.currentWeek; v.league = u.league; v.created = State.now();
        try { v.vimeo_id = Long.parseLong(vid.trim()); } catch (NumberFormatException e) { v.vimeo_id = 380000000L + v.id; }
        v.file = Media.vimeoFile(st, v.vimeo_id);
        v.title = r.p("video_title") == null ? "" : r.p("video_title");
        v.description = r.p("video_description") == null ? "" : r.p("video_description");
        v.tags = r.p("tags") == null ? "" : r.p("tags");
        v.is_private = "1".equals(r.p("private_video")) || "true".equals(r.p("private_video"));
        if (r.p("image_path") != null && !r.p("image_path").isBlank()) v.thumb = r.p("image_path");
        st.videos.put(v.id, v);
        return ok("Your video has been uploaded", m("video_id", String.valueOf(v.id)));
    }

    static Object weekAudio(State st, Req r) {
        Audio a = st.beat(st.currentWeek);
        if (a == null) return ok("success", m("audio", new ArrayList<>()));
        Map<String, Object> j = st.audio(a, user(st, r, "user_id"));
        @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) j.get("audio_trackdata");
        return ok("success", m("audio", m("audio_id", String.valueOf(a.id), "track_id", t.get("track_id"), "title", a.title,
                "full_name", j.get("full_name"), "is_like", Boolean.TRUE.equals(j.get("is_like")) ? "1" : "0", "download_url", t.get("download_url"),
                "preview_url", t.get("preview_url"), "week", String.valueOf(st.currentWeek))));
    }

    static Object postAudio(State st, Req r) {
        User u = user(st, r, "user_id");
        if (u == null) return fail("Unknown user");
        StubServer.Part p = r.files.get("audio");
        if (p == null) return fail("Please record or choose an audio file");
        Audio a = new Audio();
        a.id = st.id(); a.user = u.id; a.created = State.now(); a.file = Media.save(st, p).name;
        a.title = r.p("audio_title") == null ? "" : r.p("audio_title");
        a.description = r.p("audio_description") == null ? "" : r.p("audio_description");
        st.audios.put(a.id, a);
        return ok("Your beat has been uploaded", m("audio_id", String.valueOf(a.id)));
    }
}
