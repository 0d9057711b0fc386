/*
 * Shows a preview of the commodities chosen for a ration card holder, with the total amount, agent
 * and card number, and on confirmation posts the sale as one transaction request to the remote
 * service. onCreate reads the amount, transaction type, OTP, flags, products and members from the
 * intent and the selected weeks and members from ShareUtills, and fixes the timestamps and device
 * transaction id once. The Sale button opens a confirmation whose OK runs postTransaction, which
 * shows the shared progress dialog, builds the request and enqueues it with a retry count; the
 * callbacks dismiss the dialog and report the outcome. getLocation and the location listener keep
 * lat and lng current for the request.
 */
package com.bralavo.wbekyc.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.PreviewAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityDistributionPreviewBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.EntitlementJoinProductModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;
import com.bralavo.wbekyc.models.postTransaction.ArrayOfCommodityItem;
import com.bralavo.wbekyc.models.postTransaction.PostTransactionRequest;
import com.bralavo.wbekyc.models.postTransaction.PostTransactionResponse;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DistributionPreviewActivity extends AppCompatActivity {

    ActivityDistributionPreviewBinding binding;
    /**
     * Filled from ShareUtills in onCreate, not from the intent; its week numbers are sent as a
     * comma-separated list.
     */
    private List<WeekInfoItem> weekSelected = new ArrayList<>();
    List<MembersItem> membersSelected = new ArrayList<>();

    private String txnType;
    private double totalAmount;
    /**
     * Each product here becomes one commodity line in the posted request, with its remaining
     * quantity scaled by 1000.
     */
    private List<EntitlementJoinProductModel> productSelected = new ArrayList<>();
    /**
     * The member who authenticated; when nomineeFlag is 1 this member fills the nominee fields and
     * actualEnteredMember fills the card and member fields.
     */
    private MembersItem member;

    private static final String TAG = "PreviewActivity";

    /**
     * Built once in onCreate, so the ids and the transaction time describe when the screen opened,
     * not when Sale was pressed.
     */
    String currentDate;
    String officeId;
    String deviceTxnId;
    String current;

    private String enteredUid;
    private String bioFlag;

    ShareUtills shareUtills;
    private Context context;
    /**
     * Non-cancelable progress dialog built once by dialogIninit; postTransaction shows it and the
     * Retrofit callbacks dismiss it.
     */
    private AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDistributionPreviewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

         context = getApplicationContext();
        shareUtills = ShareUtills.getInstance(context);

        totalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        txnType = getIntent().getStringExtra("txnType");
        enteredUid = getIntent().getStringExtra("enteredUid");
        bioFlag = getIntent().getStringExtra("bioFlag");
        enteredOtp = getIntent().getStringExtra("enteredOtp");


        // Two separate Date instances are formatted; the compact form feeds the device transaction
        // id and the dashed form is sent as the transaction date-time.
        currentDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        officeId = shareUtills.getRationCardLoginDecodedData().getOfficeId();
        // The device transaction id is the office id followed by the 14-digit timestamp, so two
        // sales from the same office in the same second get the same id.
        deviceTxnId = officeId+currentDate;

        binding.txtTotalamount.setText(String.valueOf(totalAmount));
        binding.txtAgentId.setText(shareUtills.getData("agentMobileNo"));
        binding.txtCardnumber.setText(shareUtills.getData("Ration_Card_No"));

        Bundle extras = getIntent().getExtras();

        // Products and the authenticated member come from the intent extras; onCreate dereferences
        // member below, so the caller must supply "aadharMember".
        productSelected = extras.getParcelableArrayList("productSelected");
        member = extras.getParcelable("aadharMember");
        // Only a value of 1 marks a nominee transaction; any other value, including the default 0,
        // uses member for the card details.
        nomineeFlag = getIntent().getIntExtra("nomineeFlag",0);
        if (nomineeFlag == 1) {
            actualEnteredMember = extras.getParcelable("actualEnteredMember");
        }

        // The English name is preferred, with the local-language name shown when the English one
        // is null.
        String membernameEng = member.getMembernameEng();
        if (membernameEng == null) {
            membernameEng = member.getMembername();
        }
        binding.txtBenificiary.setText(membernameEng);
        weekSelected = shareUtills.getSelectedWeeks();
        membersSelected = shareUtills.getSelectedMembers();
        // These flags and the eKYC transaction id are only carried through to the posted request
        // unchanged.
        integratedAadhaarSeedingFlag = getIntent().getIntExtra("integratedAadhaarSeedingFlag", 0);
        integratedAuthFlag = getIntent().getIntExtra("integratedAuthFlag", 0);
        eKycDevTxnId = getIntent().getStringExtra("eKycDevTxnId");


        binding.recyclerProduct.setLayoutManager(new LinearLayoutManager(context));
        PreviewAdapter previewAdapter = new PreviewAdapter(context, productSelected);
        binding.recyclerProduct.setAdapter(previewAdapter);
        binding.btnNo.setOnClickListener(v -> {
            finish();
        });
        binding.bntSale.setOnClickListener(v -> {
            // The total shown in the confirmation is the same double that is sent as the request's
            // total price.
            showOrderMessage("Sale", "The order amount is: "+totalAmount+". Confirm order?");
        });

        // The dialog must exist before postTransaction runs, and the location lookup starts here
        // so lat and lng may be set by the time Sale is confirmed.
        dialogIninit();
        location = getLocation();
    }


    int integratedAadhaarSeedingFlag;
    int integratedAuthFlag;
    String eKycDevTxnId;

    /**
     * Builds the progress dialog from the custom layout with a rounded background; since it cannot
     * be cancelled, it stays up until a callback dismisses it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,R.style.Theme_MaterialComponents_Light_Dialog);
        CustomProgressDialogBinding customAlertDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());

        View dialogView = customAlertDialogBinding.getRoot();
        builder.setView(dialogView);
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        builder.setCancelable(false);
        alertDialog = builder.create();
    }

    Location location;
    /**
     * Confirmation dialog that cannot be dismissed by tapping outside; only OK starts the post,
     * and No just closes it.
     */
    public void showOrderMessage(String title, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                postTransaction();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds the complete PostTransactionRequest from this screen's state and sends it
     * asynchronously; the outcome is reported only through the callback below.
     */
    private void postTransaction() {
        alertDialog.setMessage("Please wait...");
        alertDialog.show();

        List<ArrayOfCommodityItem> arrayOfCommodity = new ArrayList<>();
        for (EntitlementJoinProductModel commodityProduct : productSelected) {
            ArrayOfCommodityItem arrayOfCommodityItem = new ArrayOfCommodityItem();
            arrayOfCommodityItem.setCommodityCode(String.valueOf(commodityProduct.getCommodityCode()));
            arrayOfCommodityItem.setSchemecode(String.valueOf("0"));
            // Keeps only the text before the first 'T', so an ISO-style date-time keeps just its
            // date part.
            arrayOfCommodityItem.setAllotmentMonth(commodityProduct.getAllotmentMonth().split("T")[0]);
            arrayOfCommodityItem.setPrice(String.valueOf(commodityProduct.getPrice()));
            // Sends the unconsumed amount scaled by 1000, for example quantity 5 with 2 consumed
            // gives 3000.0, posted as the string "3000.0".
            double quantity = (commodityProduct.getQuantity() - commodityProduct.getConsumed())*1000.0;
            arrayOfCommodityItem.setQty(String.valueOf(quantity));
            arrayOfCommodityItem.setShopNo(shareUtills.getRationCardLoginDecodedData().getOfficeId());
            arrayOfCommodityItem.setStatus("0");
            arrayOfCommodity.add(arrayOfCommodityItem);
        }

        // Stays -1 when bioFlag is null or not an integer, since Integer.parseInt throws for both
        // and the exception is only printed.
        int bioFlagValue = -1;
        try {
            bioFlagValue = Integer.parseInt(bioFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder memberList = new StringBuilder();
        StringBuilder weekList = new StringBuilder();


        // Each member id and week number is followed by a comma, so two members A and B give
        // "A,B,", which removelastChar trims to "A,B".
        for (MembersItem membersItem : membersSelected) {
            memberList.append(membersItem.getFpLif()).append(",");
        }

        for (WeekInfoItem weekInfoItem : weekSelected) {
            weekList.append(weekInfoItem.getWeekNo()).append(",");
        }

        PostTransactionRequest postTransactionRequest = new PostTransactionRequest();
        postTransactionRequest.setArrayOfCommodity(arrayOfCommodity);
        postTransactionRequest.setBillPrintFlag("0");
        postTransactionRequest.setDeviceTxnNo(deviceTxnId);
        postTransactionRequest.setHhdid(Util.getDeviceId(this));
        postTransactionRequest.setMemberList(removelastChar(memberList.toString()));
        postTransactionRequest.setOrderStatus("0");
        postTransactionRequest.setOrderType("0");

        // A missing OTP is sent as an empty string rather than null.
        if (enteredOtp == null) {
            postTransactionRequest.setOtp("");
        } else {
            postTransactionRequest.setOtp(enteredOtp);
        }


        postTransactionRequest.setRefOrderId("0");
        postTransactionRequest.setRemarks("");
        // The session id comes from the family info saved in ShareUtills, so that data must have
        // been stored by an earlier screen.
        postTransactionRequest.setSessionId(shareUtills.getRationCardFamilyInfo().getResponse().getSessionID());
        postTransactionRequest.setTotalPrice(String.valueOf(totalAmount));
        postTransactionRequest.setTxnDateTime(current);
        postTransactionRequest.setTxnMode("1");
        postTransactionRequest.setTxnType(txnType);
        postTransactionRequest.setShopNo(officeId);
        postTransactionRequest.setUid(member.getUid());
        postTransactionRequest.setVersion(Util.getVersionCode(getApplicationContext()));
        postTransactionRequest.setWeekList(removelastChar(weekList.toString()));
        postTransactionRequest.setDistributionType(shareUtills.getData("rationType"));

        // Coordinates are whatever getLocation or the listener last stored, and they stay 0 if no
        // fix has arrived.
        postTransactionRequest.setLatitude(lat);
        postTransactionRequest.setLongitude(lng);
        postTransactionRequest.setEnteredUid(enteredUid);
        postTransactionRequest.setBioFlag(bioFlagValue);
        postTransactionRequest.setAppType("Android");
        postTransactionRequest.setNomineeFlag(nomineeFlag);

        // In a nominee transaction the authenticated member fills the nominee fields and the card
        // and member fields come from actualEnteredMember; otherwise the nominee fields are blank
        // or 0 and member supplies the card details.
        if (nomineeFlag == 1) {
            postTransactionRequest.setNomineeCardId(member.getCardNo());
            postTransactionRequest.setNomineeBenId(member.getFpLif());
            postTransactionRequest.setNomineeName(member.getMembername());
            postTransactionRequest.setNomineeSlNo(member.getSerialNo());

            postTransactionRequest.setCardNo(actualEnteredMember.getCardNo());
            postTransactionRequest.setRcType(actualEnteredMember.getRcType());
            postTransactionRequest.setMemberName(actualEnteredMember.getMembername());
            postTransactionRequest.setMemberNameEn(actualEnteredMember.getMembernameEng());
            postTransactionRequest.setMemberId(String.valueOf(actualEnteredMember.getSlno()));
            postTransactionRequest.setCardType(actualEnteredMember.getCardType());
        } else {
            postTransactionRequest.setNomineeCardId("");
            postTransactionRequest.setNomineeBenId("");
            postTransactionRequest.setNomineeName("");
            postTransactionRequest.setNomineeSlNo(0);

            postTransactionRequest.setCardNo(member.getCardNo());
            postTransactionRequest.setRcType(member.getRcType());
            postTransactionRequest.setMemberName(member.getMembername());
            postTransactionRequest.setMemberNameEn(member.getMembernameEng());
            postTransactionRequest.setMemberId(String.valueOf(member.getSlno()));
            postTransactionRequest.setCardType(member.getCardType());
        }

        postTransactionRequest.seteKycDevTxnId(eKycDevTxnId);
        postTransactionRequest.setIntegratedAadhaarSeedingFlag(integratedAadhaarSeedingFlag);
        postTransactionRequest.setIntegratedAuthFlag(integratedAuthFlag);

        // The base URL and auth token are read from ShareUtills on every post, so they reflect the
        // latest stored values.
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class,shareUtills.getData("remoteurl"),shareUtills.getData("RationToken"));
        Timber.d("%s [postTransaction] Request  :: %s", TAG, new Gson().toJson(postTransactionRequest));


        Call<PostTransactionResponse> call = wbAuaSeedAccess.postTransaction(postTransactionRequest);

        // The stored retry count is handed to APIHelper.enqueueWithRetry together with the call
        // and callback.
        int retryCount = shareUtills.getIntegerVal("retryCount");
        @SuppressLint("TimberExceptionLogging") Callback<PostTransactionResponse> callback = new Callback<PostTransactionResponse>() {
            @Override
            public void onResponse(Call<PostTransactionResponse> call, Response<PostTransactionResponse> response) {
                try {

                    if (response.isSuccessful()) {
                        Timber.d("%s [postTransaction] Response  :: %s", TAG, new Gson().toJson(response.body()));

                        if (response.body() != null) {
                            PostTransactionResponse postTransactionResponse = response.body();
                            // Result code 0 shows the success dialog, 99 shows the server's
                            // response text as is, and any other code shows it with a "Something
                            // went Wrong" prefix.
                            if (postTransactionResponse.getResultCode() == 0) {
                                showPostTransacSuccess(postTransactionResponse.getResult());
                            } else if (response.body().getResultCode() == 99) {
                                showMessage("Transaction", response.body().getResponse());
                            } else {
                                showMessage("Transaction", "Something went Wrong: " + response.body().getResponse());
                            }

                        } else {
                            // A successful HTTP status with an empty body is reported only through
                            // a snackbar.
                            showSnackBar("Something went Wrong Please Try again");
                        }
                    }
                    else {
                        // For a non-2xx status, the HTTP status message is shown rather than the
                        // error body.
                        String errorResponse = response.message();
                        Timber.d("%s [postTransaction] response code :: %s,error response :: %s", TAG, response.code(),errorResponse);
                        showMessage("Transaction", errorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("%s [postTransaction] exception :: %s", TAG, e.getLocalizedMessage());

                } finally {
                    // Runs after every branch, including an exception in handling the body, so the
                    // progress dialog never stays on screen after a response.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<PostTransactionResponse> call, Throwable t) {
                // Network or conversion failures dismiss the progress dialog and show the
                // throwable's message.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Timber.d("%s [searchCard] response %s", TAG, t.getLocalizedMessage());
                showMessage("WB PDS", t.getLocalizedMessage());
            }
        };
        APIHelper.enqueueWithRetry(call, retryCount, callback);
    }


    /**
     * Removes one trailing comma if present, for example "1,2," becomes "1,2"; null and empty
     * strings are returned unchanged.
     */
    public String removelastChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        if (s.charAt(s.length() - 1) == ',') {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * On OK, returns to RationCardSearchActivity with FLAG_ACTIVITY_CLEAR_TOP, so the screens
     * above it in the back stack are closed, and finishes this one.
     */
    private void showPostTransacSuccess(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Transaction");
        builder.setMessage("Transaction Successfully Completed");
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                Intent intent = new Intent(DistributionPreviewActivity.this, RationCardSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Cancelable dialog with a single OK button, used for both server messages and errors.
     */
    public void showMessage(String title, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private String enteredOtp;
    private MembersItem actualEnteredMember;
    private int nomineeFlag;

    /**
     * Minimum interval between location updates, 60000 ms.
     */
    private long MIN_TIME_BW_UPDATES = 1000 * 60; //1min
    private float MIN_DISTANCE_BW_UPDATES = 0.1f;
    /**
     * Written by getLocation and by the listener; postTransaction reads them when building the
     * request.
     */
    private double lat = 0;
    private double lng = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates requested in getLocation so the listener no longer receives fixes
        // after the screen is gone.
        locationManager.removeUpdates(mLocationListener);
        locationManager = null;
    }


    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * Set to true in getLocation when either provider is enabled.
     */
    boolean canGetLocation = false;

    private LocationManager locationManager;

    /**
     * Tries the network provider first, asking for updates every minute or 50 m and reading its
     * last known fix. GPS is consulted only while location is still null, with a 150 m threshold.
     * A missing permission returns null before any update is requested, and with both providers
     * off the field's current value is returned. Any exception is caught and printed, and the
     * method then returns the current location field.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Timber.e("%s getLocation: isProviderEnabled%s", TAG, isGPSEnabled);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!isGPSEnabled && !isNetworkEnabled) {
                Timber.e("%s getLocation: !is not equal isProviderEnabled%s", TAG, isGPSEnabled);
                return location;
            } else {
                this.canGetLocation = true;
                if (isNetworkEnabled) {

                    // Without fine or coarse location permission, the method returns null without
                    // registering the listener or changing lat and lng.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            50,
                            mLocationListener);

                    if (locationManager != null) {

                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            lat = location.getLatitude();
                            lng = location.getLongitude();
                        } else {
                            Timber.d("%s getLastKnownLocation in network Mode is empty", TAG);
                        }
                    }
                }
                // Fall back to the GPS provider when the network gave no location
                if (isGPSEnabled) {
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                150,
                                mLocationListener);

                        if (locationManager != null) {

                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return null;
                            }
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                lat = location.getLatitude();
                                lng = location.getLongitude();
                            } else {
                                Timber.d("%s getLastKnownLocation in gps Mode is empty", TAG);
                            }
                        }
                    }
                }


            }
            Log.e(TAG , " Lat & Long  " + location.getLatitude());
            Log.e(TAG,"getLocation1 " + location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }


    /**
     * Each new fix overwrites lat and lng, so a later sale sends the most recent position.
     * Enabling or disabling a provider is shown to the user in a snackbar.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            showSnackBar("Location Enabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            showSnackBar("Location Disabled: " + provider);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }
}
