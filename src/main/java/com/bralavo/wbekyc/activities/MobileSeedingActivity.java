/*
 * Lets an operator attach a new mobile number to a member record in two server round trips:
 * request an OTP for the entered number, then submit the number together with the OTP. The member
 * arrives as a Parcelable intent extra. On success it goes back to the caller through setResult,
 * with a masked number and a verified status. getOTP builds devTxnID and confirm reuses it, so the
 * seeding request carries the transaction id of the most recent OTP request. Every resume
 * refreshes location through LocationManager, and the cached location field supplies the request's
 * latitude and longitude. One non-cancelable loading dialog, built in onCreate, covers each
 * network call.
 */
package com.bralavo.wbekyc.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityMobileSeedingBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.MemberModel;
import com.bralavo.wbekyc.models.RequestOtpModel;
import com.bralavo.wbekyc.models.SeedingRequestModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The activity is itself the LocationListener, so getLocation registers `this` with
 * requestLocationUpdates and the callbacks at the end of the class receive the fixes.
 */
public class MobileSeedingActivity extends AppCompatActivity implements LocationListener {

    private String message = "";
    private String otp_seedingType = "OTP_MOBILE_SEED_AUTH";
    /**
     * Sent as the seeding type of the confirm request.
     */
    private String mobile_seedAuth = "MOBILE_SEED_AUTH";
    /**
     * lattitude and longitude are copied from each last-known fix found in getLocation.
     */
    double lattitude;
    double longitude;
    /**
     * Set only by getOTP; confirm sends whatever value the latest OTP request produced.
     */
    String devTxnID;
    /**
     * Last-known fix taken from getLocation; it stays null until a provider reports one, and
     * confirm then falls back to "0" coordinates.
     */
    Location location;
    MemberModel memberModel;
    ShareUtills shareUtills;
    /**
     * Shared loading dialog for getOTP and confirm, created in dialogIninit; its text is swapped
     * before each show.
     */
    private AlertDialog alertDialog;
    int otpAttemptCount;

    ActivityMobileSeedingBinding binding;
    private String TAG = "[MobileSeedingActivity]";

    private CustomProgressDialogBinding customProgressDialogBinding;
    /**
     * Restarted on each successful OTP request; when it runs out, the resend button becomes
     * visible.
     */
    CountDownTimer countDownTimer;
    private static final int REQUEST_ACCESS_FINE_LOCATION = 10;
    private static final int REQUEST_ACCESS_COARSE_LOCATION = 11;
    private LocationManager locationManager;
    boolean isGPSEnabled = false;
    boolean canGetLocation = false;
    boolean isNetworkEnabled = false;
    /**
     * Minimum interval in milliseconds (60 s) passed to requestLocationUpdates for both providers.
     */
    private long MIN_TIME_BW_UPDATES = 60000;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private double lat, longi;
    private String selectedCommodity;
    int CL;
    int FL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileSeedingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        memberModel = getIntent().getParcelableExtra("memberModel");
        binding.foodGrainradioGroup.check(binding.foodGrainradioYes.getId());
        binding.versionGroup.check(binding.versio21.getId());
        binding.selectEncodeGroup.check(binding.plainSelect.getId());
        // Runs 60,000 ms in 1,000 ms ticks. Integer division truncates, so 59,800 ms left shows as
        // 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timeout.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                binding.timeout.setText("done!");
                // Resend stays hidden until the countdown ends; the success branch of getOTP hides
                // it again.
                binding.resendOTP.setVisibility(View.VISIBLE);
            }
        };
        otpAttemptCount = 0;
        binding.rcNumber.setText(memberModel.getRatioinCardNo());
        binding.benificiaryName.setText(memberModel.getMembernameEng());
        shareUtills = ShareUtills.getInstance(this);

        binding.resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend and Get OTP share the same validation path, so a resend also re-checks
                // the number field.
                checkMobileAndGetOtp();
            }
        });

        binding.getOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkMobileAndGetOtp();
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newMobileNo = binding.newMobile.getText().toString();
                String otpEntered = binding.otpEntered.getText().toString();

                // Only the length is checked: exactly 10 characters are required before the OTP is
                // considered.
                if(newMobileNo.length()!=10){
                    showMessage("Invalid mobile","Please enter valid mobile number");
                }else if(otpEntered.isEmpty()){
                    showMessage("Invalid OTP","Please enter valid OTP");
                }else{
                    confirm(newMobileNo,otpEntered);
                }
            }
        });
        // Builds the loading dialog that getOTP and confirm show, so it must run before either can
        // be triggered.
        dialogIninit();
    }

    /**
     * Rejects any number whose length is not exactly 10 before an OTP request is built.
     */
    public void checkMobileAndGetOtp() {
        String newMobileNo = binding.newMobile.getText().toString();
        if (newMobileNo.length() != 10) {
            showMessage("WB e-KYC", "Please enter valid mobile number");
        } else {
            getOTP(newMobileNo);
        }
    }

    /**
     * Builds the single loading dialog once. setCancelable(false) keeps the user from dismissing
     * it while a request is in flight; only the callbacks close it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder loadingBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        loadingBuilder.setView(customProgressDialogBinding.getRoot());
        loadingBuilder.setBackground(getResources().
                getDrawable(R.drawable.bg_round));
        loadingBuilder.setCancelable(false);
        alertDialog = loadingBuilder.create();
    }


    /**
     * Sends the OTP request and, on resultCode 100, locks the number field and switches the screen
     * into OTP-entry mode. Any other outcome shows the error in a message dialog.
     */
    public void getOTP(String newMobileNo) {
        customProgressDialogBinding.loadingTxt.setText("Getting OTP, please wait.");
        alertDialog.show();
        String ActmacAddress = Util.getMacAddress(getApplicationContext());
        String deviceTxnId = Util.getDeviceTxnId();
        // Joins the agent number with a device transaction id and prefixes five zeros, then keeps
        // the last 19 characters. For example, a 10-character number plus a 12-character id makes
        // 22, padded to 27, trimmed to the final 19. If the joined value is shorter than 14
        // characters, the start index is negative.
        devTxnID = shareUtills.getData("agentMobileNo") + deviceTxnId;
        devTxnID = "00000" + devTxnID;
        devTxnID = devTxnID.substring(devTxnID.length() - 19);

        RequestOtpModel requestOtpModel = new RequestOtpModel();
        requestOtpModel.setBeneficiaryId(memberModel.getBeneficiaryId());
        requestOtpModel.setCardNo(memberModel.getCardId());
        requestOtpModel.setDeviceId(Util.getDeviceId(this));
        requestOtpModel.setNewMobileNo(newMobileNo);
        requestOtpModel.setDateTime(Util.getCurrentTimeStamp());
        requestOtpModel.setDeviceTxnId(devTxnID);
        requestOtpModel.setShopId(shareUtills.getData("agentMobileNo"));
        requestOtpModel.setSessionId(memberModel.getSessionId());
        requestOtpModel.setDistCode(shareUtills.getData("distrcitId"));
        requestOtpModel.setMacId(ActmacAddress);
        requestOtpModel.setDuareSarkarId(shareUtills.getData("duareSarkarAgentId"));
        requestOtpModel.setBeneficiaryDuareSarkarId(memberModel.getBenDuareSarkarId());


        Gson gson = new Gson();

        Timber.d(TAG + " ==> [GenOtpRequest] Plain Request :: " + gson.toJson(requestOtpModel));
        Timber.d(TAG + " ==> [GenOtpRequest] retry Count :: " + shareUtills.getIntegerVal("retryCount"));


        Call<ResponseBody> voterDetailsForOtpRequest = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl")).genOtpRequest(requestOtpModel);
        // The retry count is read from shared storage under "retryCount" and handed to APIHelper
        // along with the callback.
        APIHelper.enqueueWithRetry(voterDetailsForOtpRequest, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body stream is read once here; the parsed JSON needs both
                        // "resultCode" and, on failure codes, "response".
                        String responseStr = response.body().string();
                        Log.d(TAG, " ==> [GenOtpRequest] response " + responseStr);
                        Timber.d(TAG + " [GenOtpRequest] response code :: " + response.code() + ",responseString :: " + responseStr);

                        JSONObject otpResponse = new JSONObject(responseStr);
                        int otpResCode = otpResponse.getInt("resultCode");
                        // 100 means an OTP was issued. cancel() before start() makes a resend
                        // restart the countdown from 60 s rather than run two timers.
                        if (otpResCode == 100) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                            // The number field is locked so the number sent with the OTP in
                            // confirm matches the one the OTP was requested for.
                            binding.newMobile.setEnabled(false);
                            binding.resendOTP.setVisibility(View.GONE);
                            binding.getOtp.setVisibility(View.GONE);
                            binding.confirm.setVisibility(View.VISIBLE);
                            binding.otpEntered.setVisibility(View.VISIBLE);
                        } else if (otpResCode == 999) {
                            String errMess = otpResponse.getString("response");
                            showMessage("Get OTP Failed",errMess);
                        } else {
                            String errMess = otpResponse.getString("response");
                            showMessage("Get OTP Failed",errMess);
                        }

                    } else {

                        String responseStr = response.message();
                        Timber.d(TAG + " [GenOtpRequest] response code :: " + response.code() + ",error response :: " + responseStr);
                        showMessage("Get OTP Failed",responseStr);
                    }
                } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Timber.e(TAG + " [GenOtpRequest] exception :: " + e.getLocalizedMessage());
                        showMessage("Get OTP Failed","Some Client Side Exception,Please Contact HelpDesk");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e(TAG + " [GenOtpRequest] exception :: " + e.getLocalizedMessage());
                        showMessage("Get OTP Failed","Some Client Side Exception,Please Contact HelpDesk");

                    } finally {
                        // Runs on every onResponse path, so the loading dialog closes whether the
                        // code succeeded, failed or threw.
                        if (alertDialog.isShowing())
                            alertDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failure; the dialog is closed here because the finally block
                // above only covers onResponse.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                t.printStackTrace();
                Timber.e(TAG + " [GenOtpRequest] onFailure exception :: " + t.getLocalizedMessage());
                showMessage("Get OTP Failed",t.getLocalizedMessage());
            }
        });
    }


    /**
     * Submits the new number with the entered OTP. On resultCode 0 it returns the updated member
     * to the caller; otherwise it shows the server message.
     */
    public void confirm(String newMobileNo, String generatedOtp) {
        customProgressDialogBinding.loadingTxt.setText("Verifying OTP, please wait.");
        alertDialog.show();

        String macId = Util.getMacAddress(getApplicationContext());

        SeedingRequestModel seedingRequestModel = new SeedingRequestModel();
        seedingRequestModel.setBeneficiaryId(memberModel.getBeneficiaryId());
        seedingRequestModel.setCardNo(memberModel.getCardId());
        seedingRequestModel.setDateTime(Util.getCurrentTimeStamp());
        seedingRequestModel.setDeviceId(Util.getDeviceId(this));
        // Reuses the transaction id from the last getOTP call, which ties this request to that
        // OTP.
        seedingRequestModel.setDeviceTxnId(devTxnID);
        seedingRequestModel.setEnvFlag("");
        seedingRequestModel.setNewMobileNo(newMobileNo);
        seedingRequestModel.setDistCode(shareUtills.getData("distrcitId"));
        seedingRequestModel.setMacId(macId);
        seedingRequestModel.setDuareSarkarAgentId(shareUtills.getData("duareSarkarAgentId"));
        seedingRequestModel.setBeneficiaryDuareSarkarId(memberModel.getBenDuareSarkarId());

        // location is null when no fix has been found; the resulting exception is caught and both
        // coordinates are sent as "0".
        try {
            seedingRequestModel.setLatitude(String.valueOf(location.getLatitude()));
            seedingRequestModel.setLongitude(String.valueOf(location.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(TAG + " ==>While Building FarmerSearch Req ::" + e.getLocalizedMessage());
            seedingRequestModel.setLatitude("0");
            seedingRequestModel.setLongitude("0");
        }
        seedingRequestModel.setOldMobileNo("");
        seedingRequestModel.setOtpTag("ONLINE");
        seedingRequestModel.setOtp(generatedOtp);
        seedingRequestModel.setSeedingType(mobile_seedAuth);
        seedingRequestModel.setSessionId(memberModel.getSessionId());
        seedingRequestModel.setShopId(shareUtills.getData("agentMobileNo"));
        // Concatenating with "" turns the numeric serial into the string the model expects.
        seedingRequestModel.setSlNo(memberModel.getSlno() + "");
        seedingRequestModel.setTxnMode("ONLINE");
        seedingRequestModel.setUidVersion("2.5");
        seedingRequestModel.setVersion(Util.getVersionCode(this));


        Gson gson = new Gson();

        Timber.d(TAG + " [MobileSeedingRequest] Plain ReQ :: " + gson.toJson(seedingRequestModel));
        Timber.d(TAG + " [MobileSeedingRequest] retry Count :: " + shareUtills.getIntegerVal("retryCount"));

        Call<ResponseBody> voterDetailsForOtpRequest = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl")).postMobileSeedingRequest(seedingRequestModel);
        APIHelper.enqueueWithRetry(voterDetailsForOtpRequest, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseStr = response.body().string();
                        Log.d(TAG, " ==> [MobileSeedingRequest] response " + responseStr);
                        Timber.d(TAG + " [MobileSeedingRequest] response code :: " + response.code() + ",responseString :: " + responseStr);

                        JSONObject otpResponse = new JSONObject(responseStr);
                        int otpResCode = otpResponse.getInt("resultCode");
                        // Success here is resultCode 0, unlike the OTP request, where success is
                        // 100.
                        if (otpResCode == 0) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MobileSeedingActivity.this);
                            builder.setTitle("Mobile Seeding");
                            builder.setMessage("Mobile Seeding Successful !!");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    // Masks all but the last three digits: 9876543210 becomes
                                    // "XXXXXXX210". The 10-character check in the confirm click
                                    // handler keeps substring(7) in range.
                                    memberModel.setMobileNo("XXXXXXX" + newMobileNo.substring(7));
                                    memberModel.setMobileStatus("Verified");
                                    intent.putExtra("memberModel", memberModel);
                                    // The caller receives the updated member only on this path;
                                    // back navigation returns RESULT_OK with no extra.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            // Any non-zero code, including a wrong OTP, shows the server's
                            // "response" text and leaves the screen open for another try.
                            String errMess = otpResponse.getString("response");
                            showMessage("Mobile Seeding",errMess);

                        }

                    } else {
                        String responseStr = response.message();
                        Timber.d(TAG + " [Login] response code :: " + response.code() + ",error response :: " + responseStr);
                        showMessage("Mobile Seeding",responseStr);

                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [MobileSeedingRequest] exception :: " + e.getLocalizedMessage());
                    showMessage("Mobile Seeding","Some Client Side Exception,Please Contact HelpDesk");

                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [MobileSeedingRequest] exception :: " + e.getLocalizedMessage());
                    showMessage("Mobile Seeding","Some Client Side Exception,Please Contact HelpDesk");

                } finally {
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                    // The OTP field is cleared after every server response, so a retry needs the
                    // code typed again; onFailure leaves it as entered.
                    binding.otpEntered.setText("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Closes the loading dialog before the error is shown, as in getOTP.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                t.printStackTrace();
                Timber.e(TAG + " [MobileSeedingRequest] onFailure exception :: " + t.getLocalizedMessage());
                showMessage("Mobile Seeding",t.getLocalizedMessage());
            }
        });
    }

    /**
     * Uses the framework AlertDialog with a single OK button that only dismisses it.
     */
    public void showMessage(String title,String message){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish don't write to the binding after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home arrow goes through onBackPressed, so it returns the same result as the
        // system back action.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK but attaches no member, so the caller can tell this exit
        // from a seeding success by the missing extra.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
    private void startToGetLocation(){

        // Any exception from the location checks is logged and swallowed, so a location failure
        // never stops the resume.
        try {
            CheckGpsStatus();
            Log.e(TAG, "getLocation : " + location);
            if (location != null)
                Timber.d(TAG +"Lattitude :: "+ location.getLatitude() + "longitude :: " + location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception in mButtonLocation : " + e);
        }
    }

    public void CheckGpsStatus() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Branches on the GPS provider alone; the network provider is consulted inside
        // getLocation.
        boolean GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Timber.e(TAG+"CheckGpsStatus: " + GpsStatus);
        if (GpsStatus) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Log.e(TAG, "CheckGpsStatus: LM " + lm.toString());
            // GPS is known to be on in this branch, so this test is true only when the network
            // provider is off.
            if ( !lm.isProviderEnabled( LocationManager.GPS_PROVIDER ) || !lm.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) )
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder( this);
                builder.setTitle( "Location Services Not Active" );
                builder.setMessage( "Please enable Location Services and GPS" );
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Show location settings when the user acknowledges the alert dialog
                        Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent,REQUEST_CHECK_SETTINGS);
                    }
                });
                builder.show();
            }
            // Whatever getLocation finds is both cached in the field, for confirm, and written to
            // shared storage by saveLocation.
            location = getLocation();
            if (location == null){
                showSnackBar("location is null");
                Timber.d(TAG +" [CheckGpsStatus if] ==> location is null"+"\n");

            }
            else {
                Timber.d(TAG +" ==> [CheckGpsStatus if] location.getLatitude() :: "+ location.getLatitude()+ ",location.getLongitude() :: "+ location.getLongitude()+ "\n");
                showSnackBar("Last Known Location Lat/Long : "+location.getLatitude()+"/"+location.getLongitude());
                saveLocation(location);
            }



        } else {
            Timber.e(TAG+" [CheckGpsStatus] CheckGpsStatus:in else "+"\n");
            Log.e(TAG, " [CheckGpsStatus] CheckGpsStatus:in else ");
            try {
                // GPS is off in this branch, so openGpsEnableSetting always shows its dialog and
                // returns true. getLocation then runs at once, before the user acts on the dialog,
                // so it can only use the network provider or the cached field.
                if (openGpsEnableSetting() == true) {
                    location = getLocation();
                    if (location == null){
                        showSnackBar("location is null");
                        Timber.d(TAG +" [CheckGpsStatus else] ==> location is null");
                    }
                    else {
                        Timber.d(TAG +" ==> [CheckGpsStatus else] location.getLatitude() :: "+ location.getLatitude()+ ",location.getLongitude() :: "+ location.getLongitude());
                        showSnackBar("Last Known Location Lat/Long : "+location.getLatitude()+"/"+location.getLongitude());
                        saveLocation(location);
                    }
                    Log.i(TAG, "gggrh");
                } else {
                    Timber.e(TAG+" openGpsEnableSetting returned false");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean openGpsEnableSetting() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Returns true only when it showed the dialog, meaning at least one of the two providers
        // is off.
        boolean state = false;
        if ( !lm.isProviderEnabled( LocationManager.GPS_PROVIDER ) || !lm.isProviderEnabled( LocationManager.NETWORK_PROVIDER ) )
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder( this);
            builder.setTitle( "Location Services Not Active" );
            builder.setMessage( "Please enable Location Services and GPS" );
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Show location settings when the user acknowledges the alert dialog
                    Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Returning from the settings screen resumes the activity, and onResume runs
                    // the location check again.
                    startActivityForResult(intent,REQUEST_CHECK_SETTINGS);
                    Log.v(TAG, " ge");
                }
            });
            Dialog alertDialog = builder.create();
            // Taps outside don't close the dialog, though back still can, since it stays
            // cancelable.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            state = true;
        }
        return state;
    }

    /**
     * Tries the network provider first and asks GPS only while no fix is held. Each enabled
     * provider is registered for updates and then queried for its last-known location; the result
     * is cached in the location field and returned.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Timber.e(TAG+" getLocation: isProviderEnabled" + isGPSEnabled);
            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, the field is returned unchanged: an earlier fix or null.
            if (!isGPSEnabled && !isNetworkEnabled) {
                Timber.e(TAG+" getLocation: !is not equal isProviderEnabled" + isGPSEnabled);
                return location;
            } else {
                this.canGetLocation = true;
                location = null;
                if (isNetworkEnabled) {
                    // Without fine or coarse permission, null is returned.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    // Network updates need at least 60 s and 50 m between them and are delivered
                    // to onLocationChanged.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            50, this);
                    if (locationManager != null) {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            lattitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Timber.d(TAG +" getLastKnownLocation in network Mode lattitude :: "+lattitude+",Longitude :: "+longitude);

                        } else{
                            Timber.d(TAG +" getLastKnownLocation in network Mode is empty");
                        }

                    }
                }
                //Get location if GPS is enabled
                if (isGPSEnabled) {
                    // GPS is skipped when the network provider gave a fix in this call.
                    if (location == null) {

                        // GPS uses the same 60 s interval but a 150 m minimum distance.
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                150, this);
                        if (locationManager != null) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return null;
                            }
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                lattitude = location.getLatitude();
                                longitude = location.getLongitude();
                                Timber.d(TAG +" getLastKnownLocation in gps Mode lattitude :: "+lattitude+",Longitude :: "+longitude);

                            } else{
                                Timber.d(TAG +" getLastKnownLocation in gps Mode is empty");
                            }

                        }
                    }

                }
            }
            // When no fix was found these log calls throw on null; the catch absorbs it and the
            // null field is returned.
            Timber.e(TAG+" Lat & Long  " + location.getLatitude());
            Timber.e(TAG+"getLocation1 " + location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    public void saveLocation(Location location){
        Timber.d(TAG+ " ==> in saveLocation() Method ");

        try {
            // Coordinates are stored as strings under LATITUDE and LONGITUDE; a null location
            // throws here and is only logged.
            shareUtills.saveData("LATITUDE",String.valueOf(location.getLatitude()));
            shareUtills.saveData("LONGITUDE",String.valueOf(location.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d(TAG+" ==> [saveLocation] Exception :: "+e.getLocalizedMessage());
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        try {
            Timber.d(TAG+" ***onLocationChanged ==> {'Latitude':"+location.getLatitude()+",'Longitude':"+location.getLongitude()+"}");
                // The first delivered fix unregisters the listener, so each registration yields at
                // most one update.
                locationManager.removeUpdates(MobileSeedingActivity.this);
                // The fix is saved to shared storage and to the location field used by confirm.
                this.location = location;
                saveLocation(location);
                showSnackBar("Location Got Successfully");

        }catch (Exception e){
            e.printStackTrace();
            Timber.e(TAG+" onLocationChanged Exception ==> "+e+"\n");
        }
    }

    @Override
    public void onProviderDisabled( String provider) {
        // Provider on/off and status changes only inform the user; none of them re-runs the
        // location lookup.
        showSnackBar("Location Disabled");
        Timber.d(TAG+"  Location ==> onProviderDisabled");
    }

    @Override
    public void onProviderEnabled( String provider) {
        showSnackBar("Location Enabled");
        Timber.d(TAG+"  Location ==> onProviderEnabled");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        showSnackBar("Status Changed");
        Timber.d(TAG+" Location ==> Status Changed");
    }
    private void showSnackBar(String message) {
        // Anchored on the content root, so it shows no matter which view has focus.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location is refreshed on every resume, including the return from the location settings
        // screen.
        startToGetLocation();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Acts only on up and move events while an EditText has focus; views from android.webkit
        // are left alone.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen position to the parent's coordinates. With the view at
            // screen x 100, getLeft 20 and a touch at raw x 90, x is 90 + 20 − 100 = 10, which is
            // less than 20, so the touch is outside and the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // Hide the keyboard when the touch falls outside the focused field
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event);
    }
}
