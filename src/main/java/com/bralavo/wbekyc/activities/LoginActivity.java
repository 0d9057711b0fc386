/*
 * Collects agent credentials and sends them, with a best-effort device location, to a login
 * endpoint, then opens the dashboard when the server accepts them. onCreate sets up the layout, a
 * non-cancelable progress dialog and the button handlers. onResume clears the fields and starts a
 * location lookup each time the screen comes to the front. A fix reaches the location field from
 * getLocation (last known network fix, then GPS) or from onLocationChanged, and is also saved as
 * LATITUDE/LONGITUDE; attemptLogin later reads that field and sends "0" for both coordinates while
 * it is null. A successful login saves the agent id, district, retry count and Duare Sarkar id
 * through ShareUtills.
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
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.CheckInternet;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityLoginBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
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

public class LoginActivity extends AppCompatActivity implements LocationListener {

    private String TAG = "[LoginActivity]";

    ActivityLoginBinding binding;
    /**
     * Most recent fix, written by getLocation and onLocationChanged and read by attemptLogin; null
     * until one of them succeeds.
     */
    Location location; // location
    /**
     * Written only inside getLocation together with longitude; attemptLogin declares local Strings
     * with the name longitude, so it does not read these fields.
     */
    double lattitude;  // latitude
    double longitude;  // longitude
    int FL;
    int CL;
    ShareUtills shareUtills;
    private LocationManager locationManager;
    private String selectedCommodity;
    private double longi, lat;
    /**
     * Request code used when either location prompt opens the system location settings screen.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private static final int REQUEST_ACCESS_FINE_LOCATION = 10;
    private static final int REQUEST_ACCESS_COARSE_LOCATION = 11;
    /**
     * Progress dialog built once by dialogIninit, shown when a login starts and dismissed in the
     * response and failure callbacks.
     */
    private AlertDialog alertDialog;

    /**
     * Kept so attemptLogin can change the loading text before showing the dialog.
     */
    private CustomProgressDialogBinding customProgressDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be set before any handler that reads or saves stored values, such as attemptLogin
        // and saveLocation.
        shareUtills = ShareUtills.getInstance(this);

        // Builds the progress dialog once; attemptLogin assumes alertDialog and its binding
        // already exist.
        dialogIninit();

        String versionText = "V " + Util.getVersionCode(this);
        binding.versionText.setText(versionText);
        Timber.d(TAG + " Current Version :: "+versionText + "\n");

        // The radio listener is attached only afterwards, so this initial check does not invoke
        // it, which is why the Duare Sarkar block is hidden by hand on the next line.
        binding.agentTypeRadiogroup.check(binding.normalAgentRadio.getId());
        binding.duareSarkarBlock.setVisibility(View.GONE);

        // Opens the members screen directly, with no login or OTP check in this handler.
        binding.verifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                Intent i = new Intent(getApplicationContext(), MembersActivity.class);
                startActivity(i);
            }
        });

        binding.agentTypeRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {



                // Switching back to normal clears the Duare Sarkar id, so a stale value is not
                // left in the field.
                if (checkedId == binding.normalAgentRadio.getId()) {

                    binding.duareSarkarId.setText("");
                    binding.duareSarkarBlock.setVisibility(View.GONE);

                } else {

                    // Any other choice shows the id input; its value is read at submit time only
                    // if the Duare Sarkar radio is the checked one.
                    binding.duareSarkarBlock.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.getOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                String agentId = binding.userName.getText().toString();
                String password = binding.password.getText().toString();
                // Value sent for normal agents; it is replaced only when the Duare Sarkar radio is
                // checked.
                String duareSarkarAgentId = "0";

                // Checks run in the order agent id, Duare Sarkar id, password, and the first empty
                // one shows a dialog and stops; isEmpty does not trim, so whitespace-only input
                // passes.
                if (agentId.isEmpty()) {
                    showMessage("Invalid Agent", "Please Enter valid Agent Id");
                    return;
                }

                /** Check if duare sarkar is selected **/

                if (binding.agentTypeRadiogroup.getCheckedRadioButtonId() == binding.duareSarkarAgentRadio.getId()) {

                    duareSarkarAgentId = binding.duareSarkarId.getText().toString();
                    if (duareSarkarAgentId.isEmpty()) {
                        showMessage("Invalid Duare Sarkar Id", "Please Enter valid Duare Sarkar Id");
                        return;
                    }
                }

                if (password.isEmpty()) {
                    showMessage("Invalid Password", "Please Enter valid password");
                    return;
                }

                // The server is called only when CheckInternet reports a connection; otherwise a
                // snackbar is shown and nothing is sent.
                if (CheckInternet.checkInternet(getApplicationContext())) {
                    attemptLogin(agentId, password,duareSarkarAgentId);
                } else {
                    showSnackBar("Check Internet Connection");
                }


            }
        });

        binding.openSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                Intent i = new Intent(getApplicationContext(), ConfigurationActivity.class);
                startActivity(i);
            }
        });


    }


    /**
     * Hides the soft keyboard when a finger lifts or drags outside the EditText that has focus,
     * then always passes the event on so normal touch handling still runs; inputs whose class name
     * starts with android.webkit. are skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();

        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the field's parent coordinates. Example: a field
            // with left 40 drawn at screen x 100 and a touch at raw x 90 gives 90 + 40 - 100 = 30,
            // which is less than 40, so the keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            // Hide the keyboard when touching outside the focused field
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);

            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Shows the progress dialog and builds the request from the current location, a local
     * timestamp and the device MAC value. It then sends the request through
     * APIHelper.enqueueWithRetry with the stored retryCount. Callers are expected to have checked
     * the inputs and connectivity first, as the getOtp handler does.
     */
    public void attemptLogin(String agentId, String password,String duareSarkarAgentId) {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();

        // Both coordinates start as "0"; while location is null the call on it throws, the catch
        // logs it, and the zeros are sent.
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

        // retrofit class object
        ServiceGenerator.initializeSSLContext(getApplicationContext());
        // Runs after the SSL context is initialized; the base URL is read from the stored
        // "remoteurl" value on every call, so a changed value applies to the next attempt.
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));


        // Local device time in 24-hour form, using the default locale and time zone; afternoon
        // hours appear as 13 to 23.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        String macAddress = Util.getMacAddress(getApplicationContext());

        // The password is masked in both log lines; only the Timber line also includes the Duare
        // Sarkar id.
        Timber.d(TAG + "[appLogin] Request agentId :: " + agentId + ",password :: ****" + ",lattitude : " + latitude + ",longitude : " + longitude + ",dateTime : " + dateTime + ",retryCOunt : " + shareUtills.getIntegerVal("retryCount") + ",macId ::" + macAddress+",duareSarkarAgentId ::"+duareSarkarAgentId);
        Log.d(TAG, "[appLogin] Request agentId :: " + agentId + ",password :: ****" + ",lattitude : " + latitude + ",longitude : " + longitude + ",dateTime : " + dateTime + ",retryCOunt : " + shareUtills.getIntegerVal("retryCount") + ",macId::" + macAddress);

        Call<ResponseBody> call = wbAuaSeedAccess.appLogin(agentId, password, latitude, longitude, dateTime, macAddress,duareSarkarAgentId);

        // The retry count comes from stored values and is replaced by each successful login
        // response.
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An HTTP success still needs resultCode 0 in the JSON body; any other code
                    // shows the server's "response" text instead.
                    if (response.isSuccessful()) {
                        // A response body can be read only once, so its text is captured before it
                        // is logged and parsed.
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [appLogin] response" + responseString);

                        Timber.d(TAG + " [AppLogin] response code :: " + response.code() + ",responseString :: " + responseString);

                        JSONObject jsonObject = new JSONObject(responseString);
                        int resultCode = jsonObject.getInt("resultCode");

                        if (resultCode == 0) {

                            // getString and getInt throw JSONException when a key is missing; all
                            // three reads come before any save, so a missing key sends control to
                            // the catch with nothing stored.
                            String districtId = jsonObject.getString("locPreferenceDist");
                            String districtName = jsonObject.getString("locPreferenceDistName");
                            int retryCount = jsonObject.getInt("retryCount");

                            // The agent id is saved under "agentMobileNo" and the district under
                            // "distrcitId" and "distrcitName"; any reader must use these exact key
                            // strings.
                            shareUtills.saveData("agentMobileNo", agentId);
                            shareUtills.saveData("distrcitId", districtId);
                            shareUtills.saveData("distrcitName", districtName);
                            shareUtills.saveInteger("retryCount", retryCount);
                            shareUtills.saveData("duareSarkarAgentId",duareSarkarAgentId);

                            // The dashboard is started on top of this screen without finishing it,
                            // so going back, as the dashboard's logout does, returns here and
                            // onResume clears the fields.
                            Intent i = new Intent(getApplicationContext(), DashBoardActivity.class);
                            startActivity(i);

                        } else {

                            String message = jsonObject.getString("response");
                            showMessage("WB e-KYC", message);
                        }

                    } else {
                        // For HTTP errors the dialog shows the status message, not the error body;
                        // the body is read and its text is not used.
                        String responseString = response.message();
                        response.errorBody().string();
                        Timber.d(TAG + " [AppLogin] response code :: " + response.code() + ",error response :: " + responseString);
                        showMessage("WB e-KYC", responseString);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [AppLogin] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [AppLogin] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                }
                finally {
                    // Runs on every path through onResponse, including parse failures, so the
                    // progress dialog never stays open after a response.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when the call itself fails rather than returning an HTTP status; the
                // text shown is the throwable's localized message.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Log.d(TAG, " ==> [appLogin] response" + t.getLocalizedMessage());
                showMessage("WB e-KYC", t.getLocalizedMessage());

            }
        });


    }


    /**
     * Builds a new single-button dialog on every call, so repeated calls stack dialogs instead of
     * reusing one.
     */
    public void showMessage(String title, String message) {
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

    private void showSnackBar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * cancelable is false, so back presses and outside taps cannot close the progress dialog; it
     * closes only when code calls dismiss.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(customProgressDialogBinding.getRoot());
        materialAlertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        materialAlertDialogBuilder.setCancelable(false);
        alertDialog = materialAlertDialogBuilder.create();
    }



    /**
     * Runs on first display and on every return, for example after logout from the dashboard, so
     * the fields are wiped and a new location lookup begins each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        binding.userName.setText("");
        binding.password.setText("");
        binding.duareSarkarId.setText("");
        startToGetLocation();
    }

    /**
     * Unregisters this activity from the location service so no more updates are delivered to it
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }


    /**
     * Wraps CheckGpsStatus so any exception during the lookup is logged instead of escaping from
     * onResume.
     */
    private void startToGetLocation() {
        try {
            CheckGpsStatus();
            Log.e(TAG, "getLocation : " + location);
            if(location != null){
                Timber.d(TAG+"Lattitude :: "+location.getLatitude()+"longitude :: "+location.getLongitude());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, "Exception in mButtonLocation : " + ex);
        }
    }


    /**
     * Branches on whether the GPS provider is on. If it is, the method prompts when the network
     * provider is off and then fetches a fix. If it is not, openGpsEnableSetting shows its prompt
     * and the fix is fetched when that method returns true. A non-null fix is shown in a snackbar
     * and saved in either branch.
     */
    public void CheckGpsStatus() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        Timber.e(TAG+"CheckGpsStatus: " + GpsStatus);
        if (GpsStatus == true) {

            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Log.e(TAG, "CheckGpsStatus: LM " + manager.toString());
            // GPS is already known to be on here, so the prompt appears only when the network
            // provider is off.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("Location Services Not Active");
                builder.setMessage("Please enable Location Services and GPS");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Show location settings when the user acknowledges the alert dialog
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CHECK_SETTINGS);
                    }
                });
                builder.show();
            }

            // builder.show() does not block, so this lookup runs at once with whichever providers
            // are on now, not after the user visits settings.
            location = getLocation();


            if (location == null) {
                showSnackBar("location is null");
                Timber.d(TAG + " [CheckGpsStatus if] ==> location is null"+"\n");
            } else {

                Timber.d(TAG + " ==> [CheckGpsStatus if] location.getLatitude() :: " + location.getLatitude() + ",location.getLongitude() :: " + location.getLongitude()+"\n");
                showSnackBar("Last Known Location Lat/Long : " + location.getLatitude() + "/" + location.getLongitude());
                saveLocation(location);

            }


        } else {
            Timber.e(TAG+" [CheckGpsStatus] CheckGpsStatus:in else "+"\n");
            Log.e(TAG," [CheckGpsStatus] CheckGpsStatus:in else ");
            try {

                // With GPS off, openGpsEnableSetting's condition is always true, so it shows its
                // prompt and returns true, and the lookup below runs straight away.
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
                    Timber.e(TAG+" openGpsEnableSetting returned false");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when it showed the prompt, that is when either provider is off, and false when
     * both are on; pressing OK opens the location settings screen.
     */
    private boolean openGpsEnableSetting() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGpsEnableSetting = false;
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("Location Services Not Active");
            builder.setMessage("Please enable Location Services and GPS");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Show location settings when the user acknowledges the alert dialog
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CHECK_SETTINGS);
                    Log.v(TAG, " ge");
                }
            });
            // This local Dialog hides the progress-dialog field of the same name, which is left
            // unchanged.
            Dialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            isOpenGpsEnableSetting = true;
        }
        return isOpenGpsEnableSetting;
    }


    /**
     * Provider states recorded by the most recent getLocation call.
     */
    boolean isGPSEnabled = false;

    /**
     * Set to true whenever getLocation finds any provider enabled; no code in this class sets it
     * back to false.
     */
    boolean canGetLocation = false;


    boolean isNetworkEnabled = false;

    // min time 60 seconds
    private long MIN_TIME_BW_UPDATES = 60000;


    /**
     * Tries the network provider's last known fix first and asks GPS only when that gave null,
     * registering this activity for updates on each provider it tries. Returns null when both
     * location permissions are missing. When both providers are off it returns the previous
     * location unchanged. Otherwise it returns whatever last known fix it found, which can be null
     * until onLocationChanged delivers one.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // Getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Timber.e(TAG+" getLocation: isProviderEnabled" + isGPSEnabled);

            // Getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


            if (!isGPSEnabled && !isNetworkEnabled) {
                Timber.e(TAG+" getLocation: !is not equal isProviderEnabled" + isGPSEnabled);
                // No network provider is enabled
                return location;
            } else {
                this.canGetLocation = true;
                // Clears the previous fix so the GPS branch below can tell whether the network
                // lookup found anything.
                location = null;
                // First get location from Network Provider
                if (isNetworkEnabled) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }

                    // Requests network updates no more often than every 60 seconds and 50 metres;
                    // onLocationChanged removes all of this listener's registrations after the
                    // first fix.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, 50, this);



                    if (locationManager != null) {
                        // check permissions
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            lattitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Timber.d(TAG+" getLastKnownLocation in network Mode lattitude :: " + lattitude + ",Longitude :: " + longitude);

                        }else{
                            Timber.d(TAG+" getLastKnownLocation in network Mode is empty");
                        }
                    }
                }
                // If GPS enabled, get latitude/longitude using GPS Services
                if (isGPSEnabled) {
                    if (location == null) {
                        // GPS updates use the same 60-second interval but a 150-metre minimum
                        // distance.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, 150, this);

                        if (locationManager != null) {
                            // check permissions
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return null;
                            }
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                lattitude = location.getLatitude();
                                longitude = location.getLongitude();

                                Timber.d(TAG+" getLastKnownLocation in gps Mode lattitude :: " + lattitude + ",Longitude :: " + longitude);

                            }else{
                                Timber.d(TAG+" getLastKnownLocation in gps Mode is empty");
                            }
                        }

                    }

                }
            }

            Timber.e(TAG+" Lat & Long  " + location.getLatitude());
            Timber.e(TAG+"getLocation1 " + location.getLongitude());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    /**
     * Stores both coordinates as decimal strings, for example 22.5 becomes "22.5"; a null argument
     * throws inside the try and is only logged, so the stored values stay as they were.
     */
    public void saveLocation(Location location) {

        Timber.d(TAG +" ==> in saveLocation() Method ");

        try {
            shareUtills.saveData("LATITUDE", String.valueOf(location.getLatitude()));
            shareUtills.saveData("LONGITUDE", String.valueOf(location.getLongitude()));

        } catch (Exception e) {

            e.printStackTrace();
            Timber.d(TAG +" ==> [saveLocation] Exception :: " + e.getLocalizedMessage());

        }

    }


    /**
     * Takes the first fix from either provider, unregisters all updates, replaces the field that
     * attemptLogin reads and saves the fix. Later movement is ignored until onResume starts a new
     * lookup.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            Timber.d(TAG +" ***onLocationChanged ==> {'Latitude':" + location.getLatitude() + ",'Longitude':" + location.getLongitude() + "}");
            locationManager.removeUpdates(this);
            this.location = location;
            saveLocation(location);

            showSnackBar("Location Got Successfully");


        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(TAG +" onLocationChanged Exception ==> " + e + "\n");
        }

    }

    /**
     * Only tells the user and logs; location requests are neither restarted nor removed here.
     */
    @Override
    public void onProviderDisabled(String provider) {

        showSnackBar("Location Disabled");
        Timber.d(TAG +"  Location ==> onProviderDisabled");

    }

    @Override
    public void onProviderEnabled(String provider) {
        showSnackBar("Location Enabled");
        Timber.d(TAG +"  Location ==> onProviderEnabled");

    }

    /**
     * Shows a snackbar on every status callback without checking which provider or status changed.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        showSnackBar("Status Changed");
        Timber.d(TAG +" Location ==> Status Changed");

    }


}
