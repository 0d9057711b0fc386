/*
 * Drives the dealer's ration distribution screens under Robolectric against the stub server
 * prepared before each test. The static helpers form a chain: dealerLogin stores the dealer's
 * session, normalSearch picks normal ration and opens card search, search submits a number,
 * toMemberChoice walks member and week selection to MemberWeekSubmitActivity, and choose routes
 * one member on from there. Screens opened with start get no extras, so they rely on what earlier
 * steps left in preferences. DistributionSaleTest imports these helpers, so changes to their steps
 * affect both classes.
 */
package com.bralavo.wbekyc;

import static com.bralavo.wbekyc.AgentJobsTest.message;
import static com.bralavo.wbekyc.AgentJobsTest.open;
import static com.bralavo.wbekyc.SeedingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.activities.DashBoardActivity;
import com.bralavo.wbekyc.activities.DuareStockDetailsActivity;
import com.bralavo.wbekyc.activities.DuareStockEntryActivity;
import com.bralavo.wbekyc.activities.MemberSelectActivity;
import com.bralavo.wbekyc.activities.MemberWeekSubmitActivity;
import com.bralavo.wbekyc.activities.RationBioAadhaarAuthActivity;
import com.bralavo.wbekyc.activities.RationCardLoginActivity;
import com.bralavo.wbekyc.activities.RationCardSearchActivity;
import com.bralavo.wbekyc.activities.RationMultiFamilyActivity;
import com.bralavo.wbekyc.activities.RationProductsActivity;
import com.bralavo.wbekyc.activities.RationTypeSelectActivity;
import com.bralavo.wbekyc.activities.SeedingActivity;
import com.bralavo.wbekyc.activities.SelectWeekActivity;
import com.bralavo.wbekyc.models.AllowedTiming;
import com.bralavo.wbekyc.stubs.AppHost;
import com.bralavo.wbekyc.stubs.StubServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Ration distribution, part 1: D1 to D4 from the dealer's login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DistributionJobsTest {
    StubServer server;
    ShareUtills prefs;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly prepared stub server, so server-side records such as posted
        // stock start empty.
        server = AppHost.prepare();
        prefs = ShareUtills.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Launches a screen with a bare intent and no extras, so it works only from what earlier steps
     * stored in preferences.
     */
    static Activity start(Class<? extends Activity> screen) {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Fills and submits the dealer form; the result is DashBoardActivity on success or the login
     * screen itself when refused.
     */
    static Activity dealerLogin(String user, String password) throws Exception {
        Activity login = start(RationCardLoginActivity.class);
        ((EditText) login.findViewById(R.id.userName)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        return open(login, R.id.btnLogin);
    }

    /** Logs the dealer in, then opens the card search for normal ration. */
    static Activity normalSearch() throws Exception {
        // The dashboard the login returns is ignored; the type screen is started directly, relying
        // on the saved session, and confirming normal ration opens card search.
        dealerLogin("FPS0001", "Dealer@123");
        Activity type = start(RationTypeSelectActivity.class);
        ((RadioButton) type.findViewById(R.id.normalRationRadio)).setChecked(true);
        return open(type, R.id.confirm);
    }

    /**
     * byAadhaar picks the Aadhaar radio, otherwise the ration card radio; the number goes into
     * rcNumber either way, and submit's settled activity is returned.
     */
    static Activity search(Activity searchScreen, boolean byAadhaar, String number) throws Exception {
        ((RadioButton) searchScreen.findViewById(byAadhaar ? R.id.aadhaarSerach : R.id.rcSearch)).setChecked(true);
        ((EditText) searchScreen.findViewById(R.id.rcNumber)).setText(number);
        return open(searchScreen, R.id.bntSubmit);
    }

    /**
     * findViewByPosition gives null when that position is not laid out, so callers only reach
     * visible rows.
     */
    static View item(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Presses the positive button of the latest dialog, the confirmation several screens ask for
     * before moving on.
     */
    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** From card search through member and week selection to the transacting member screen. */
    static Activity toMemberChoice(Activity searchScreen, String number) throws Exception {
        // The first member starts checked. Clear then Next is refused with a toast, while All then
        // Next opens a confirmation that leads to week selection.
        Activity members = search(searchScreen, false, number);
        assertTrue(members instanceof MemberSelectActivity);
        assertTrue(((CheckBox) item(members, R.id.recyclerView2, 0).findViewById(R.id.rbSelect)).isChecked());
        members.findViewById(R.id.bntClear).performClick();
        members.findViewById(R.id.bntNext).performClick();
        assertEquals("Please Select Member", ShadowToast.getTextOfLatestToast());
        members.findViewById(R.id.bntAll).performClick();
        members.findViewById(R.id.bntNext).performClick();
        ok();
        Activity weeks = AppHost.settle(members);
        assertTrue(weeks instanceof SelectWeekActivity);
        // Next on the weeks as shown, then the confirmation, reaches the submit screen; tests
        // below expect four weeks to be selected this way.
        weeks.findViewById(R.id.bntNext).performClick();
        ok();
        Activity submit = AppHost.settle(weeks);
        assertTrue(submit instanceof MemberWeekSubmitActivity);
        return submit;
    }

    /**
     * Clicks the member row at position and then Next; which screen settles depends on that
     * member, as membersAndWeeksRouteTheChosenMember shows.
     */
    static Activity choose(Activity submit, int position) throws Exception {
        item(submit, R.id.recyclerView2, position).performClick();
        submit.findViewById(R.id.bntNext).performClick();
        return AppHost.settle(submit);
    }

    @Test
    public void dealerLoginStoresTheTokenAndOpensTheDashboard() throws Exception {
        // An empty form shows an inline message found among the screen's texts, so idling the main
        // looper is enough here instead of settle.
        Activity login = start(RationCardLoginActivity.class);
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(login).contains("Please Enter User Name and Password"));
        // A wrong password stays on the login screen with the server's message. The right one
        // stores the decoded token data (office 1101 and the Bengali shop name), the FPS dealer,
        // five products, the Duare ration permission and login type DEALER.
        assertTrue(dealerLogin("FPS0001", "wrong") instanceof RationCardLoginActivity);
        assertEquals("Invalid User Name or Password", message());
        assertTrue(dealerLogin("FPS0001", "Dealer@123") instanceof DashBoardActivity);
        assertEquals("1101", prefs.getRationCardLoginDecodedData().getOfficeId());
        assertEquals("মা তারা রেশন দোকান", prefs.getRationCardLoginDecodedData().getShopName());
        assertEquals("Haripada Saha", prefs.getFPSDetailsData().getFpsDealerName());
        assertEquals(5, prefs.getRationCardProducts().size());
        assertTrue(prefs.getBooleanData("duareRationAllowed"));
        assertEquals("DEALER", prefs.getData("loginType"));
    }

    /**
     * With the agentLogin radio checked, the dealer form logs an agent in, storing AGENT and the
     * same district 301 as the agent login.
     */
    @Test
    public void agentLogsInOnTheDealerScreen() throws Exception {
        Activity login = start(RationCardLoginActivity.class);
        ((RadioButton) login.findViewById(R.id.agentLogin)).setChecked(true);
        ((EditText) login.findViewById(R.id.userName)).setText("2000000001");
        ((EditText) login.findViewById(R.id.password)).setText("Agent@123");
        assertTrue(open(login, R.id.btnLogin) instanceof DashBoardActivity);
        assertEquals("AGENT", prefs.getData("loginType"));
        assertEquals("301", prefs.getData("distrcitId"));
    }

    /**
     * For FPS0002, confirming with no choice and then with Duare ration each shows a dialog and
     * stays; normal ration opens card search and stores NR.
     */
    @Test
    public void rationTypeIsRefusedWhenNotAllowedToday() throws Exception {
        dealerLogin("FPS0002", "Dealer@456");
        Activity type = start(RationTypeSelectActivity.class);
        type.findViewById(R.id.confirm).performClick();
        assertEquals("Please select ration type !", message());
        ((RadioButton) type.findViewById(R.id.duareRationRadio)).setChecked(true);
        type.findViewById(R.id.confirm).performClick();
        assertEquals("Duare Distribution not allowed today !", message());
        ((RadioButton) type.findViewById(R.id.normalRationRadio)).setChecked(true);
        assertTrue(open(type, R.id.confirm) instanceof RationCardSearchActivity);
        assertEquals("NR", prefs.getData("rationType"));
    }

    /**
     * FPS0001 choosing Duare ration is first asked for the stock taken out, and submitting with no
     * quantity is refused.
     */
    @Test
    public void duareStockIsDeclaredOnceADay() throws Exception {
        dealerLogin("FPS0001", "Dealer@123");
        Activity type = start(RationTypeSelectActivity.class);
        ((RadioButton) type.findViewById(R.id.duareRationRadio)).setChecked(true);
        open(type, R.id.confirm);
        assertEquals("Enter stock taken out for Duare Ration (DR)", message());
        ok();
        Activity details = AppHost.settle(type);
        assertTrue(details instanceof DuareStockDetailsActivity);
        details.findViewById(R.id.submit).performClick();
        assertEquals("Please enter qty for atleast one item", message());
        item(details, R.id.duareRecyclerView, 0).performClick();
        Activity entry = AppHost.settle(details);
        assertTrue(entry instanceof DuareStockEntryActivity);
        ((EditText) entry.findViewById(R.id.quintalsEdt)).setText("1");
        ((EditText) entry.findViewById(R.id.kilogramsEdt)).setText("5");
        ((EditText) entry.findViewById(R.id.gramsEdt)).setText("500");
        // 1 quintal, 5 kg and 500 g make 100 + 5 + 0.5 = 105.5 kg, the recQty later posted for the
        // first item.
        entry.findViewById(R.id.confirm).performClick();
        details = AppHost.settle(entry);
        // Reopening the item and confirming without edits keeps the earlier entry, since the
        // posted value is still 105.5.
        item(details, R.id.duareRecyclerView, 0).performClick();
        entry = AppHost.settle(details);
        entry.findViewById(R.id.confirm).performClick();
        details = AppHost.settle(entry);
        assertTrue(open(details, R.id.submit) instanceof RationCardSearchActivity);
        assertEquals("105.5", server.requests("/api/PostStockHeaderPs").get(0).json().getAsJsonArray()
                .get(0).getAsJsonObject().get("recQty").getAsString());

        // Once stock has been posted, choosing Duare ration again goes straight to card search
        // with no stock prompt.
        Activity again = start(RationTypeSelectActivity.class);
        ((RadioButton) again.findViewById(R.id.duareRationRadio)).setChecked(true);
        assertTrue(open(again, R.id.confirm) instanceof RationCardSearchActivity);
    }

    @Test
    public void cardSearchChecksItsInputAndHandlesDuplicates() throws Exception {
        // Fewer than 8 digits, an Aadhaar number refused as invalid and an unknown card each show
        // a dialog; a valid Aadhaar loads the family, whose first member carries fpLtf 0123456789.
        Activity searchScreen = normalSearch();
        search(searchScreen, false, "1234567");
        assertEquals("Please enter minimum 8 digits", message());
        search(searchScreen, true, "234123412347");
        assertEquals("Please enter valid aadhaar", message());
        search(searchScreen, false, "9999999999");
        assertEquals("Ration Card Not Found", message());
        assertTrue(search(searchScreen, true, "345234523452") instanceof MemberSelectActivity);
        assertEquals("0123456789", prefs.getRationCardFamilyInfo().getResponse().getMembers().get(0).getFpLtf());

        // Card 323456792 matches several families, so a chooser appears; picking the second row
        // searches again with card F2002 and loads its two members.
        Activity multi = search(normalSearch(), false, "323456792");
        assertTrue(multi instanceof RationMultiFamilyActivity);
        item(multi, R.id.recyclerView, 1).performClick();
        assertTrue(AppHost.settle(multi) instanceof MemberSelectActivity);
        assertEquals(2, prefs.getRationCardFamilyInfo().getResponse().getMembers().size());
        List<StubServer.Request> searches = server.requests("/api/RationCardSearchGetFamilyInfo");
        assertEquals("F2002", searches.get(searches.size() - 1).json().getAsJsonObject().get("cardNo").getAsString());
    }

    @Test
    public void calledWithoutTheTokenTheServerRefuses() throws Exception {
        // With RationToken overwritten, the stub server answers Unauthorized; the search is sent
        // exactly once and its error shown in a dialog.
        Activity searchScreen = normalSearch();
        prefs.saveData("RationToken", "x.eyJ9.y");
        search(searchScreen, false, "0123456789");
        assertTrue(server.requests("/api/RationCardSearchGetFamilyInfo").size() == 1);
        assertTrue(message().contains("Unauthorized"));
        // The search's dialog is kept so the sales register's own Unauthorized dialog can be told
        // apart from it, since message reads only the latest dialog.
        android.app.AlertDialog searchDialog = ShadowAlertDialog.getLatestAlertDialog();
        Activity register = ReportsTest.report(R.id.salesRegister);
        register.findViewById(R.id.submit).performClick();
        AppHost.settle(register);
        assertNotSame(searchDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(message().contains("Unauthorized"));
    }

    @Test
    public void membersAndWeeksRouteTheChosenMember() throws Exception {
        // Card 0123456789 yields two members over four weeks, and Next with no member chosen stays
        // on the submit screen.
        Activity submit = toMemberChoice(normalSearch(), "0123456789");
        assertEquals(2, prefs.getSelectedMembers().size());
        assertEquals(4, prefs.getSelectedWeeks().size());
        submit.findViewById(R.id.bntNext).performClick();
        assertTrue(submit instanceof MemberWeekSubmitActivity);
        // Member 1 is warned to get all members seeded and is sent to SeedingActivity after the
        // confirmation.
        assertTrue(choose(submit, 1) instanceof MemberWeekSubmitActivity);
        assertEquals("Please get all member seeded to continue getting uninterrupted ration", message());
        ok();
        assertTrue(AppHost.settle(submit) instanceof SeedingActivity);

        // Member 0 is asked whether the Aadhaar number is known, and answering no leads to
        // products.
        submit = toMemberChoice(normalSearch(), "0123456789");
        choose(submit, 0);
        ok();
        AppHost.settle(submit);
        assertEquals("Do you know your aadhaar number?", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppHost.settle(submit) instanceof RationProductsActivity);

        // Member 0 of card 0123456790 goes to fingerprint authentication instead.
        submit = toMemberChoice(normalSearch(), "0123456790");
        assertTrue(choose(submit, 0) instanceof RationBioAadhaarAuthActivity);
    }

    @Test
    public void distributionIsAllowedOnlyInItsTimings() {
        // Builds a one-hour Distribution window that excludes the current hour: 12:00 to 13:00
        // before noon, 00:00 to 01:00 from noon on, so the check returns a refusal text.
        Calendar now = Calendar.getInstance();
        // The window string closes fromTime and opens toTime so that the concatenation forms one
        // complete JSON object.
        String window = now.get(Calendar.HOUR_OF_DAY) < 12 ? "12:00\",\"toTime\":\"13:00" : "00:00\",\"toTime\":\"01:00";
        List<AllowedTiming> timings = new Gson().fromJson("[{\"moduleName\":\"Distribution\",\"fromTime\":\"" + window + "\"}]",
                new TypeToken<List<AllowedTiming>>() { }.getType());
        prefs.setAllowedTimingData(timings);
        assertTrue(ShareUtills.checkTheModuleAllowed("Distribution").startsWith("Distribution is allowed only from"));
        // Reports has no timing entry and gets an empty string, meaning allowed; a 00:00 to 23:59
        // window then allows Distribution too.
        assertEquals("", ShareUtills.checkTheModuleAllowed("Reports"));
        prefs.setAllowedTimingData(new Gson().fromJson("[{\"moduleName\":\"Distribution\",\"fromTime\":\"00:00\",\"toTime\":\"23:59\"}]",
                new TypeToken<List<AllowedTiming>>() { }.getType()));
        assertEquals("", ShareUtills.checkTheModuleAllowed("Distribution"));
    }
}
