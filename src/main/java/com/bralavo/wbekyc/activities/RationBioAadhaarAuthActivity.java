/*
 * Runs biometric Aadhaar authentication for one ration-card member or nominee. It shows the
 * member, asks for consent once, starts an external RD-service capture activity, parses the
 * returned PID XML, wraps it in an Auth XML request and posts it to the ration backend. The reply
 * sends the user to the OTP screen, the products screen, or back to card search. Every capture tap
 * raises captureFailedCount, and once it passes three, checkCaptureCount hands off to the OTP
 * screen. fCount holds the mode: "1" for a single finger, "2" for fusion (a finger position must
 * be chosen first), and "11" once a fusion request has had a server reply.
 */
package com.bralavo.wbekyc.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityAadhaarAuthBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.RationAuthentication.RationAuthenticateUserRequest;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyResponse;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The activity keeps all state in fields: the PID fields that readParse fills, the attempt
 * counter, the consent flag and the mode string fCount. The click handler, the result callbacks
 * and the network callback all read and change these fields.
 */
public class RationBioAadhaarAuthActivity extends AppCompatActivity {
    /**
     * Prefix for Log and Timber messages from this screen.
     */
    public static String TAG = "AadhaarAuthActivity";

    ActivityAadhaarAuthBinding binding;

    private CustomProgressDialogBinding customProgressDialogBinding;
    /**
     * Set only when nomineeFlag is 1. It is the member whose card is being served while the
     * nominee authenticates. Its card number and serial go into the request as cardNo and
     * memberId.
     */
    private MembersItem actualEnteredMember;
    /**
     * The person whose biometric is captured, read from the "aadharMember" extra. onCreate
     * dereferences it at once, so the extra must be present.
     */
    private MembersItem member;

    ShareUtills shareUtills;
    /**
     * deviceId through sessionKey, below, hold values readParse extracts from the RD-service PID
     * XML. makeReqValuesNull clears all of them except deviceId before each capture.
     */
    String deviceId;
    String rdId;
    String rdVer;
    String certificateIdentifier;
    String dataType;
    String dc;
    String dpId;
    String encHmac;
    String mc;
    String mid;
    String secure_pid;
    String sessionKey;
    LinearLayout farmerCodeRow;
    String pidOptionXml;
    /**
     * 1 selects iris capture and the bt="IIR" Auth attribute; any other value selects finger
     * capture. The consent path sets it to 0 before showing the dialog.
     */
    int checkDevice;
    String aadhaarNumber;
    boolean isInDirectFusionFlow;
    boolean isPortableCard;
    boolean isSuccess;
    String error;
    private String message = "";
    int aadhaarTrailCount = 0;
    String userType = "";
    /**
     * 1 means a nominee is authenticating on behalf of actualEnteredMember; 0 means the member
     * authenticates themselves.
     */
    int nomineeFlag;
    /**
     * Counts capture attempts, not only failures. It rises on every captureFinger call, is shown
     * in attemptedCount, and triggers the OTP hand-off above 3.
     */
    int captureFailedCount = 0;
    int otpFailedCount = 0;

    int integratedAuthFlag;
    String eKycDevTxnId;

    /**
     * fType comes from the "biometricType" preference and goes into PidOptions. fCount is the mode
     * string passed on as the "bioFlag" extra.
     */
    String fType, fCount;
    /**
     * PidOptions XML rebuilt on each button tap and sent to the fingerprint RD service.
     */
    String pid_Options;
    /**
     * Implicit intent action answered by any installed fingerprint RD service. Its result comes
     * back with request code 2.
     */
    public static final String CAPTUREF = "in.gov.uidai.rdservice.fp.CAPTURE";
    RationCardHolderFamilyResponse rationCardHolderFamilyResponse;
    int integratedAadhaarSeedingFlag;
    /**
     * Iris capture action, sent with an explicit component (the two constants below) so that only
     * that service receives it.
     */
    public static final String CAPTUREI = "in.gov.uidai.rdservice.iris.CAPTURE";
    public static final String IRISHIELD_RD_SERVICE_PACKAGE_NAME = "com.iritech.rdservice";
    public static final String IRISHIELD_RD_SERVICE_NAME = "com.iritech.rdservice.irishield.IriShieldRDActivity";
    /**
     * Request codes used here: 2 for finger capture, REQ_CAPTURE for iris capture, 777 for finger
     * selection and REQ_INFO for device info.
     */
    private static final int REQ_CAPTURE = 11;
    private static final int REQ_INFO = 12;
    /**
     * Non-cancelable progress dialog built in dialogIninit. It is shown during the server call,
     * and the other methods only dismiss it after checking isShowing.
     */
    private AlertDialog alertDialog;
    /**
     * btFlag is the bt attribute derived from fType by Util.getBtFlag. posh is the finger position
     * sent in PidOptions; it stays "UNKNOWN" until FingerSelectionActivity returns a value.
     */
    String ekycVersion, btFlag, posh;
    /**
     * Set true by the consent dialog's Agree button and kept for the activity's lifetime, so the
     * dialog appears only before the first capture.
     */
    boolean aadhaarConsentStatus = false;
    String deValue="N";
    /**
     * Reads the intent extras and cached preferences, fills the header, picks single-finger or
     * fusion mode, wires the authenticate button and registers the close receiver. Missing extras
     * fall back to isPortableCard true, the flags 0 and a null eKycDevTxnId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAadhaarAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);


        shareUtills = ShareUtills.getInstance(this);
        // This cached family info later supplies the session id in sendAuaRequest, so it must be
        // saved before this screen opens.
        rationCardHolderFamilyResponse = shareUtills.getRationCardFamilyInfo();
        Bundle bundle = getIntent().getExtras();
        member = getIntent().getParcelableExtra("aadharMember");
        isPortableCard = getIntent().getBooleanExtra("isPortableCard", true);
        isInDirectFusionFlow=getIntent().getBooleanExtra("isInDirectFusionFlow",false);
        nomineeFlag = getIntent().getIntExtra("nomineeFlag", 0);
        integratedAadhaarSeedingFlag = getIntent().getIntExtra("integratedAadhaarSeedingFlag", 0);
        integratedAuthFlag = getIntent().getIntExtra("integratedAuthFlag", 0);
        eKycDevTxnId = getIntent().getStringExtra("eKycDevTxnId");
        // btFlag is derived once here, so a change to "biometricType" while this screen is open is
        // not picked up.
        fType = shareUtills.getData("biometricType");
        btFlag = Util.getBtFlag(fType);
        // Starting at "UNKNOWN" makes the first fusion tap open finger selection instead of
        // capturing.
        posh="UNKNOWN";
        // In nominee mode the entered member comes from the extras bundle and the labels switch to
        // nominee wording. The bundle is dereferenced only on this path.
        if (nomineeFlag == 1) {
            actualEnteredMember = bundle.getParcelable("actualEnteredMember");
            binding.rcNumKey.setText("Nominee Rc");
            binding.benNamekey.setText("Nominee Name");
            binding.toolBarhead.setText("Nominee to be Authenticate");

        } else {

            binding.toolBarhead.setText("Member to be Authenticate");
        }
        // The Aadhaar number shown here is also the uid sent in the Auth XML. An empty value makes
        // the authenticate button do nothing.
        aadhaarNumber = member.getUid();
        binding.rcNumber.setText(member.getFpLtf());
        binding.aadhaarno.setText(aadhaarNumber);
        binding.benificiaryName.setText(member.getMembername());
        // The progress dialog must exist before any tap, because checkCaptureCount and the network
        // callbacks call alertDialog.isShowing.
        dialogIninit();
        // Fusion flow asks the RD service for two fingers (fCount "2") and swaps in the fusion
        // layout and texts. Otherwise a single finger is captured.
        if (isInDirectFusionFlow){
            binding.singleFingerPrintLayout.setVisibility(View.GONE);
            binding.fusionFingerPrintLayout.setVisibility(View.VISIBLE);
            binding.toolBarhead.setText("Fusion Authentication");
            binding.authenticate.setText(getString(R.string.fusionAutnticate));
            binding.fusionMessage.setVisibility(View.VISIBLE);
            fCount = "2";

        }else{
            fCount = "1";
        }
        // Shows 0 until the first capture attempt.
        binding.attemptedCount.setText(captureFailedCount + "");
        binding.authenticate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fusion path: while posh is "UNKNOWN", a tap only opens FingerSelectionActivity
                // (request 777). When it returns a position, the next tap builds the options and
                // captures.
                if (fCount.equals("2")){
                    if (posh.equals("UNKNOWN")){
                        Intent intent = new Intent(getApplicationContext(), FingerSelectionActivity.class);
                        startActivityForResult(intent,777);
                    }else {
                        // Inserts fCount, fType and posh into fixed PidOptions: format 0, pidVer
                        // 2.0, a 30000 ms timeout and env "P". For example, fCount "2" with a
                        // chosen posh gives fCount="2" posh="<chosen value>".
                        pid_Options = "<PidOptions ver=\"1.0\"><Opts fCount=\"" + fCount + "\" fType=\"" + fType + "\" format=\"0\" pidVer=\"2.0\" timeout=\"30000\" otp=\"\" wadh=\"\" posh=\"" + posh + "\" env=\"P\"/><Demo></Demo><CustOpts><Param name=\"\" value=\"\"/></CustOpts></PidOptions>";
                        Log.e(TAG, "pid_Options :: " + pid_Options);
                        Timber.e(TAG + "pid_Options :: " + pid_Options);

                        // With an empty Aadhaar number the tap is silently ignored.
                        if (!aadhaarNumber.equals("")) {
                            // After consent is given once, taps go straight to capture. Otherwise
                            // the consent dialog decides.
                            if(aadhaarConsentStatus){
                                captureFinger();
                            }
                            else {
                                // checkDevice 0 makes the consent dialog's Agree button continue
                                // with finger capture, not iris.
                                checkDevice=0;
                                showAAdhaarConsent();
                            }
                        }
                    }

                }else{
                    // Single-finger path: no finger selection, so posh is sent as "UNKNOWN".
                    pid_Options = "<PidOptions ver=\"1.0\"><Opts fCount=\"" + fCount + "\" fType=\"" + fType + "\" format=\"0\" pidVer=\"2.0\" timeout=\"30000\" otp=\"\" wadh=\"\" posh=\"" + posh + "\" env=\"P\"/><Demo></Demo><CustOpts><Param name=\"\" value=\"\"/></CustOpts></PidOptions>";
                    Log.e(TAG, "pid_Options :: " + pid_Options);
                    Timber.e(TAG + "pid_Options :: " + pid_Options);

                    if (!aadhaarNumber.equals("")) {
                        if(aadhaarConsentStatus){
                            captureFinger();
                        }
                        else {
                            checkDevice=0;
                            showAAdhaarConsent();
                        }
                    }
                }

            }
        });


        // Any component broadcasting "com.bralavo.wbekyc.closeActivity" closes this screen. The
        // receiver is unregistered in onDestroy.
        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };

        IntentFilter filter = new IntentFilter("com.bralavo.wbekyc.closeActivity");
        registerReceiver(bClose, filter);

    }

    BroadcastReceiver bClose;

    /**
     * Unregisters the close receiver registered in onCreate. The null check covers a destroy
     * before registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bClose != null) {
            unregisterReceiver(bClose);
        }

    }

    /**
     * The counter is raised before the check, so it includes the current attempt. For example, the
     * third tap gives 3 and launches the RD service; the fourth gives 4, checkCaptureCount opens
     * the OTP screen and returns false, and nothing is launched.
     */
    public void captureFinger() {

        try {
            captureFailedCount++;
            binding.attemptedCount.setText(captureFailedCount + "");
            if(checkCaptureCount()) {
                if (captureFailedCount <= 3) {
                    // Clears the previous capture's values so that none of them carry over into
                    // this attempt.
                    makeReqValuesNull();
                    Intent intent;
                    intent = new Intent();
                    intent.setAction(CAPTUREF);
                    intent.putExtra("PID_OPTIONS", pid_Options);
                    Timber.d(TAG + "[captureFinger] sending pid_Options :: " + pid_Options);

                    // The PID XML arrives in onActivityResult under request code 2.
                    startActivityForResult(intent, 2);
                }
            }
        } catch (ActivityNotFoundException a) {
            Timber.e(TAG + " [captureFinger] Exception:: " + a.getLocalizedMessage());
            a.printStackTrace();
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationBioAadhaarAuthActivity.this);
            builder.setTitle("RD Service");
            builder.setMessage("RD Version not Found,Please install Latest RD Service");
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            return;
                        }
                    });
            builder.show();
        } catch (Exception e) {
            Timber.e(TAG + " [captureFinger] Exception:: " + e.getLocalizedMessage());
            showMessage("RD Service", e.getLocalizedMessage());
        }
    }

    /**
     * Returns true while at most three attempts have been made. From the fourth on, it forwards
     * the same member, flags and bioFlag=fCount to RationOtpVerifyActivity, finishes this screen
     * and returns false. Callers treat false as "the screen is leaving".
     */
    public boolean checkCaptureCount() {
        if (captureFailedCount > 3) {
            // alertDialog is built in onCreate, so it is non-null here. It is dismissed to avoid
            // leaving a dialog attached to a finishing activity.
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationOtpVerifyActivity.class);
            i.putExtra("bioFlag", fCount);
            i.putExtra("isPortableCard", isPortableCard);
            i.putExtra("nomineeFlag", nomineeFlag);

            Bundle bundle = new Bundle();
            bundle.putParcelable("aadharMember", member);
            // The entered member is passed only in nominee mode, matching how onCreate reads it.
            if (nomineeFlag == 1) {
                bundle.putParcelable("actualEnteredMember", actualEnteredMember);
            }
            i.putExtras(bundle);
            i.putExtra("integratedAadhaarSeedingFlag", integratedAadhaarSeedingFlag);
            i.putExtra("integratedAuthFlag", integratedAuthFlag);
            i.putExtra("eKycDevTxnId", eKycDevTxnId);

            startActivity(i);
            finish();
            return false;
        }
        return true;

    }

    /**
     * Agree records consent and continues with iris or finger capture according to checkDevice.
     * The negative button abandons authentication and returns to card search.
     */
    public void showAAdhaarConsent(){
        new android.app.AlertDialog.Builder(RationBioAadhaarAuthActivity.this)
                .setTitle("Authentication Consent Form")
                .setMessage(getString(R.string.ration_aadhar_consent))
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Set before capturing, so later taps skip this dialog.
                        aadhaarConsentStatus=true;

                        if(checkDevice==1)
                            captureIris();
                        else{
                            captureFinger();

                        }

                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationCardSearchActivity.class);
                        // CLEAR_TOP reuses an existing card-search screen and removes the
                        // activities above it.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Builds, but does not show, the non-cancelable progress dialog with the custom layout.
     * makeNetworkRequest sets its text and shows it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(RationBioAadhaarAuthActivity.this,
                R.style.Theme_MaterialComponents_Light_Dialog);

        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        alertDialogBuilder.setView(customProgressDialogBinding.getRoot());
        alertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        alertDialogBuilder.setCancelable(false);
        alertDialog = alertDialogBuilder.create();
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the old PID fields and starts the iris RD service by explicit component, sending
     * pidOptionXml as the options. The result returns under REQ_CAPTURE.
     */
    public void captureIris() {


        makeReqValuesNull();
        Intent intent;

        intent = new Intent(CAPTUREI);
        intent.setClassName(IRISHIELD_RD_SERVICE_PACKAGE_NAME, IRISHIELD_RD_SERVICE_NAME);
        intent.putExtra("PID_OPTIONS", pidOptionXml);
        startActivityForResult(intent, REQ_CAPTURE);

    }


    /**
     * Resets the fields readParse fills. deviceId is not among them; readParse overwrites it on
     * each successful parse.
     */
    public void makeReqValuesNull() {
        certificateIdentifier = null;
        dataType = null;
        dc = null;
        dpId = null;
        encHmac = null;
        mc = null;
        mid = null;
        rdId = null;
        rdVer = null;
        secure_pid = null;
        sessionKey = null;
    }

    /**
     * Shows an error dialog. Its OK button calls checkCaptureCount, so after the attempt limit is
     * passed, dismissing any error sends the user to the OTP screen; otherwise the user stays for
     * another try.
     */
    public void showMessage(String title, String message_) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationBioAadhaarAuthActivity.this);
        builder.setTitle(title);
        builder.setMessage(message_);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkCaptureCount();

                    }
                });
        builder.show();

    }

    /**
     * Non-cancelable dialog for server-side authentication errors. On OK, a non-fusion mode with
     * at most three attempts stays for a retry. Otherwise the user goes to the OTP screen. For
     * example, after a fusion request fCount is "11", so any error goes straight to OTP.
     */
    public void showAadhaarErrMessage(String title, String message_) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationBioAadhaarAuthActivity.this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message_);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // While the count is at most 3, checkCaptureCount only returns true, so
                        // this branch leaves the user on the screen.
                        if (!fCount.equals("11") && captureFailedCount <= 3) {
                            checkCaptureCount();
                        } else {
                            Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationOtpVerifyActivity.class);
                            i.putExtra("bioFlag", fCount);

                            Bundle bundle = new Bundle();

                            bundle.putParcelable("aadharMember", member);
                            if (nomineeFlag == 1) {
                                bundle.putParcelable("actualEnteredMember", actualEnteredMember);
                            }
                            i.putExtra("isPortableCard", isPortableCard);
                            i.putExtra("nomineeFlag", nomineeFlag);
                            i.putExtras(bundle);


                            i.putExtra("integratedAadhaarSeedingFlag", integratedAadhaarSeedingFlag);
                            i.putExtra("integratedAuthFlag", integratedAuthFlag);
                            i.putExtra("eKycDevTxnId", eKycDevTxnId);

                            startActivity(i);

                            finish();
                        }


                    }
                });
        builder.show();
    }

    /**
     * Routes each returned result by request code: 1 for device info, 2 for finger PID data,
     * REQ_CAPTURE for iris PID data, 777 for the chosen finger position and REQ_INFO for device
     * info shown to the user.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every result except finger selection and 666. If data is null, for example on a
        // cancelled capture, toString throws; the catch shows an "Invalid Response" dialog and the
        // switch below still runs.
        if (requestCode != 666 && requestCode != 777) {
            try {
                Timber.d(TAG + " [onActivityResult] {'requestCode' :" + requestCode + "," + "'resultCode':" + resultCode + "" +
                        ",'data':'" + data.toString() + "'}");

            } catch (Exception e) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("RD Service");
                builder.setMessage("Invalid Response From RD Service => " + e.getLocalizedMessage());
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                return;
                            }
                        });
                builder.show();
                Timber.d(TAG + " [onActivityResult] Main Exception :: " + e.getLocalizedMessage());
            }
        }
        // Only case 1 uses this text, and only to print it.
        String result = "";
        switch (requestCode) {

            case 1:

                // Builds a text from RD_SERVICE_INFO and DEVICE_INFO and prints it; nothing else
                // uses it.
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        String deviceInfo = data.getStringExtra("DEVICE_INFO");
                        String rdServiceInfo = data.getStringExtra("RD_SERVICE_INFO");
                        if (rdServiceInfo != null) {
                            result += "RD Service Info :\n" + rdServiceInfo + "\n\n";
                        }
                        if (deviceInfo != null) {
                            result += "Device Info :\n" + deviceInfo;
                            System.out.println("Display..." + result);
                        }
                    } catch (Exception e) {

                        Log.e("Error", "Error while deserialze device info", e);
                        Timber.d(TAG + " Error while deserialze device info " + e);
                    }
                }

                break;

            case 2:

                // Only a successful result with data is parsed. A cancelled capture is ignored,
                // but the attempt stays counted.
                if (resultCode == RESULT_OK && data != null) {
                    try {

                        String pidData = data.getStringExtra("PID_DATA");
                        System.out.println("result received");
                        Timber.d(TAG + " [onActivityResult] case 2 :: result received");

                        // readParse validates the PID XML and, if it is complete, starts the
                        // server request.
                        readParse(pidData);

                    } catch (Exception e) {
                        showMessage("RD Service", "[2] " + e.getLocalizedMessage());
                        Log.e("Error", "Error while deserialze pid data", e);
                        Timber.e(TAG + " Error while deserialze pid data " + e.getMessage());
                    }
                }

                break;
            case REQ_CAPTURE:
                try {
                    // A non-OK iris result shows a dialog, and its OK button re-checks the attempt
                    // count.
                    if (resultCode == RESULT_OK) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        Timber.d(TAG + " [onActivityResult] case REQ_CAPTURE => pidDataXML received");
                        Log.d(TAG, " [onActivityResult] case REQ_CAPTURE => pidDataXML received");

                        System.out.println("PIDDATA_XML received");

                        // A null PID string skips parsing without a message. An empty string
                        // produces an "Empty PID Data" dialog.
                        if (pidDataXML != null) {
                            if (!pidDataXML.isEmpty() && !pidDataXML.equals("")) {

                                try {
                                    System.out.println("PIDDATA_XML parsing");
                                    readParse(pidDataXML);

                                } catch (Exception e) {
                                    showMessage("RD Service", "[REQ_CAPTURE] " + e.getLocalizedMessage());
                                    Timber.e(TAG + " [FarmerBioMetric] ==> " + e);
                                    break;
                                }

                            } else {
                                showMessage("RD Service", "[REQ_CAPTURE] Empty PID Data Found");
                                break;
                            }
                        }
                    } else {
                        Timber.d(TAG + " [onActivityResult] case REQ_CAPTURE => resultCode != Activity.RESULT_OK ");

                        Log.d(TAG, " [onActivityResult] case REQ_CAPTURE => resultCode != Activity.RESULT_OK ");
                        showMessage("RD Service", "Invalid Response From RD service");

                    }
                } catch (Exception e) {
                    showMessage("RD Service", "[REQ_CAPTURE] " + e.getLocalizedMessage());
                    Timber.e(TAG + " [FarmerBioMetric] ==> " + e);
                    break;
                }
                // falls through
            case 666:

                Timber.d(TAG + "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
                Log.d(TAG, "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
                setResult(resultCode, data);

                Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationCardSearchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                // falls through
            case 777:

                Timber.d(TAG + "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
                Log.d(TAG, "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
                // Only an OK result with a non-empty poshValue changes posh. On a cancel, posh
                // stays "UNKNOWN" and the next fusion tap opens finger selection again.
                if (resultCode == RESULT_OK) {
                    String poshValue = data.getStringExtra("poshValue");
                    Timber.d(TAG + "[onActivityResult] poshValue :: " + poshValue);
                    if (poshValue!=null&& !poshValue.isEmpty()){
                        posh=poshValue;
                    }


                }
                break;

            // Shows the device info text as a Toast. An empty string and a null value each get an
            // explanatory dialog through showToast.
            case REQ_INFO:
                if (resultCode == RESULT_OK) {
                    try {
                        String deviceInfo = data.getStringExtra("DEVICE_INFO");
                        Timber.d(TAG + " [onActivityResult] case REQ_INFO => deviceInfo :: " + deviceInfo);
                        if (deviceInfo != null) {
                            if (!deviceInfo.isEmpty() && !deviceInfo.equals("")) {
                                try {
                                    Toast.makeText(getApplicationContext(), deviceInfo, Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(), "Process failed!", Toast.LENGTH_LONG).show();
                                    Timber.e(TAG + " Process failed! at REQ_INFO " + e.getMessage());

                                }
                            } else {

                                // showToast shows an AlertDialog titled "Response", not a Toast.
                                showToast("Get Device Info failed!");
                            }
                        } else {
                            showToast("Can't open device. Please check plugin device  !");
                        }
                    } catch (Exception e) {
                        Timber.e(TAG + " Exception (REQ_INFO) ==> " + e.getLocalizedMessage());
                        showMessage("RD Service", "[REQ_INFO] " + e.getLocalizedMessage());
                        e.printStackTrace();
                    }


                }
                break;

        }
    }

    /**
     * Parses the RD-service PID XML with DOM. errorCode starts as "666" and is replaced by Resp's
     * errCode. Only errCode "0" leads to extracting Data, Skey (with its ci), Hmac and the
     * DeviceInfo attributes, and then makeNetworkRequest. Any other code is shown as "code :
     * info". Any exception, including a missing Resp element, ends in the catch dialog.
     */
    public void readParse(String result) {
        try {

            String errorCode = "666";
            String errorInfo = "Something Went Wrong";
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(result)));
            if (doc.getElementsByTagName("PidData") != null) {
                NodeList nlDeviceInfo = doc.getElementsByTagName("DeviceInfo");
                NodeList nlData = doc.getElementsByTagName("Data");
                NodeList nlHmac = doc.getElementsByTagName("Hmac");
                NodeList nlSkey = doc.getElementsByTagName("Skey");
                NodeList nlResp = doc.getElementsByTagName("Resp");
                if (nlResp != null) {
                    // When no Resp element exists, item(0) is null, getAttribute throws, and the
                    // outer catch reports the error.
                    Element respElement = (Element) nlResp.item(0);
                    errorCode = respElement.getAttribute("errCode");
                    errorInfo = respElement.getAttribute("errInfo");
                }
                if (errorCode.equals("0")) {
                    if (nlDeviceInfo != null) {
                        Element deviceInfoElement = (Element) nlDeviceInfo.item(0);
                        Element dataElement = (Element) nlData.item(0);
                        Element skeyElement = (Element) nlSkey.item(0);
                        Element hmacElement = (Element) nlHmac.item(0);
                        // Data holds the encrypted PID block, Skey the session key and Hmac its
                        // hash. They are copied verbatim into the Auth XML built in
                        // sendAuaRequest.
                        secure_pid = dataElement.getTextContent();
                        sessionKey = skeyElement.getTextContent();
                        encHmac = hmacElement.getTextContent();
                        dc = deviceInfoElement.getAttribute("dc");
                        dpId = deviceInfoElement.getAttribute("dpId");
                        mc = deviceInfoElement.getAttribute("mc");
                        // The DeviceInfo attribute "mi" is stored in mid and sent back as mi in
                        // the Auth XML Meta element.
                        mid = deviceInfoElement.getAttribute("mi");
                        rdId = deviceInfoElement.getAttribute("rdsId");
                        rdVer = deviceInfoElement.getAttribute("rdsVer");
                        deviceId = deviceInfoElement.getAttribute("did");
                        certificateIdentifier = skeyElement.getAttribute("ci");

                        System.out.println("secure pid " + secure_pid.length());


                        // rdVer is saved to preferences before the completeness check, so it is
                        // stored even when no request is sent.
                        shareUtills.saveData("rdVer", rdVer);
                        // Every extracted value must be non-null before the request is sent. If
                        // any is null, nothing is sent and no message is shown.
                        boolean flag = true;
                        flag &= certificateIdentifier != null;
                        flag &= (dc != null);
                        flag &= (dpId != null);
                        flag &= (encHmac != null);
                        flag &= (mc != null);
                        flag &= (mid != null);
                        flag &= (rdId != null);
                        flag &= (rdVer != null);
                        flag &= (secure_pid != null);
                        flag &= (sessionKey != null);
                        flag &= (deviceId != null);
                        if (flag) {
                            makeNetworkRequest();
                        }
                    }
                }
                // rdStatus records the RD error code of every parsed PidData, for both success and
                // failure.
                shareUtills.saveData("rdStatus", errorCode);
            }
            // For example, errCode "1" with errInfo "X" shows "1 : X". The dialog's OK button then
            // re-checks the attempt count.
            if (!errorCode.equals("0")) {
                showMessage("WB PDS", errorCode + " : " + errorInfo);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            Timber.e(TAG, e.getMessage());
            showMessage("WB PDS", "[readParse] " + e.getLocalizedMessage());
        }
    }

    /**
     * Shows the progress dialog and runs sendAuaRequest on a new thread. The work includes the
     * blocking HTTP call in getPublicIp, which Android does not allow on the main thread.
     */
    public void makeNetworkRequest() {
        customProgressDialogBinding.loadingTxt.setText("Verifying with AUA Server, please wait.");
        alertDialog.show();
        Thread t = new Thread(new Runnable() {
            public void run() {

                sendAuaRequest();

            }
        });
        t.start();
    }

    /**
     * Builds the Auth XML from the parsed PID fields, wraps it in a RationAuthenticateUserRequest,
     * and posts it with retries. The reply decides where the user goes next, and the progress
     * dialog is dismissed on every path.
     */
    public void sendAuaRequest() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String randomNum = "";
        // If Util.getRandomNo returns 1, 2, 3 and 4, the txn id becomes "NIC1234", then the
        // 14-digit local yyyyMMddHHmmss timestamp, then "ePDS".
        for(int i=0;i<4;i++){
            randomNum +=Util.getRandomNo();
        }
        String txnType ="NIC"+randomNum;
        String txnId = txnType + sdf.format(date)+"ePDS";
        // Blocking call. When the lookup fails, text such as "Error" is placed in the pip
        // attribute instead of an address.
        String pip=getPublicIp();
        Timber.d(TAG + "randomNum :: " + randomNum);


        String pidImage;
       // Iris capture uses bt="IIR". Finger capture uses btFlag, derived from the "biometricType"
       // preference. The two XML templates differ only there.
       if(checkDevice== 1){
            // Auth request, version 2.5, with only bio="y" in Uses. The Meta attributes come from
            // DeviceInfo, and the Skey, Hmac and Data contents come from readParse.
            pidImage = "<?xml version=\"1.0\"?>        <Auth xmlns=\"http://www.uidai.gov.in/authentication/uid-auth-request/2.0\"           uid=\""
                    + aadhaarNumber
                    + "\"  rc=\"Y\" tid=\"registered\"  sa=\"WB0002ePDS\" lk=\"YOUR_AUA_LICENSE_KEY\" pip=\"" + pip
                    + "\" ver=\"2.5\" txn=\"" + txnId
                    + "\">          <Uses pi=\"n\" pa=\"n\" pfa=\"n\" bio=\"y\" bt=\"IIR\" pin=\"n\" otp=\"n\"/><Meta rdsId=\""
                    + rdId + "\" rdsVer=\"" + rdVer + "\"               dpId=\"" + dpId + "\" dc=\"" + dc + "\" mi=\""
                    + mid + "\" mc=\"" + mc + "\" />          <Skey ci=\"" + certificateIdentifier + "\">" + sessionKey
                    + "</Skey>            <Hmac>" + encHmac + "</Hmac>          <Data type=\"X\">" + secure_pid
                    + "</Data>         </Auth>";

        }
       else{
           pidImage = "<?xml version=\"1.0\"?>        <Auth xmlns=\"http://www.uidai.gov.in/authentication/uid-auth-request/2.0\"           uid=\""
                   + aadhaarNumber
                   + "\"  rc=\"Y\" tid=\"registered\"  sa=\"WB0002ePDS\" lk=\"YOUR_AUA_LICENSE_KEY\" pip=\"" + pip
                   + "\" ver=\"2.5\" txn=\"" + txnId + "\">          <Uses pi=\"n\" pa=\"n\" pfa=\"n\" bio=\"y\" bt=\""
                   + btFlag + "\" pin=\"n\" otp=\"n\"/><Meta rdsId=\"" + rdId + "\" rdsVer=\"" + rdVer
                   + "\"               dpId=\"" + dpId + "\" dc=\"" + dc + "\" mi=\"" + mid + "\" mc=\"" + mc
                   + "\" />          <Skey ci=\"" + certificateIdentifier + "\">" + sessionKey
                   + "</Skey>            <Hmac>" + encHmac + "</Hmac>          <Data type=\"X\">" + secure_pid
                   + "</Data>         </Auth>";

       }

        // The wrapper adds auth type "BENEFICIARY", the device id as hhdId, the session id from
        // the cached family info, and the app version code.
        final RationAuthenticateUserRequest rationAuthenticateUserRequest = new RationAuthenticateUserRequest();
        rationAuthenticateUserRequest.setAuthType("BENEFICIARY");
        rationAuthenticateUserRequest.setEnvFlag("WB0002ePDS");
        rationAuthenticateUserRequest.setHhdId(Util.getDeviceId(this));
        rationAuthenticateUserRequest.setSessionId(rationCardHolderFamilyResponse.getResponse().getSessionID());
        rationAuthenticateUserRequest.setUid(aadhaarNumber);
        rationAuthenticateUserRequest.setUidImg(pidImage);
        rationAuthenticateUserRequest.setUidVersion("2.5");
        rationAuthenticateUserRequest.setVersion(Util.getVersionCode(getApplicationContext()));
        rationAuthenticateUserRequest.setNomineeFlag(nomineeFlag);
        // In nominee mode, the nominee fields describe member, while the card number and member id
        // come from actualEnteredMember. Otherwise the nominee fields are blank or 0 and both ids
        // come from member.
        if (nomineeFlag == 1) {
            rationAuthenticateUserRequest.setNomineeCardId(member.getCardNo());

            rationAuthenticateUserRequest.setNomineeBenId(member.getFpLif());
            rationAuthenticateUserRequest.setNomineeName(member.getMembername());
            rationAuthenticateUserRequest.setNomineeSlNo(member.getSerialNo());

            rationAuthenticateUserRequest.setMemberId(actualEnteredMember.getSlno() + "");
            rationAuthenticateUserRequest.setCardNo(actualEnteredMember.getCardNo());
        } else {
            rationAuthenticateUserRequest.setNomineeCardId("");
            rationAuthenticateUserRequest.setNomineeBenId("");
            rationAuthenticateUserRequest.setNomineeName("");
            rationAuthenticateUserRequest.setNomineeSlNo(0);


            rationAuthenticateUserRequest.setMemberId(member.getSlno() + "");
            rationAuthenticateUserRequest.setCardNo(member.getCardNo());
        }
        // Only the size is logged; the auth XML carries the licence key and session key
        Log.d(TAG, "pidImage length :: " + pidImage.length());

        Gson gson = new Gson();
        Timber.d(TAG + "[RationAuth] Plain request");

        Timber.d(TAG + "[RationAuth] retry count :: " + shareUtills.getIntegerVal("retryCount"));
        // The base URL and token are read from preferences on each call. The number of retries
        // comes from the "retryCount" preference.
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"), shareUtills.getData("RationToken"));
        Call<ResponseBody> getEkycDevBalanceCall = wbAuaSeedAccess.rationAuthenticateUser(rationAuthenticateUserRequest);

        APIHelper.enqueueWithRetry(getEkycDevBalanceCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String finalResult = response.body().string();
                        // Once the server has replied to a fusion request, fCount becomes "11".
                        // After that, showAadhaarErrMessage goes straight to OTP and
                        // getStringResourceByName no longer sets fCount back to "2".
                        if (fCount.equals("2")){
                            fCount = "11";
                        }
                        Log.d(TAG, " ==> [RationAuth] response :: " + finalResult);
                        Timber.d(TAG + " [RationAuth] response code :: " + response.code() + ",responseString :: " + finalResult);

                        JSONObject jObject = new JSONObject(finalResult);
                        int resultCode = jObject.getInt("resultCode");
                        // resultCode 100 goes to the OTP screen, 0 goes to the products screen
                        // with txnType "0", 99 shows a message looked up from the response code,
                        // and any other value shows the raw response text.
                        if (resultCode == 100) {
                            Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationOtpVerifyActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("aadharMember", member);
                            if (nomineeFlag == 1) {
                                bundle.putParcelable("actualEnteredMember", actualEnteredMember);
                            }
                            i.putExtras(bundle);
                            i.putExtra("bioFlag", fCount);
                            i.putExtra("isPortableCard", isPortableCard);
                            i.putExtra("nomineeFlag", nomineeFlag);

                            i.putExtra("integratedAadhaarSeedingFlag", integratedAadhaarSeedingFlag);
                            i.putExtra("integratedAuthFlag", integratedAuthFlag);
                            i.putExtra("eKycDevTxnId", eKycDevTxnId);
                            startActivity(i);

                            finish();
                        }
                        else if (resultCode == 0) {
                            Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationProductsActivity.class);
                            i.putExtra("txnType", "0");
                            i.putExtra("bioFlag", fCount);
                            Bundle bundle = new Bundle();
                            if (nomineeFlag == 1) {
                                bundle.putParcelable("actualEnteredMember", actualEnteredMember);
                            }

                            bundle.putParcelable("aadharMember", member);
                            i.putExtra("isPortableCard", isPortableCard);
                            i.putExtra("nomineeFlag", nomineeFlag);
                            i.putExtra("integratedAadhaarSeedingFlag", integratedAadhaarSeedingFlag);
                            i.putExtra("integratedAuthFlag", integratedAuthFlag);
                            i.putExtra("eKycDevTxnId", eKycDevTxnId);
                            i.putExtras(bundle);
                            startActivity(i);
                            finish();
                        } else if (resultCode == 99) {

                            String responseString = jObject.getString("response");
                            String errorMsg = responseString;
                            errorMsg =getStringResourceByName(responseString);

                            showAadhaarErrMessage("Authentication", errorMsg);
                        }
                        else {

                            String responseString = jObject.getString("response");
                            String errorMsg = responseString;

                            showAadhaarErrMessage("Authentication", errorMsg);
                        }
                    } else {
                        String errorMsg = response.message();
                        Timber.d(TAG + " [Login] response code :: " + response.code() + ",error response :: " + errorMsg);

                        showAadhaarErrMessage("Authentication", errorMsg);
                    }
                } catch (final IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [RationAuth] exception :: " + e.getLocalizedMessage());
                    showAadhaarErrMessage("Authentication", "Some Client Side Exception,Please Contact HelpDesk");
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [RationAuth] exception :: " + e.getLocalizedMessage());
                    showAadhaarErrMessage("Authentication", "Some Client Side Exception,Please Contact HelpDesk");
                } finally {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                t.printStackTrace();
                Timber.e(TAG + " [RationAuth] onFailure exception :: " + t.getLocalizedMessage());
                showMessage("e-KYC Verification", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Splits the server text on "/", takes the second part, replaces ":" with "_" and looks up a
     * string resource of that name. For example, "A/Err:300" becomes "Err_300", which also
     * switches the screen to fusion. Without such a resource, the result is "300: Unknown AUA
     * Error".
     */
    private String getStringResourceByName(String aString) {
        try {
            String[] value = aString.split("/");
            if (value.length > 1) {
                String packageName = getPackageName();
                String retStr = value[1].replace(":", "_");
                int resId = getResources().getIdentifier(retStr, "string", packageName);
                // Switches the layout to fusion and sets fCount to "2" unless a fusion request has
                // already been answered. posh is not reset, so any position chosen earlier is
                // reused.
                if (retStr.equals("Err_300")){
                    Timber.d(TAG+"Aadhaar Error is 300 :: now fCount setting to 2");
                    Log.d(TAG,"Aadhaar Error is 300 :: now fCount setting to 2");
                    binding.singleFingerPrintLayout.setVisibility(View.GONE);
                    binding.fusionFingerPrintLayout.setVisibility(View.VISIBLE);
                    binding.toolBarhead.setText("Fusion Authentication");
                    binding.authenticate.setText(getString(R.string.fusionAutnticate));
                    binding.fusionMessage.setVisibility(View.VISIBLE);
                    if (!fCount.equals("11")){
                        fCount = "2";
                    }
                }
                // getIdentifier returns 0 when no resource matches. A numeric part after "_" then
                // gives "<number>: Unknown AUA Error"; any other text is returned unchanged. A
                // name without "_" throws and falls to the catch.
                if (resId == 0) {
                    String errorNumber = retStr.split("_")[1];
                    boolean isNumeric = isNumeric(errorNumber);

                    return isNumeric ? errorNumber + ": Unknown AUA Error" : aString;
                } else {
                    return getString(resId);
                }
            } else {
                // Text without "/" gives a fixed message.
                return "Invalid response from server";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return aString + ": Unknown AUA Error";
        }

    }

    /**
     * Accepts anything Double.parseDouble accepts, so "1.5" and "1e3" count as numeric as well as
     * plain digits.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Fetches the device's public IP as plain text from an IP-echo service, with blocking I/O. The
     * body is used, without newlines, only when its length is known and under 1024. Otherwise the
     * result is "Response too long or error.", "Null:" plus the status line, or "Error" on
     * exception. The client is shut down in every case.
     */
    public String getPublicIp() {
        String str = "Error";
        DefaultHttpClient httpclient = new DefaultHttpClient();
        try {
            HttpGet httpget = new HttpGet("http://wtfismyip.com/text");
            HttpResponse response = httpclient.execute(httpget);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                long len = entity.getContentLength();
                if (len != -1 && len < 1024) {
                    str = EntityUtils.toString(entity).replace("\n", "");
                } else {
                    str = "Response too long or error.";
                }
            } else {
                str = "Null:" + response.getStatusLine().toString();
            }
        } catch (Exception iie) {
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return str;
    }

    /**
     * Shows the message in a dialog with one OK button that only closes it.
     */
    public void showToast(String message) {
        android.app.AlertDialog.Builder a_builder = new android.app.AlertDialog.Builder(RationBioAadhaarAuthActivity.this);
        a_builder.setTitle("Response");
        a_builder.setMessage(message);
        a_builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });
        a_builder.show();

    }

    /**
     * super finishes this screen. Card search is then brought to the front with CLEAR_TOP, so back
     * always returns there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(RationBioAadhaarAuthActivity.this, RationCardSearchActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

}
