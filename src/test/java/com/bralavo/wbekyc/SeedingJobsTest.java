/*
 * Walks the agent's seeding flows through Robolectric screens against the stub server: card lookup
 * and its input rules, the forced update, choosing among families, member status, Aadhaar eKYC
 * with OTP, mobile seeding and agent OTP. The helpers chain together: members() logs in as an
 * agent, opens card entry and searches with card type 4. row() and text() read recycler rows, and
 * tap() clicks inside a row and settles. Assertions read the stub's request log to see what the
 * app sent, and the stub's otps map to learn which OTP it issued to each mobile number.
 */
package com.bralavo.wbekyc;

import static com.bralavo.wbekyc.AgentJobsTest.login;
import static com.bralavo.wbekyc.AgentJobsTest.message;
import static com.bralavo.wbekyc.AgentJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.activities.ApplicationDetailsActivity;
import com.bralavo.wbekyc.activities.MemberNameConfirmActivity;
import com.bralavo.wbekyc.activities.MembersActivity;
import com.bralavo.wbekyc.activities.MobileSeedingActivity;
import com.bralavo.wbekyc.activities.MultiFamilyActivity;
import com.bralavo.wbekyc.activities.OtpVerifyActivity;
import com.bralavo.wbekyc.activities.RationCardEntryActivity;
import com.bralavo.wbekyc.activities.RationOtpVerifyActivity;
import com.bralavo.wbekyc.activities.SeedingActivity;
import com.bralavo.wbekyc.activities.SeedingSuccessActivity;
import com.bralavo.wbekyc.models.FamilyModel;
import com.bralavo.wbekyc.stubs.AppHost;
import com.bralavo.wbekyc.stubs.StubServer;
import com.chaos.view.PinView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The seeding jobs J1b and J2 to J5, from the agent's login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SeedingJobsTest {
    /**
     * Assigned fresh in setUp for each test.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.prepare();
    }

    /** Card entry with the card type at the given list position. */
    static Activity search(Activity entry, int cardType, String number) throws Exception {
        ListView types = entry.findViewById(R.id.listView);
        if (cardType >= 0) {
            types.setSelection(cardType);
            // Idling the main looper after setSelection lets the list lay out the selected row
            // before it is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            // A ListView only holds its visible children, so the child index is relative to the
            // first visible row. For example, type 4 with row 2 first on screen is child 2.
            types.performItemClick(types.getChildAt(cardType - types.getFirstVisiblePosition()), cardType, cardType);
        }
        ((EditText) entry.findViewById(R.id.rcNumber)).setText(number);
        // Returns whatever activity follows the submit tap. When validation fails, that is the
        // entry screen itself, as cardNumberRules checks.
        return open(entry, R.id.submit);
    }

    static View row(Activity members, int position) {
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // findViewByPosition gives null for a row that has not been laid out, so callers only ask
        // for the first few positions.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Activity members(String number) throws Exception {
        Activity entry = open(login("2000000001", "Agent@123", null), R.id.benificiaryVerification);
        // Position 4 in the type list is the type the lookup tests use.
        return search(entry, 4, number);
    }

    @Test
    public void cardLookupPadsTheNumberAndListsTheMembers() throws Exception {
        Activity members = members("123456789");
        assertTrue(members instanceof MembersActivity);
        assertEquals(2, ((RecyclerView) members.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Ratan Das", text(row(members, 0), R.id.benificiaryName));
        assertEquals("Not Verified", text(row(members, 0), R.id.verifyStatus));
        // Only the last three digits of the member's mobile number are shown.
        assertEquals("XXXXXXX002", text(row(members, 1), R.id.mobileNo));
        // The nine digits typed, 123456789, reach the server padded with a leading zero to ten.
        assertEquals("0123456789", server.requests("/api/CardHolderFamilyInfo").get(0).json().getAsJsonObject().get("rationCardNo").getAsString());
    }

    @Test
    public void cardNumberRules() throws Exception {
        // Logs in with a Duare Sarkar id. Under that login, card type 4 also demands a beneficiary
        // id, as the fourth check below shows.
        Activity entry = open(login("2000000001", "Agent@123", "DS3011"), R.id.benificiaryVerification);
        assertTrue(search(entry, -1, "0123456789") instanceof RationCardEntryActivity);
        assertEquals("Please select card type from list", message());
        // The checks run in this order: no type, fewer than 8 digits, more than 10 digits, then
        // the type 4 id rule.
        search(entry, 4, "1234567");
        assertEquals("Please enter minimum 8 digits", message());
        search(entry, 4, "01234567890");
        assertEquals("Please enter valid ration card number", message());
        search(entry, 4, "0123456789");
        assertEquals("Please enter valid beneficiary Duare Sarkar Id", message());
        search(entry, 0, "0123456789");
        // Type 0 with an empty beneficiary id sends no lookup.
        assertTrue(server.requests("/api/CardHolderFamilyInfo").isEmpty());
        ((EditText) entry.findViewById(R.id.benDuareSarkarId)).setText("B77");
        assertEquals("No Ration Card Found", messageAfter(search(entry, 0, "0123456789")));
    }

    /**
     * The argument is evaluated first, so the search has finished before the message is read.
     */
    private static String messageAfter(Activity a) {
        return message();
    }

    @Test
    public void oldVersionIsSentToTheUpdateCheck() throws Exception {
        // The minimum is above the app's "V 1.0", so the lookup is blocked by the update prompt.
        server.setMinimumVersion("1.1");
        Activity entry = open(login("2000000001", "Agent@123", null), R.id.benificiaryVerification);
        search(entry, 4, "0123456789");
        assertEquals("Please Download New Version", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button leads to the application details screen.
        assertTrue(AppHost.settle(entry) instanceof ApplicationDetailsActivity);
    }

    @Test
    public void multiFamilyOpensTheChosenFamily() throws Exception {
        login("2000000001", "Agent@123", null);
        Gson gson = new Gson();
        ArrayList<FamilyModel> families = new ArrayList<>();
        // Gson parses these lenient strings with single quotes and unquoted names. Both families
        // share a name and differ only by cardId.
        families.add(gson.fromJson("{cardId:'F2001',name:'Bina Roy',cardType:'PH',district:'Nadia',block:'Chapra'}", FamilyModel.class));
        families.add(gson.fromJson("{cardId:'F2002',name:'Bina Roy',cardType:'PH',district:'Nadia',block:'Chapra'}", FamilyModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiFamilyActivity.class)
                .putParcelableArrayListExtra("data", families).putExtra("cardType", "PH").putExtra("rcNumber", "0323456792");
        Activity multi = AppHost.launch(intent);
        RecyclerView list = multi.findViewById(R.id.recyclerView);
        assertEquals("F2002", text(list.getLayoutManager().findViewByPosition(1), R.id.familyId));
        // Clicking the second family should open the members of card F2002.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Activity members = AppHost.settle(multi);
        assertTrue(members instanceof MembersActivity);
        assertEquals("Tapas Roy", text(row(members, 1), R.id.benificiaryName));
    }

    @Test
    public void memberStatusIsRecordedAndShown() throws Exception {
        Activity members = members("0223456791");
        Activity confirm = tap(row(members, 0), R.id.verifyStatus, members);
        assertTrue(confirm instanceof MemberNameConfirmActivity);
        confirm.findViewById(R.id.confirm).performClick();
        // Confirming before a status is chosen only shows this message.
        assertEquals("Please select member status ", message());
        ((RadioButton) confirm.findViewById(R.id.dead)).setChecked(true);
        confirm.findViewById(R.id.confirm).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity back = AppHost.settle(confirm);
        assertTrue(back instanceof MembersActivity);
        assertEquals("Dead", text(row(back, 0), R.id.verifyStatus));
        // Choosing Dead sends status 3, and the list then shows "Dead".
        assertEquals(3, server.requests("/api/UpdateMemberStatus").get(0).json().getAsJsonObject().get("Status").getAsInt());
    }

    static Activity tap(View row, int id, Activity from) throws Exception {
        row.findViewById(id).performClick();
        return AppHost.settle(from);
    }

    @Test
    public void aadhaarEkycSeedsThePresentMember() throws Exception {
        Activity members = members("0123456789");
        Activity confirm = tap(row(members, 0), R.id.verifyStatus, members);
        ((RadioButton) confirm.findViewById(R.id.present)).setChecked(true);
        Activity seeding = open(confirm, R.id.confirm);
        assertTrue(seeding instanceof SeedingActivity);
        ((EditText) seeding.findViewById(R.id.aadhaarNumber)).setText("234123412346");
        Activity otp = open(seeding, R.id.verify);
        assertTrue(otp instanceof RationOtpVerifyActivity);
        // After 61 seconds on the clock, the resend option must be visible.
        otp = AppHost.run(AppHost.settle(otp), java.time.Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.resendLayout).getVisibility());
        ((PinView) otp.findViewById(R.id.firstPinView)).setText("000000".equals(server.otps.get("9830000001")) ? "111111" : "000000");
        otp.findViewById(R.id.push_button).performClick();
        AppHost.settle(otp);
        assertEquals("Invalid OTP value", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(server.otps.get("9830000001"));
        Activity success = open(otp, R.id.push_button);
        assertTrue(success instanceof SeedingSuccessActivity);
        assertTrue(AppHost.texts(success).contains("Haru Das"));
        ((RadioButton) success.findViewById(R.id.yesSame)).setChecked(true);
        ((RadioButton) success.findViewById(R.id.yesMatched)).setChecked(true);
        success.findViewById(R.id.confirm).performClick();
        Activity back = success;
        // Confirming passes through more than one screen, so settling repeats until the members
        // list is in front, at most five times.
        for (int i = 0; i < 5 && !(back instanceof MembersActivity); i++) {
            back = AppHost.settle(back);
        }
        assertTrue(back instanceof MembersActivity);
        // The seeded Aadhaar 234123412346 is shown masked, keeping only its last three digits,
        // 346.
        assertEquals("XXXX XXXX X346", text(row(back, 0), R.id.verifyStatus));
        assertEquals("1", server.requests("/api/ConfirmEKYC").get(0).param("status"));
    }

    @Test
    public void mobileSeedingSendsAnOtpAndSeedsTheNumber() throws Exception {
        Activity members = members("0123456789");
        Activity mobile = tap(row(members, 0), R.id.mobileNo, members);
        assertTrue(mobile instanceof MobileSeedingActivity);
        ((EditText) mobile.findViewById(R.id.newMobile)).setText("983000009");
        mobile.findViewById(R.id.getOtp).performClick();
        // Nine digits are refused before any OTP is requested.
        assertEquals("Please enter valid mobile number", message());
        ((EditText) mobile.findViewById(R.id.newMobile)).setText("9830000099");
        open(mobile, R.id.getOtp);
        // Confirming before the OTP field is filled gives this message.
        mobile.findViewById(R.id.confirm).performClick();
        assertEquals("Please enter valid OTP", message());
        ((EditText) mobile.findViewById(R.id.otpEntered)).setText(server.otps.get("9830000099"));
        open(mobile, R.id.confirm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity back = AppHost.settle(mobile);
        assertTrue(back instanceof MembersActivity);
        // The row now shows the new number masked to its last three digits.
        assertEquals("XXXXXXX099", text(row(back, 0), R.id.mobileNo));
    }

    @Test
    public void agentOtpIsVerifiedAndResent() throws Exception {
        login("2000000001", "Agent@123", null);
        // The session id is "none", and the first OTP typed, 123456, is rejected.
        Activity otp = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), OtpVerifyActivity.class).putExtra("sessionId", "none"));
        ((PinView) otp.findViewById(R.id.firstPinView)).setText("123456");
        open(otp, R.id.push_button);
        assertEquals("Invalid OTP", message());
        otp.findViewById(R.id.resendOTP).performClick();
        AppHost.settle(otp);
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(server.otps.get("2000000001"));
        otp.findViewById(R.id.push_button).performClick();
        Intent next = null;
        // The verify reply arrives off the main thread, so the test sleeps and idles in 20 ms
        // steps, up to about 2 s, until a started activity appears.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(otp).peekNextStartedActivity();
        }
        // VerifyOtp answered the agent's number; the code then opens MembersActivity.
        assertEquals(MembersActivity.class.getName(), next.getComponent().getClassName());
    }
}
