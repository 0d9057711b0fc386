/*
 * The stub server's endpoints for the dealer (ration distribution) app: dealer login with a signed
 * token, Duare stock, card search, beneficiary authentication (a plain stand-in for the Aadhaar
 * authentication service, answering from the member data), the sale, the last bill and the
 * reports. Every call but the login needs the dealer's token; replies are computed from
 * StubServer.data and the sales and stock the server records.
 */
package com.bralavo.wbekyc.stubs;

import static com.bralavo.wbekyc.stubs.StubServer.result;
import static com.bralavo.wbekyc.stubs.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DistributionRoutes {
    private final StubServer server;
    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    /** Sales recorded: txnNo, shopNo, familyId, rationCardNo, dateTime, items [{commodityCode, group, qty (kg), price}]. */
    final List<JsonObject> sales = Collections.synchronizedList(new ArrayList<>());
    /** Duare stock declarations: shopNo, date, productId, recQty. */
    final List<JsonObject> duareStock = Collections.synchronizedList(new ArrayList<>());

    private DistributionRoutes(StubServer server) {
        this.server = server;
    }

    interface DealerRoute {
        Object handle(StubServer.Request request, JsonObject dealer) throws Exception;
    }

    static void register(StubServer server) {
        DistributionRoutes r = new DistributionRoutes(server);
        server.route("/api/RationCardHolderLogin", r::login);
        r.secured("/api/GetDuareStockDetails", r::duareStockDetails);
        r.secured("/api/PostStockHeaderPs", r::postStock);
        r.secured("/api/RationCardSearchGetFamilyInfo", r::familyInfo);
        r.secured("/api/GetLastBillDetails", r::lastBill);
        r.secured("/api/RationAuthenticateUser", r::authenticate);
        r.secured("/api/RationVerifyOTP", r::verifyOtp);
        r.secured("/api/PostTransaction", r::postTransaction);
        r.secured("/api/StockSummaryReport", r::stockSummary);
        r.secured("/api/SaleRegister", r::saleRegister);
        r.secured("/api/GetPaperRollReport", r::paperRoll);
    }

    /** A route that answers 401 unless the request carries a valid, unexpired dealer token. */
    private void secured(String path, DealerRoute route) {
        server.route(path, req -> {
            JsonObject claims = claims(req.authorization);
            JsonObject dealer = claims == null ? null : dealer("officeId", str(claims, "OfficeId"));
            return dealer == null ? StubServer.status(401, "Unauthorized") : route.handle(req, dealer);
        });
    }

    JsonObject dealer(String field, String value) {
        for (JsonElement e : server.data.getAsJsonArray("dealers")) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String sign(String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    /** The claims of a "Bearer" token this server signed and that has not expired, else null. */
    JsonObject claims(String authorization) throws Exception {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? claims : null;
    }

    static String month() {
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new Date());
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** Dealer login: FPS details, products and a signed token whose payload the app decodes. */
    Object login(StubServer.Request req) throws Exception {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject dealer = dealer("userName", str(body, "userName"));
        JsonObject reply = new JsonObject();
        if (dealer == null || !str(dealer, "password").equals(str(body, "password"))) {
            reply.addProperty("resultCode", 1);
            reply.addProperty("response", "Invalid User Name or Password");
            return reply;
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", str(dealer, "userName"));
        claims.addProperty("unique_name", str(dealer, "userName"));
        claims.addProperty("DeviceId", str(body, "deviceId"));
        claims.addProperty("OfficeId", str(dealer, "officeId"));
        claims.addProperty("shop_name", str(dealer, "shopName"));
        claims.addProperty("AllotmentMonth", month());
        claims.addProperty("eKycUrl", server.url());
        claims.addProperty("DuareRationFlag", dealer.get("duareRationAllowed").getAsBoolean() ? "1" : "0");
        claims.addProperty("NormalRationAllowed", dealer.get("normalRationAllowed").getAsBoolean());
        claims.addProperty("DuareRationAllowed", dealer.get("duareRationAllowed").getAsBoolean());
        claims.addProperty("allowedTimingsJson", dealer.get("allowedTimings").toString());
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 12 * 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        reply.addProperty("resultCode", 0);
        reply.addProperty("result", "Login Successful");
        reply.addProperty("response", head + "." + payload + "." + sign(head + "." + payload));
        reply.add("agentId", dealer.get("agentId"));
        reply.add("distCode", dealer.get("distCode"));
        reply.add("allowedTimings", dealer.get("allowedTimings"));
        reply.add("fpsDetails", dealer.get("fpsDetails"));
        reply.add("products", server.data.get("products"));
        return reply;
    }

    JsonObject product(String field, int value) {
        for (JsonElement e : server.data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The Duare ration stock declared today, per commodity (weight or packets). */
    Object duareStockDetails(StubServer.Request req, JsonObject dealer) {
        JsonArray records = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            double declared = 0;
            synchronized (duareStock) {
                for (JsonObject d : duareStock) {
                    if (str(d, "shopNo").equals(str(dealer, "officeId")) && str(d, "date").equals(now("yyyy-MM-dd"))
                            && str(d, "productId").equals(str(p, "commodityCode"))) {
                        declared += d.get("recQty").getAsDouble();
                    }
                }
            }
            double packet = p.get("packet").getAsDouble();
            JsonObject r = new JsonObject();
            r.add("productId", p.get("commodityCode"));
            r.add("productName", p.get("commodityNameEn"));
            r.addProperty("recQty", declared);
            r.addProperty("qty", packet);
            r.addProperty("uom", packet > 0 ? 3 : 1);
            r.addProperty("displayQty", declared + " Kg");
            records.add(r);
        }
        return result(0, records);
    }

    /** Keeps the Duare stock the dealer declared taken out today. */
    Object postStock(StubServer.Request req, JsonObject dealer) {
        JsonArray headers = req.json().getAsJsonArray();
        for (JsonElement h : headers) {
            if (!str(h.getAsJsonObject(), "shopNo").equals(str(dealer, "officeId"))) {
                return result(1, "Invalid shop");
            }
            for (JsonElement line : h.getAsJsonObject().getAsJsonArray("stockTrailerP")) {
                JsonObject d = new JsonObject();
                d.add("shopNo", dealer.get("officeId"));
                d.addProperty("date", now("yyyy-MM-dd"));
                d.add("productId", line.getAsJsonObject().get("productId"));
                d.addProperty("recQty", Double.parseDouble(str(line.getAsJsonObject(), "recQty")));
                duareStock.add(d);
            }
        }
        return result(0, "Stock saved");
    }

    /** The weeks of this month's allotment: days 1-7, 8-14, 15-21 and 22 to the month's end. */
    static JsonArray weeks() {
        Calendar c = Calendar.getInstance();
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        JsonArray weeks = new JsonArray();
        for (int w = 1; w <= 4; w++) {
            JsonObject week = new JsonObject();
            week.addProperty("allotmentMonth", month() + "-01T00:00:00");
            week.addProperty("weekStart", String.format("%s-%02dT00:00:00", month(), 7 * w - 6));
            week.addProperty("weekEnd", String.format("%s-%02dT23:59:59", month(), w == 4 ? last : 7 * w));
            week.addProperty("weekNo", w);
            week.addProperty("id", w);
            week.addProperty("isDryWeek", "N");
            weeks.add(week);
        }
        return weeks;
    }

    /** What a member has lifted of a commodity group in one week of this month. */
    double consumed(String beneficiaryId, int group, int week) {
        double kg = 0;
        synchronized (sales) {
            for (JsonObject sale : sales) {
                for (JsonElement i : sale.getAsJsonArray("lifts")) {
                    JsonObject lift = i.getAsJsonObject();
                    if (str(lift, "memberId").equals(beneficiaryId) && lift.get("group").getAsInt() == group
                            && lift.get("weekNo").getAsInt() == week && str(sale, "month").equals(month())) {
                        kg += lift.get("qty").getAsDouble();
                    }
                }
            }
        }
        return kg;
    }

    JsonObject membersItem(JsonObject card, JsonObject m, int index) {
        JsonObject item = new JsonObject();
        boolean seeded = str(m, "aadhaarStatus").equals("Verified");
        item.addProperty("bfd", "");
        item.add("fpLtf", card.get("rationCardNo"));
        item.addProperty("suspensionFlag", m.has("suspensionFlag") ? str(m, "suspensionFlag") : "N");
        item.add("cardType", card.get("cardType"));
        item.add("rcType", card.get("cardType"));
        item.add("mobileNo", m.get("mobileNo"));
        item.add("partCardNo", card.get("familyId"));
        item.add("cardNo", card.get("familyId"));
        item.add("fpLif", m.get("beneficiaryId"));
        item.addProperty("slno", index);
        item.add("relation", m.get("relation"));
        item.addProperty("uid", seeded ? str(m, "uid") : "");
        item.addProperty("id", index);
        item.add("membernameEng", m.get("name"));
        item.add("membername", m.get("name"));
        item.addProperty("age", "");
        item.addProperty("serialNo", index);
        item.add("ardNo", card.get("shopNo"));
        item.addProperty("uidSource", str(m, "seededBy").equals("EKYC") ? "E" : seeded ? "N" : "");
        item.addProperty("nomineeFlag", "0");
        return item;
    }

    /**
     * A card by number (and family), or the card of a member by Aadhaar number: its members, weeks
     * and entitlements with what is lifted, in a new session; several families answer 100.
     */
    Object familyInfo(StubServer.Request req, JsonObject dealer) {
        JsonObject body = req.json().getAsJsonObject();
        if (SeedingRoutes.older(str(body, "versionNo"), server.data.get("minimumVersion").getAsString())) {
            return result(1, "Please Download New Version");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            boolean byAadhaar = !str(body, "uid").isEmpty();
            boolean match = byAadhaar ? card.toString().contains("\"uid\":\"" + str(body, "uid") + "\"")
                    : str(card, "rationCardNo").equals(str(body, "rationCardNo"));
            if (match && (str(body, "cardNo").isEmpty() || str(card, "familyId").equals(str(body, "cardNo")))) {
                found.add(card);
            }
        }
        if (found.isEmpty()) {
            return result(1, "Ration Card Not Found");
        }
        if (found.size() > 1) {
            JsonArray heads = new JsonArray();
            for (JsonObject card : found) {
                heads.add(membersItem(card, card.getAsJsonArray("members").get(0).getAsJsonObject(), 1));
            }
            return result(100, heads);
        }
        JsonObject card = found.get(0);
        String sessionId = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.add("familyId", card.get("familyId"));
        session.add("shopNo", dealer.get("officeId"));
        server.sessions.put(sessionId, session);
        JsonObject response = new JsonObject();
        response.add("weekInfo", weeks());
        JsonArray members = new JsonArray();
        JsonArray entitlements = new JsonArray();
        JsonObject perMember = server.data.getAsJsonObject("entitlements").getAsJsonObject(str(card, "cardType"));
        int index = 0;
        long id = 0;
        for (JsonElement e : card.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            members.add(membersItem(card, m, ++index));
            for (String group : perMember.keySet()) {
                for (int week = 1; week <= 4; week++) {
                    JsonObject row = new JsonObject();
                    row.addProperty("consumed", consumed(str(m, "beneficiaryId"), Integer.parseInt(group), week));
                    row.addProperty("allotmentMonth", month() + "-01T00:00:00");
                    row.add("quantity", perMember.get(group));
                    row.addProperty("productId", Integer.parseInt(group));
                    row.addProperty("weekNo", week);
                    row.addProperty("id", ++id);
                    row.addProperty("cardNo", Long.parseLong(str(card, "rationCardNo")));
                    row.addProperty("memberId", Long.parseLong(str(m, "beneficiaryId")));
                    row.addProperty("shopNo", Integer.parseInt(str(card, "shopNo")));
                    row.addProperty("status", 1);
                    entitlements.add(row);
                }
            }
        }
        response.add("members", members);
        response.addProperty("sessionID", sessionId);
        response.add("memberEntitlementDetails", entitlements);
        response.add("excludedItemsFromServer", server.data.get("excludedItems"));
        JsonObject reply = result(0, response);
        reply.addProperty("result", "Success");
        return reply;
    }

    /** The last sale recorded for the family, item by item. */
    Object lastBill(StubServer.Request req, JsonObject dealer) {
        JsonObject last = null;
        synchronized (sales) {
            for (JsonObject sale : sales) {
                if (str(sale, "familyId").equals(req.param("cardNo"))) {
                    last = sale;
                }
            }
        }
        if (last == null) {
            return result(1, "No bill found for this card");
        }
        JsonObject[] member = server.member("beneficiaryId", str(last, "memberId"));
        JsonObject bill = new JsonObject();
        bill.add("TxnNo", last.get("txnNo"));
        bill.add("Txndatetime", last.get("dateTime"));
        bill.add("TxnType", last.get("txnType"));
        bill.add("District", member[0].get("districtName"));
        bill.add("Block", member[0].get("block"));
        bill.add("ArdName", dealer("officeId", str(last, "shopNo")).get("shopName"));
        bill.add("ArdNo", last.get("shopNo"));
        bill.add("MembernameEng", member[1].get("name"));
        bill.add("RcNo", member[0].get("rationCardNo"));
        bill.add("CardType", member[0].get("cardType"));
        bill.add("TotAmount", last.get("total"));
        JsonArray details = new JsonArray();
        for (JsonElement i : last.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.add("CommodityCode", item.get("commodityCode"));
            d.add("Qty", item.get("qty"));
            d.add("Price", item.get("price"));
            details.add(d);
        }
        bill.add("TransactionDetailsP", details);
        return result(0, bill);
    }

    /** The member of a session by serial number. */
    JsonObject sessionMember(String sessionId, String memberId) {
        JsonObject session = server.sessions.get(sessionId);
        if (session == null) {
            return null;
        }
        for (JsonElement e : server.data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "familyId").equals(str(session, "familyId"))) {
                int index = 0;
                for (JsonElement m : card.getAsJsonArray("members")) {
                    if (String.valueOf(++index).equals(memberId)) {
                        return m.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /**
     * The Aadhaar authentication stand-in. Biometric: the fingerprint in the Auth XML's Data must be
     * the member's (success), a member with no fingerprint on record falls back to OTP (100), any
     * other finger is Err:300. OTP: sends an OTP to the member's mobile (100).
     */
    Object authenticate(StubServer.Request req, JsonObject dealer) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject member = sessionMember(str(body, "sessionId"), str(body, "memberId"));
        if (member == null) {
            return result(1, "Invalid session/Err:998");
        }
        if (str(body, "authType").equals("OTPWithoutAadhaar")) {
            if (str(member, "mobileNo").isEmpty()) {
                return result(1, "Mobile number not seeded/Mobile number not seeded");
            }
            String otp = server.sendOtp(str(member, "mobileNo"));
            server.sessions.put("RATION-OTP:" + str(body, "sessionId"), member);
            member.addProperty("pendingOtp", otp);
            return result(100, "OTP sent/OTP sent to the registered mobile");
        }
        String auth = str(body, "uidImg");
        Matcher m = ATTRIBUTE.matcher(auth);
        String uid = "";
        while (m.find()) {
            if (m.group(1).equals("uid")) {
                uid = m.group(2);
                break;
            }
        }
        if (!uid.equals(str(member, "uid"))) {
            return result(99, "Aadhaar number does not match/Err:100");
        }
        if (str(member, "finger").isEmpty()) {
            return result(100, "Biometric not available/use OTP");
        }
        Matcher data = Pattern.compile("<Data[^>]*>([^<]*)</Data>").matcher(auth);
        // Unlike the Aadhaar authentication service, whose Auth XML carries the PID block
        // encrypted in the Data element and matches the biometric itself, this stub only
        // Base64-decodes the text of the first Data element. It passes when the decoded text
        // contains the member's stored finger id anywhere in it. If there is no Data element, the
        // decoded value is empty, so it fails with Err:300, because members without a finger on
        // record have already been sent to OTP above.
        String finger = data.find() ? new String(Base64.getDecoder().decode(data.group(1).trim()), StandardCharsets.UTF_8) : "";
        if (!finger.contains(str(member, "finger"))) {
            return result(99, "Biometric data did not match/Err:300");
        }
        return result(0, "Authenticated");
    }

    Object verifyOtp(StubServer.Request req, JsonObject dealer) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject member = server.sessions.get("RATION-OTP:" + str(body, "sessionId"));
        if (member == null || !str(member, "pendingOtp").equals(str(body, "otp"))) {
            return result(1, "Err:400/Invalid OTP");
        }
        server.sessions.remove("RATION-OTP:" + str(body, "sessionId"));
        return result(0, "OTP verified");
    }

    /**
     * Records a sale after checking it against the card's entitlement for the chosen members and
     * weeks: each commodity's quantity (grams) is lifted week by week, member by member.
     */
    Object postTransaction(StubServer.Request req, JsonObject dealer) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject session = server.sessions.get(str(body, "sessionId"));
        if (session == null) {
            return result(99, "Invalid session");
        }
        JsonArray items = new JsonArray();
        JsonArray lifts = new JsonArray();
        double total = 0;
        for (JsonElement e : body.getAsJsonArray("arrayOfCommodity")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject product = product("commodityCode", Integer.parseInt(str(c, "CommodityCode")));
            int group = product.get("commodityGroupId").getAsInt();
            double left = Double.parseDouble(str(c, "qty")) / 1000.0;
            double qty = left;
            for (String member : str(body, "memberList").split(",")) {
                for (String week : str(body, "weekList").split(",")) {
                    JsonObject[] found = server.member("beneficiaryId", member);
                    JsonElement entitled = server.data.getAsJsonObject("entitlements")
                            .getAsJsonObject(str(found[0], "cardType")).get(String.valueOf(group));
                    double open = (entitled == null ? 0 : entitled.getAsDouble())
                            - consumed(member, group, Integer.parseInt(week));
                    double lift = Math.min(open, left);
                    if (lift > 0) {
                        JsonObject l = new JsonObject();
                        l.addProperty("memberId", member);
                        l.addProperty("group", group);
                        l.addProperty("weekNo", Integer.parseInt(week));
                        l.addProperty("qty", lift);
                        lifts.add(l);
                        left -= lift;
                    }
                }
            }
            if (left > 1e-9) {
                return result(99, "Quantity of " + str(product, "commodityNameEn") + " is more than the entitlement");
            }
            double stock = dealer.getAsJsonObject("stock").get(String.valueOf(group)).getAsDouble();
            if (stock < qty) {
                return result(99, "Not enough " + str(product, "commodityNameEn") + " in stock");
            }
            JsonObject item = new JsonObject();
            item.addProperty("commodityCode", product.get("commodityCode").getAsInt());
            item.addProperty("group", group);
            item.addProperty("qty", qty);
            item.addProperty("price", Double.parseDouble(str(c, "price")));
            total += qty * Double.parseDouble(str(c, "price"));
            items.add(item);
        }
        for (JsonElement i : items) {
            JsonObject stock = dealer.getAsJsonObject("stock");
            String group = str(i.getAsJsonObject(), "group");
            stock.addProperty(group, stock.get(group).getAsDouble() - i.getAsJsonObject().get("qty").getAsDouble());
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("txnNo", str(body, "deviceTxnNo"));
        sale.add("shopNo", dealer.get("officeId"));
        sale.add("familyId", session.get("familyId"));
        sale.addProperty("memberId", str(body, "memberList").split(",")[0]);
        sale.addProperty("txnType", Integer.parseInt(str(body, "txnType")));
        sale.addProperty("dateTime", now("yyyy-MM-dd HH:mm:ss"));
        sale.addProperty("date", now("yyyy-MM-dd"));
        sale.addProperty("month", month());
        sale.addProperty("total", total);
        sale.add("items", items);
        sale.add("lifts", lifts);
        sales.add(sale);
        JsonObject reply = result(0, "Transaction Successfully Completed");
        reply.addProperty("result", "Success");
        return reply;
    }

    /**
     * Per commodity group: opening, receipts (Duare stock declared), allocation (the month's
     * entitlement of the shop's cards), sales and closing, for the day or the month of the date.
     */
    Object stockSummary(StubServer.Request req, JsonObject dealer) {
        boolean monthly = "Monthly".equals(req.param("reportType"));
        String date = req.param("date");
        String from = monthly ? date.substring(0, 7) + "-01" : date;
        JsonArray rows = new JsonArray();
        for (String group : dealer.getAsJsonObject("stock").keySet()) {
            double sold = 0;
            double soldAfter = 0;
            synchronized (sales) {
                for (JsonObject sale : sales) {
                    if (!str(sale, "shopNo").equals(str(dealer, "officeId"))) {
                        continue;
                    }
                    for (JsonElement i : sale.getAsJsonArray("items")) {
                        if (str(i.getAsJsonObject(), "group").equals(group)) {
                            double q = i.getAsJsonObject().get("qty").getAsDouble();
                            String day = str(sale, "date");
                            if (day.compareTo(from) >= 0 && day.compareTo(date) <= 0) {
                                sold += q;
                            }
                            if (day.compareTo(from) >= 0) {
                                soldAfter += q;
                            }
                        }
                    }
                }
            }
            double received = 0;
            synchronized (duareStock) {
                for (JsonObject d : duareStock) {
                    JsonObject product = product("commodityCode", d.get("productId").getAsInt());
                    String day = str(d, "date");
                    if (str(d, "shopNo").equals(str(dealer, "officeId")) && str(product, "commodityGroupId").equals(group)
                            && day.compareTo(from) >= 0 && day.compareTo(date) <= 0) {
                        received += d.get("recQty").getAsDouble();
                    }
                }
            }
            double opening = dealer.getAsJsonObject("stock").get(group).getAsDouble() + soldAfter;
            double allocation = 0;
            for (JsonElement e : server.data.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                JsonElement perWeek = server.data.getAsJsonObject("entitlements").getAsJsonObject(str(card, "cardType")).get(group);
                if (str(card, "shopNo").equals(str(dealer, "officeId")) && perWeek != null) {
                    allocation += 4 * perWeek.getAsDouble() * card.getAsJsonArray("members").size();
                }
            }
            JsonObject product = product("commodityGroupId", Integer.parseInt(group));
            JsonObject row = new JsonObject();
            row.addProperty("txnDate", date + "T00:00:00");
            row.addProperty("productId", Integer.parseInt(group));
            row.addProperty("commodityNameEn", str(product, "commodityNameEn"));
            row.addProperty("opening", opening);
            row.addProperty("receivedQty", received);
            row.addProperty("allocationQty", allocation);
            row.addProperty("saleQty", sold);
            row.addProperty("closing", opening - sold);
            row.addProperty("qtyFactor", 1.0);
            row.add("shopNo", dealer.get("officeId"));
            row.addProperty("allotmentMonth", month());
            rows.add(row);
        }
        return result(0, rows);
    }

    /** The commodity lines of the dealer's sales between two days, both included. */
    Object saleRegister(StubServer.Request req, JsonObject dealer) {
        JsonArray lines = new JsonArray();
        synchronized (sales) {
            for (JsonObject sale : sales) {
                String day = str(sale, "date");
                if (!str(sale, "shopNo").equals(str(dealer, "officeId"))
                        || day.compareTo(req.param("fromDate")) < 0 || day.compareTo(req.param("toDate")) > 0) {
                    continue;
                }
                for (JsonElement i : sale.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    line.add("txnNo", sale.get("txnNo"));
                    line.addProperty("orderDate", str(sale, "dateTime").replace(' ', 'T'));
                    line.add("cardNo", server.member("beneficiaryId", str(sale, "memberId"))[0].get("rationCardNo"));
                    line.add("commodityName", product("commodityCode", item.get("commodityCode").getAsInt()).get("commodityNameEn"));
                    line.add("quantity", item.get("qty"));
                    line.add("price", item.get("price"));
                    lines.add(line);
                }
            }
        }
        return result(0, lines);
    }

    /** Paper rolls of the month: one bill printed per sale, billsPerRoll bills to a roll. */
    Object paperRoll(StubServer.Request req, JsonObject dealer) {
        JsonObject paper = dealer.getAsJsonObject("paperRoll");
        int bills = 0;
        synchronized (sales) {
            for (JsonObject sale : sales) {
                if (str(sale, "shopNo").equals(str(dealer, "officeId")) && str(sale, "month").equals(month())) {
                    bills++;
                }
            }
        }
        double used = (double) bills / paper.get("billsPerRoll").getAsInt();
        JsonObject row = new JsonObject();
        row.add("opening", paper.get("opening"));
        row.add("rec", paper.get("received"));
        row.addProperty("consumption", used);
        row.add("requirement", paper.get("requirement"));
        row.addProperty("closing", paper.get("opening").getAsDouble() + paper.get("received").getAsDouble() - used);
        JsonObject reply = new JsonObject();
        JsonArray rows = new JsonArray();
        rows.add(row);
        reply.add("rows", rows);
        return reply;
    }
}
