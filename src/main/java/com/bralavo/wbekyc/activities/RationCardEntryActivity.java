/*
 * Lets an agent enter a ration card number and pick a card type, then fetches that card's family
 * members from the remote service and hands them to MembersActivity. Each onResume rebuilds the
 * five-entry card-type list, sets the selection to -1 and starts a location lookup, which stores a
 * fix in both the location field and shared preferences. submit() checks the input, pads the
 * number and calls getMemberDetails(), which reads the selected index, the location field and
 * stored preference values. A shared, non-cancelable progress dialog from dialogIninit() is shown
 * during each network call and closed in every callback path.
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
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.CardTypeAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityRationCardEntryBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.interfaces.CardTypeChangedListener;
import com.bralavo.wbekyc.models.CardHolderFamilyInfoRequest;
import com.bralavo.wbekyc.models.CardHolderFamilyInfoResponse;
import com.bralavo.wbekyc.models.CardTypeModel;
import com.bralavo.wbekyc.models.MemberModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Also registered as the LocationListener for the updates requested in getLocation(), so the
 * provider callbacks below run on this activity.
 */
public class RationCardEntryActivity extends AppCompatActivity implements LocationListener {
    ActivityRationCardEntryBinding binding;
    ShareUtills shareUtills;
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;
    /**
     * Read once in onCreate from preferences; an empty value or "0" means no Duare Sarkar agent,
     * which hides the beneficiary-id field and makes submit() send "0".
     */
    private String duareSarkarAgentId;
    CardTypeAdapter cardTypeAdapter;
    /**
     * Its order matters: previousPosition indexes into it in getMemberDetails(), so entries must
     * stay aligned with the rows shown by cardTypeAdapter.
     */
    List<CardTypeModel> cardTypeModelList = new ArrayList<>();
    private String TAG = "[RationCardEntryActivity]";
    boolean isGPSEnabled = false;
    boolean canGetLocation = false;
    boolean isNetworkEnabled = false;
    private long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
    private double longi;
    private LocationManager locationManager;
    /**
     * Request code passed to startActivityForResult when opening the system location settings
     * screen.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private static final int REQUEST_ACCESS_FINE_LOCATION = 10;
    private static final int REQUEST_ACCESS_COARSE_LOCATION = 11;
    /**
     * Last fix found by getLocation(); getMemberDetails() reads its coordinates, and when it is
     * still null the request falls back to "0"/"0".
     */
    Location location;
    double lattitude;
    double longitude;
    private double lat;
    int FL;
    int CL;
    private String selectedCommodity;
    /**
     * Index of the selected card type, or -1 for none; onResume sets it to -1 and the list click
     * handler sets it to the tapped row.
     */
    private int previousPosition;
    CardTypeChangedListener cardTypeChangedListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityRationCardEntryBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        // Must run before any network call, since getVersionDetails() and getMemberDetails() both
        // show and dismiss the alertDialog built here.
        dialogIninit();

        shareUtills=ShareUtills.getInstance(RationCardEntryActivity.this);
        duareSarkarAgentId = shareUtills.getData("duareSarkarAgentId");
        // Hides the beneficiary Duare Sarkar id input when no agent id is stored, matching the "0"
        // that submit() sends in that case.
        if(duareSarkarAgentId.isEmpty() || duareSarkarAgentId.equals("0")) {
            binding.benDuareSarkarIdBlock.setVisibility(View.GONE);
        }else{
            binding.benDuareSarkarIdBlock.setVisibility(View.VISIBLE);
        }

        // Keeps the card-type checkboxes acting as a single choice: every row is cleared, then the
        // tapped row is checked and its index recorded.
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uncheck all checkboxes in the ListView
                for (int i = 0; i < parent.getCount(); i++) {
                    // getChildAt only returns rows currently laid out on screen, so indexes beyond
                    // the visible rows yield null and are skipped.
                    View listItemView = parent.getChildAt(i);
                    if (listItemView != null) {
                        CheckBox checkBox = listItemView.findViewById(R.id.checkBox);
                        checkBox.setChecked(false);
                    }
                }

                // Check the clicked checkbox
                CheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(true);
                // This index, not the checkbox state, is what submit() and getMemberDetails() rely
                // on to know which card type was chosen.
                previousPosition = position;
            }
        });




        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Builds one reusable progress dialog; callers change customProgressDialogBinding.loadingTxt
     * before showing it, and setCancelable(false) keeps the user from dismissing it while a
     * request is running.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        View customLayout = customProgressDialogBinding.getRoot();
        builder.setView(customLayout);
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        builder.setCancelable(false);
        alertDialog = builder.create();
    }


    /**
     * Checks run in order: card type chosen, at most 10 characters, at least 8, then padding. Only
     * input that passes all of them reaches getMemberDetails().
     */
    public void submit() {
        String benDuareSarkarId;
        String rcNum=binding.rcNumber.getText().toString();
        int length = rcNum.length();

        // -1 is the value onResume sets, so no row has been tapped since the screen was last
        // resumed.
        if (previousPosition ==-1) {
            showMessage("Ration Card Search", "Please select card type from list");
            return;
        }else if(length > 10){
            showMessage("Ration Card Search", "Please enter valid ration card number");
            return;
        }else if(length < 8){
            showMessage("Ration Card Search", "Please enter minimum 8 digits");
            return;
        }else if(length<10){
            // Left-pad the number with zeros to 10 digits
            String s="00000000"+rcNum;
            // Keeps the last 10 characters of the zero-prefixed string. For "12345678", s is
            // "0000000012345678" (16 chars) and substring(6) gives "0012345678"; a 9-character
            // input gets one leading zero.
            rcNum=s.substring(s.length()-10);
            // Writes the padded number back into the field so the user sees the value that is
            // actually sent.
            binding.rcNumber.setText(rcNum);
        }
        // Same empty-or-"0" rule as in onCreate: without an agent id the beneficiary id is fixed
        // to "0" and the hidden field is ignored.
        if(duareSarkarAgentId.isEmpty() || duareSarkarAgentId.equals("0")){
            benDuareSarkarId = "0";
        }else {
            benDuareSarkarId = binding.benDuareSarkarId.getText().toString();
            if (benDuareSarkarId.isEmpty()){
                showMessage("Ration Card Search", "Please enter valid beneficiary Duare Sarkar Id");
                return;
            }
        }
        // rcNum here is always exactly 10 characters, since longer input returned above and 8–9
        // character input was padded.
        getMemberDetails(rcNum,benDuareSarkarId);
    }

    /**
     * Uses the platform AlertDialog, separate from the progress dialog field, so a message can
     * appear just after the progress dialog is dismissed.
     */
    public void showMessage(String title, final String message) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(RationCardEntryActivity.this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only an exact match of this message text triggers a version check after
                        // OK; every other message just closes.
                        if (message.equals("Please Download New Version")) {
                            getVersionDetails(getApplicationContext().getString(R.string.app_name));
                        }
                    }
                });

        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Asks the server for the latest version for this platform and device model, stores the
     * version and mandatory flag, and either reports that the app is current or opens
     * ApplicationDetailsActivity.
     */
    public void getVersionDetails(String appType) {
        customProgressDialogBinding.loadingTxt.setText("Getting Application Details, please wait.");
        alertDialog.show();

        // Sets up the SSL context before the service is created; getMemberDetails() builds its
        // service without this call.
        ServiceGenerator.initializeSSLContext(getApplicationContext());
        WbAuaSeedAccess authApi = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"));

        // The number of attempts comes from the stored "retryCount" value, and the callback below
        // receives the final outcome.
        APIHelper.enqueueWithRetry(authApi.getVersionDetails("Android",
                        android.os.Build.MODEL),
                shareUtills.getIntegerVal("retryCount"),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Dismissed first so a later showMessage() dialog is not covered; the
                        // finally block dismisses it again for safety.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            try {
                                String responseBody = response.body().string();
                                Log.d(TAG, " ==> [getVersionDetails] response" + responseBody);
                                Log.d(TAG, responseBody);
                                JSONObject jsonObject = new JSONObject(responseBody);
                                // A resultCode of 0 means success, and "response" then holds an
                                // object with version and mandatoryFlag. Any other code puts a
                                // text message in "response".
                                if (jsonObject.getInt("resultCode") == 0) {
                                    JSONObject object = (JSONObject) jsonObject.get("response");
                                    String version = object.getString("version");
                                    String mandatoryFlag = object.getString("mandatoryFlag");
                                    shareUtills.saveData("version", version);
                                    shareUtills.saveData("mandatoryFlag", mandatoryFlag);
                                    String currentversion = "V " + Util.getVersionCode(RationCardEntryActivity.this);
                                    // The local version is prefixed with "V " before the
                                    // comparison, so the server version is expected in that same
                                    // form. A true result means no update is needed.
                                    boolean status = Util.compareVersion(currentversion, version);
                                    if (status) {
                                        showMessage("Application Details", "Already latest Version Installed");
                                    } else {
                                        Intent i = new Intent(getApplicationContext(), ApplicationDetailsActivity.class);
                                        i.putExtra("applicationName", appType);
                                        i.putExtra("currentversion", currentversion);
                                        i.putExtra("latestVersion", version);
                                        // finish() removes this screen, so going back from the
                                        // details activity does not return to card entry.
                                        startActivity(i);
                                        finish();
                                    }
                                    Calendar current = Calendar.getInstance();
                                    Date currentTime = current.getTime();
                                    // Saves the time of the check in epoch milliseconds. This
                                    // happens only after a resultCode of 0, whether or not an
                                    // update was found.
                                    shareUtills.saveLongData("lastVersionCheck", currentTime.getTime());
                                } else {
                                    String message = jsonObject.getString("response");
                                    showMessage("Application Details", message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showMessage("Application Details", e.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                showMessage("Application Details", e.getLocalizedMessage());
                            } finally {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        } else {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            try {
                                // For HTTP errors the raw error body text is shown to the user as
                                // the message.
                                showMessage("Application Details", response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // Network or conversion failures after all retries end here, with the
                        // exception text shown to the user.
                        showMessage("Application Details", t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Requires previousPosition to be a valid index, which submit() ensures by returning when it
     * is -1. Sends the request built from the inputs, stored agent data and location, and on a 0
     * resultCode opens MembersActivity with the members.
     */
    public void getMemberDetails(String rcNumber, String benDuareSarkarId) {
        customProgressDialogBinding.loadingTxt.setText("Getting family info, please wait.");
        alertDialog.show();

        String macAddress = Util.getMacAddress(getApplicationContext());
        // Resolved before the async call so the callback reports the same card type even if the
        // selection changes while the request is running.
        CardTypeModel cardTypeModel = cardTypeModelList.get(previousPosition);

        CardHolderFamilyInfoRequest cardHolderFamilyInfoRequest=new CardHolderFamilyInfoRequest();
        cardHolderFamilyInfoRequest.setRationCardNo(rcNumber);
        cardHolderFamilyInfoRequest.setAgentId(shareUtills.getData("agentMobileNo"));
        cardHolderFamilyInfoRequest.setDeviceId(Util.getDeviceId(getApplicationContext()));
        cardHolderFamilyInfoRequest.setVersionNo(Util.getVersionCode(getApplicationContext()));
        cardHolderFamilyInfoRequest.setCardType(cardTypeModel.getShortCardType());
        cardHolderFamilyInfoRequest.setDistCode(shareUtills.getData("distrcitId"));
        cardHolderFamilyInfoRequest.setMacId(macAddress);
        // Reads the agent id from preferences again instead of the field cached in onCreate; both
        // come from the same key.
        cardHolderFamilyInfoRequest.setDuareSarkarAgentId(shareUtills.getData("duareSarkarAgentId"));
        cardHolderFamilyInfoRequest.setBeneficiaryDuareSarkarId(benDuareSarkarId);

        // location may be null if no fix was found yet; the resulting exception is caught and both
        // coordinates are sent as "0".
        try {
            cardHolderFamilyInfoRequest.setLatitude(String.valueOf(location.getLatitude()));
            cardHolderFamilyInfoRequest.setLongitude(String.valueOf(location.getLongitude()));
        }
        catch (Exception e){
            e.printStackTrace();
            Timber.e(TAG + " ==>While Building FarmerSearch Req ::" + e.getLocalizedMessage());
            cardHolderFamilyInfoRequest.setLatitude("0");
            cardHolderFamilyInfoRequest.setLongitude("0");
        }


        // This instance serves both for logging the request and, captured by the callback, for
        // parsing the response.
        Gson gson = new Gson();
        Timber.d(TAG + " ==> [CardHolderFamilyInfo] Plain Request :: " + gson.toJson(cardHolderFamilyInfoRequest));
        Timber.d(TAG + " ==> [CardHolderFamilyInfo] retry Count :: " + shareUtills.getIntegerVal("retryCount"));

        WbAuaSeedAccess authApi = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"));

        // Unlike getVersionDetails(), this path does not call initializeSSLContext first.
        APIHelper.enqueueWithRetry(authApi.getMemberDetails(cardHolderFamilyInfoRequest),
                shareUtills.getIntegerVal("retryCount"),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String responseBody = response.body().string();
                                Log.d(TAG, " ==> [CardHolderFamilyInfo] response" + responseBody);
                                Timber.d(TAG + " [CardHolderFamilyInfo] response code :: " +
                                        response.code() + ",responseString :: " + responseBody);
                                JSONObject jsonObject = new JSONObject(responseBody);

                                int resultCode = jsonObject.getInt("resultCode");
                                if (resultCode==0) {
                                    // The whole body is mapped onto CardHolderFamilyInfoResponse,
                                    // and only its data list is passed on.
                                    CardHolderFamilyInfoResponse familyInfoResponse = gson.fromJson(responseBody, CardHolderFamilyInfoResponse.class);
                                    if(familyInfoResponse != null) {
                                       List<MemberModel> memberModelList = familyInfoResponse.getData();
                                        Intent intent=new Intent(RationCardEntryActivity.this, MembersActivity.class);
                                        intent.putExtra("rcNumber",rcNumber);
                                        intent.putExtra("cardType",cardTypeModel.getShortCardType());
                                        intent.putExtra("benDuareSarkarId",benDuareSarkarId);
                                        Bundle arg= new Bundle();
                                        // The cast needs the runtime list to be an ArrayList of
                                        // Parcelable items. Gson builds List fields as ArrayList,
                                        // so MembersActivity reads them back under the key "data".
                                        arg.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) memberModelList);
                                        intent.putExtras(arg);
                                        startActivity(intent);
                                        // Finishing here means returning from MembersActivity
                                        // skips this screen; the card number and type go along as
                                        // extras.
                                        finish();
                                    }else{
                                        String message = jsonObject.getString("response");
                                        showMessage("Ration Card Search", message);
                                    }
                                }else{
                                    // For a non-zero resultCode the server's "response" string is
                                    // shown as-is.
                                    String message = jsonObject.getString("response");
                                    showMessage("Ration Card Search", message);
                                }
                            }else {
                                // Only the HTTP status message is shown to the user; the error
                                // body is read but not displayed.
                                String errorMessage = response.message(); // Retrieves the error message from the response
                                String errorBody = response.errorBody().string(); // Retrieves the error body as a string
                                Timber.d(TAG + " [Login] response code :: " +
                                        response.code() + ",error response :: " + errorMessage);
                                showMessage("Ration Card Search", errorMessage);
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + e.getLocalizedMessage());
                            // Body read and JSON parse errors get a generic message; the following
                            // catch covers everything else, such as a missing field.
                            showMessage("Ration Card Search", "Some Exception occured,Please Contact HelpDesk");
                        }catch (Exception e) {
                            e.printStackTrace();
                            Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + e.getLocalizedMessage());
                            showMessage("Ration Card Search", "Some Exception occured,Please Contact HelpDesk");
                        }finally {
                            // Runs on every onResponse path, so the progress dialog never stays up
                            // after a reply, even when parsing throws.
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when all retries fail at the network level; the exception text
                        // is logged and shown.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Timber.e(TAG + " [CardHolderFamilyInfo] onFailure exception :: " + t.getLocalizedMessage());
                        showMessage("Ration Card Search", t.getLocalizedMessage());
                    }
                });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow set in onCreate acts like the back button; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Hides the soft keyboard when a touch-up or move lands outside the focused EditText, then
     * passes the event on normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only EditText focus counts, and classes in the android.webkit package are excluded from
        // the check.
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns the raw screen point into the view's parent coordinates. For example, with the
            // view at screen x=100, left=20 and raw x=50, x is 50+20-100 = -30, which is below
            // left, so the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            // Hide the keyboard when touching outside the focused field
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // Always called, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Runs on every return to the screen, so the selection, list and card number start fresh each
     * time, and a new location lookup begins.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before adding keeps the list at exactly five entries across repeated resumes.
        cardTypeModelList.clear();
        // The third argument is the short code sent as cardType in the request (A, SP, R1, R2,
        // PH), and list position matches the index stored in previousPosition.
        cardTypeModelList.add(new CardTypeModel("AAY",false,"A"));
        cardTypeModelList.add(new CardTypeModel("SPHH",false,"SP"));
        cardTypeModelList.add(new CardTypeModel("RKSY-1",false,"R1"));
        cardTypeModelList.add(new CardTypeModel("RKSY-2",false,"R2"));
        cardTypeModelList.add(new CardTypeModel("PHH",false,"PH"));
        // A new adapter also drops any checkbox state left from before.
        cardTypeAdapter=new CardTypeAdapter(cardTypeModelList,getApplicationContext(),cardTypeChangedListener);
        binding.listView.setAdapter(cardTypeAdapter);
        binding.rcNumber.setText("");
        // Setting -1 means submit() rejects a search until a row is tapped again.
        previousPosition=-1;

        startToGetLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }


    //////////////////////////////////////////////////location Code //////////////////////////////////////////////////////////
    private void startToGetLocation() {
        // Errors from the GPS check are logged and swallowed so onResume always completes.
        try {
            CheckGpsStatus();
            Log.e(TAG, "getLocation : " + location);
            if (location != null) {
                Timber.d(TAG + "Lattitude :: " + location.getLatitude() + "longitude :: " + location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception in mButtonLocation : " + e);
        }
    }


    /**
     * With GPS on, it fetches and saves a fix right away. With GPS off, openGpsEnableSetting()
     * shows a prompt, and a lookup is still tried with whatever providers are enabled.
     */
    public void CheckGpsStatus() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Timber.e(TAG + "CheckGpsStatus: " + GpsStatus);
        if (GpsStatus) {
            LocationManager LM = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Log.e(TAG, "CheckGpsStatus: LM " + LM.toString());
            if (!LM.isProviderEnabled(LocationManager.GPS_PROVIDER) || !LM.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                android.app.AlertDialog.Builder quitDialog = new android.app.AlertDialog.Builder(this);
                quitDialog.setTitle("Location Services Not Active");
                quitDialog.setMessage("Please enable Location Services and GPS");

                quitDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(i, REQUEST_CHECK_SETTINGS);
                    }
                });
                quitDialog.show();
            }
            // A non-null result is also written to preferences under LATITUDE and LONGITUDE by
            // saveLocation().
            location = getLocation();
            if (location == null) {
                showSnackBar("location is null");
                Timber.d(TAG + " [CheckGpsStatus if] ==> location is null" + "\n");
            } else {
                Timber.d(TAG + " ==> [CheckGpsStatus if] location.getLatitude() :: " + location.getLatitude() +
                        ",location.getLongitude() :: " + location.getLongitude() + "\n");
                showSnackBar("Last Known Location Lat/Long : " + location.getLatitude() + "/" + location.getLongitude());
                saveLocation(location);
            }
        } else {
            Timber.e(TAG + " [CheckGpsStatus] CheckGpsStatus:in else " + "\n");
            Log.e(TAG, " [CheckGpsStatus] CheckGpsStatus:in else ");
            try {
                // A true result only means the prompt was shown; the lookup runs at once and does
                // not wait for the user to change settings.
                if (openGpsEnableSetting()) {
                    location = getLocation();
                    if (location == null) {
                        showSnackBar("location is null");
                        Timber.d(TAG + " [CheckGpsStatus else] ==> location is null");
                    } else {
                        Timber.d(TAG + " ==> [CheckGpsStatus else] location.getLatitude() :: " + location.getLatitude() +
                                ",location.getLongitude() :: " + location.getLongitude());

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
     * Returns true and shows a settings prompt, which cannot be dismissed by tapping outside, when
     * either the GPS or network provider is off. Returns false when both are on.
     */
    private boolean openGpsEnableSetting() {
        boolean flag;
        LocationManager LM = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The prompt appears if either provider is disabled, not only when both are.
        if (!LM.isProviderEnabled(LocationManager.GPS_PROVIDER) || !LM.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            android.app.AlertDialog.Builder quitDialog = new android.app.AlertDialog.Builder(this);
            quitDialog.setTitle("Location Services Not Active");
            quitDialog.setMessage("Please enable Location Services and GPS");

            quitDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(i, REQUEST_CHECK_SETTINGS);
                    Log.v(TAG, " ge");
                }
            });

            Dialog alertDialog = quitDialog.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            flag = true;
        } else {
            flag = false;
        }

        return flag;

    }

    /**
     * Tries the network provider first and the GPS provider only if no fix was found yet,
     * registering this activity for updates from each provider it uses. Returns the last known
     * fix, or null when no provider is on or permission is missing.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            Timber.e(TAG + " getLocation: isProviderEnabled" + isGPSEnabled);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled, no updates are registered and the current value of
            // the location field is returned.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
                Timber.e(TAG + " getLocation: !is not equal isProviderEnabled" + isGPSEnabled);
            } else {
                // canGetLocation is set here, but none of the code shown reads it.
                this.canGetLocation = true;
                location = null;
                if (isNetworkEnabled) {
                    // Requires at least one of fine or coarse location permission; without either,
                    // null is returned before any updates are registered.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    // Requests network updates at most once a minute and after 50 metres of
                    // movement. onLocationChanged removes them after the first callback.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            50, this);
                    if (locationManager != null) {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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

                // The GPS lookup is skipped when the network provider gave a fix in this call.
                if (isGPSEnabled) {
                    if (location == null) {
                        // The GPS request uses a 150-metre minimum distance, compared with 50 for
                        // the network request.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, 150, this);
                        if (locationManager != null) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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


        // Returns the field, so getMemberDetails() sees the same fix that is returned here.
        return location;

    }


    /**
     * Stores the coordinates as strings. A null location throws inside the try, so the error is
     * only logged and nothing is stored.
     */
    public void saveLocation(Location location) {
        Timber.d(TAG + " ==> in saveLocation() Method ");
        try {
            shareUtills.saveData("LATITUDE", String.valueOf(location.getLatitude()));
            shareUtills.saveData("LONGITUDE", String.valueOf(location.getLongitude()));
        }catch (Exception e){
            e.printStackTrace();
            Timber.d(TAG + " ==> [saveLocation] Exception :: " + e.getLocalizedMessage());
        }


    }

    /**
     * Handles the first update from either provider: it removes all updates for this listener and
     * stores the new fix in preferences and in the location field used by getMemberDetails().
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            Timber.d(TAG + " ***onLocationChanged ==> {'Latitude':" + location.getLatitude() + ",'Longitude':" + location.getLongitude() + "}");
            // Stopping updates after one fix makes each onResume lookup a one-shot request, and
            // the next onResume registers again.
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
     * The provider callbacks only show a snackbar and log; they do not re-request or change state.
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
     * Anchors on the window's content root, so it works regardless of which layout the binding
     * inflated.
     */
    private void showSnackBar(String msg) {
        View rootView = this.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }


}
