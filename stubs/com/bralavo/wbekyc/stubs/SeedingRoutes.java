/*
 * The stub server's endpoints for the agent (seeding) app: login, reports, settings files, card
 * lookup, member status, e-KYC and mobile seeding. Replies are computed from StubServer.data.
 */
package com.bralavo.wbekyc.stubs;

import static com.bralavo.wbekyc.stubs.StubServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SeedingRoutes {
    private final StubServer server;
    /** OTP sessions: sessionId or transaction id to {otp, ...}. */
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    private SeedingRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        SeedingRoutes r = new SeedingRoutes(server);
        server.route("/api/AppLogin", r::appLogin);
        server.route("/api/VerifyOtp", r::verifyOtp);
        server.route("/api/GetVersionDetails", r::versionDetails);
        server.route("/api/GetAgentSummary", r::agentSummary);
        server.route("/api/GetPendingCards", r::pendingCards);
        server.route("/UploadLogFiles", r::uploadLog);
        server.route("/Downloads/applyPatch.json", r::patch);
        for (String file : server.data.getAsJsonObject("downloads").keySet()) {
            server.route("/Downloads/" + file, req -> new StubServer.Reply(200,
                    server.data.getAsJsonObject("downloads").get(file).getAsString().getBytes(StandardCharsets.UTF_8),
                    "application/vnd.android.package-archive"));
        }
    }

    JsonObject agent(String agentId) {
        for (JsonElement e : server.data.getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Password login; with an empty password, an OTP login whose reply is the new sessionId. */
    Object appLogin(StubServer.Request req) {
        JsonObject agent = agent(req.param("agentId"));
        if (agent == null) {
            return result(1, "Invalid Agent Id");
        }
        if (req.param("password").isEmpty()) {
            String sessionId = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.addProperty("agentId", req.param("agentId"));
            session.addProperty("otp", StubServer.sendOtp(req.param("agentId")));
            sessions.put(sessionId, session);
            return result(0, sessionId);
        }
        if (!agent.get("password").getAsString().equals(req.param("password"))) {
            return result(1, "Invalid Password");
        }
        String ds = req.param("duareSarkarAgentId");
        if (!"0".equals(ds) && !agent.getAsJsonArray("duareSarkarIds").contains(new com.google.gson.JsonPrimitive(ds))) {
            return result(1, "Invalid Duare Sarkar Id");
        }
        JsonObject reply = result(0, "Login Successful");
        reply.add("locPreferenceDist", agent.get("locPreferenceDist"));
        reply.add("locPreferenceDistName", agent.get("locPreferenceDistName"));
        reply.add("retryCount", agent.get("retryCount"));
        return reply;
    }

    /** Checks the OTP of an OTP login; the reply is the agent's number. */
    Object verifyOtp(StubServer.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject session = sessions.get(body.get("sessionId").getAsString());
        if (session == null || !session.get("otp").getAsString().equals(body.get("otp").getAsString())) {
            return result(1, "Invalid OTP");
        }
        sessions.remove(body.get("sessionId").getAsString());
        return result(0, Long.parseLong(session.get("agentId").getAsString()));
    }

    Object versionDetails(StubServer.Request req) {
        return result(0, server.data.get("appVersion"));
    }

    /** Per-day tallies of the agent's recorded seeding, newest day first. */
    Object agentSummary(StubServer.Request req) {
        Map<String, int[]> days = new TreeMap<>(java.util.Collections.reverseOrder());
        synchronized (server.seedingLog) {
            for (JsonObject event : server.seedingLog) {
                if (!event.get("agentId").getAsString().equals(req.param("agentId"))) {
                    continue;
                }
                int[] t = days.computeIfAbsent(event.get("date").getAsString(), d -> new int[4]);
                int kind = event.get("kind").getAsString().equals("aadhaar") ? 0 : 1;
                t[kind + 2]++;
                if (event.get("success").getAsBoolean()) {
                    t[kind]++;
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, int[]> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", day.getKey() + "T00:00:00");
            row.addProperty("aadhaarSeeded", String.valueOf(day.getValue()[0]));
            row.addProperty("mobileSeeded", String.valueOf(day.getValue()[1]));
            row.addProperty("aadhaarAttempted", String.valueOf(day.getValue()[2]));
            row.addProperty("mobileAttempted", String.valueOf(day.getValue()[3]));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Member counts of the agent's district per block ("BLOCK/ULB", geography "0"), or per gram
     * panchayat of one block ("GP/WARD", geography = the block's code), the last level.
     */
    Object pendingCards(StubServer.Request req) {
        JsonObject agent = agent(req.param("agentId"));
        if (agent == null) {
            return StubServer.status(401, "Unknown agent");
        }
        boolean blocks = req.param("level").equals("BLOCK/ULB");
        Map<String, JsonObject> rows = new TreeMap<>();
        for (JsonElement e : server.data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!card.get("district").getAsString().equals(agent.get("locPreferenceDist").getAsString())
                    || (!blocks && !card.get("blockCode").getAsString().equals(req.param("geography")))) {
                continue;
            }
            String code = card.get(blocks ? "blockCode" : "gpCode").getAsString();
            JsonObject row = rows.computeIfAbsent(code, c -> {
                JsonObject o = new JsonObject();
                o.addProperty("geography", card.get(blocks ? "block" : "gp").getAsString());
                o.addProperty("agency", c);
                o.addProperty("level", blocks ? "GP/WARD" : "NULL");
                for (String k : new String[]{"totalMembers", "nicSeedingCount", "confirmed", "pending"}) {
                    o.addProperty(k, 0);
                }
                return o;
            });
            for (JsonElement m : card.getAsJsonArray("members")) {
                String seededBy = m.getAsJsonObject().has("seededBy") ? m.getAsJsonObject().get("seededBy").getAsString() : "";
                String key = seededBy.equals("NIC") ? "nicSeedingCount" : seededBy.equals("EKYC") ? "confirmed" : "pending";
                row.addProperty(key, row.get(key).getAsInt() + 1);
                row.addProperty("totalMembers", row.get("totalMembers").getAsInt() + 1);
            }
        }
        JsonArray reply = new JsonArray();
        for (JsonObject row : rows.values()) {
            for (String k : new String[]{"totalMembers", "nicSeedingCount", "confirmed", "pending"}) {
                row.addProperty(k, row.get(k).getAsString());
            }
            reply.add(row);
        }
        return reply;
    }

    /** Keeps the file of the multipart part named "files". */
    Object uploadLog(StubServer.Request req) {
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        int name = body.indexOf("filename=\"");
        int start = body.indexOf("\r\n\r\n", name) + 4;
        String boundary = body.substring(0, body.indexOf("\r\n"));
        int end = body.indexOf("\r\n" + boundary, start);
        if (name < 0 || !body.contains("name=\"files\"")) {
            return StubServer.status(400, "No file");
        }
        String fileName = body.substring(name + 10, body.indexOf('"', name + 10));
        server.uploads.put(fileName, java.util.Arrays.copyOfRange(req.body, start, end));
        return result(0, "Uploaded " + fileName);
    }

    /** The key/value pairs of the patch; "{server}" in a value stands for this server's URL. */
    Object patch(StubServer.Request req) {
        JsonArray pairs = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("patch")) {
            JsonObject pair = e.getAsJsonObject().deepCopy();
            pair.addProperty("value", pair.get("value").getAsString().replace("{server}", server.url()));
            pairs.add(pair);
        }
        return pairs;
    }
}
