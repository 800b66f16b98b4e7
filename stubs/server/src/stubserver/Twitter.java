// A plain stand-in for the Twitter sign-in and tweet service (api.twitter.com), not a rebuild of it: the OAuth 1.0a
// steps twitter4j takes (request token, sign-in page, access token) and the status update, with tokens it makes and
// checks (signatures are not checked); it keeps each tweet's text and its user.
package stubserver;

import static stubserver.State.m;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/** Request token -> sign-in page (any screen name) -> verifier -> access token -> tweets; other tokens get 401. */
public final class Twitter {
    static final String HOST = "api.twitter.com";
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public record Tweet(long id, String user, String text) {}

    private record Pending(String callback, String verifier, String user) {}

    private final Map<String, Pending> requests = new HashMap<>();
    /** Access token -> screen name. */
    private final Map<String, String> access = new HashMap<>();
    public final List<Tweet> tweets = new ArrayList<>();

    Res handle(State st, Req r) {
        Map<String, String> oauth = new HashMap<>(r.params);
        Matcher mt = PARAM.matcher(String.valueOf(r.header("Authorization")));
        while (mt.find()) oauth.put(mt.group(1), URLDecoder.decode(mt.group(2), StandardCharsets.UTF_8));
        String token = oauth.get("oauth_token");
        Pending p = token == null ? null : requests.get(token);
        boolean post = r.method.equals("POST");
        switch (r.path) {
            case "/oauth/request_token":
                // Any consumer key is accepted here, whereas Twitter only issues request tokens
                // for the key of a registered app.
                if (!post || oauth.get("oauth_consumer_key") == null || oauth.get("oauth_callback") == null) break;
                String t = State.token(24);
                requests.put(t, new Pending(oauth.get("oauth_callback"), null, null));
                return form("oauth_token=" + t + "&oauth_token_secret=" + State.token(32) + "&oauth_callback_confirmed=true");
            case "/oauth/authenticate": case "/oauth/authorize":
                if (p == null) break;
                String user = r.p("screen_name");
                if (!post || user == null || user.isBlank()) return new Res(200, "text/html; charset=utf-8", ("<html><body><form method=\"post\">"
                        + "<p>Sign in to Twitter to authorize the app</p><input name=\"screen_name\" placeholder=\"Screen name\">"
                        + "<button type=\"submit\">Authorize app</button></form></body></html>").getBytes(StandardCharsets.UTF_8), Map.of());
                String verifier = State.token(20);
                requests.put(token, new Pending(p.callback, verifier, user.trim()));
                return new Res(302, "text/plain", new byte[0], Map.of("Location", p.callback + (p.callback.contains("?") ? "&" : "?")
                        + "oauth_token=" + token + "&oauth_verifier=" + verifier));
            case "/oauth/access_token":
                if (!post || p == null || p.verifier == null || !p.verifier.equals(oauth.get("oauth_verifier"))) break;
                requests.remove(token);
                String a = st.id() + "-" + State.token(32);
                access.put(a, p.user);
                return form("oauth_token=" + a + "&oauth_token_secret=" + State.token(32) + "&user_id=" + a.substring(0, a.indexOf('-'))
                        + "&screen_name=" + URLEncoder.encode(p.user, StandardCharsets.UTF_8));
            case "/1.1/statuses/update.json":
                // Any status text is accepted, repeated or longer than 280 characters, whereas
                // Twitter's v1.1 update rejects a duplicate of a recent tweet (error 187) and text
                // over the length limit.
                if (!post || token == null || !access.containsKey(token) || r.p("status") == null) break;
                Tweet tw = new Tweet(st.id(), access.get(token), r.p("status"));
                tweets.add(tw);
                return Res.json(200, m("id", tw.id, "id_str", String.valueOf(tw.id), "text", tw.text,
                        "created_at", State.fmt("EEE MMM dd HH:mm:ss Z yyyy", State.now()), "user", m("screen_name", tw.user)));
            default:
                return Res.json(404, m("errors", List.of(m("code", 34, "message", "Sorry, that page does not exist."))));
        }
        return Res.json(401, m("errors", List.of(m("code", 89, "message", "Invalid or expired token."))));
    }

    private static Res form(String body) { return new Res(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), Map.of()); }
}
