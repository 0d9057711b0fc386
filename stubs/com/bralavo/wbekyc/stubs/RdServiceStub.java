/*
 * Stand-in for the RD service app and its fingerprint device, which answer the intent
 * "in.gov.uidai.rdservice.fp.CAPTURE". It captures as many of the fingers placed on the scanner
 * (AppHost.placeFingers) as the PID_OPTIONS ask for and answers a PID_DATA block; with too few
 * fingers placed it answers the RD error 700, capture timed out. The Data element carries the
 * captured fingers, Base64-encoded, which the server's Aadhaar stand-in compares.
 */
package com.bralavo.wbekyc.stubs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RdServiceStub {
    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";

    private RdServiceStub() {
    }

    static String option(String pidOptions, String name, String fallback) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(pidOptions);
        return m.find() ? m.group(1) : fallback;
    }

    /** The PID_DATA answer for these PID_OPTIONS with these fingers on the scanner. */
    public static String capture(String pidOptions, List<String> fingers) throws NoSuchAlgorithmException {
        int count = Integer.parseInt(option(pidOptions, "fCount", "1"));
        if (fingers.size() < count) {
            return "<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\" fCount=\"0\" fType=\"0\" nmPoints=\"0\" qScore=\"0\"/></PidData>";
        }
        String data = String.join("|", fingers.subList(0, count)) + ";fType=" + option(pidOptions, "fType", "0")
                + ";posh=" + option(pidOptions, "posh", "UNKNOWN");
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        Base64.Encoder b64 = Base64.getEncoder();
        String hmac = b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8)));
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + count + "\" fType=\""
                + option(pidOptions, "fType", "0") + "\" nmPoints=\"40\" qScore=\"70\"/>"
                + "<DeviceInfo dpId=\"STUB.FP\" rdsId=\"STUB.RD.001\" rdsVer=\"1.0.0\" mi=\"STUB-SCANNER\" mc=\"STUBCERT\""
                + " dc=\"" + UUID.randomUUID() + "\" did=\"STUB-0001\"/>"
                + "<Skey ci=\"" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ENGLISH).format(new java.util.Date())
                + "\">" + b64.encodeToString(key) + "</Skey>"
                + "<Hmac>" + hmac + "</Hmac>"
                + "<Data type=\"X\">" + b64.encodeToString(data.getBytes(StandardCharsets.UTF_8)) + "</Data></PidData>";
    }
}
