/*
 * Verifies a six-digit OTP for a ration-card member when the "operationType" extra is 0, or
 * requests and verifies an Aadhaar eKYC OTP when it is 1. onCreate reads the extras and the stored
 * family and login data, fills the header and sends an OTP unless one was already sent. One
 * 60-second CountDownTimer is shared by the send, resend and verify paths and is cancelled on the
 * ways out and in onDestroy. Ration failures and timeouts go to showManualAadhaarEntryScreen. A
 * successful eKYC opens SeedingSuccessActivity, whose result is handed back to this screen's
 * caller.
 */
package com.bralavo.wbekyc.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.CheckInternet;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityRationOtpVerifyBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.EKYCRespModel;
import com.bralavo.wbekyc.models.EkycResponse;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.bralavo.wbekyc.models.MemberModel;
import com.bralavo.wbekyc.models.RationAuthenticateUserOtpRequest;
import com.bralavo.wbekyc.models.RationAuthentication.RationVerifyOtpRequest;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyResponse;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationLoginTokenDecoded;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RationOtpVerifyActivity  extends AppCompatActivity {

    private static final int REQ_CAPTURE = 11;
    private static final int REQ_INFO = 12;

    public static final String CAPTUREF = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String CAPTUREI = "in.gov.uidai.rdservice.iris.CAPTURE";
    public static final String IRISHIELD_RD_SERVICE_PACKAGE_NAME = "com.iritech.rdservice";
    public static final String IRISHIELD_RD_SERVICE_NAME = "com.iritech.rdservice.irishield.IriShieldRDActivity";

    private String TAG = "[OtpVerifyActivity]";

    ActivityRationOtpVerifyBinding binding;

    CountDownTimer countDownTimer;
    ShareUtills shareUtills;
    /**
     * Passed on to the next screen. It is set to "12" after a ration OTP succeeds and to "13" just
     * before manual Aadhaar entry.
     */
    String bioFlag;
    String deviceTxnId;
    String sessionId;
    private AlertDialog alertDialog;
    /**
     * Both objects are loaded from ShareUtills in onCreate. The family response supplies the
     * session id for every ration request, and the decoded login supplies the shop number for the
     * verify request.
     */
    private RationCardHolderFamilyResponse rationCardHolderFamilyResponse;
    private RationLoginTokenDecoded rationCardHolderLoginDecoded;
    /**
     * True when the previous screen already sent the OTP. onCreate then starts the countdown at
     * once instead of asking for another.
     */
    boolean isOtpSent;
    /**
     * Ration mode sets this to 1 once an OTP is known to be sent. In eKYC mode it rises by one on
     * each verify response, and showMessage ends the eKYC flow with RESULT_CANCELED once it
     * reaches 2.
     */
    int otpAttemptCount = 0;
    private String message="";
    /**
     * In ration mode this is the member whose OTP is checked. When nomineeFlag is 1 it supplies
     * the nominee fields, while actualEnteredMember supplies the card number, member id and
     * mobile.
     */
    private MembersItem member;
    private MembersItem actualEnteredMember;


    int captureFailedCount;
    /**
     * The value 1 selects the nominee path in the labels, requests and forwarded extras. Any other
     * value, with 0 as the default, uses member alone.
     */
    int nomineeFlag;
    String mid;
    /**
     * PID capture fields. makeReqValuesNull resets all of them together.
     */
    String dataType ;
    String rdId ;
    String rdVer ;
    String dpId ;
    String dc ;
    String mc ;
    String certificateIdentifier ;
    String sessionKey ;
    String encHmac ;
    String secure_pid ;
    BroadcastReceiver bClose;
    /**
     * View of the shared progress dialog. Each request sets its loadingTxt before showing
     * alertDialog.
     */
    private CustomProgressDialogBinding customProgressDialogBinding;
    String eKycDevTxnId ;
    String aadhaarTxnId;
    /**
     * Transaction id returned by a successful getOtpForEkyc. attemptVerifyEkycOTP sends it back
     * with a "UKC:" prefix.
     */
    String eKycTxnIdAfterOtp ;
    /**
     * These two flags and eKycDevTxnId come from the extras and are only forwarded to the next
     * screen.
     */
    int integratedAadhaarSeedingFlag;
    int integratedAuthFlag;
    /**
     * Used only in eKYC mode. It supplies the header, the session id and the beneficiary id for
     * both eKYC calls.
     */
    MemberModel memberModel;
    String aadhaarNumber;
    /**
     * Defaults to true when the extra is missing. A portable card is never sent to manual Aadhaar
     * entry.
     */
    boolean isPortableCard;
    int operationType;
    boolean isOnTheFlyEkyc;
    boolean isPerfectOnTheFlyEkyc = false;
    String deviceId;
    int checkDevice;


    /**
     * The order in onCreate matters. The dialog and the stored data must exist before the first
     * OTP request at the end, because that request shows alertDialog and reads the session id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityRationOtpVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The up arrow is handled in onOptionsItemSelected, which calls onBackPressed, so up and
        // back behave the same.
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // Must run before resendOTP or getOtpForEkyc below, since both call alertDialog.show()
        // straight away.
        dialogIninit();

        sessionId = getIntent().getStringExtra("sessionId");
        bioFlag=getIntent().getStringExtra("bioFlag");
        isOtpSent = getIntent().getBooleanExtra("isOtpSent", false);
        isPortableCard = getIntent().getBooleanExtra("isPortableCard", true);
        nomineeFlag = getIntent().getIntExtra("nomineeFlag", 0);
        operationType = getIntent().getIntExtra("operationType", 0);
        // Parcelable members are read from this bundle, while the flags above are read directly
        // from the intent.
        Bundle bundle=getIntent().getExtras();
        memberModel=getIntent().getParcelableExtra("memberModel");

        // In the nominee case the labels change, and the cardholder member comes in under
        // "actualEnteredMember".
        if (nomineeFlag == 1) {
            actualEnteredMember = bundle.getParcelable("actualEnteredMember");
            binding.rcNumKey.setText("Nominee Rc");
            binding.benNamekey.setText("Nominee Name");
        }

        integratedAadhaarSeedingFlag = getIntent().getIntExtra("integratedAadhaarSeedingFlag", 0);
        integratedAuthFlag = getIntent().getIntExtra("integratedAuthFlag", 0);
        eKycDevTxnId = getIntent().getStringExtra("eKycDevTxnId");
        aadhaarNumber = getIntent().getStringExtra("aadhaarNumber");
        isOnTheFlyEkyc = getIntent().getBooleanExtra("isOnTheFlyEkyc", false);


        shareUtills=ShareUtills.getInstance(RationOtpVerifyActivity.this);
        captureFailedCount=0;
        rationCardHolderFamilyResponse=shareUtills.getRationCardFamilyInfo();
        rationCardHolderLoginDecoded=shareUtills.getRationCardLoginDecodedData();

        // Ration mode needs an "aadharMember" parcelable in the extras. If the OTP was already
        // sent, the count starts at 1 and the countdown starts now; otherwise resendOTP below
        // sends it.
        if (operationType == 0){
            member = bundle.getParcelable("aadharMember");
            binding.rcNumber.setText(member.getFpLtf());
            binding.beneFicairyName.setText(member.getMembername());
            if (isOtpSent){
                otpAttemptCount = 1;
                startCountDown();
            } else {
                otpAttemptCount = 0;
            }
        } else{
            // Any non-zero mode takes the header from memberModel, so memberModel must be present
            // in the extras.
            binding.rcNumber.setText(memberModel.getRatioinCardNo());
            binding.beneFicairyName.setText(memberModel.getMembernameEng());
            otpAttemptCount = 0;
        }

        // The entry must be exactly six characters, so "12345" gets an error dialog. After that
        // comes an internet check, and the mode picks the ration verify or the eKYC verify.
        binding.pushButton.setOnClickListener(v -> {
            String otpValue = binding.firstPinView.getText().toString();
            if (otpValue.length()!=6){
                showMessage("Invalid OTP", "Please Enter Valid OTP");
            }else {
                if (CheckInternet.checkInternet(getApplicationContext())){
                    if (operationType == 0){
                        attemptVerifyOTP(otpValue);
                    } else {
                        attemptVerifyEkycOTP(otpValue);
                    }
                }else {
                    showSnackBar("Check Internet Connection");
                }
            }
        });

        // eKYC mode always requests a fresh OTP. Ration mode requests one only when the caller has
        // not already sent it.
        if (operationType == 1){
            getOtpForEkyc();
        } else {
            if (!isOtpSent){
                resendOTP();
            }
        }

        // Lets other screens close this one by broadcasting "com.bralavo.wbekyc.closeActivity".
        // The timer is cancelled first so onFinish cannot start another screen after close.
        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            }
        };
        final IntentFilter intentFilter = new IntentFilter("com.bralavo.wbekyc.closeActivity");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the screen.
        registerReceiver(bClose, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bClose!=null)
            unregisterReceiver(bClose);

        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Starts a 60-second timer that ticks once a second and keeps it in countDownTimer so the ways
     * out can cancel it.
     */
    public void startCountDown(){
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 45,300 ms left gives 45 and shows "45
                // Seconds".
                long sec = millisUntilFinished / 1000;
                binding.timeOut.setText(sec+" Seconds");
            }

            @Override
            public void onFinish() {
                // When time runs out in ration mode the user is sent to manual Aadhaar entry; in
                // eKYC mode the SMS countdown is hidden and the resend option shown.
                if (operationType == 0){
                    showManualAadhaarEntryScreen();
                }else {
                    binding.coundDownSms.setVisibility(View.GONE);
                    binding.resendLayout.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }


    /**
     * Takes a View so it can serve as a click handler for the resend control. It sends the OTP
     * again through the current mode's own endpoint.
     */
    public void resendOTP(View view) {
        if (operationType == 0){
            resendOTP();
        } else {
            getOtpForEkyc();
        }
    }

    /**
     * Hides the soft keyboard when a touch is lifted or moved outside the focused EditText,
     * leaving WebView inputs alone. The event is passed on in every case.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts raw screen coordinates into the view's parent coordinates. With rawX 500,
            // screen x 100 and left 20, x is 420, which falls outside a view spanning 20 to 320,
            // so the keyboard closes.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Shows an OK dialog. In ration mode OK only dismisses it. In eKYC mode, once otpAttemptCount
     * is 2 or more, a second dialog follows whose OK cancels the timer and finishes with
     * RESULT_CANCELED.
     */
    public void showMessage(String title,String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationOtpVerifyActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (operationType == 1){
                    if (otpAttemptCount >= 2){
                        android.app.AlertDialog.Builder builderRetry = new android.app.AlertDialog.Builder(RationOtpVerifyActivity.this);
                        builderRetry.setTitle(title);
                        builderRetry.setMessage("Maximum attempts reached, eKyc failed..Please try again");
                        builderRetry.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }

                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        });
                        builderRetry.show();
                    }
                }
            }
        });
        builder.show();
    }


    /**
     * On OK, cancels the timer and opens ManualAadhaarEntryActivity with only the member and
     * bioFlag. It skips the portable-card and bypass check and the nominee and integration extras
     * that showManualAadhaarEntryScreen adds.
     */
    public void showAadhaarErrMessage(String title,String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationOtpVerifyActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                Intent intent = new Intent(RationOtpVerifyActivity.this, ManualAadhaarEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("aadharMember", member);
                intent.putExtra("bioFlag", bioFlag);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        builder.show();
    }

        /**
         * A plain OK dialog with no follow-up, so the screen stays open. resendOTP uses it for a
         * server-side get-OTP error.
         */
        public void showOtoMessage(String title,String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationOtpVerifyActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends the ration OTP with the family session id, shop number and member identity. resultCode
     * 0 opens RationProductsActivity. Any other outcome shows the server text and, on OK, goes to
     * showManualAadhaarEntryScreen.
     */
    public void attemptVerifyOTP(String otpValue){
        customProgressDialogBinding.loadingTxt.setText("Verifying Otp, please wait.");
        alertDialog.show();
        Date currentTime = new Date();
        // Transaction time is the device's local time in "yyyy-MM-dd HH:mm:ss" form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String outputDate = sdf.format(currentTime);

        RationVerifyOtpRequest request = new RationVerifyOtpRequest();
        request.setAuthType("");
        request.setHhdid(Util.getDeviceId(this));
        request.setSessionId(rationCardHolderFamilyResponse.getResponse().getSessionID());
        request.setUidVersion("2.5");
        request.setTxnDateTime(outputDate);
        request.setOtp(otpValue);

        request.setShopNo(rationCardHolderLoginDecoded.getOfficeId());

        request.setVersion(Util.getVersionCode(getApplicationContext()));
        request.setNomineeFlag(nomineeFlag);
        // For a nominee, the nominee fields come from member and the card, member id and mobile
        // from actualEnteredMember. Otherwise the nominee fields are blank with serial number 0.
        if (nomineeFlag == 1) {
            request.setNomineeCardId(member.getCardNo());
            request.setNomineeBenId(member.getFpLif());
            request.setNomineeName(member.getMembername());
            request.setNomineeSlNo(member.getSlno());
            request.setMemberId(String.valueOf(actualEnteredMember.getSlno()));
            request.setCardNo(actualEnteredMember.getCardNo());
            request.setMobile(actualEnteredMember.getMobileNo());
        } else {
            request.setNomineeCardId("");
            request.setNomineeBenId("");
            request.setNomineeName("");
            request.setNomineeSlNo(0);
            request.setMemberId(String.valueOf(member.getSlno()));
            request.setCardNo(member.getCardNo());
            request.setMobile(member.getMobileNo());
        }

        // The client uses the "remoteurl" base address and the "RationToken" from ShareUtills. The
        // stored "retryCount" is handed to APIHelper with the call.
        Call<ResponseBody> call = ServiceGenerator.createService(WbAuaSeedAccess.class,shareUtills.getData("remoteurl"),shareUtills.getData("RationToken")).rationVerifyOTP(request);
        APIHelper.enqueueWithRetry(call,shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Fallback text only. Every failure branch below replaces it before it is shown.
                String message = response != null ? response.code() + " : " : "";
                message += "Invalid Response from server";
                boolean verifyOtpStatus = false;
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Timber.d(  TAG+" [VerifyOtp] response code :: " + response.code() + ",responseString :: " + responseString);
                        Log.d(TAG, " ==> [VerifyOtp] response"+responseString);

                        JSONObject reader = new JSONObject(responseString);
                        int resultCode = reader.getInt("resultCode");
                        if (resultCode == 0) {
                            verifyOtpStatus = true;
                        }else {
                            message = reader.getString("response");
                            // Server text is split on "/" and the second part is kept, so "E12/OTP
                            // mismatch" shows "OTP mismatch". Text without "/" is shown whole.
                            String msgArr[] = message.split("/");
                            if (msgArr.length >= 2){
                                message = msgArr[1];
                            }
                        }
                    } else {
                        String errorMessage = response.errorBody().string();


                        // An empty error body falls back to the status line, for example "500 :
                        // Internal Server Error". Otherwise the body text itself is shown.
                        if(errorMessage.isEmpty())
                            message = response.code() + " : " + response.message();
                        else
                            message = errorMessage;

                        Timber.d(  TAG+" [VerifyOtp] response code :: " + response.code() + ",error body :: " + response.errorBody().string() + ",Error Message :: " + response.message());
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(  TAG+" [VerifyOtp] exception :: " + e.getLocalizedMessage());
                    message = e.getLocalizedMessage();
                }catch (Exception e){
                    e.printStackTrace();
                    Timber.e(  TAG+" [VerifyOtp] exception :: " + e.getLocalizedMessage());
                    message = e.getLocalizedMessage();
                } finally {
                    binding.firstPinView.setText("");
                    if(alertDialog.isShowing()) alertDialog.dismiss();

                    if (verifyOtpStatus){
                        // "12" marks that the member was identified by OTP when
                        // RationProductsActivity opens.
                        bioFlag = "12";
                        Intent intent = new Intent(getApplicationContext(), RationProductsActivity.class);
                        intent.putExtra("txnType", "1");
                        intent.putExtra("bioFlag",bioFlag);
                        intent.putExtra("enteredOtp",otpValue);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("aadharMember",member);

                        intent.putExtra("nomineeFlag", nomineeFlag);
                        intent.putExtra("integratedAadhaarSeedingFlag", integratedAadhaarSeedingFlag);
                        intent.putExtra("integratedAuthFlag", integratedAuthFlag);
                        intent.putExtra("eKycDevTxnId", eKycDevTxnId);
                        if (nomineeFlag == 1) {
                            bundle.putParcelable("actualEnteredMember", actualEnteredMember);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Cancelled before finishing, so onFinish cannot open manual entry after
                        // the products screen has opened.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        finish();

                    } else {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationOtpVerifyActivity.this);
                        builder.setTitle("WB PDS");
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                showManualAadhaarEntryScreen();
                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.firstPinView.setText("");
                if(alertDialog.isShowing()) alertDialog.dismiss();
                Timber.e(  TAG+" [VerifyOtp] OnFailure exception :: " + t.getLocalizedMessage());
                showMessage("Mobile Seeding",t.getLocalizedMessage());
            }
        });
    }


    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Builds the single progress dialog reused by every request. It cannot be cancelled by the
     * user, and callbacks dismiss it only while it is showing.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        mBuilder.setView(customProgressDialogBinding.getRoot());
        mBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        mBuilder.setCancelable(false);
        alertDialog = mBuilder.create();
    }

    /**
     * The toolbar home item goes through onBackPressed, and every other item falls through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return (super.onOptionsItemSelected(item));
    }

    /**
     * After the default back handling, this cancels the timer and reopens RationCardSearchActivity
     * with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing instance of it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(this, RationCardSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the ration service to send an OTP with auth type "OTPWithoutAadhaar". Success here is
     * resultCode 100, not 0 as in verify: the count becomes 1, the countdown shows and the timer
     * restarts.
     */
    public void resendOTP(){

        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();

        RationAuthenticateUserOtpRequest request = new RationAuthenticateUserOtpRequest();
        request.setAuthType("OTPWithoutAadhaar");
        request.setHhdId(Util.getDeviceId(this));
        request.setSessionId(rationCardHolderFamilyResponse.getResponse().getSessionID());
        request.setUidVersion("2.5");
        request.setVersion(Util.getVersionCode(getApplicationContext()));
        request.setNomineeFlag(nomineeFlag);
        // The nominee request takes the card number and member id from actualEnteredMember and
        // sends no mobile number, unlike the verify request.
        if (nomineeFlag == 1) {
            request.setNomineeCardId(member.getCardNo());
            request.setNomineeBenId(member.getFpLif());
            request.setNomineeName(member.getMembername());
            request.setNomineeSlNo(member.getSlno());
            request.setCardNo(actualEnteredMember.getCardNo());
            request.setMemberId(String.valueOf(actualEnteredMember.getSlno()));
        } else {
            request.setNomineeCardId("");
            request.setNomineeBenId("");
            request.setNomineeName("");
            request.setNomineeSlNo(0);
            request.setCardNo(member.getCardNo());
            request.setMemberId(String.valueOf(member.getSlno()));
        }

        // Logs the plain request as JSON before sending it.
        Gson gson = new Gson();
        Timber.d(  TAG+"[RationAuth] Plain request :: "+gson.toJson(request));
        Log.d(  TAG,"[RationAuth] Plain request :: "+gson.toJson(request));
        Timber.d(  TAG+"[RationAuth] retry count :: "+shareUtills.getIntegerVal("retryCount"));

        Call<ResponseBody> call = ServiceGenerator.createService(WbAuaSeedAccess.class,shareUtills.getData("remoteurl"),shareUtills.getData("RationToken")).rationAuthenticateUser(request);
        APIHelper.enqueueWithRetry(call,shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    if (response.isSuccessful()){
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [appLogin] response"+responseString);
                        Timber.d(  TAG+" [AppLogin] response code :: " + response.code() + ",responseString :: " + responseString);
                        JSONObject jObjError = new JSONObject(responseString);
                        int resultCode = jObjError.getInt("resultCode");
                        if (resultCode == 100){
                            otpAttemptCount = 1;
                            binding.coundDownSms.setVisibility(View.VISIBLE);
                            binding.resendLayout.setVisibility(View.GONE);
                            startCountDown();
                        } else {
                            String message = jObjError.getString("response");
                            String msgArr[] = message.split("/");
                            if (msgArr.length >= 2){
                                message = msgArr[1];
                            }
                            showOtoMessage("Get OTP Failed",message);
                        }
                    }else {
                        String message = response.message();
                        String errorMessage = response.errorBody().string();

                        Timber.d(  TAG+" [AppLogin] response code :: " + response.code() + ",error body :: " + errorMessage + ",Error Message :: " + errorMessage);
                        showMessage("Get OTP Failed",message);
                    }
                }catch (IOException | JSONException e){
                    e.printStackTrace();
                    Timber.e(  TAG+" [AppLogin] exception :: " + e.getLocalizedMessage());
                    showMessage("Get OTP Failed", e.getLocalizedMessage());
                }catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(  TAG+" [AppLogin] exception :: " + e.getLocalizedMessage());
                    showMessage("Get OTP Failed", e.getLocalizedMessage());
                }finally {
                    if (alertDialog.isShowing()) alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (alertDialog.isShowing()) alertDialog.dismiss();
                showMessage("Get OTP Failed",t.getLocalizedMessage());
            }
        });
    }

    /**
     * Resets all eleven capture fields to null in one call.
     */
    public void makeReqValuesNull() {
        dataType = null;
        rdId = null;
        rdVer = null;
        dpId = null;
        dc = null;
        mc = null;
        certificateIdentifier = null;
        sessionKey = null;
        encHmac = null;
        mid = null;
        secure_pid = null;
    }


    /**
     * Expects "prefix/code" and looks up the code through getStringFromResource, so "X/Err:300" is
     * looked up as "Err_300". Input without "/" gives the generic server message. Any exception
     * gives "<input>: Unknown AUA Error".
     */
    private String getStringResourceByName(String errorCode) {

        String message = "";
        try {
            String arrOfStr[] = errorCode.split("/");
            if (arrOfStr.length > 1) {
                message = getStringFromResource(arrOfStr[1]);
            } else {
                message = "Invalid response from server";
            }
        }
        catch (Exception e){
            e.printStackTrace();
            message = errorCode+": Unknown AUA Error";
        }
        return message;
    }


    /**
     * Turns a code such as "Err:300" into resource name "Err_300" and returns that string resource
     * if one exists. Otherwise, when the part after the first "_" is numeric, it returns
     * "<number>: Unknown AUA Error"; if not, the code is returned as it came in. A code with no
     * "_" or ":" is checked whole.
     */
    private String getStringFromResource(String errorCode) {

        String packageName = RationOtpVerifyActivity.this.getPackageName();
        int resId = -1;


        String errId = errorCode.replace(":", "_");
        resId = getResources().getIdentifier(errId, "string", packageName);
        if (errId.equals("Err_300")) {
            Timber.d(  TAG + "Aadhaar Error is 300 :: now fCount setting to 2");
            Log.d(  TAG, "Aadhaar Error is 300 :: now fCount setting to 2");
        }

        // getIdentifier returns 0 when no string resource has that name, so the -1 start value is
        // always overwritten first.
        if (resId == 0) {

            String[] words = errId.split("_");

            String err = words.length > 1 ? words[1] : errId;
            if (isNumeric(err)) {
                errorCode = err + ": Unknown AUA Error";
            }
        } else
            errorCode = getString(resId);

        return errorCode;
    }

    /**
     * Accepts whatever Double.parseDouble accepts, so "300", "3.5", "1e3" and "NaN" all count as
     * numeric, while "ABC" does not.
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
     * Shows a dialog that cannot be skipped. OK cancels the timer and returns to
     * RationCardSearchActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void showToast(String message){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RationOtpVerifyActivity.this);
        builder.setTitle("WB PDS");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Intent intent = new Intent(RationOtpVerifyActivity.this, RationCardSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Portable cards, and FPS details with manualAadhaarBypass "1", are refused manual entry and
     * get the failure dialog. Because of short-circuiting, the FPS details are read only when
     * isPortableCard is false and must then be stored. Otherwise bioFlag becomes "13" and the
     * member, nominee and integration extras go to ManualAadhaarEntryActivity.
     */
    public void showManualAadhaarEntryScreen(){
        FPSDetailsModule fpsDetailsModule = shareUtills.getFPSDetailsData();
        if (isPortableCard || fpsDetailsModule.getManualAadhaarBypass().equals("1")){
            showToast("Beneficiary identification failure");
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            bioFlag = "13";
            Intent intent = new Intent(RationOtpVerifyActivity.this, ManualAadhaarEntryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("aadharMember", member);
            intent.putExtra("bioFlag", bioFlag);
            intent.putExtra("nomineeFlag", nomineeFlag);
            intent.putExtra("integratedAadhaarSeedingFlag", integratedAadhaarSeedingFlag);
            intent.putExtra("integratedAuthFlag", integratedAuthFlag);
            intent.putExtra("eKycDevTxnId", eKycDevTxnId);
            if (nomineeFlag == 1) {
                bundle.putParcelable("actualEnteredMember", actualEnteredMember);
            }
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Requests an eKYC OTP from the "ekycUrl" base address using the Aadhaar number, session id
     * and beneficiary id. resultCode 0 carries the transaction id in "response", which is saved
     * for verify, and restarts the countdown. Other results go through showMessage.
     */
    public void getOtpForEkyc(){
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();

        Call<ResponseBody> call = ServiceGenerator.createService(WbAuaSeedAccess.class,shareUtills.getData("ekycUrl")).getEkycOtp(aadhaarNumber,memberModel.getSessionId(),"EKYC",memberModel.getBeneficiaryId());
        Timber.d(  TAG+"[getOtpForEkyc] Request :: "+call.request());
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [getOtpForEkyc] response" + responseString);
                        Timber.d(TAG + " [getOtpForEkyc] response code :: " + response.code() + ",responseString :: " + responseString);
                        JSONObject jObjError = new JSONObject(responseString);
                        int resultCode = jObjError.getInt("resultCode");
                        if (resultCode == 0) {
                            eKycTxnIdAfterOtp = jObjError.getString("response");
                            binding.coundDownSms.setVisibility(View.VISIBLE);
                            binding.resendLayout.setVisibility(View.GONE);
                            startCountDown();
                        } else {
                            String message = jObjError.getString("response");
                            showMessage("e-Kyc", message);
                        }
                    } else {
                        String message = response.message();
                        String errorMessage = response.errorBody().string();

                        Timber.d(TAG + " [getOtpForEkyc] response code :: " + response.code() + ",error body :: " + errorMessage + ",Error Message :: " + errorMessage);
                        showMessage("e-Kyc", message);
                    }
                } catch (IOException | JSONException e){
                    e.printStackTrace();
                    Timber.e(  TAG+" [getOtpForEkyc] exception :: " + e.getLocalizedMessage());
                    showMessage("e-Kyc", e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(  TAG+" [getOtpForEkyc] exception :: " + e.getLocalizedMessage());
                    showMessage("e-Kyc", e.getLocalizedMessage());
                }finally {
                    if (alertDialog.isShowing()) alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (alertDialog.isShowing()) alertDialog.dismiss();
                showMessage("e-Kyc", t.getLocalizedMessage());

            }
        });

    }

    /**
     * Verifies the eKYC OTP against "ekycUrl", sending the saved transaction id as "UKC:<id>". On
     * resultCode "0" it opens SeedingSuccessActivity for a result. Errors are mapped to text by
     * getStringFromResource.
     */
    public void attemptVerifyEkycOTP(String otpValue){
        customProgressDialogBinding.loadingTxt.setText("Verifying Otp, please wait.");
        alertDialog.show();
        Gson gson = new Gson();

        Call<ResponseBody> call = ServiceGenerator.createService(WbAuaSeedAccess.class,shareUtills.getData("ekycUrl")).verifyEkycOtp(aadhaarNumber,otpValue,String.format("UKC:%s", eKycTxnIdAfterOtp),"eKYC",memberModel.getBeneficiaryId(),shareUtills.getData("agentMobileNo"),deviceTxnId,memberModel.getSessionId(),"FPS");
        Timber.d(  TAG+" ==> [VerifyEkycOtp] Plain Request :: "+gson.toJson(call.request()));
        Log.d(TAG, " ==> [VerifyEkycOtp] Plain Request :: "+gson.toJson(call.request()));

        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Counted on every HTTP response, successful or not, before parsing. A
                    // transport failure in onFailure does not count.
                    otpAttemptCount = otpAttemptCount + 1;
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Timber.d(  TAG+" [VerifyEkycOtp] response code :: " + response.code() + ",responseString :: " + responseString);
                        Log.d(TAG, " ==> [VerifyEkycOtp] response"+responseString);

                        JSONObject reader = new JSONObject(responseString);
                        // resultCode is read as a string here because it can be a code such as
                        // "K-100" rather than a number.
                        String resultCode = reader.getString("resultCode");
                        if (resultCode.equals("0")) {
                            EKYCRespModel parsedData = gson.fromJson(responseString,EKYCRespModel.class);
                            // If the body parses to null, nothing more happens beyond the clearing
                            // in finally.
                            if(parsedData != null){
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }

                                EkycResponse ekycResponse = parsedData.getData();

                                Intent intent = new Intent(RationOtpVerifyActivity.this, SeedingSuccessActivity.class);
                                intent.putExtra("ekycResponse",ekycResponse);
                                intent.putExtra("memberModel",memberModel);
                                // Only characters from index 9 onward stay visible. A 12-digit
                                // number ending in "012" shows as "XXXX XXXX X012".
                                intent.putExtra("aadhaarNumber","XXXX XXXX X" + aadhaarNumber.substring(9));
                                // For on-the-fly eKYC the seeding flag is 1 when
                                // isPerfectOnTheFlyEkyc is set and 2 otherwise, and the ration
                                // members are passed along.
                                if (isOnTheFlyEkyc){
                                    int integratedAadhaarSeedingFlag;
                                    if (isPerfectOnTheFlyEkyc){
                                        integratedAadhaarSeedingFlag = 1;
                                    } else {
                                        integratedAadhaarSeedingFlag = 2;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("aadharMember",member);
                                    if (nomineeFlag == 1) {
                                        bundle.putParcelable("actualEnteredMember",actualEnteredMember);
                                    }
                                    intent.putExtras(bundle);
                                    intent.putExtra("integratedAadhaarSeedingFlag",integratedAadhaarSeedingFlag);
                                }
                                intent.putExtra("isPortableCard",isPortableCard);
                                intent.putExtra("isOnTheFlyEkyc", isOnTheFlyEkyc);
                                // Request code 666 is the one onActivityResult handles.
                                startActivityForResult(intent,666);
                            }
                        } else {
                            // Both ":" and "-" become "_". "K-100" becomes "K_100", and with no
                            // resource of that name getStringFromResource returns "100: Unknown
                            // AUA Error".
                            String message = resultCode.replace(":", "_").replace("-", "_");
                            showMessage("Mobile e-Kyc", getStringFromResource(message));
                        }
                    } else  {
                        String message = response.message();
                        String errorMessage = response.errorBody().string();

                        Timber.d(  TAG+" [VerifyEkycOtp] response code :: " + response.code() + ",error body :: " + errorMessage + ",Error Message :: " + errorMessage);
                        showMessage("Mobile e-Kyc", message);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(  TAG+" [VerifyEkycOtp] exception :: " + e.getLocalizedMessage());
                }catch (Exception e){
                    e.printStackTrace();
                    Timber.e(  TAG+" [VerifyEkycOtp] exception :: " + e.getLocalizedMessage());
                } finally {
                    binding.firstPinView.setText("");
                    if(alertDialog.isShowing()) alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.firstPinView.setText("");
                if(alertDialog.isShowing()) alertDialog.dismiss();

                Timber.e(  TAG+" [VerifyEkycOtp] OnFailure exception :: " + t.getLocalizedMessage());

                showMessage("Mobile e-Kyc",t.getLocalizedMessage());
            }
        });
    }

    /**
     * Only request code 666 is handled. SeedingSuccessActivity's result code and data are passed
     * unchanged to this screen's caller, and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 666) {
            Timber.d(  TAG + "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
            Log.d(  TAG,"[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
            setResult(resultCode, data);
            finish();
        }
    }
}
