// Stand-in for the app's game server (not the real server): state seeded from backend-seed.json, routes and replies.
package backend;

import backend.BackendStandIn.Req;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

final class Game {
    static final String BLANK = "c1051bb4-d103-4f74-8988-acbcafc7fdc3", TOO_LONG = "d94b19cc-114f-4f44-9cc4-4138e80a87b9",
            REGEX = "de1e3db3-5ed4-4941-aae4-59f3667cc3a3", NOT_VALID = "1dafa156-89e1-4736-b832-419c2e501fca", UNIQ = "1001";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(ZoneOffset.UTC);
    private static final long HOUR = 3600_000L;

    static final class User {
        int id;
        String email, password, username, firstName, lastName, social;
        boolean byEmail, bySms, pushFinish = true, pushInvite = true, pushEmpty = true;
        Integer country, image;
        List<Integer> enabledSeries = new ArrayList<>();
        final Set<String> devices = new LinkedHashSet<>(), notifications = new LinkedHashSet<>();
    }

    static final class League {
        int id, serie;
        String name, description, type, code;
        Integer image;
        final Map<Integer, String> members = new LinkedHashMap<>();
    }

    static final class Invite {
        int id, league, user;
        boolean isNew = true;
    }

    static final class Pred {
        int user, race;
        long seq;
        final Map<Integer, Integer> places = new LinkedHashMap<>(), events = new LinkedHashMap<>();
    }

    static final class Img {
        final byte[] bytes;
        final String type;

        Img(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final class Session {
        int user;
        String access, refresh;
        long expires;
    }

    static final class Score {
        int points, bonus, exact;
        float acc;
        boolean has;
        final List<Object> bonuses = new ArrayList<>();
    }

    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Fail(int status, Map<String, Object> body) {
            super(String.valueOf(body.get("message")));
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        List<String> match(Req r) {
            if (!method.equals(r.method) || pattern.length != r.segments.size()) return null;
            List<String> args = new ArrayList<>();
            for (int i = 0; i < pattern.length; i++) {
                String s = r.segments.get(i);
                if (pattern[i].equals("#") && s.matches("\\d{1,9}") || pattern[i].equals("*")) args.add(s);
                else if (!pattern[i].equals(s)) return null;
            }
            return args;
        }
    }

    private final String base;
    final Map<String, Object> seed;
    private final Map<Integer, Map<String, Object>> countries, series, teams, makers, drivers, races, achievements, events;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, League> leagues = new LinkedHashMap<>();
    private final Map<Integer, Invite> invites = new LinkedHashMap<>();
    private final Map<Integer, Img> images = new LinkedHashMap<>();
    private final Map<String, Pred> preds = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private int nextId = 1000;
    private long seq;

    Game(String base) throws IOException {
        this.base = base;
        try (InputStream in = Game.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json is not on the class path");
            seed = map(norm(BackendStandIn.JSON.fromJson(new String(BackendStandIn.readAll(in), StandardCharsets.UTF_8))));
        }
        countries = byKey("countries", "id");
        series = byKey("series", "id");
        teams = byKey("teams", "id");
        makers = byKey("manufacturers", "id");
        drivers = byKey("drivers", "id");
        races = byKey("races", "id");
        achievements = byKey("achievements", "id");
        events = byKey("events", "code");
        long now = System.currentTimeMillis() / 60_000 * 60_000;
        for (Map<String, Object> r : races.values()) r.put("start", now + i(r.get("hours")) * HOUR);
        for (Object o : list(seed.get("images"))) images.put(i(map(o).get("id")), new Img(Base64.getDecoder().decode((String) map(o).get("png")), "image/png"));
        for (Object o : list(seed.get("users"))) {
            Map<String, Object> s = map(o);
            User u = new User();
            u.id = i(s.get("id"));
            u.email = (String) s.get("email");
            u.password = (String) s.get("password");
            u.username = (String) s.get("username");
            u.firstName = (String) s.get("first_name");
            u.lastName = (String) s.get("last_name");
            u.country = int0(s.get("country"));
            u.enabledSeries.addAll(series.keySet());
            users.put(u.id, u);
        }
        for (Object o : list(seed.get("predictions"))) {
            Map<String, Object> s = map(o);
            Pred p = pred(i(s.get("user")), i(s.get("race")));
            List<Object> places = list(s.get("places"));
            for (int k = 0; k < places.size(); k++) p.places.put(k + 1, i(places.get(k)));
            for (Map.Entry<String, Object> e : map(s.get("events")).entrySet()) p.events.put(Integer.parseInt(e.getKey()), i(e.getValue()));
            preds.put(key(p.user, p.race), p);
        }
        for (Object o : list(seed.get("leagues"))) {
            Map<String, Object> s = map(o);
            League l = new League();
            l.id = i(s.get("id"));
            l.serie = i(s.get("serie"));
            l.name = (String) s.get("name");
            l.description = (String) s.get("description");
            l.type = (String) s.get("type");
            l.code = (String) s.get("code");
            for (Map.Entry<String, Object> e : map(s.get("members")).entrySet()) l.members.put(Integer.parseInt(e.getKey()), (String) e.getValue());
            leagues.put(l.id, l);
        }
        for (Object o : list(seed.get("invites"))) {
            Invite v = new Invite();
            v.id = i(map(o).get("id"));
            v.league = i(map(o).get("league"));
            v.user = i(map(o).get("user"));
            invites.put(v.id, v);
        }
        routes();
    }

    Object handle(Req r) {
        for (Route route : routes) {
            List<String> args = route.match(r);
            if (args == null) continue;
            r.args = args;
            if (route.auth) authorize(r);
            return route.handler.handle(r);
        }
        throw fail(404, "No route for " + r.method + " /" + String.join("/", r.segments));
    }

    private void authorize(Req r) {
        String token = r.auth != null && r.auth.startsWith("Bearer ") ? r.auth.substring(7) : null;
        Session s = token == null ? null : byAccess.get(token);
        if (s == null || s.expires < System.currentTimeMillis() || !users.containsKey(s.user)) throw fail(401, "Access token is missing, unknown or expired");
        r.user = users.get(s.user);
        String serie = r.q("serie");
        r.serie = serie != null && serie.matches("\\d{1,9}") ? Integer.parseInt(serie) : series.keySet().iterator().next();
        if (!series.containsKey(r.serie)) throw fail(404, "Unknown serie " + serie);
    }

    private void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, pattern.startsWith("api/") && !pattern.startsWith("api/public/") && !pattern.equals("api/mobile/version"), h));
    }

    private void routes() {
        on("POST", "oauth/v2/token", this::token);
        on("POST", "api/public/user/registration", this::register);
        on("POST", "api/public/user/recover-password", this::recover);
        on("GET", "api/mobile/version", r -> m("android", seed.get("android_version")));
        on("GET", "media/#", r -> found(images.get(r.arg(0)), "image"));

        on("GET", "api/user", r -> user(r.user, true));
        on("PUT", "api/user/update", this::updateUser);
        on("POST", "api/device-token", r -> {
            String t = required(r.body(), "token");
            for (User u : users.values()) u.devices.remove(t);
            r.user.devices.add(t);
            return null;
        });
        on("DELETE", "api/device-token", r -> {
            r.user.devices.remove(required(r.body(), "token"));
            return null;
        });
        on("POST", "api/user/settings", this::settings);
        on("POST", "api/user/notification", r -> {
            Map<String, Object> b = r.body();
            r.user.notifications.add(int0(b.get("type")) + ":" + required(b, "token"));
            return null;
        });
        on("DELETE", "api/user/notification", r -> {
            Map<String, Object> b = r.body();
            r.user.notifications.remove(int0(b.get("type")) + ":" + required(b, "token"));
            return null;
        });

        on("GET", "api/race/current", r -> {
            List<Map<String, Object>> all = serieRaces(r.serie);
            if (all.isEmpty()) throw fail(404, "The serie has no races");
            return race(all.stream().filter(x -> end(x) > now()).findFirst().orElse(all.get(all.size() - 1)), r.user.id, null);
        });
        on("GET", "api/race/#", r -> race(race(r.arg(0)), r.user.id, null));
        on("GET", "api/race/upcoming/list", r -> serieRaces(r.serie).stream().filter(x -> end(x) > now())
                .limit(r.qi("per-page", 100)).map(x -> race(x, r.user.id, null)).collect(Collectors.toList()));
        on("GET", "api/race/past/list", r -> reversed(serieRaces(r.serie)).stream().filter(x -> end(x) <= now())
                .limit(r.qi("per-page", 100)).map(x -> race(x, r.user.id, null)).collect(Collectors.toList()));
        on("GET", "api/race/list", r -> page(serieRaces(r.serie), r, x -> race(x, r.user.id, null)));
        on("GET", "api/race/#/user/#/results", this::results);
        on("GET", "api/serie/list", r -> m("items", series.values().stream().map(s -> m("id", s.get("id"), "name", s.get("name"))).collect(Collectors.toList())));
        on("GET", "api/user/#/series/results", r -> {
            User u = user(r.arg(0));
            return page(new ArrayList<>(series.values()), r, s -> {
                int sid = i(s.get("id"));
                Score t = totals(u.id, sid, null);
                return m("id", sid, "name", s.get("name"), "slug", s.get("slug"), "statistics",
                        m("accuracy", t.acc, "points", t.points, "rank", rankOf(u.id, users.keySet(), x -> totals(x, sid, null).points)));
            });
        });

        on("GET", "api/events/list", r -> page(new ArrayList<>(events.values()), r, e -> event(i(e.get("code")))));
        on("POST", "api/prediction/race/#/store", this::storePrediction);
        on("GET", "api/prediction/race/#/show", this::showPrediction);

        on("GET", "api/user/#/leagues/list", r -> myLeagues(user(r.arg(0)), r));
        on("GET", "api/user/lastResults/list", r -> myLeagues(r.user, r));
        on("GET", "api/user/#/lastResults/list", r -> myLeagues(user(r.arg(0)), r));
        on("GET", "api/user/leaderboard", r -> {
            List<Integer> ranked = matching(ranked(users.keySet(), u -> totals(u, r.serie, null).points), r);
            return page(ranked, r, u -> member(u, standing(u, r.serie, users.keySet()), null, r.user));
        });
        on("GET", "api/user/leaderboard/race/#", r -> {
            Map<String, Object> race = race(r.arg(0));
            List<Integer> ranked = matching(ranked(predictors(race), u -> score(u, race).points), r);
            return page(ranked, r, u -> member(u, raceStats(u, race, predictors(race)), null, r.user));
        });
        on("GET", "api/user/#/last-races-results", r -> {
            User u = user(r.arg(0));
            List<Map<String, Object>> done = reversed(serieRaces(r.serie)).stream()
                    .filter(x -> calculated(x) && preds.containsKey(key(u.id, i(x.get("id"))))).collect(Collectors.toList());
            return page(done, r, x -> race(x, u.id, null));
        });
        on("GET", "api/user/#", r -> {
            User u = user(r.arg(0));
            return user(u, u == r.user);
        });
        on("GET", "api/user/#/achievements/list", r -> {
            User u = user(r.arg(0));
            return page(new ArrayList<>(achievements.values()), r, a -> achievement(a, u));
        });
        on("GET", "api/user/invites", r -> {
            List<Invite> mine = invites.values().stream().filter(v -> v.user == r.user.id)
                    .sorted(Comparator.comparing((Invite v) -> !v.isNew).thenComparing(v -> -v.id)).collect(Collectors.toList());
            return page(mine, r, v -> m("id", v.id, "league", league(leagues.get(v.league), r.user), "is_new", v.isNew));
        });
        on("GET", "api/user/list", r -> {
            League l = league(r.qi("league", 0));
            member(l, r.user);
            Set<Integer> invited = invites.values().stream().filter(v -> v.league == l.id && v.isNew).map(v -> v.user).collect(Collectors.toSet());
            List<User> free = users.values().stream().filter(u -> !l.members.containsKey(u.id) && !invited.contains(u.id) && contains(u.username, r.q("query")))
                    .sorted(Comparator.comparing(u -> u.username.toLowerCase(Locale.ROOT))).collect(Collectors.toList());
            return page(free, r, u -> user(u, false));
        });

        on("GET", "api/leagues/list", r -> leagueList(r, l -> "public".equals(l.type) || l.members.containsKey(r.user.id)));
        on("GET", "api/leagues/suggested/list", r -> leagueList(r, l -> "public".equals(l.type) && !l.members.containsKey(r.user.id)));
        on("GET", "api/leagues/#", r -> league(league(r.arg(0)), r.user));
        on("POST", "api/leagues/create", r -> {
            League l = new League();
            editLeague(l, r.body(), true);
            l.id = nextId++;
            l.serie = r.serie;
            l.members.put(r.user.id, "owner");
            l.code = newCode();
            leagues.put(l.id, l);
            return league(l, r.user);
        });
        on("PUT", "api/leagues/#", r -> {
            League l = league(r.arg(0));
            manager(l, r.user);
            editLeague(l, r.body(), false);
            return league(l, r.user);
        });
        on("DELETE", "api/leagues/#/delete", r -> {
            League l = league(r.arg(0));
            if (!"owner".equals(l.members.get(r.user.id))) throw fail(403, "Only the owner may delete the league");
            leagues.remove(l.id);
            invites.values().removeIf(v -> v.league == l.id);
            return null;
        });
        on("POST", "api/leagues/#/join", r -> {
            League l = league(r.arg(0));
            if (l.members.containsKey(r.user.id)) throw fail(400, "Already a member");
            if (!"public".equals(l.type)) throw fail(403, "A private league is joined by invitation only");
            join(l, r.user);
            return league(l, r.user);
        });
        on("POST", "api/leagues/#/leave", r -> {
            League l = league(r.arg(0));
            String role = member(l, r.user);
            if ("owner".equals(role)) throw fail(403, "The owner cannot leave the league");
            l.members.remove(r.user.id);
            return league(l, r.user);
        });
        on("POST", "api/leagues/use-invite-code/*", r -> {
            League l = leagues.values().stream().filter(x -> x.code.equals(r.args.get(0))).findFirst().orElseThrow(() -> fail(404, "Unknown invite code"));
            if (l.members.containsKey(r.user.id)) throw fail(400, "Already a member");
            join(l, r.user);
            return league(l, r.user);
        });
        on("POST", "api/leagues/#/refresh-invite-code", r -> {
            League l = league(r.arg(0));
            manager(l, r.user);
            l.code = newCode();
            return null;
        });
        on("POST", "api/leagues/#/invite", this::invite);
        on("POST", "api/leagues/invite/#/accept", r -> {
            Invite v = myInvite(r);
            if (!v.isNew) throw fail(400, "The invitation was already accepted");
            League l = league(v.league);
            if (!l.members.containsKey(r.user.id)) l.members.put(r.user.id, "member");
            v.isNew = false;
            return null;
        });
        on("POST", "api/lastResults/invite/#/decline", r -> {
            Invite v = myInvite(r);
            if (!v.isNew) throw fail(400, "The invitation was already accepted");
            invites.remove(v.id);
            return null;
        });
        on("POST", "api/leagues/#/kick/#", r -> {
            League l = league(r.arg(0));
            Map<String, Object> target = member(r.arg(1), null, l, r.user);
            if (!Boolean.TRUE.equals(target.get("is_allowed_kick"))) throw fail(403, "Not allowed to kick this member");
            l.members.remove(r.arg(1));
            return null;
        });
        on("POST", "api/leagues/#/promote/#", r -> changeRole(r, "member", "admin"));
        on("POST", "api/leagues/#/demote/#", r -> changeRole(r, "admin", "member"));
        on("GET", "api/leagues/#/podium", r -> {
            League l = league(r.arg(0));
            return ranked(l.members.keySet(), u -> totals(u, l.serie, null).points).stream().limit(3)
                    .map(u -> member(u, standing(u, l.serie, l.members.keySet()), l, r.user)).collect(Collectors.toList());
        });
        on("GET", "api/leagues/#/leaderboard", r -> {
            League l = league(r.arg(0));
            List<Integer> ranked = matching(ranked(l.members.keySet(), u -> totals(u, l.serie, null).points), r);
            return page(ranked, r, u -> member(u, standing(u, l.serie, l.members.keySet()), l, r.user));
        });
        on("GET", "api/leagues/#/race/#/leaderboard", r -> {
            League l = league(r.arg(0));
            Map<String, Object> race = race(r.arg(1));
            return page(ranked(l.members.keySet(), u -> score(u, race).points), r, u -> member(u, raceStats(u, race, l.members.keySet()), l, r.user));
        });
        on("GET", "api/leagues/#/races/results", r -> {
            League l = league(r.arg(0));
            List<Map<String, Object>> done = reversed(serieRaces(l.serie)).stream().filter(this::calculated).collect(Collectors.toList());
            return page(done, r, x -> race(x, r.user.id, l.members.keySet()));
        });

        on("GET", "api/driver/ranking/list", r -> page(matching(ranked(ids(drivers, r.serie), this::driverPoints), drivers, r), r, this::driver));
        on("GET", "api/driver/list", r -> page(matching(new ArrayList<>(ids(drivers, r.serie)), drivers, r), r, this::driver));
        on("GET", "api/team/ranking/list", r -> {
            Map<String, Object> page = page(matching(ranked(ids(teams, r.serie), this::teamPoints), teams, r), r, t -> m("id", t, "name", teams.get(t).get("name"),
                    "rank", rankOf(t, ids(teams, r.serie), this::teamPoints), "points", teamPoints(t), "image", image(int0(teams.get(t).get("image")))));
            page.put("currentPage", page.get("current_page"));
            page.put("lastPage", page.get("last_page"));
            return page;
        });
        on("GET", "api/constructor/ranking/list", r -> {
            Set<Integer> own = ids(teams, r.serie).stream().map(t -> i(teams.get(t).get("manufacturer"))).collect(Collectors.toCollection(LinkedHashSet::new));
            ToIntFunction<Integer> points = mk -> ids(teams, r.serie).stream().filter(t -> i(teams.get(t).get("manufacturer")) == mk).mapToInt(this::teamPoints).sum();
            return page(matching(ranked(own, points), makers, r), r, mk -> m("id", mk, "name", makers.get(mk).get("name"),
                    "rank", rankOf(mk, own, points), "points", points.applyAsInt(mk), "picture", image(int0(makers.get(mk).get("image")))));
        });
        on("GET", "api/country/list", r -> countries.values().stream().filter(c -> contains((String) c.get("name"), r.q("query")))
                .sorted(Comparator.comparing(c -> (String) c.get("name"))).map(c -> country(i(c.get("id")))).collect(Collectors.toList()));
        on("POST", "api/media/upload", r -> {
            byte[] file = r.part("file");
            String type = file == null ? null : imageType(file);
            if (file == null || file.length == 0) throw invalid(err(null, "file", BLANK, "A file part is required"));
            if (type == null) throw invalid(err(null, "file", NOT_VALID, "The file must be a PNG, JPEG, BMP or GIF image"));
            if (file.length > 10 << 20) throw invalid(err(null, "file", TOO_LONG, "The file must not exceed 10 MB"));
            int id = nextId++;
            images.put(id, new Img(file, type));
            return image(id);
        });
        on("POST", "api/feedback/add", r -> {
            Map<String, Object> b = r.body();
            feedback.add(m("user", r.user.id, "message", required(b, "message"), "email", str(b, "email"), "name", str(b, "name")));
            return null;
        });
    }

    // --- auth and users

    private Object token(Req r) {
        Map<String, Object> client = map(seed.get("client"));
        if (!client.get("id").equals(r.q("client_id")) || !client.get("secret").equals(r.q("client_secret"))) throw fail(400, "Unknown client");
        String grant = String.valueOf(r.q("grant_type"));
        User u;
        if (grant.equals("urn:msn:password")) {
            u = users.values().stream().filter(x -> x.email != null && x.email.equalsIgnoreCase(String.valueOf(r.q("username")))).findFirst().orElse(null);
            if (u == null || u.password == null || !u.password.equals(r.q("password"))) throw fail(400, "Invalid username or password");
        } else if (grant.equals("urn:msn:social")) {
            String social = String.valueOf(r.q("social")), token = r.q("token");
            if (!social.equals("google") && !social.equals("facebook") || blank(token)) throw fail(400, "A social network and its token are required");
            String identity = social + ":" + token;
            u = users.values().stream().filter(x -> identity.equals(x.social)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(social + "_user");
                u.social = identity;
            }
        } else if (grant.equals("refresh_token")) {
            Session old = byRefresh.remove(String.valueOf(r.q("refresh_token")));
            if (old == null) throw fail(400, "Invalid refresh token");
            byAccess.remove(old.access);
            u = users.get(old.user);
        } else {
            throw fail(400, "Unsupported grant type " + grant);
        }
        Session s = new Session();
        s.user = u.id;
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        long ttl = ((Number) seed.get("token_ttl_ms")).longValue();
        s.expires = System.currentTimeMillis() + ttl;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return m("access_token", s.access, "expires_in", ttl, "token_type", "bearer", "refresh_token", s.refresh);
    }

    private User newUser(String username) {
        String name = username;
        for (int n = 2; byName(name) != null; n++) name = username + n;
        User u = new User();
        u.id = nextId++;
        u.username = name;
        u.enabledSeries.addAll(series.keySet());
        users.put(u.id, u);
        return u;
    }

    private Object register(Req r) {
        Map<String, Object> b = r.body();
        String name = trim(str(b, "username")), email = trim(str(b, "email")), password = str(b, "password");
        Map<String, Object> errs = new LinkedHashMap<>();
        checkUsername(errs, name, null);
        if (blank(email)) err(errs, "email", BLANK, "Email must not be blank");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err(errs, "email", REGEX, "Email is not valid");
        else if (users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email))) err(errs, "email", UNIQ, "Email is already registered");
        if (blank(password)) err(errs, "password", BLANK, "Password must not be blank");
        else if (password.length() < 6) err(errs, "password", NOT_VALID, "Password must have at least 6 characters");
        if (!errs.isEmpty()) throw invalid(errs);
        User u = newUser(name);
        u.email = email;
        u.password = password;
        u.firstName = str(b, "firstName");
        u.lastName = str(b, "lastName");
        u.byEmail = Boolean.TRUE.equals(b.get("byEmail"));
        u.bySms = Boolean.TRUE.equals(b.get("bySms"));
        return null;
    }

    private Object recover(Req r) {
        String email = trim(required(r.body(), "email"));
        if (users.values().stream().noneMatch(u -> email.equalsIgnoreCase(u.email))) throw invalid(err(null, "email", NOT_VALID, "No user with this email"));
        passwordResets.add(email);
        return null;
    }

    private void checkUsername(Map<String, Object> errs, String name, User self) {
        User other = name == null ? null : byName(name);
        if (blank(name)) err(errs, "username", BLANK, "Username must not be blank");
        else if (name.length() > 30) err(errs, "username", TOO_LONG, "Username must not exceed 30 characters");
        else if (other != null && other != self) err(errs, "username", UNIQ, "Username is already taken");
    }

    private Object updateUser(Req r) {
        Map<String, Object> b = r.body(), errs = new LinkedHashMap<>();
        String name = b.containsKey("username") ? trim(str(b, "username")) : null;
        Integer image = int0(b.get("image")), country = int0(b.get("country"));
        if (b.containsKey("username")) checkUsername(errs, name, r.user);
        if (image != null && !images.containsKey(image)) err(errs, "image", NOT_VALID, "Unknown image " + image);
        if (country != null && !countries.containsKey(country)) err(errs, "country", NOT_VALID, "Unknown country " + country);
        if (!errs.isEmpty()) throw invalid(errs);
        if (name != null) r.user.username = name;
        if (image != null) r.user.image = image;
        if (country != null) r.user.country = country;
        return user(r.user, true);
    }

    private Object settings(Req r) {
        Map<String, Object> b = r.body();
        User u = r.user;
        if (b.get("push_finish_calculation") != null) u.pushFinish = bool(b, "push_finish_calculation");
        if (b.get("push_league_invite") != null) u.pushInvite = bool(b, "push_league_invite");
        if (b.get("push_empty_prediction") != null) u.pushEmpty = bool(b, "push_empty_prediction");
        if (b.get("enabled_series") != null) {
            List<Integer> ids = list(b.get("enabled_series")).stream().map(Game::int0).collect(Collectors.toList());
            if (!series.keySet().containsAll(ids)) throw invalid(err(null, "enabled_series", NOT_VALID, "Unknown serie in " + ids));
            u.enabledSeries = ids;
        }
        return settings(u);
    }

    private User byName(String name) {
        return users.values().stream().filter(u -> u.username.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private User user(int id) {
        return found(users.get(id), "user");
    }

    private Map<String, Object> user(User u, boolean self) {
        int earned = (int) achievements.values().stream().filter(a -> stacks(a, u) > 0).count();
        return m("id", u.id, "username", u.username, "notification", self ? !u.notifications.isEmpty() : null,
                "has_invitations", self ? invites.values().stream().anyMatch(v -> v.user == u.id && v.isNew) : null,
                "country", country(u.country), "image", image(u.image), "statistics", m("count_achievements", earned), "settings", self ? settings(u) : null);
    }

    private Map<String, Object> settings(User u) {
        return m("push_states", m("push_finish_calculation", u.pushFinish, "push_league_invite", u.pushInvite, "push_empty_prediction", u.pushEmpty));
    }

    private int stacks(Map<String, Object> a, User u) {
        String kind = (String) a.get("kind");
        int done = kind.equals("predictions") ? (int) preds.values().stream().filter(p -> p.user == u.id).count()
                : kind.equals("exact") ? preds.values().stream().filter(p -> p.user == u.id).mapToInt(p -> score(u.id, races.get(p.race)).exact).sum()
                : kind.equals("leagues") ? (int) leagues.values().stream().filter(l -> l.members.containsKey(u.id)).count() : 0;
        return done / i(a.get("each"));
    }

    private Map<String, Object> achievement(Map<String, Object> a, User u) {
        int stacks = stacks(a, u);
        return m("id", a.get("id"), "title", a.get("title"), "description", a.get("description"), "image", image(int0(a.get("image"))), "stacks", stacks, "is_earned", stacks > 0);
    }

    // --- races, predictions and scores

    private long now() {
        return System.currentTimeMillis();
    }

    private static long start(Map<String, Object> race) {
        return (Long) race.get("start");
    }

    private static long end(Map<String, Object> race) {
        return start(race) + 2 * HOUR;
    }

    private boolean calculated(Map<String, Object> race) {
        return race.get("results") != null;
    }

    private Map<String, Object> race(int id) {
        return found(races.get(id), "race");
    }

    private List<Map<String, Object>> serieRaces(int serie) {
        return races.values().stream().filter(r -> i(r.get("serie")) == serie).sorted(Comparator.comparing(Game::start)).collect(Collectors.toList());
    }

    private Map<String, Object> race(Map<String, Object> r, int uid, Collection<Integer> pool) {
        int id = i(r.get("id"));
        List<Map<String, Object>> all = serieRaces(i(r.get("serie")));
        int at = all.indexOf(r);
        long start = start(r), qualification = start - 24 * HOUR, now = now();
        boolean calc = calculated(r);
        String status = calc ? "calculated" : now > end(r) ? "finished" : now > start ? "started" : now > qualification ? "closed" : "open";
        return m("id", id, "next_race", at + 1 < all.size() ? all.get(at + 1).get("id") : null, "prev_race", at > 0 ? all.get(at - 1).get("id") : null,
                "status", status, "name", r.get("name"), "circuit_name", r.get("circuit_name"), "series_name", series.get(i(r.get("serie"))).get("name"),
                "is_allow_make_prediction", !calc && now < qualification, "is_prediction_exist", preds.containsKey(key(uid, id)), "is_calculated", calc,
                "started_at", ISO.format(Instant.ofEpochMilli(start)), "finished_at", ISO.format(Instant.ofEpochMilli(end(r))),
                "qualification_at", ISO.format(Instant.ofEpochMilli(qualification)), "statistics", raceStats(uid, r, pool == null ? predictors(r) : pool),
                "image", image(int0(r.get("image"))), "country", country(i(r.get("country"))), "circuit_image", image(int0(r.get("circuit_image"))));
    }

    private Map<String, Object> raceStats(int uid, Map<String, Object> race, Collection<Integer> pool) {
        Score s = score(uid, race);
        return m("accuracy", s.acc, "points", s.points, "bonuses", s.bonus, "rank", s.has ? rankOf(uid, pool, u -> score(u, race).points) : 0);
    }

    private Set<Integer> predictors(Map<String, Object> race) {
        int id = i(race.get("id"));
        return preds.values().stream().filter(p -> p.race == id).map(p -> p.user).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private static String key(int user, int race) {
        return user + ":" + race;
    }

    private Pred pred(int user, int race) {
        Pred p = new Pred();
        p.user = user;
        p.race = race;
        p.seq = seq++;
        return p;
    }

    /** Driver id to finishing place (0 for a retirement), in finishing order. */
    private Map<Integer, Integer> places(Map<String, Object> race) {
        Map<Integer, Integer> places = new LinkedHashMap<>();
        int place = 0;
        for (Object o : list(race.get("results"))) places.put(i(list(o).get(0)), i(list(o).get(1)) > 0 ? ++place : 0);
        return places;
    }

    private Map<Integer, Integer> actualEvents(Map<String, Object> race) {
        Map<Integer, Integer> ev = new HashMap<>();
        for (Map.Entry<String, Object> e : map(race.get("events")).entrySet()) ev.put(Integer.parseInt(e.getKey()), i(e.getValue()));
        return ev;
    }

    private static int diff(int predicted, Integer actual) {
        return actual == null || actual == 0 ? 99 : Math.abs(predicted - actual);
    }

    private int positionPoints(int diff) {
        Map<String, Object> s = map(seed.get("scoring"));
        return diff == 0 ? i(s.get("exact")) : diff == 1 ? i(s.get("close")) : 0;
    }

    private int eventPoints(Pred p, int driver, Map<Integer, Integer> actual) {
        int hits = 0;
        for (Map.Entry<Integer, Integer> e : p.events.entrySet()) if (e.getValue() == driver && e.getValue().equals(actual.get(e.getKey()))) hits++;
        return hits * i(map(seed.get("scoring")).get("event"));
    }

    private Score score(int uid, Map<String, Object> race) {
        Score s = new Score();
        Pred p = preds.get(key(uid, i(race.get("id"))));
        if (p == null || !calculated(race)) return s;
        s.has = true;
        Map<Integer, Integer> places = places(race), actual = actualEvents(race);
        for (Map.Entry<Integer, Integer> e : p.places.entrySet()) {
            int d = diff(e.getKey(), places.get(e.getValue()));
            s.points += positionPoints(d);
            s.acc += d == 0 ? 100 : d == 1 ? 50 : 0;
            if (d == 0) s.exact++;
        }
        if (!p.places.isEmpty()) s.acc /= p.places.size();
        for (int driver : new LinkedHashSet<>(p.events.values())) s.points += eventPoints(p, driver, actual);
        List<Integer> order = new ArrayList<>(places.keySet());
        for (Object o : list(seed.get("bonuses"))) {
            Map<String, Object> b = map(o);
            boolean won = true;
            for (int k = 1; k <= i(b.get("top")); k++) won &= k <= order.size() && places.get(order.get(k - 1)) == k && order.get(k - 1).equals(p.places.get(k));
            if (!won) continue;
            s.bonus += i(b.get("points"));
            s.bonuses.add(m("points", b.get("points"), "name", b.get("name"), "image", image(int0(b.get("image")))));
        }
        s.points += s.bonus;
        return s;
    }

    private Score totals(int uid, int serie, Integer skipRace) {
        Score t = new Score();
        int n = 0;
        for (Map<String, Object> r : serieRaces(serie)) {
            Score s = score(uid, r);
            if (!s.has || Integer.valueOf(i(r.get("id"))).equals(skipRace)) continue;
            n++;
            t.points += s.points;
            t.bonus += s.bonus;
            t.acc += s.acc;
        }
        if (n > 0) t.acc /= n;
        return t;
    }

    private Map<String, Object> lastCalculated(int serie) {
        return reversed(serieRaces(serie)).stream().filter(this::calculated).findFirst().orElse(null);
    }

    private Map<String, Object> standing(int uid, int serie, Collection<Integer> pool) {
        Score t = totals(uid, serie, null);
        Map<String, Object> s = m("accuracy", t.acc, "points", t.points, "bonuses", t.bonus, "rank", rankOf(uid, pool, u -> totals(u, serie, null).points));
        Map<String, Object> last = lastCalculated(serie);
        if (last != null) {
            int lastId = i(last.get("id"));
            s.put("prev_rank", rankOf(uid, pool, u -> totals(u, serie, lastId).points));
            s.put("last_race_points", score(uid, last).points);
            s.put("last_race_rank", rankOf(uid, pool, u -> score(u, last).points));
            s.put("last_race_country", country(i(last.get("country"))));
        }
        return s;
    }

    private int countPositions(int serie) {
        return Math.min(i(seed.get("count_positions")), ids(drivers, serie).size());
    }

    private Object results(Req r) {
        Map<String, Object> race = race(r.arg(0));
        User u = user(r.arg(1));
        Pred p = preds.get(key(u.id, i(race.get("id"))));
        Score s = score(u.id, race);
        List<Object> grid = new ArrayList<>();
        int positions = p == null || !calculated(race) ? 0 : p.places.size();
        if (calculated(race)) {
            Map<Integer, Integer> places = places(race), actual = actualEvents(race);
            List<Object> rows = list(race.get("results"));
            int leader = i(list(rows.get(0)).get(1)), k = 0;
            for (Object o : rows) {
                int fact = i(list(o).get(0)), time = i(list(o).get(1));
                Integer predicted = p == null ? null : ++k <= positions ? p.places.get(k) : p.events.containsValue(fact) ? Integer.valueOf(fact) : null;
                int d = predicted == null || k > positions ? 99 : diff(k, places.get(predicted));
                grid.add(m("predict", predicted == null ? null : position(placeOf(p, predicted), predicted, p),
                        "fact", position(places.get(fact), fact, actual), "place", places.get(fact),
                        "earned_position_points", positionPoints(d), "earned_event_points", predicted == null ? 0 : eventPoints(p, predicted, actual),
                        "gap", time == 0 || time == leader ? "" : String.format(Locale.ROOT, "+%.3f", (time - leader) / 1000.0), "time", time,
                        "retired", time == 0, "close_range_predict", d == 1, "accuracy", d == 0 ? 100f : d == 1 ? 50f : 0f));
            }
        }
        String link = base + "share/results?userId=" + u.id + "&raceId=" + race.get("id") + "&username=" + enc(u.username);
        return m("race", race(race, u.id, null), "positions", positions, "grid", grid, "bonuses", s.bonuses, "share_link", link);
    }

    private static Integer placeOf(Pred p, int driver) {
        for (Map.Entry<Integer, Integer> e : p.places.entrySet()) if (e.getValue() == driver) return e.getKey();
        return null;
    }

    /** A Position of a driver with the events that code-to-driver map gives it. */
    private Map<String, Object> position(Integer place, int driver, Pred p) {
        return position(place, driver, p == null ? Collections.<Integer, Integer>emptyMap() : p.events);
    }

    private Map<String, Object> position(Integer place, int driver, Map<Integer, Integer> events) {
        List<Object> list = events.entrySet().stream().filter(e -> e.getValue() == driver).map(e -> event(e.getKey())).collect(Collectors.toList());
        return m("position", place == null || place == 0 ? null : place, "driver", driver(driver), "events", list);
    }

    private Object showPrediction(Req r) {
        Map<String, Object> race = race(r.arg(0));
        int serie = i(race.get("serie"));
        Pred p = preds.get(key(r.user.id, i(race.get("id"))));
        if (p == null && "true".equals(r.q("withCache"))) p = preds.values().stream()
                .filter(x -> x.user == r.user.id && i(races.get(x.race).get("serie")) == serie).max(Comparator.comparing(x -> x.seq)).orElse(null);
        Pred shown = p;
        List<Object> positions = ids(drivers, serie).stream().map(d -> position(shown == null ? null : placeOf(shown, d), d, shown)).collect(Collectors.toList());
        return m("race", race(race, r.user.id, null), "count_positions", countPositions(serie), "positions", positions);
    }

    private Object storePrediction(Req r) {
        Map<String, Object> race = race(r.arg(0));
        int serie = i(race.get("serie")), count = countPositions(serie);
        if (calculated(race) || now() >= start(race) - 24 * HOUR) throw fail(400, "Predictions for this race are closed");
        Map<String, Object> errs = new LinkedHashMap<>();
        Pred p = pred(r.user.id, i(race.get("id")));
        Map<String, Object> body = r.body();
        List<Object> items = body.get("items") == null ? Collections.emptyList() : list(body.get("items"));
        Set<Integer> seen = new LinkedHashSet<>();
        for (Object o : items) {
            Map<String, Object> item = map(o);
            Integer driver = int0(item.get("driver")), place = int0(item.get("place"));
            if (driver == null || !ids(drivers, serie).contains(driver) || !seen.add(driver)) err(errs, "items", NOT_VALID, "Unknown or repeated driver " + driver);
            else if (place != null && (place < 1 || place > count || p.places.put(place, driver) != null)) err(errs, "items", NOT_VALID, "Place " + place + " is out of range or repeated");
            List<Object> codes = item.get("events") == null ? Collections.emptyList() : list(item.get("events"));
            for (Object c : codes) if (!events.containsKey(int0(c)) || p.events.put(int0(c), driver) != null) err(errs, "items", NOT_VALID, "Unknown or repeated event " + c);
        }
        if (p.places.size() != count) err(errs, "items", BLANK, "All " + count + " places must be filled");
        if (p.events.size() != events.size()) err(errs, "items", BLANK, "Every event must be given to a driver");
        if (!errs.isEmpty()) throw invalid(errs);
        preds.put(key(p.user, p.race), p);
        return null;
    }

    // --- reference data

    private Set<Integer> ids(Map<Integer, Map<String, Object>> table, int serie) {
        return table.values().stream().filter(x -> i(x.get("serie")) == serie).map(x -> i(x.get("id"))).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private int driverPoints(int driver) {
        List<Object> table = list(seed.get("race_points"));
        int points = 0;
        for (Map<String, Object> r : races.values()) {
            Integer place = calculated(r) ? places(r).get(driver) : null;
            if (place != null && place > 0 && place <= table.size()) points += i(table.get(place - 1));
        }
        return points;
    }

    private int teamPoints(int team) {
        return drivers.values().stream().filter(d -> i(d.get("team")) == team).mapToInt(d -> driverPoints(i(d.get("id")))).sum();
    }

    private Map<String, Object> driver(int id) {
        Map<String, Object> d = drivers.get(id);
        return m("id", id, "first_name", d.get("first_name"), "second_name", d.get("second_name"), "rank", rankOf(id, ids(drivers, i(d.get("serie"))), this::driverPoints),
                "points", driverPoints(id), "image", image(int0(d.get("image"))), "country", country(int0(d.get("country"))), "team_name", teams.get(i(d.get("team"))).get("name"));
    }

    private Map<String, Object> event(int code) {
        Map<String, Object> e = events.get(code);
        return m("event", e.get("event"), "code", code, "name", e.get("name"), "image", image(i(e.get("image"))));
    }

    private Map<String, Object> image(Integer id) {
        if (id == null || !images.containsKey(id)) return null;
        String url = base + "media/" + id;
        return m("id", id, "original", url, "thumbnail_small", url, "thumbnail_big", url, "thumbnail_medium", url);
    }

    private Map<String, Object> country(Integer id) {
        Map<String, Object> c = id == null ? null : countries.get(id);
        return c == null ? null : m("id", id, "name", c.get("name"), "code", c.get("code"), "image", image(int0(c.get("image"))));
    }

    private static String imageType(byte[] b) {
        String head = new String(b, 0, Math.min(4, b.length), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") ? "image/png" : head.startsWith("\u00ff\u00d8") ? "image/jpeg"
                : head.startsWith("GIF8") ? "image/gif" : head.startsWith("BM") ? "image/bmp" : null;
    }

    // --- leagues

    private League league(int id) {
        return found(leagues.get(id), "league");
    }

    private String member(League l, User u) {
        String role = l.members.get(u.id);
        if (role == null) throw fail(403, "Not a member of this league");
        return role;
    }

    private void manager(League l, User u) {
        if (member(l, u).equals("member")) throw fail(403, "Only the league's managers may do this");
    }

    private void join(League l, User u) {
        l.members.put(u.id, "member");
        for (Invite v : invites.values()) if (v.league == l.id && v.user == u.id) v.isNew = false;
    }

    private String newCode() {
        String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        for (League l : leagues.values()) if (code.equals(l.code)) return newCode();
        return code;
    }

    private Object leagueList(Req r, Predicate<League> visible) {
        List<League> list = leagues.values().stream().filter(l -> l.serie == r.serie && visible.test(l) && contains(l.name, r.q("query"))).collect(Collectors.toList());
        return page(list, r, l -> league(l, r.user));
    }

    private Object myLeagues(User u, Req r) {
        return leagueList(r, l -> l.members.containsKey(u.id));
    }

    private Map<String, Object> league(League l, User v) {
        String role = l.members.get(v.id);
        boolean member = role != null, owner = "owner".equals(role);
        Map<String, Object> stats = null;
        int position = 0;
        if (member) {
            Map<String, Object> s = standing(v.id, l.serie, l.members.keySet());
            position = i(s.get("rank"));
            stats = m("points", s.get("points"), "rank", position, "last_race_points", s.containsKey("last_race_points") ? s.get("last_race_points") : 0,
                    "last_race_rank", s.containsKey("last_race_rank") ? s.get("last_race_rank") : 0, "last_race_country", s.get("last_race_country"));
        }
        String link = base + "share/invite?name=" + enc(l.name) + "&inviteCode=" + enc(l.code);
        return m("id", l.id, "name", l.name, "image", image(l.image), "type", l.type, "description", l.description == null ? "" : l.description,
                "count_members", l.members.size(), "invite_link", member ? link : null, "position", position,
                "permissions", m("is_member", member, "is_owner", owner, "is_allowed_join", !member && "public".equals(l.type),
                        "is_allowed_leave", member && !owner, "is_allowed_manage", member && !role.equals("member")), "statistics", stats);
    }

    private void editLeague(League l, Map<String, Object> b, boolean create) {
        Map<String, Object> errs = new LinkedHashMap<>();
        String name = trim(str(b, "name")), description = str(b, "description"), type = str(b, "type");
        Integer image = int0(b.get("image"));
        if (blank(name)) err(errs, "name", BLANK, "Name must not be blank");
        else if (name.length() > 50) err(errs, "name", TOO_LONG, "Name must not exceed 50 characters");
        else if (leagues.values().stream().anyMatch(x -> x != l && x.name.equalsIgnoreCase(name))) err(errs, "name", UNIQ, "A league with this name exists");
        if (description != null && description.length() > 255) err(errs, "description", TOO_LONG, "Description must not exceed 255 characters");
        if (!"public".equals(type) && !"private".equals(type)) err(errs, "type", NOT_VALID, "Type must be public or private");
        if (image != null && !images.containsKey(image)) err(errs, "image", NOT_VALID, "Unknown image " + image);
        if (!errs.isEmpty()) throw invalid(errs);
        l.name = name;
        l.type = type;
        if (description != null || create) l.description = description;
        if (image != null) l.image = image;
    }

    private Object invite(Req r) {
        League l = league(r.arg(0));
        member(l, r.user);
        Map<String, Object> errs = new LinkedHashMap<>();
        Map<String, Object> body = r.body();
        List<Object> ids = body.get("users") == null ? Collections.emptyList() : list(body.get("users"));
        if (ids.isEmpty()) err(errs, "users", BLANK, "Users must not be empty");
        for (Object o : ids) {
            Integer id = int0(o);
            if (id == null || !users.containsKey(id)) err(errs, "users", NOT_VALID, "Unknown user " + o);
            else if (l.members.containsKey(id)) err(errs, "users", NOT_VALID, users.get(id).username + " is already a member");
            else if (invites.values().stream().anyMatch(v -> v.league == l.id && v.user == id && v.isNew)) err(errs, "users", UNIQ, users.get(id).username + " is already invited");
        }
        if (!errs.isEmpty()) throw invalid(errs);
        for (Object o : ids) {
            Invite v = new Invite();
            v.id = nextId++;
            v.league = l.id;
            v.user = int0(o);
            invites.put(v.id, v);
        }
        return null;
    }

    private Invite myInvite(Req r) {
        Invite v = invites.get(r.arg(0));
        if (v == null || v.user != r.user.id) throw fail(404, "Unknown invitation " + r.arg(0));
        return v;
    }

    private Object changeRole(Req r, String from, String to) {
        League l = league(r.arg(0));
        if (!"owner".equals(l.members.get(r.user.id))) throw fail(403, "Only the owner may change roles");
        int uid = r.arg(1);
        String role = l.members.get(uid);
        if (role == null) throw fail(404, "Not a member of this league");
        if (!role.equals(from)) throw fail(400, "The member's role is " + role);
        l.members.put(uid, to);
        return member(uid, standing(uid, l.serie, l.members.keySet()), l, r.user);
    }

    /** A Member: a user with the given statistics and, in a league, the role and what the viewer may do to them. */
    private Map<String, Object> member(int uid, Map<String, Object> stats, League l, User viewer) {
        User u = user(uid);
        Map<String, Object> m = m("id", uid, "username", u.username, "country", country(u.country), "image", image(u.image), "statistics", stats);
        if (l == null) return m;
        String role = l.members.get(uid), mine = l.members.get(viewer.id);
        if (role == null) throw fail(404, "Not a member of this league");
        boolean owner = "owner".equals(mine), manager = owner || "admin".equals(mine);
        m.put("role", role);
        m.put("is_manager", !role.equals("member"));
        m.put("is_allowed_kick", manager && uid != viewer.id && !role.equals("owner") && (owner || role.equals("member")));
        m.put("is_allowed_promote", owner && role.equals("member"));
        m.put("is_allowed_demote", owner && role.equals("admin"));
        return m;
    }

    // --- lists, ranks and plumbing

    private static List<Integer> ranked(Collection<Integer> pool, ToIntFunction<Integer> points) {
        Map<Integer, Integer> p = new HashMap<>();
        for (Integer id : pool) p.put(id, points.applyAsInt(id));
        List<Integer> list = new ArrayList<>(pool);
        list.sort(Comparator.comparing((Integer id) -> -p.get(id)).thenComparing(id -> id));
        return list;
    }

    private static int rankOf(int id, Collection<Integer> pool, ToIntFunction<Integer> points) {
        return ranked(pool, points).indexOf(id) + 1;
    }

    private List<Integer> matching(List<Integer> userIds, Req r) {
        return userIds.stream().filter(u -> contains(users.get(u).username, r.q("query"))).collect(Collectors.toList());
    }

    private List<Integer> matching(List<Integer> ids, Map<Integer, Map<String, Object>> table, Req r) {
        return ids.stream().filter(id -> contains(table.get(id).get("name") != null ? (String) table.get(id).get("name")
                : table.get(id).get("first_name") + " " + table.get(id).get("second_name"), r.q("query"))).collect(Collectors.toList());
    }

    private static <T> Map<String, Object> page(List<T> all, Req r, Function<T, Object> view) {
        int per = Math.max(1, r.qi("per-page", 20)), page = Math.max(1, r.qi("page", 1));
        List<Object> items = all.stream().skip((long) (page - 1) * per).limit(per).map(view).collect(Collectors.toList());
        return m("items", items, "current_page", page, "last_page", Math.max(1, (all.size() + per - 1) / per), "total", all.size(), "count", items.size());
    }

    private static <T> List<T> reversed(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    private static boolean contains(String text, String query) {
        return query == null || text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw fail(404, "Unknown " + what);
        return value;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) if (kv[k + 1] != null) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Fail fail(int status, String message) {
        return new Fail(status, m("message", message, "errors", new LinkedHashMap<>()));
    }

    private static Fail invalid(Map<String, Object> errors) {
        return new Fail(400, m("message", "Validation failed", "errors", errors));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> err(Map<String, Object> errs, String field, String code, String message) {
        if (errs == null) errs = new LinkedHashMap<>();
        ((List<Object>) errs.computeIfAbsent(field, f -> new ArrayList<>())).add(m("message", message, "code", code));
        return errs;
    }

    /** Whole doubles from JSON become Integers, recursively. */
    @SuppressWarnings("unchecked")
    static Object norm(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < Integer.MAX_VALUE) return ((Double) o).intValue();
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> norm(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(Game::norm);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        if (o instanceof Map) return (Map<String, Object>) o;
        throw fail(400, "Expected an object but was " + o);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        if (o instanceof List) return (List<Object>) o;
        throw fail(400, "Expected a list but was " + o);
    }

    private static int i(Object o) {
        return ((Number) o).intValue();
    }

    private static Integer int0(Object o) {
        if (o == null || o instanceof Integer) return (Integer) o;
        throw fail(400, "Expected a whole number but was " + o);
    }

    private static String str(Map<String, Object> b, String key) {
        Object v = b.get(key);
        if (v == null || v instanceof String) return (String) v;
        throw fail(400, key + " must be a string");
    }

    private static boolean bool(Map<String, Object> b, String key) {
        if (b.get(key) instanceof Boolean) return (Boolean) b.get(key);
        throw fail(400, key + " must be true or false");
    }

    private static String required(Map<String, Object> b, String key) {
        String v = str(b, key);
        if (blank(v)) throw invalid(err(null, key, BLANK, key + " must not be blank"));
        return v;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private Map<Integer, Map<String, Object>> byKey(String table, String key) {
        Map<Integer, Map<String, Object>> byKey = new LinkedHashMap<>();
        for (Object o : list(seed.get(table))) byKey.put(i(map(o).get(key)), map(o));
        return byKey;
    }
}
