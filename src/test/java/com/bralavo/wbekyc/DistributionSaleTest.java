/*
 * Continues the dealer's sale past member choice with DistributionJobsTest's helpers. bioAuth
 * brings one member of card 0123456790 to fingerprint authentication, and the tests follow each
 * route to RationProductsActivity: single fingerprint, two-finger fusion, OTP, and manual Aadhaar
 * after a refused OTP. Fingerprints are scripted with AppHost.placeFingers, and the stub server's
 * recorded requests and issued OTPs are checked. The sale test then previews and posts a bill and
 * searches the card again to see the consumed quantity, and the last-bill test runs that sale
 * first.
 */
package com.bralavo.wbekyc;

import static com.bralavo.wbekyc.AgentJobsTest.message;
import static com.bralavo.wbekyc.AgentJobsTest.open;
import static com.bralavo.wbekyc.DistributionJobsTest.choose;
import static com.bralavo.wbekyc.DistributionJobsTest.dealerLogin;
import static com.bralavo.wbekyc.DistributionJobsTest.item;
import static com.bralavo.wbekyc.DistributionJobsTest.normalSearch;
import static com.bralavo.wbekyc.DistributionJobsTest.ok;
import static com.bralavo.wbekyc.DistributionJobsTest.search;
import static com.bralavo.wbekyc.DistributionJobsTest.toMemberChoice;
import static com.bralavo.wbekyc.SeedingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavo.wbekyc.activities.BillDetailsActivity;
import com.bralavo.wbekyc.activities.DistributionPreviewActivity;
import com.bralavo.wbekyc.activities.FingerSelectionActivity;
import com.bralavo.wbekyc.activities.ManualAadhaarEntryActivity;
import com.bralavo.wbekyc.activities.RationBioAadhaarAuthActivity;
import com.bralavo.wbekyc.activities.RationCardSearchActivity;
import com.bralavo.wbekyc.activities.RationOtpVerifyActivity;
import com.bralavo.wbekyc.activities.RationProductsActivity;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MemberEntitlementDetailsItem;
import com.bralavo.wbekyc.stubs.AppHost;
import com.bralavo.wbekyc.stubs.StubServer;
import com.chaos.view.PinView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ration distribution, part 2: D5 to D7 from the dealer's card search against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DistributionSaleTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a freshly prepared stub server, so request indexes such as get(0)
        // and get(1) count from this test's own calls.
        server = AppHost.prepare();
    }

    /** Sabina Bibi (0) or Rahim Sk (1) of card 0123456790, at the fingerprint screen. */
    static Activity bioAuth(int member) throws Exception {
        // The type check fails at once if the chosen member is routed anywhere but fingerprint
        // authentication.
        Activity auth = choose(toMemberChoice(normalSearch(), "0123456790"), member);
        assertTrue(auth instanceof RationBioAadhaarAuthActivity);
        return auth;
    }

    /**
     * Taps authenticate and returns the settled activity; callers confirm any dialog first where
     * the screen shows one.
     */
    static Activity authenticate(Activity auth) throws Exception {
        auth.findViewById(R.id.authenticate).performClick();
        return AppHost.settle(auth);
    }

    @Test
    public void fingerprintOfTheMemberAuthenticates() throws Exception {
        // With no fingers placed the capture ends with 700 : Capture timed out; with
        // SB-RIGHT_INDEX placed, products open with txnType 0.
        Activity auth = bioAuth(0);
        auth.findViewById(R.id.authenticate).performClick();
        ok();
        AppHost.settle(auth);
        assertEquals("700 : Capture timed out", message());
        AppHost.placeFingers("SB-RIGHT_INDEX");
        Activity products = authenticate(auth);
        assertTrue(products instanceof RationProductsActivity);
        assertEquals("0", products.getIntent().getStringExtra("txnType"));
        String pip = server.requests("/api/RationAuthenticateUser").get(0).json().getAsJsonObject().get("uidImg").getAsString();
        assertTrue(pip, pip.contains("pip=\"127.0.0.1\"") || pip.contains("pip=\"Error\""));
    }

    @Test
    public void anotherFingerLeadsToTwoFingerFusion() throws Exception {
        // A non-matching finger shows the mismatch, and the next authenticate opens
        // FingerSelectionActivity, where one finger alone is refused inline.
        Activity auth = bioAuth(0);
        auth.findViewById(R.id.authenticate).performClick();
        ok();
        AppHost.placeFingers("SOMEONE-ELSE");
        AppHost.settle(auth);
        assertEquals("Biometric data did not match", message());
        ok();
        Activity fingers = authenticate(auth);
        assertTrue(fingers instanceof FingerSelectionActivity);
        ViewGroup list = (ViewGroup) fingers.findViewById(R.id.finish).getParent();
        list.findViewWithTag("LEFT_THUMB").performClick();
        fingers.findViewById(R.id.finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(fingers).contains("Please select any two fingers"));
        list.findViewWithTag("RIGHT_INDEX").performClick();
        fingers.findViewById(R.id.finish).performClick();
        // settle returning the same auth object shows that finish closed the selection and went
        // back to it rather than starting a new screen.
        assertTrue(AppHost.settle(fingers) == auth);
        AppHost.placeFingers("SOMEONE-ELSE", "SB-RIGHT_INDEX");
        assertTrue(authenticate(auth) instanceof RationProductsActivity);
        // The second capture sends both templates joined by |, with fType=2 and the chosen finger
        // positions, Base64-encoded in the request body.
        assertTrue(server.requests("/api/RationAuthenticateUser").get(1).text().contains(
                java.util.Base64.getEncoder().encodeToString("SOMEONE-ELSE|SB-RIGHT_INDEX;fType=2;posh=LEFT_THUMB,RIGHT_INDEX".getBytes())));
    }

    @Test
    public void withoutFingerprintTheOtpThenManualAadhaarIsUsed() throws Exception {
        // Member 1's fingerprint leads to OTP verification instead of products.
        Activity auth = bioAuth(1);
        auth.findViewById(R.id.authenticate).performClick();
        ok();
        AppHost.placeFingers("RS-LEFT_THUMB");
        Activity otp = AppHost.settle(auth);
        assertTrue(otp instanceof RationOtpVerifyActivity);
        otp = AppHost.settle(otp);
        ((PinView) otp.findViewById(R.id.firstPinView)).setText("000000".equals(server.otps.get("9830000005")) ? "111111" : "000000");
        otp.findViewById(R.id.push_button).performClick();
        AppHost.settle(otp);
        assertEquals("Invalid OTP", message());
        ok();
        Activity manual = AppHost.settle(otp);
        assertTrue(manual instanceof ManualAadhaarEntryActivity);
        ((EditText) manual.findViewById(R.id.aadhaarNumber)).setText("567456745675");
        // A number that fails the Aadhaar check is refused inline; the next one reaches products
        // carrying the entered UID and bioFlag 13.
        manual.findViewById(R.id.bntSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(manual).contains("Please Enter valid Aadhaar Number"));
        ((EditText) manual.findViewById(R.id.aadhaarNumber)).setText("567456745674");
        Activity products = open(manual, R.id.bntSubmit);
        assertTrue(products instanceof RationProductsActivity);
        assertEquals("567456745674", products.getIntent().getStringExtra("enteredUid"));
        assertEquals("13", products.getIntent().getStringExtra("bioFlag"));
    }

    @Test
    public void theRightOtpOpensTheProducts() throws Exception {
        Activity auth = bioAuth(1);
        auth.findViewById(R.id.authenticate).performClick();
        ok();
        AppHost.placeFingers("RS-LEFT_THUMB");
        Activity otp = AppHost.settle(AppHost.settle(auth));
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(server.otps.get("9830000005"));
        Activity products = open(otp, R.id.push_button);
        assertTrue(products instanceof RationProductsActivity);
        assertEquals("1", products.getIntent().getStringExtra("txnType"));
    }

    /**
     * Scans only the laid-out rows for the one whose tvId text is the commodity code; null when
     * none matches, which shows code 105 was left out.
     */
    static View row(Activity products, String commodityCode) {
        ViewGroup list = products.findViewById(R.id.recyclerView2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvId).equals(commodityCode)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void saleJoinsEntitlementsAndIsRecorded() throws Exception {
        // Fingers are placed before reaching the auth screen, so the first capture matches.
        AppHost.placeFingers("SB-RIGHT_INDEX");
        Activity auth = bioAuth(0);
        auth.findViewById(R.id.authenticate).performClick();
        ok();
        Activity products = AppHost.settle(auth);
        // AAY, 2 members, 4 weeks: rice 2.5, atta 1.5 and sugar 0.25 kg a member a week; wheat (105) is excluded.
        assertEquals(4, ((ViewGroup) products.findViewById(R.id.recyclerView2)).getChildCount());
        // Rice, 101, comes to 2.5 kg × 2 members × 4 weeks = 20.0.
        assertEquals("20.0", text(row(products, "101"), R.id.tvEle));
        assertEquals(null, row(products, "105"));
        // Sale with nothing checked shows select product inline.
        products.findViewById(R.id.bntSale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(products).contains("select product"));
        ((CheckBox) row(products, "101").findViewById(R.id.rbSelect)).setChecked(true);
        ((CheckBox) row(products, "104").findViewById(R.id.rbSelect)).setChecked(true);
        // Checking 104 after 101 clears 101, so the two can't be sold together; 103 is then added.
        assertTrue(!((CheckBox) row(products, "101").findViewById(R.id.rbSelect)).isChecked());
        ((CheckBox) row(products, "103").findViewById(R.id.rbSelect)).setChecked(true);
        Activity preview = open(products, R.id.bntSale);
        assertTrue(preview instanceof DistributionPreviewActivity);
        // The total is price times the quantity sold: 2.0 kg sugar at 13.50, rice at 0.00.
        ViewGroup rows = preview.findViewById(R.id.recyclerProduct);
        double sum = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            sum += Double.parseDouble(text(rows.getChildAt(i), R.id.tvTotal));
        }
        // 2.0 × 13.50 = 27.0 for sugar plus 0 for rice; the products screen shows the total with
        // the ₹ prefix and the preview shows the bare number.
        assertEquals(27.0, sum, 1e-9);
        assertEquals("₹ " + sum, ((TextView) products.findViewById(R.id.tvTotalMount)).getText().toString());
        assertEquals(String.valueOf(sum), text(preview.getWindow().getDecorView(), R.id.txt_totalamount));
        // Confirming posts the transaction with totalPrice 27.0 and returns to card search after
        // the success dialog.
        preview.findViewById(R.id.bntSale).performClick();
        ok();
        AppHost.settle(preview);
        assertEquals("Transaction Successfully Completed", message());
        ok();
        assertTrue(AppHost.settle(preview) instanceof RationCardSearchActivity);
        assertTrue(server.requests("/api/PostTransaction").get(0).text().contains("\"totalPrice\":\"27.0\""));

        // A fresh search sums consumed for product id 1; 20.0 shows the sold rice was recorded
        // against the card's entitlement.
        Activity again = search(normalSearch(), false, "0123456790");
        double lifted = 0;
        for (MemberEntitlementDetailsItem e : com.bralavo.wbekyc.Utils.ShareUtills.getInstance(again).getRationCardFamilyInfo()
                .getResponse().getMemberEntitlementDetails()) {
            lifted += e.getProductId() == 1 ? e.getConsumed() : 0;
        }
        assertEquals(20.0, lifted, 1e-9);
    }

    @Test
    public void lastBillShowsTheCardsLastSale() throws Exception {
        // Runs the whole sale first so the card has a bill; the last-bill search must then show
        // Biometric authentication and two items, including Fortified Rice.
        saleJoinsEntitlementsAndIsRecorded();
        Activity lastBill = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RationCardSearchActivity.class)
                .putExtra("isLastBillSearch", true));
        Activity bill = search(lastBill, false, "0123456790");
        assertTrue(bill instanceof BillDetailsActivity);
        assertEquals("Biometric", ((TextView) bill.findViewById(R.id.authType)).getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) bill.findViewById(R.id.itemsRecyclerView)).getAdapter().getItemCount());
        assertTrue(AppHost.texts(bill).contains("Fortified Rice"));
    }
}
