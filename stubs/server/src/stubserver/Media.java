// The replacement for the app's servers, for local runs and tests: uploaded and generated media files, the video host
// (player config + upload API), the blog page.
package stubserver;

import static stubserver.State.m;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import stubserver.State.Video;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/** Files under /media/..., streams under /external/..., the video host's /video/{id}/config and upload steps, /blogs. */
final class Media {
    private Media() {}

    private static Path dir;
    private static final Pattern GEN = Pattern.compile("/media/(avatar|thumb|audio)/(\\d+)\\.(png|wav)"),
            FILE = Pattern.compile("/media/file/([^/]+)"), STREAM = Pattern.compile("/external/(\\d+)\\.[a-z0-9]+\\.mp4"),
            CONFIG = Pattern.compile("/video/(\\d+)/config"), UPLOAD = Pattern.compile("/upload/([A-Za-z0-9]+)"),
            COMPLETE = Pattern.compile("/users/me/uploads/([A-Za-z0-9]+)"), META = Pattern.compile("/videos/(\\d+)");

    static Res handle(State st, Req r) throws IOException {
        synchronized (st) {
            String p = r.path;
            Matcher mt;
            boolean get = r.method.equals("GET") || r.method.equals("HEAD");
            if (get && (mt = GEN.matcher(p)).matches()) {
                long id = Long.parseLong(mt.group(2));
                if (mt.group(1).equals("audio")) { State.Audio a = st.audios.get(id); return a == null ? null : bytes(r, wav(a.tone), "audio/wav"); }
                return bytes(r, png(mt.group(1).equals("avatar") ? 96 : 320, mt.group(1).equals("avatar") ? 96 : 180, (int) (id * 2654435761L)), "image/png");
            }
            if (get && (mt = FILE.matcher(p)).matches()) {
                State.Upload u = st.uploads.get(mt.group(1));
                return u == null ? null : bytes(r, Files.readAllBytes(u.path), u.type);
            }
            if (get && (mt = STREAM.matcher(p)).matches()) {
                long vid = Long.parseLong(mt.group(1));
                Video v = byVimeo(st, vid);
                String file = v != null && v.file != null ? v.file : st.vimeo.get(vid);
                if (file != null && st.uploads.containsKey(file)) return bytes(r, Files.readAllBytes(st.uploads.get(file).path), st.uploads.get(file).type);
                // When no stored upload backs the stream, every live video gets the same generated
                // 30-second placeholder MP4 from mp4() instead of real footage.
                return v == null ? null : bytes(r, mp4(), "video/mp4");
            }
            if (get && (mt = CONFIG.matcher(p)).matches()) return config(st, Long.parseLong(mt.group(1)));
            if (r.method.equals("POST") && p.equals("/me/videos")) {
                String t = State.token(16);
                st.tickets.put(t, null);
                // The upload quota is always a fixed 1L << 32 (4294967296 bytes) free out of
                // 4294967296 with 0 used, no matter what is stored. The video host's own API
                // reports the account's actual space.
                return Res.json(201, m("ticket_id", t, "upload_link_secure", "https://api.vimeo.com/upload/" + t, "upload_link", "https://api.vimeo.com/upload/" + t,
                        "complete_uri", "/users/me/uploads/" + t, "user", m("upload_quota", m("space", m("free", 1L << 32, "max", 1L << 32, "used", 0)))));
            }
            if (r.method.equals("PUT") && (mt = UPLOAD.matcher(p)).matches() && st.tickets.containsKey(mt.group(1))) {
                String t = mt.group(1), file = st.tickets.get(t);
                if (String.valueOf(r.header("Content-Range")).trim().equals("bytes */*")) {
                    long len = file == null ? 0 : Files.size(st.uploads.get(file).path);
                    return new Res(308, "text/plain", new byte[0], Map.of("Range", "bytes=0-" + Math.max(0, len - 1)));
                }
                st.tickets.put(t, save(st, new Part(t + ".mp4", "video/mp4", r.body)).name);
                return new Res(200, "text/plain", new byte[0], Map.of());
            }
            if (r.method.equals("DELETE") && (mt = COMPLETE.matcher(p)).matches() && st.tickets.get(mt.group(1)) != null) {
                long vid = 380000000L + st.id();
                st.vimeo.put(vid, st.tickets.remove(mt.group(1)));
                return new Res(201, "text/plain", new byte[0], Map.of("Location", "/videos/" + vid));
            }
            if (r.method.equals("PATCH") && (mt = META.matcher(p)).matches() && st.vimeo.containsKey(Long.parseLong(mt.group(1)))) {
                long vid = Long.parseLong(mt.group(1));
                JsonObject b = r.json();
                // The duration is always 4, and there is only one 320x180 thumbnail, whatever file
                // was uploaded. The video host reports values measured from the actual video.
                return Res.json(200, m("uri", "/videos/" + vid, "name", NewApi.str(b, "name"), "description", NewApi.str(b, "description"), "duration", 4,
                        "pictures", m("sizes", List.of(m("width", 320, "height", 180, "link", State.MEDIA + "thumb/" + vid + ".png"))),
                        "files", List.of(m("quality", "sd", "link", State.PLAYER + vid + ".sd.mp4"), m("quality", "mobile", "link", State.PLAYER + vid + ".mobile.mp4"))));
            }
            if (get && p.startsWith("/blogs")) return new Res(200, "text/html; charset=utf-8", blog(st).getBytes(StandardCharsets.UTF_8), Map.of());
            return null;
        }
    }

    static Video byVimeo(State st, long vid) {
        return st.videos.values().stream().filter(v -> v.vimeo_id == vid && !v.deleted).findFirst().orElse(null);
    }

    /** The stored file of a finished video host upload, or null. */
    static String vimeoFile(State st, long vid) { return st.vimeo.get(vid); }

    static Res config(State st, long vid) {
        Video v = byVimeo(st, vid);
        if (v == null && !st.vimeo.containsKey(vid)) return Res.json(404, m("message", "Video could not be found"));
        State.User o = v == null ? null : st.user(v.user);
        String thumb = v != null && v.thumb != null ? v.thumb : State.MEDIA + "thumb/" + (v == null ? vid : v.id) + ".png";
        // The config always reports duration 4 and the same two fixed progressive files (640x360
        // and 426x240 at 25 fps). The video host's player config describes the actual encodes of
        // the video.
        return Res.json(200, m("video", m("id", vid, "title", v == null ? "" : v.title, "duration", 4,
                        "owner", m("id", o == null ? 0 : o.id, "name", o == null ? "" : o.full_name, "url", "", "img", o == null ? "" : st.image(o),
                                "img_2x", o == null ? "" : st.image(o), "account_type", "basic"),
                        "thumbs", m("base", thumb, "640", thumb, "960", thumb)),
                "request", m("files", m("progressive", List.of(
                        m("quality", "360p", "url", State.PLAYER + vid + ".sd.mp4", "mime", "video/mp4", "width", 640, "height", 360, "fps", 25),
                        m("quality", "240p", "url", State.PLAYER + vid + ".mobile.mp4", "mime", "video/mp4", "width", 426, "height", 240, "fps", 25))))));
    }

    static State.Upload save(State st, Part p) {
        try { return store(st, p); } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    private static State.Upload store(State st, Part p) throws IOException {
        // Uploads live only in a temporary folder. The folder and each file are marked with
        // deleteOnExit, and the JVM deletes in reverse order of registration, so the files go
        // before the folder and nothing survives a restart.
        if (dir == null) { dir = Files.createTempDirectory("stubserver-uploads"); dir.toFile().deleteOnExit(); }
        State.Upload u = new State.Upload();
        String fn = p.filename() == null || p.filename().isBlank() ? "file" : p.filename().replaceAll(".*[/\\\\]", "");
        u.name = st.id() + "-" + fn.replaceAll("[^A-Za-z0-9._-]", "_");
        u.path = dir.resolve(u.name);
        Files.write(u.path, p.data());
        u.path.toFile().deleteOnExit();
        String ext = u.name.replaceFirst(".*\\.", "").toLowerCase();
        u.type = switch (ext) {
            case "png" -> "image/png"; case "jpg", "jpeg" -> "image/jpeg"; case "gif" -> "image/gif"; case "webp" -> "image/webp";
            case "mp4" -> "video/mp4"; case "mov" -> "video/quicktime"; case "3gp" -> "video/3gpp"; case "mp3" -> "audio/mpeg";
            case "wav" -> "audio/wav"; case "aac" -> "audio/aac"; case "m4a" -> "audio/mp4";
            default -> p.type() == null ? "application/octet-stream" : p.type();
        };
        st.uploads.put(u.name, u);
        return u;
    }

    /** Whole file, or the byte range asked for (206). */
    static Res bytes(Req r, byte[] data, String type) {
        String range = r.header("Range");
        Matcher mt = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (mt != null && mt.matches() && data.length > 0 && !(mt.group(1).isEmpty() && mt.group(2).isEmpty())) {
            int from, to;
            if (mt.group(1).isEmpty()) { from = Math.max(0, data.length - Integer.parseInt(mt.group(2))); to = data.length - 1; }
            else { from = Integer.parseInt(mt.group(1)); to = mt.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(mt.group(2))); }
            if (from >= data.length || from > to) return new Res(416, type, new byte[0], Map.of("Content-Range", "bytes */" + data.length));
            return new Res(206, type, java.util.Arrays.copyOfRange(data, from, to + 1),
                    Map.of("Content-Range", "bytes " + from + "-" + to + "/" + data.length, "Accept-Ranges", "bytes"));
        }
        return new Res(200, type, data, Map.of("Accept-Ranges", "bytes"));
    }

    static String blog(State st) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Blog</title></head><body><h1>Blog</h1>");
        for (int w : st.weeks.descendingKeySet()) {
            Map<String, Video> win = st.winners(w);
            if (win == null) continue;
            b.append("<h2>Week ").append(w).append(" winners</h2><ul>");
            win.forEach((slot, v) -> b.append("<li>").append(slot).append(": ").append(esc(v.title)).append(" by ").append(esc(st.user(v.user).full_name)).append("</li>"));
            b.append("</ul>");
        }
        State.Audio beat = st.beat(st.currentWeek);
        if (beat != null) b.append("<p>This week's beat: ").append(esc(beat.title)).append("</p>");
        return b.append("</body></html>").toString();
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---- generated files -----------------------------------------------------------------------------------------

    /** A w x h PNG in one colour with a lighter diagonal band. */
    static byte[] png(int w, int h, int seed) {
        int r = 60 + (seed & 0x7f), g = 60 + (seed >> 8 & 0x7f), bl = 60 + (seed >> 16 & 0x7f);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int k = Math.abs(x - y * w / h) < w / 8 ? 60 : 0;
                raw[i++] = (byte) Math.min(255, r + k); raw[i++] = (byte) Math.min(255, g + k); raw[i++] = (byte) Math.min(255, bl + k);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Two seconds of 16-bit mono PCM at 8 kHz: a tone of the given pitch pulsing like a beat. */
    static short[] pcm(int hz) {
        short[] s = new short[16000];
        for (int i = 0; i < s.length; i++) s[i] = (short) (i % 4000 < 1600 ? 6000 * Math.sin(2 * Math.PI * hz * i / 8000.0) : 0);
        return s;
    }

    static byte[] wav(int hz) {
        short[] s = pcm(hz);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * s.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * s.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * s.length);
        for (short x : s) b.putShort(x);
        return b.array();
    }

    private static byte[] mp4;

    /**
     * A small MP4 (ISO base media) file: one 30-second AMR track of 30 one-second samples, moov before mdat. Its
     * samples are silence-sized placeholders; a player with no AMR decoder plays it on its own clock.
     */
    static synchronized byte[] mp4() {
        if (mp4 != null) return mp4;
        int samples = 30, size = 32;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] ftyp = box("ftyp", bytes("isom"), ints(0x200), bytes("isomiso2mp41"));
        byte[] mvhd = full("mvhd", 0, ints(0, 0, 1000, samples * 1000, 0x10000), shorts(0x100, 0), ints(0, 0), ints(matrix), ints(0, 0, 0, 0, 0, 0, 2));
        byte[] tkhd = full("tkhd", 3, ints(0, 0, 1, 0, samples * 1000, 0, 0), shorts(0, 0, 0x100, 0), ints(matrix), ints(0, 0));
        byte[] mdhd = full("mdhd", 0, ints(0, 0, 8000, samples * 8000), shorts(0x55C4, 0));
        byte[] hdlr = full("hdlr", 0, ints(0), bytes("soun"), ints(0, 0, 0), bytes("SoundHandler\0"));
        byte[] samr = box("samr", new byte[6], shorts(1, 0, 0), ints(0), shorts(1, 16, 0, 0), ints(8000 << 16));
        byte[] stbl = box("stbl", full("stsd", 0, ints(1), samr), full("stts", 0, ints(1, samples, 8000)), full("stsc", 0, ints(1, 1, samples, 1)),
                full("stsz", 0, ints(size, samples)), full("stco", 0, ints(1, 0)));
        byte[] minf = box("minf", full("smhd", 0, ints(0)), box("dinf", full("dref", 0, ints(1), full("url ", 1))), stbl);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
        int offset = ftyp.length + moov.length + 8;
        ByteBuffer.wrap(moov).putInt(moov.length - 4, offset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", new byte[samples * size]));
        return mp4 = out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) b.writeBytes(p);
        return ByteBuffer.allocate(8 + b.size()).putInt(8 + b.size()).put(bytes(type)).put(b.toByteArray()).array();
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = ints(flags);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static byte[] ints(int... v) { ByteBuffer b = ByteBuffer.allocate(4 * v.length); for (int x : v) b.putInt(x); return b.array(); }

    private static byte[] shorts(int... v) { ByteBuffer b = ByteBuffer.allocate(2 * v.length); for (int x : v) b.putShort((short) x); return b.array(); }
}
