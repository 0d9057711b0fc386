/*
 * Shows a side-by-side comparison of the Aadhaar and RC details carried in an EkycResponse intent
 * extra. The user answers two yes/no radio groups and then either confirms with status "1" or
 * retakes with status "-1". Both send a confirmEkyc request that carries the device transaction
 * number, the current location, the stored district and agent ids, the MAC address and the
 * member's benDuareSarkarId. A resultCode of 0 ends the activity, returning the updated
 * MemberModel with RESULT_OK on confirm or RESULT_CANCELED on retake. Location is looked up again
 * on every resume, and the request reads the location field that this lookup leaves behind.
 */
package com.bralavo.wbekyc.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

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
import com.bralavo.wbekyc.databinding.ActivitySeedingSuccessBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.EkycResponse;
import com.bralavo.wbekyc.models.MemberModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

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

/**
 * The activity is its own LocationListener, so the requestLocationUpdates calls in getLocation
 * deliver fixes straight to onLocationChanged below.
 */
public class SeedingSuccessActivity extends AppCompatActivity implements LocationListener {

    String TAG = "[SeedingSuccessActivity]";
    ActivitySeedingSuccessBinding binding;
    /**
     * Must be present in the intent: both click handlers read its device transaction number
     * without a null check.
     */
    EkycResponse ekycResponse;
    ShareUtills shareUtills;
    private CustomProgressDialogBinding customProgressDialogBinding;
    private AlertDialog alertDialog;
    /**
     * Returned to the caller on a successful confirm, after the uid and Aadhaar status have been
     * set on it.
     */
    MemberModel memberModel;
    /**
     * Set only by getLocation. While it is null, retakeCallOrConfirm sends "0" for both
     * coordinates.
     */
    Location location;
    private LocationManager locationManager;
    boolean isGPSEnabled = false;
    boolean canGetLocation = false;
    boolean isNetworkEnabled = false;
    String aadhaarNumber;
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private static final int REQUEST_ACCESS_FINE_LOCATION = 10;
    private static final int REQUEST_ACCESS_COARSE_LOCATION = 11;
    double lattitude, longitude;
    private double lat;
    private double longi;
    int fineLocationCode, coarseLocationCode;
    /**
     * 1000 * 60 * 1 = 60,000 ms, the minimum time between updates passed to both
     * requestLocationUpdates calls.
     */
    private long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    private String selectedCommodity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeedingSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        shareUtills = ShareUtills.getInstance(this);
        // Must run before any request is made, because retakeCallOrConfirm shows and dismisses the
        // alertDialog built here.
        dialogIninit();
        // The name-match question stays hidden until the first question is answered yes.
        binding.membernameMatchField.setVisibility(View.GONE);
        Intent intent = getIntent();
        ekycResponse = (EkycResponse) intent.getSerializableExtra("ekycResponse");
        memberModel = intent.getParcelableExtra("memberModel");
        aadhaarNumber = intent.getStringExtra("aadhaarNumber");
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
        Date today = new Date();

        // A "yes" shows Confirm and the name question. Any other choice clears the name answer, so
        // a stale answer cannot carry over to a later "yes", and shows Retake instead.
        binding.rcNaadhaarPersionSame.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (group.getCheckedRadioButtonId() == binding.yesSame.getId()) {
                    binding.retake.setVisibility(View.GONE);
                    binding.confirm.setVisibility(View.VISIBLE);
                    binding.membernameMatchField.setVisibility(View.VISIBLE);
                } else {
                    binding.memberNameMatched.clearCheck();
                    binding.confirm.setVisibility(View.GONE);
                    binding.retake.setVisibility(View.VISIBLE);
                    binding.membernameMatchField.setVisibility(View.GONE);
                }
            }
        });

        // Fires on any change, including the clearCheck above (which reports id -1), so Confirm
        // becomes enabled whenever this group changes.
        binding.memberNameMatched.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
             binding.confirm.setEnabled(true);
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg;
                if (binding.rcNaadhaarPersionSame.getCheckedRadioButtonId() == binding.yesSame.getId()) {
                    // "Matched" and "not matched" both lead to status "1". The name answer only
                    // has to be present; it is not sent to the server.
                    if (binding.memberNameMatched.getCheckedRadioButtonId() == binding.yesMatched.getId() || binding.memberNameMatched.getCheckedRadioButtonId() == binding.notMatched.getId()) {
                        retakeCallOrConfirm(ekycResponse.getDeviceTxnNo(), "1");
                    } else {
                        msg = "Please confirm whether Name in RC Matches with Name in Aadhaar";
                        showMessage("WB e-KYC", msg);
                    }
                } else {
                    msg = "Please confirm whether RC person & Aadhaar person is same";
                    showMessage("WB e-KYC", msg);
                }
            }
        });

        // Retake sends "-1" only when "not same" is checked. With nothing checked or "yes"
        // checked, it only shows a prompt.
        binding.retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.rcNaadhaarPersionSame.getCheckedRadioButtonId() == binding.notSame.getId()) {
                    retakeCallOrConfirm(ekycResponse.getDeviceTxnNo(), "-1");
                } else {
                    showMessage("WB e-KYC", "Please confirm whether RC person & Aadhaar person is same");
                }
            }
        });

        // Any exception from the response getters is logged, and the fields already filled stay as
        // they are.
        try {
            binding.dobInAadhaar.setText(ekycResponse.getAadhaarDob());
            binding.dobInRC.setText(ekycResponse.getRcDob());
            binding.nameInAadhaar.setText(ekycResponse.getAadhaarName());
            binding.nameInRc.setText(ekycResponse.getRcName());
            binding.guardianInAadhaar.setText(ekycResponse.getAadhaarGurdian());
            binding.guardianInRc.setText(ekycResponse.getRcGurdian());
            binding.genderInAadhaar.setText(ekycResponse.getAadhaarGender());
            binding.genderInRc.setText(ekycResponse.getRcGender());

        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("ekYc Success Exception" + e.getLocalizedMessage());
        }

    }

    /**
     * Only "1" returns the member with RESULT_OK; every other value, such as "-1", returns
     * RESULT_CANCELED with no data. The activity finishes either way, and match must not be null.
     */
    public void finishTheSession(MemberModel memberModel, String match) {
        if (match.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("memberModel", memberModel);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up button goes through the same back handling, so it cannot leave the
            // screen either.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Does not call super, so back never closes the activity. The only exit is finishTheSession
     * after a resultCode of 0.
     */
    @Override
    public void onBackPressed() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("WB e-KYC");
        builder.setMessage("Please click on Confirm or Retake ");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Shows the blocking progress dialog, collects the request fields from shared storage, and
     * sends the call. The callback either finishes the activity or shows the reason and leaves the
     * screen open so the user can try again.
     */
    public void retakeCallOrConfirm(String deviceTxnNo, String match) {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();
        String distCode = shareUtills.getData("distrcitId");
        String duareSarkarId = shareUtills.getData("duareSarkarAgentId");
        String macId = Util.getMacAddress(getApplicationContext());

        // These defaults are sent when no fix exists. The catch resets them, because a null
        // location field throws on the first getter.
        String latitude = "0";
        String longitude = "0";

        try {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(TAG + " ==>While Building FarmerSearch Req ::" + e.getLocalizedMessage());
            latitude = "0";
            longitude = "0";
        }
        // The base URL is read from shared storage under "remoteurl" on every call, so a changed
        // value takes effect on the next request.
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));

        Timber.d(TAG + "[ConfirmEKYC] Request deviceTxnNo :: " + deviceTxnNo +
                ",status :: " + match + ",lattitude :" + latitude + ",longitude :" + longitude + ",distCode : " + distCode + ",retryCount :" + shareUtills.getIntegerVal("retryCount") + ",macId :: " + macId + ",duareSarkarAgentId :: " + duareSarkarId + ",benDuareSarkarId :: " + memberModel.getBenDuareSarkarId());

        // Argument order is deviceTxnNo, status, latitude, longitude, distCode, macId, agent id,
        // beneficiary id. It must match the WbAuaSeedAccess declaration.
        Call<ResponseBody> call = wbAuaSeedAccess.confirmEkyc(deviceTxnNo, match, latitude, longitude, distCode, macId, duareSarkarId, memberModel.getBenDuareSarkarId());

        // The integer stored under "retryCount" is passed to APIHelper along with the call and the
        // callback.
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body can only be read once, so the string is kept and used both for
                        // logging and for JSON parsing.
                        String responseString = new String(response.body().string());

                        Log.d(TAG, " ==> [appLogin] response" + responseString);
                        Timber.d(TAG + " [e-KYC Retake] response code :: " + response.code() + ",responseString :: " + responseString);

                        JSONObject jObjResponse = new JSONObject(responseString);
                        // Only resultCode 0 counts as success. For example, a confirm with status
                        // "1" stores the Aadhaar number as uid, marks it "Verified", and then
                        // returns RESULT_OK.
                        if (jObjResponse.getInt("resultCode") == 0) {
                            if (match.equals("1")) {
                                memberModel.setUid(aadhaarNumber);
                                memberModel.setAadhaarStatus("Verified");
                            }
                            finishTheSession(memberModel, match);

                        } else {
                            // Any other code shows the server's "response" text and keeps the
                            // activity open for another attempt.
                            String description = jObjResponse.getString("response");
                            showMessage("WB e-KYC", description);
                        }
                    } else {
                        // For a non-2xx status the dialog shows the HTTP reason phrase, while the
                        // error body is only logged.
                        String responseCode = response.message();
                        String errorResponse = response.errorBody().string();
                        Timber.d(TAG + " [e-KYC Retake] response code :: " + response.code() + ",error response :: " + errorResponse);
                        showMessage("WB e-KYC", responseCode);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [e-KYC Retake] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [e-KYC Retake] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } finally {
                    // The finally block dismisses the progress dialog on every outcome of
                    // onResponse, including the exception paths.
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
                showMessage("WB e-KYC", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Builds a new framework AlertDialog each time with a single OK button that only dismisses it.
     */
    public void showMessage(String title, String msg) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SeedingSuccessActivity.this);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    /**
     * Anchored to the content root, so the message appears at the bottom of the screen.
     */
    private void showSnackBar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Builds the progress dialog once. Because it is not cancelable, only the request callbacks
     * can dismiss it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(SeedingSuccessActivity.this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        View progressDialogView = customProgressDialogBinding.getRoot();
        alertDialogBuilder.setView(progressDialogView);
        alertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        alertDialogBuilder.setCancelable(false);
        alertDialog = alertDialogBuilder.create();

    }

    /**
     * Runs on every resume. Exceptions are only logged so that a location problem cannot stop the
     * screen.
     */
    private void startToGetLocation() {
        try {
            CheckGpsStatus();
            Log.e(TAG, "getLocation : " + location);
            if (location != null) {
                Timber.d(TAG + "Lattitude :: " + location.getLatitude() + "longitude :: " + location.getLongitude());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, "Exception in mButtonLocation : " + ex);
        }

    }

    /**
     * When GPS is on, it reads a fix at once. When GPS is off, it first shows the settings prompt
     * through openGpsEnableSetting and then tries a fix. Any fix found is saved to shared storage.
     */
    public void CheckGpsStatus() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Timber.e(TAG + "CheckGpsStatus: " + isGpsOn);

        if (isGpsOn) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Log.e(TAG, "CheckGpsStatus: LM " + lm.toString());
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


            if (!gps_enabled || !network_enabled) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SeedingSuccessActivity.this);
                dialog.setTitle("Location Services Not Active");
                dialog.setMessage("Please enable Location Services and GPS");
                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        //Launch settings, allowing user to make a change
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(i, REQUEST_CHECK_SETTINGS);
                    }
                });
                dialog.show();
            }

            // Also sets the location field that the next confirm or retake request sends.
            location = getLocation();
            if (location == null) {
                showSnackBar("location is null");
                Timber.d(TAG + " [CheckGpsStatus if] ==> location is null\n");
            } else {
                Timber.d(TAG + " ==> [CheckGpsStatus if] location.getLatitude() :: " + location.getLatitude() + ",location.getLongitude() :: " + location.getLongitude() + "\n");
                showSnackBar("Last Known Location Lat/Long : " + location.getLatitude() + "/" + location.getLongitude());
                saveLocation(location);
            }
        } else {


            Timber.e(TAG + " [CheckGpsStatus] CheckGpsStatus:in else \n");
            Log.e(TAG, " [CheckGpsStatus] CheckGpsStatus:in else ");

            try {
                // openGpsEnableSetting returns true only when it has shown the prompt, and only in
                // that case is a fix tried here.
                if (openGpsEnableSetting()) {
                    location = getLocation();
                    if (location == null) {
                        showSnackBar("location is null");
                        Timber.d(TAG + " [CheckGpsStatus else] ==> location is null");
                    } else {
                        Timber.d(TAG + " ==> [CheckGpsStatus else] location.getLatitude() :: " + location.getLatitude() + ",location.getLongitude() :: " + location.getLongitude());
                        showSnackBar("Last Known Location Lat/Long : " + location.getLatitude() + "/" + location.getLongitude());
                        saveLocation(location);
                    }
                    Log.i(TAG, "gggrh");
                } else {
                    Timber.e(TAG + " openGpsEnableSetting returned false");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When either the GPS or the network provider is off, it shows a prompt whose OK opens the
     * system location settings, and returns true. Returning from the settings screen resumes the
     * activity, so onResume runs the check again.
     */
    private boolean openGpsEnableSetting() {
        boolean error = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);


        if (!gps_enabled || !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // notify user
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(SeedingSuccessActivity.this);
            dialog.setTitle("Location Services Not Active");
            dialog.setMessage("Please enable Location Services and GPS");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    //Launch settings, allowing user to make a change
                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(i, REQUEST_CHECK_SETTINGS);
                    Log.v(TAG, " ge");
                }
            });

            Dialog alert = dialog.create();
            // Touching outside does not close the prompt.
            alert.setCanceledOnTouchOutside(false);
            alert.show();
            error = true;
        }

        return error;
    }


    /**
     * Tries the network provider first and uses the GPS provider only if that gave no fix. Each
     * provider registers this listener before its last-known fix is read. It returns null when
     * neither location permission is granted, and returns the location field as it stands when an
     * exception is caught.
     */
    public Location getLocation() {
        try {

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Timber.e(TAG + " getLocation: isProviderEnabled" + isGPSEnabled);


            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, nothing is requested and the location field keeps its
            // previous value.
            if (!isGPSEnabled && !isNetworkEnabled) {

                Timber.e(TAG + " getLocation: !is not equal isProviderEnabled" + isGPSEnabled);
                // no network provider is enabled
            } else {
                this.canGetLocation = true;
                location = null;
                if (isNetworkEnabled) {

                    // Either fine or coarse permission is enough. Without one,
                    // requestLocationUpdates would throw a SecurityException, so the method
                    // returns null instead.
                    if (ActivityCompat.checkSelfPermission(SeedingSuccessActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SeedingSuccessActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    // 60 s and 50 m are the minimum time and distance for network updates; the GPS
                    // request below uses 150 m.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, 50, this);

                    if (locationManager != null) {

                        // check permission whether user granted
                        if (ActivityCompat.checkSelfPermission(SeedingSuccessActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SeedingSuccessActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }


                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            lattitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Timber.d(TAG + " getLastKnownLocation in network Mode lattitude :: " + lattitude + ",Longitude :: " + longitude);
                        } else {
                            Timber.d(TAG + " getLastKnownLocation in network Mode is empty");
                        }
                    }

                }
                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is only consulted when the location field is still null after the
                    // network step.
                    if (location == null) {

                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, 150, this);

                        if (locationManager != null) {
                            // check permission whether user granted
                            if (ActivityCompat.checkSelfPermission(SeedingSuccessActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SeedingSuccessActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return null;
                            }

                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                lattitude = location.getLatitude();
                                longitude = location.getLongitude();
                                Timber.d(TAG + " getLastKnownLocation in gps Mode lattitude :: " + lattitude + ",Longitude :: " + longitude);
                            } else {
                                Timber.d(TAG + " getLastKnownLocation in gps Mode is empty");
                            }
                        }
                    }
                }
                Timber.e(TAG + " Lat & Long  " + location.getLatitude());
                Timber.e(TAG + "getLocation1 " + location.getLongitude());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    /**
     * Stores the coordinates as strings under "LATITUDE" and "LONGITUDE". A null location throws,
     * and the catch only logs it.
     */
    public void saveLocation(Location location) {
        Timber.d(TAG + " ==> in saveLocation() Method ");
        try {
            shareUtills.saveData("LATITUDE", String.valueOf(location.getLatitude()));
            shareUtills.saveData("LONGITUDE", String.valueOf(location.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d(TAG + " ==> [saveLocation] Exception :: " + e.getLocalizedMessage());
        }
    }

    /**
     * The first update unregisters this listener from every provider and saves the fix to storage
     * and to the location field that the request reads.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            Timber.d(TAG + " ***onLocationChanged ==> {'Latitude':" + location.getLatitude() + ",'Longitude':" + location.getLongitude() + "}");
            locationManager.removeUpdates(this);
            this.location = location;
            saveLocation(location);
            showSnackBar("Location Got Successfully");
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(TAG + " onLocationChanged Exception ==> " + e + "\n");
        }
    }

    /**
     * Provider events only show a snackbar and log; they do not trigger a new lookup.
     */
    @Override
    public void onProviderDisabled(String provider) {
        showSnackBar("Location Disabled");
        Timber.d(TAG + "  Location ==> onProviderDisabled");
    }

    @Override
    public void onProviderEnabled(String provider) {
        showSnackBar("Location Enabled");
        Timber.d(TAG + "  Location ==> onProviderEnabled");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        showSnackBar("Status Changed");
        Timber.d(TAG + " Location ==> Status Changed");
    }

    /**
     * Refreshes the location on every resume, including the return from the location settings
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startToGetLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

}
