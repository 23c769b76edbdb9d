/*
 * Stand-in for the app's backend (taskapp.example, app.example, rewards.example), which can't be
 * had here: a small working server on the JDK's HTTP server, on a free loopback port. It loads
 * data.json beside this folder, keeps its changes in memory, and answers the app's form-encoded
 * POSTs path by path; hosts collapse onto it through VolleyNetworkSingleton's api.base.url. Image
 * names in the data are served from files/ and answered as URLs of this server.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    private final File dir;
    private final JSONObject data;
    private final HttpServer server;
    /** user id -> campaign id -> "" while assigned, the task time once done (in order done). */
    private final Map<String, Map<String, String>> work = new HashMap<>();

    public StubServer(File dir) throws IOException, JSONException {
        this.dir = dir;
        data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        JSONArray done = data.getJSONArray("done");
        for (int i = 0; i < done.length(); i++) {
            JSONObject row = done.getJSONObject(i);
            work(row.getString("user_id")).put(row.getString("campaign_id"), row.getString("time"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The data file's record of a user, or null. */
    public JSONObject user(String id) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("id").equals(id)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private Map<String, String> work(String userId) {
        return work.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json";
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                body = Files.readAllBytes(new File(new File(dir, "files"), new File(path).getName()).toPath());
                type = "image/png";
            } else {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
                body = answer(path, form, host).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JSONObject answer(String path, Map<String, String> form, String host) throws JSONException {
        String userId = form.getOrDefault("user_id", "");
        JSONObject user = user(userId);
        JSONArray rows = new JSONArray();
        switch (path) {
            case "/api/assigntask":
                int assigned = 0;
                JSONArray campaigns = data.getJSONArray("campaigns");
                for (int i = 0; user != null && i < campaigns.length(); i++) {
                    if (work(userId).putIfAbsent(campaigns.getJSONObject(i).getString("campaign_id"), "") == null) {
                        assigned++;
                    }
                }
                return new JSONObject().put("error", user == null).put("assigned", assigned);
            case "/api/assingwork":
            case "/api/usercompletedtask":
                boolean done = path.equals("/api/usercompletedtask");
                for (Map.Entry<String, String> job : work(userId).entrySet()) {
                    if (job.getValue().isEmpty() != done) {
                        JSONObject row = new JSONObject(campaign(job.getKey()).toString());
                        row.put("assing_work_status", done ? "1" : "0");
                        row.put("icone_url", file(host, row.getString("icone_url")));
                        rows.put(row);
                    }
                }
                return list(rows);
            case "/api/workstatusupdate":
                String campaignId = form.getOrDefault("campaign_id", "");
                if (!"".equals(work(userId).get(campaignId))) {
                    return new JSONObject().put("error", "true").put("message", "This job is not assigned to you");
                }
                work(userId).put(campaignId, form.get("assing_work_task_duration"));
                return new JSONObject().put("error", false);
            case "/api/earninghistory":
                for (Map.Entry<String, String> job : work(userId).entrySet()) {
                    if (!job.getValue().isEmpty()) {
                        double tds = Double.parseDouble(campaign(job.getKey()).getString("pkgcost")) * data.getDouble("tds_percent") / 100;
                        rows.put(new JSONObject().put("entry_date", job.getValue()).put("tds", money(tds)));
                    }
                }
                return list(rows);
            case "/api/userprofile":
                if (user == null || !user.has("profile")) {
                    return new JSONObject().put("error", true);
                }
                JSONObject profile = new JSONObject(user.getJSONObject("profile").toString());
                return profile.put("error", false).put("Name", user.getString("name"))
                        .put("EmailID", user.getString("email")).put("Mobileno", user.getString("mobile"));
            case "/api/updateprofile":
                if (user == null) {
                    return new JSONObject().put("error", true);
                }
                user.put("name", form.get("Name")).put("email", form.get("EmailID")).put("mobile", form.get("Mobileno"));
                user.put("profile", new JSONObject().put("BankName", form.get("BankName")).put("Accountno", form.get("Accountno"))
                        .put("IFSCCode", form.get("IFSCCode")).put("pan_card", form.get("pan_card")));
                return new JSONObject().put("error", false);
            case "/api/banner":
                JSONArray banners = data.getJSONArray("banners");
                for (int i = 0; i < banners.length(); i++) {
                    JSONObject banner = banners.getJSONObject(i);
                    rows.put(new JSONObject().put("image", file(host, banner.getString("image"))).put("parm2", banner.getString("link")));
                }
                return new JSONObject().put("error", rows.length() == 0).put("bannerlist", rows);
            case "/api/viralnews":
                return list(data.getJSONArray("news"));
            case "/api/userteam":
                List<List<JSONObject>> levels = levels(userId);
                for (int i = 0; i < levels.size(); i++) {
                    rows.put(new JSONObject().put("level", String.valueOf(i + 1)).put("no_of_user", String.valueOf(levels.get(i).size())));
                }
                return list(rows);
            case "/api/levelinfo":
                int level = Integer.parseInt(form.getOrDefault("level", "0"));
                levels = levels(userId);
                JSONArray percents = data.getJSONArray("referral_percent");
                double percent = level <= percents.length() ? percents.getDouble(level - 1) : 0;
                for (JSONObject member : level <= levels.size() ? levels.get(level - 1) : new ArrayList<JSONObject>()) {
                    double earned = 0;
                    for (Map.Entry<String, String> job : work(member.getString("id")).entrySet()) {
                        if (!job.getValue().isEmpty()) {
                            earned += Double.parseDouble(campaign(job.getKey()).getString("pkgcost"));
                        }
                    }
                    rows.put(new JSONObject().put("name", member.getString("name")).put("email", member.getString("email"))
                            .put("mobile", member.getString("mobile")).put("referral_amount", money(earned * percent / 100)));
                }
                return list(rows);
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** The users each referral step below the user: [0] those they referred, [1] those referred by them, ... */
    private List<List<JSONObject>> levels(String userId) throws JSONException {
        List<List<JSONObject>> levels = new ArrayList<>();
        List<String> above = List.of(userId);
        JSONArray users = data.getJSONArray("users");
        while (true) {
            List<JSONObject> level = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < users.length(); i++) {
                if (above.contains(users.getJSONObject(i).getString("referrer"))) {
                    level.add(users.getJSONObject(i));
                    ids.add(users.getJSONObject(i).getString("id"));
                }
            }
            if (level.isEmpty()) {
                return levels;
            }
            levels.add(level);
            above = ids;
        }
    }

    private JSONObject campaign(String id) throws JSONException {
        JSONArray campaigns = data.getJSONArray("campaigns");
        for (int i = 0; i < campaigns.length(); i++) {
            if (campaigns.getJSONObject(i).getString("campaign_id").equals(id)) {
                return campaigns.getJSONObject(i);
            }
        }
        throw new JSONException("no campaign " + id);
    }

    private static JSONObject list(JSONArray rows) throws JSONException {
        return new JSONObject().put("error", rows.length() == 0).put("data", rows);
    }

    private static String file(String host, String name) {
        return name.isEmpty() ? "" : host + name;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
