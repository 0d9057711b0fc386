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

final class SeedingRoutes {
    private final StubServer server;
    final Map<String, JsonObject> sessions;

    private SeedingRoutes(StubServer server) {
        this.server = server;
        this.sessions = server.sessions;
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
        server.route("/api/CardHolderFamilyInfo", r::familyInfo);
        server.route("/api/UpdateMemberStatus", r::memberStatus);
        server.route("/api/GetEkycOtp", r::ekycOtp);
        server.route("/api/VerifyEkycOtp", r::verifyEkycOtp);
        server.route("/api/ConfirmEKYC", r::confirmEkyc);
        server.route("/api/GenOtpRequest", r::mobileOtp);
        server.route("/api/MobileSeedingRequest", r::mobileSeeding);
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
            session.addProperty("otp", server.sendOtp(req.param("agentId")));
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

    static String str(JsonObject o, String name) {
        return StubServer.str(o, name);
    }

    JsonObject[] member(String beneficiaryId) {
        return server.member("beneficiaryId", beneficiaryId);
    }

    /** The member whose Aadhaar number this is, as the Aadhaar service knows it, or null. */
    JsonObject[] aadhaarHolder(String uid) {
        return uid.isEmpty() ? null : server.member("uid", uid);
    }

    void log(String agentId, String kind, boolean success) {
        JsonObject event = new JsonObject();
        event.addProperty("agentId", agentId);
        event.addProperty("date", StubServer.today());
        event.addProperty("kind", kind);
        event.addProperty("success", success);
        server.seedingLog.add(event);
    }

    static boolean older(String version, String minimum) {
        String[] a = version.split("\\.");
        String[] b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /**
     * The members of a card (by number and type, and family when given) in a new session, as the
     * app's MemberModel; several families under one number answer 100.
     */
    Object familyInfo(StubServer.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        if (older(str(body, "versionNo"), server.data.get("minimumVersion").getAsString())) {
            return result(1, "Please Download New Version");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "rationCardNo").equals(str(body, "rationCardNo")) && str(card, "cardType").equals(str(body, "cardType"))
                    && (str(body, "familyId").isEmpty() || str(card, "familyId").equals(str(body, "familyId")))) {
                found.add(card);
            }
        }
        if (found.size() == 0) {
            return result(1, "No Ration Card Found");
        }
        if (found.size() > 1) {
            return result(100, "More than one family found for this card");
        }
        JsonObject card = found.get(0).getAsJsonObject();
        if (!str(body, "distCode").isEmpty() && !str(card, "district").equals(str(body, "distCode"))) {
            return result(1, "Ration Card does not belong to your district");
        }
        String sessionId = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("agentId", str(body, "agentId"));
        session.addProperty("rationCardNo", str(card, "rationCardNo"));
        sessions.put(sessionId, session);
        JsonArray members = new JsonArray();
        int slno = 0;
        for (JsonElement e : card.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            boolean aadhaar = str(m, "aadhaarStatus").equals("Verified");
            row.addProperty("slno", ++slno);
            row.addProperty("relation", str(m, "relation"));
            row.addProperty("membernameEng", str(m, "name"));
            row.addProperty("beneficiaryId", str(m, "beneficiaryId"));
            row.addProperty("ratioinCardNo", str(card, "rationCardNo"));
            row.addProperty("cardId", str(card, "familyId"));
            row.addProperty("aadhaarStatus", str(m, "aadhaarStatus"));
            row.addProperty("agentCode", str(body, "agentId"));
            row.addProperty("mobileNo", str(m, "mobileStatus").equals("Verified")
                    ? "XXXXXXX" + str(m, "mobileNo").substring(7) : "");
            row.addProperty("memberNameMatchWithAadhaarFlag", 0);
            row.add("memberStatus", m.get("memberStatus"));
            row.addProperty("cardType", str(card, "cardType"));
            row.addProperty("dealerCode", str(card, "dealerCode"));
            row.addProperty("sessionId", sessionId);
            row.addProperty("uid", aadhaar && str(m, "uid").length() == 12 ? "XXXX XXXX " + str(m, "uid").substring(8) : "");
            row.addProperty("benDuareSarkarId", str(body, "beneficiaryDuareSarkarId"));
            row.addProperty("mobileStatus", str(m, "mobileStatus"));
            members.add(row);
        }
        JsonObject reply = result(0, "Success");
        reply.add("data", members);
        return reply;
    }

    static final String[] STATUS = {"", "Not Available", "Shifted/Migrated", "Dead", "No Aadhaar"};

    /** Records a member's status (1 to 4) reported by an agent in an open session. */
    Object memberStatus(StubServer.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject[] found = member(str(body, "BeneficiaryId"));
        int status = body.get("Status").getAsInt();
        if (found == null || !sessions.containsKey(str(body, "SessionId")) || status < 1 || status > 4) {
            return StubServer.status(400, "Bad Request");
        }
        found[1].addProperty("memberStatus", status);
        found[1].addProperty("aadhaarStatus", STATUS[status]);
        return result(0, "Member status updated");
    }

    /** The Aadhaar service's OTP for an e-KYC: sent to the holder's mobile; the reply is its txn id. */
    Object ekycOtp(StubServer.Request req) {
        if (!sessions.containsKey(req.param("sessionId")) || member(req.param("beneficiaryId")) == null) {
            return result(1, "Invalid session");
        }
        JsonObject[] holder = aadhaarHolder(req.param("aadhaarNumber"));
        if (holder == null) {
            return result(1, "Aadhaar number does not exist");
        }
        String txn = UUID.randomUUID().toString();
        JsonObject pending = new JsonObject();
        pending.addProperty("aadhaarNumber", req.param("aadhaarNumber"));
        pending.addProperty("beneficiaryId", req.param("beneficiaryId"));
        pending.addProperty("otp", server.sendOtp(str(holder[1], "mobileNo")));
        sessions.put("UKC:" + txn, pending);
        return result(0, txn);
    }

    /**
     * Checks the e-KYC OTP; on success answers the card's and Aadhaar's details of the member side
     * by side, under a device transaction number that ConfirmEKYC then settles.
     */
    Object verifyEkycOtp(StubServer.Request req) {
        JsonObject pending = sessions.get(req.param("txnId"));
        JsonObject reply = new JsonObject();
        if (pending == null || !str(pending, "aadhaarNumber").equals(req.param("aadhaarNumber"))) {
            reply.addProperty("resultCode", "Err:998");
            reply.addProperty("response", "Invalid transaction");
            return reply;
        }
        if (!str(pending, "otp").equals(req.param("otp"))) {
            reply.addProperty("resultCode", "Err:400");
            reply.addProperty("response", "Invalid OTP value");
            return reply;
        }
        sessions.remove(req.param("txnId"));
        JsonObject rc = member(str(pending, "beneficiaryId"))[1];
        JsonObject aadhaar = aadhaarHolder(str(pending, "aadhaarNumber"))[1];
        String deviceTxnNo = String.valueOf(System.nanoTime());
        JsonObject ekyc = new JsonObject();
        ekyc.addProperty("beneficiaryId", str(pending, "beneficiaryId"));
        ekyc.addProperty("agentId", req.param("agentId"));
        ekyc.addProperty("aadhaarNumber", str(pending, "aadhaarNumber"));
        sessions.put("EKYC:" + deviceTxnNo, ekyc);
        JsonObject data = new JsonObject();
        for (String f : new String[]{"name", "gender", "dob", "guardian"}) {
            String field = f.equals("guardian") ? "Gurdian" : Character.toUpperCase(f.charAt(0)) + f.substring(1);
            data.addProperty("rc" + field, str(rc, f));
            data.addProperty("aadhaar" + field, str(aadhaar, f));
        }
        data.addProperty("deviceTxnNo", deviceTxnNo);
        data.addProperty("id", Integer.parseInt(str(rc, "beneficiaryId")));
        reply.addProperty("resultCode", "0");
        reply.add("data", data);
        return reply;
    }

    /** Settles an e-KYC: status 1 seeds the Aadhaar number to the member, -1 (retake) does not. */
    Object confirmEkyc(StubServer.Request req) {
        JsonObject ekyc = sessions.remove("EKYC:" + req.param("deviceTxnNo"));
        if (ekyc == null) {
            return result(1, "Invalid device transaction");
        }
        boolean confirmed = "1".equals(req.param("status"));
        if (confirmed) {
            JsonObject m = member(str(ekyc, "beneficiaryId"))[1];
            m.addProperty("uid", str(ekyc, "aadhaarNumber"));
            m.addProperty("aadhaarStatus", "Verified");
            m.addProperty("seededBy", "EKYC");
        }
        log(str(ekyc, "agentId"), "aadhaar", confirmed);
        return result(0, confirmed ? "e-KYC confirmed" : "e-KYC discarded");
    }

    /** Sends an OTP to the new mobile number of a member in an open session; 100 = sent. */
    Object mobileOtp(StubServer.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        if (!sessions.containsKey(str(body, "sessionId")) || member(str(body, "beneficiaryId")) == null) {
            return result(1, "Invalid session");
        }
        if (!str(body, "newMobileNo").matches("[6-9][0-9]{9}")) {
            return result(1, "Invalid mobile number");
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("beneficiaryId", str(body, "beneficiaryId"));
        pending.addProperty("newMobileNo", str(body, "newMobileNo"));
        pending.addProperty("otp", server.sendOtp(str(body, "newMobileNo")));
        sessions.put("MOBILE:" + str(body, "deviceTxnId"), pending);
        return result(100, "OTP sent");
    }

    /** Seeds the mobile number once its OTP matches. */
    Object mobileSeeding(StubServer.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject pending = sessions.get("MOBILE:" + str(body, "deviceTxnId"));
        if (pending == null || !str(pending, "newMobileNo").equals(str(body, "newMobileNo"))) {
            return result(1, "Invalid transaction");
        }
        if (!str(pending, "otp").equals(str(body, "otp"))) {
            log(str(body, "shopId"), "mobile", false);
            return result(1, "Invalid OTP");
        }
        sessions.remove("MOBILE:" + str(body, "deviceTxnId"));
        JsonObject m = member(str(pending, "beneficiaryId"))[1];
        m.addProperty("mobileNo", str(pending, "newMobileNo"));
        m.addProperty("mobileStatus", "Verified");
        log(str(body, "shopId"), "mobile", true);
        return result(0, "Mobile Seeding Successful");
    }
}
