/*
 * Runs a ration card search screen: the user enters a ration card number or an Aadhaar number, the
 * input is checked and normalised, and a family-information request goes to the remote service. A
 * family result opens member selection, a several-family result opens a family picker, and in
 * last-bill mode the first member's card number drives a second request whose bill opens a details
 * screen. All requests share one progress dialog and read the server URL, token, retry count and
 * ration type from ShareUtills preferences. onCreate must build the binding, the dialog and the
 * login data before any search can run. A broadcast only clears the input field.
 */
package com.bralavo.wbekyc.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.CheckInternet;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.Utils.VerhoeffAlgorithm;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityRationCardSearchBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.LastBill.LastBillResponse;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.DuplicateCardDataModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyRequest;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyResponse;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationLoginTokenDecoded;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds the view binding, the shared progress dialog and the decoded login data that every network
 * call here reads; all three are set in onCreate before the submit button can start a search.
 */
public class RationCardSearchActivity extends AppCompatActivity {
    private static final String TAG = "RCSearchActivity";
    RadioGroup searchRadiogroup;
    private ShareUtills shareUtills;
    ActivityRationCardSearchBinding binding;
    private Context context;
    /**
     * Read once from the launching intent; when true, a successful family search leads to the
     * last-bill request instead of member selection, and the flag is passed on to the family
     * picker screen.
     */
    boolean isLastBillSearch;
    /**
     * Supplies the office id sent as the shop number in every family search, so searchCard needs
     * it to be non-null.
     */
    private RationLoginTokenDecoded rationCardHolderLoginDecoded;
    /**
     * Single progress dialog built by dialogIninit and shown and dismissed by all three network
     * methods; it must exist before any of them runs.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRationCardSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = getApplicationContext();
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // The extra defaults to false, so a launch without it shows the full search screen with
        // the ration type label.
        isLastBillSearch = getIntent().getBooleanExtra("isLastBillSearch", false);
        if (isLastBillSearch) {
            binding.textView2.setVisibility(View.GONE);
            binding.rationType.setVisibility(View.GONE);
            binding.heading.setText("Last Bill Search");
        }

        shareUtills = ShareUtills.getInstance(this);
        // The stored ration type must be non-null here, since equals is called on it; it is also
        // sent later as the distribution type of each family search.
        String rationType = shareUtills.getData("rationType");
        String distributionType = rationType.equals("NR") ? "Normal Ration" : "Duare Ration";//NR=Normal Ration, anything else is Duare Ration
        binding.rationType.setText(distributionType);
        rationCardHolderLoginDecoded = shareUtills.getRationCardLoginDecodedData();
        initialize();
        dialogIninit();
        // Switch the input hint and maximum length between ration card and Aadhaar search
        binding.searchRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                binding.rcNumber.setText("");
                if (group.getCheckedRadioButtonId() == binding.rcSearch.getId()) {

                    binding.textInputLayout.setHint(getString(R.string.ration_card_number));
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(10);
                    binding.rcNumber.setFilters(filterArray);

                } else if (group.getCheckedRadioButtonId() == binding.aadhaarSerach.getId()) {

                    binding.textInputLayout.setHint(getString(R.string.uid_number));
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(12);
                    binding.rcNumber.setFilters(filterArray);

                }
            }
        });
        // Selecting card search here makes the listener above apply the card-number hint and the
        // 10-digit limit when the selection changes.
        binding.searchRadiogroup.check(binding.rcSearch.getId());
        // Clears the input field whenever the close broadcast arrives; it does not finish this
        // activity.
        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.rcNumber.setText("");
            }
        };
        IntentFilter filter = new IntentFilter("com.bralavo.wbekyc.closeActivity");
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as this activity instance.
        registerReceiver(bClose, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having failed before the receiver was assigned, in which case
        // there is nothing to unregister.
        if (null != bClose)
            this.unregisterReceiver(bClose);
    }

    /**
     * Wires the submit button, which validates the input and starts searchCard, and the cancel
     * button, which only clears the field.
     */
    private void initialize() {
        binding.bntSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rcno = binding.rcNumber.getText().toString();
                // searchMode doubles as the minimum digit count: 8 for a ration card and 12 for
                // Aadhaar, while the maximums checked below are 10 and 12.
                int searchMode;
                if (binding.searchRadiogroup.getCheckedRadioButtonId() == binding.rcSearch.getId()) {
                    searchMode = 8;
                } else {
                    searchMode = 12;
                }
                // An empty message means the Distribution module is allowed; any other text is
                // shown in a dialog and no search starts.
                String message = ShareUtills.checkTheModuleAllowed("Distribution");
                if (message.isEmpty()) {
                    if (!rcno.equals("")) {
                        if (CheckInternet.checkInternet(context)) {
                            int rcnolength = rcno.length();
                            // Rejects input longer than the mode allows, for example an 11-digit
                            // card number, even though the input filter already caps the length.
                            if (rcnolength > (searchMode == 8 ? 10 : 12)) {
                                showMessage("WB PDS", "Please enter valid ration card number");
                            } else {
                                if (rcnolength >= searchMode) {
                                    if (searchMode == 8) {
                                        // Left-pad the ration card number with zeros to 10 digits
                                        String tenDigitString = "00000000" + rcno;
                                        // Keeping the last 10 characters turns "12345678" into
                                        // "0000000012345678" and then "0012345678", and the padded
                                        // value is written back into the field.
                                        tenDigitString = tenDigitString.substring(tenDigitString.length() - 10);
                                        rcno = tenDigitString;
                                        binding.rcNumber.setText(rcno);
                                    } else if (!VerhoeffAlgorithm.validateVerhoeff(rcno)) {
                                        showMessage("WB PDS", "Please enter valid aadhaar");
                                        return;
                                    }
                                    // The request carries both fields, so a card search sends an
                                    // empty uid and an Aadhaar search sends an empty card number.
                                    if (searchMode == 8) {
                                        searchCard(rcno, "");
                                    } else {
                                        searchCard("", rcno);
                                    }
                                } else {
                                    // For example, a 5-digit card number shows "Please enter
                                    // minimum 8 digits".
                                    showMessage("WB PDS", String.format("Please enter minimum %d digits", searchMode));
                                }
                            }
                        } else {
                            showSnackBar("Please check your network");
                        }
                    } else {
                        binding.rcNumber.setError("Enter Card Number");
                    }
                } else {
                    showMessage("WB PDS", message);
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rcNumber.setText("");
            }
        });
    }

    /**
     * Fetches the last bill for one card number. When resultCode is 0, the inner response is
     * passed as a parcelable to BillDetailsActivity and this screen finishes; every other outcome
     * shows a message dialog. It is called from searchCard while the progress dialog is still
     * showing.
     */
    private void getLastBillDetails(String cardNo) {
        alertDialog.show();
        WbAuaSeedAccess lastBillService = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"),
                shareUtills.getData("RationToken"));
        Timber.d("%s [getLastBillDetails] Request cardNo :: %s", TAG, cardNo);
        Log.d("TAG", "[getLastBillDetails] Request cardNo :: " + cardNo);
        Call<ResponseBody> lastBillCall = lastBillService.getLastBillDetails(cardNo);
        // The retry count comes from the stored "retryCount" preference, and the callback below is
        // the one that receives the final result or failure.
        APIHelper.enqueueWithRetry(lastBillCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Showing the dialog again keeps it visible through the parsing until the finally
                // block dismisses it.
                alertDialog.show();
                try {
                    if (response.isSuccessful()) {
                        // The body is read once into a string, so the same text can feed both the
                        // JSONObject check and the Gson parse.
                        String responseString = response.body().string();
                        JSONObject result = new JSONObject(responseString);
                        // A missing or non-numeric resultCode throws a JSONException, which the
                        // catch below reports in a dialog.
                        int resultCode = result.getInt("resultCode");
                        if (resultCode == 0) {
                            LastBillResponse lastBillResponse = new Gson().fromJson(responseString, LastBillResponse.class);
                            if (lastBillResponse != null) {
                                Log.e("===>", "bill received");
                                Intent intent = new Intent(RationCardSearchActivity.this, BillDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("lastBillResponse", lastBillResponse.getResponse());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            } else {
                                String errorResponse = result.getString("response");
                                showSnackBar(errorResponse);
                            }
                        } else {
                            // A non-zero resultCode is reported with the server's "response" text.
                            String errorResponse = result.getString("response");
                            Timber.d(TAG + " [searchCard] response code :: " + response.code() + ",error response :: " + errorResponse);
                            showMessage("Last Bill Search", errorResponse);
                        }
                    } else {
                        String errorResponse = response.message();
                        Timber.d(TAG + " [searchCard] response code :: " + response.code() + ",error response :: " + errorResponse);
                        showMessage("Last Bill Search", errorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [Last Bill Search] exception :: " + e.getLocalizedMessage());
                    showMessage("Last Bill Search", e.getLocalizedMessage());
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
                Timber.d("%s [Last Bill Search] response %s", TAG, t.getLocalizedMessage());
                showMessage("Last Bill Search", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Builds a family-information request from the device id, version code, shop number and stored
     * ration type, then routes the reply by resultCode: 0 is a single family, 100 is several
     * families, and any other code shows the server message.
     */
    private void searchCard(String rcNo, String uid) {
        alertDialog.show();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        String strDate = formatter.format(date);
        RationCardHolderFamilyRequest request = new RationCardHolderFamilyRequest();
        request.setRationCardNo(rcNo);
        request.setDeviceId(Util.getDeviceId(getApplicationContext()));
        request.setVersionNo(Util.getVersionCode(context));
        // The shop number comes from the decoded login data loaded in onCreate.
        request.setShopNo(rationCardHolderLoginDecoded.getOfficeId());
        request.setDistributionType(shareUtills.getData("rationType"));
        request.setOrigin("Android");
        request.setAppType("Android");
        request.setUid(uid);
        WbAuaSeedAccess rationCardHolderFamilyService = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"),
                shareUtills.getData("RationToken"));
        Timber.d("%s [searchCard] Request", TAG);
        Log.d("TAG", "[rationCardSearchGetFamilyInfo] Request");
        // The service is created with the stored remote URL and ration token, the same way
        // getLastBillDetails creates it.
        Call<ResponseBody> rationCardHolderFamilyCall = rationCardHolderFamilyService.rationCardSearchGetFamilyInfo(request);
        APIHelper.enqueueWithRetry(rationCardHolderFamilyCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                alertDialog.show();
                // Records whether control passed to getLastBillDetails, which decides whether the
                // finally block below may close the dialog.
                boolean billStarted = false;
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        JSONObject result = new JSONObject(responseString);
                        int resultCode = result.getInt("resultCode");
                        if (resultCode == 0) {
                            RationCardHolderFamilyResponse mRationCardHolderFamilyResponse = new Gson().fromJson(responseString, RationCardHolderFamilyResponse.class);
                            if (mRationCardHolderFamilyResponse != null) {
                                Log.e("===>", "family received");
                                if (isLastBillSearch) {
                                    // Assumes at least one member; an empty list throws and its
                                    // message is shown by the catch below.
                                    MembersItem membersItem = mRationCardHolderFamilyResponse.getResponse().getMembers().get(0);
                                    String cardNo = membersItem.getCardNo();
                                    getLastBillDetails(cardNo);
                                    billStarted = true;
                                } else {
                                    // Outside last-bill mode, a family with no entitlement rows
                                    // only shows a snackbar and stays on this screen; otherwise
                                    // the data is saved and member selection opens.
                                    if (mRationCardHolderFamilyResponse.getResponse().getMemberEntitlementDetails().size() == 0) {
                                        showSnackBar("Card Doesn't have entitlement");
                                    } else {
                                        parseMembersData(mRationCardHolderFamilyResponse, rcNo, uid);
                                    }
                                }
                            } else {
                                String errorResponse = result.getString("response");
                                showSnackBar(errorResponse);
                            }
                        } else if (resultCode == 100) {
                            // The search matched more than one family
                            DuplicateCardDataModel dupData = new Gson().fromJson(responseString, DuplicateCardDataModel.class);
                            if (dupData != null) {
                                Log.e("dupData===>", new Gson().toJson(dupData));
                                Intent intent = new Intent(RationCardSearchActivity.this, RationMultiFamilyActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("familyModelList",
                                        (ArrayList<? extends Parcelable>) dupData.getMembersItems());
                                intent.putExtras(bundle);
                                // Passes the original search inputs and the mode on to the picker
                                // screen; unlike the bill path, this screen is not finished.
                                intent.putExtra("rcNumber", rcNo);
                                intent.putExtra("uid", uid);
                                intent.putExtra("isLastBillSearch", isLastBillSearch);
                                startActivity(intent);
                            } else {
                                String errorResponse = result.getString("response");
                                showSnackBar(errorResponse);
                            }
                        } else {
                            // Any resultCode other than 0 or 100 shows the server's "response"
                            // text under the search title.
                            String errorResponse = result.getString("response");
                            Timber.d(TAG + " [searchCard] response code :: " + response.code() + ",error response :: " + errorResponse);
                            showMessage("Ration Card Search", errorResponse);
                        }
                    } else {
                        // An unsuccessful HTTP status shows only the status message, because the
                        // error body is not read here.
                        String errorResponse = response.message();
                        Timber.d(TAG + " [searchCard] response code :: " + response.code() + ",error response :: " + errorResponse);
                        showMessage("Ration Card Search", errorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [searchCard] exception :: " + e.getLocalizedMessage());
                    showMessage("Ration Card Search", e.getLocalizedMessage());
                } finally {
                    // A started bill request keeps the dialog; its own callback closes it.
                    if (alertDialog.isShowing() && !billStarted) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Timber.d("%s [searchCard] response %s", TAG, t.getLocalizedMessage());
                showMessage("Ration Card Search", t.getLocalizedMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves the same as the system back action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSnackBar(String message) {
        // The snackbar is anchored to the activity's content view, so it works whatever the layout
        // root is.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();


    }

    /**
     * Created in onCreate and released in onDestroy; the null check there depends on this field
     * starting as null.
     */
    BroadcastReceiver bClose;

    /**
     * Shows a simple dialog with an OK button. Only when the message text is exactly "Please
     * Download New Version" does pressing OK also start the version lookup for this app's name, so
     * the server's wording decides that branch.
     */
    public void showMessage(String title, String message) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if (message.equals("Please Download New Version")) {
                    getVersionDetails(getApplicationContext().getString(R.string.app_name));
                }
            }
        });
        builder.show();
    }

    /**
     * Builds the shared progress dialog from the custom layout; because it is not cancelable, back
     * presses and outside touches leave it open, and only code can dismiss it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this,
                R.style.Theme_MaterialComponents_Light_Dialog);

        CustomProgressDialogBinding dialogView = CustomProgressDialogBinding.inflate(getLayoutInflater());
        dialogBuilder.setView(dialogView.getRoot());
        dialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        dialogBuilder.setCancelable(false);
        alertDialog = dialogBuilder.create();
    }

    /**
     * Saves the searched card number and the whole family response as JSON in preferences on a
     * background thread, then starts MemberSelectActivity on the UI thread. The saves finish
     * before the activity starts, and an Aadhaar search stores an empty card number.
     */
    public void parseMembersData(RationCardHolderFamilyResponse mRationCardHolderFamilyResponse, String rcNumber, String uid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareUtills.saveData("Ration_Card_No", rcNumber);
                shareUtills.saveData("Ration_Card_Family_Info", new Gson().toJson(mRationCardHolderFamilyResponse));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent(RationCardSearchActivity.this, MemberSelectActivity.class);
                        mIntent.putExtra("rcNumber", rcNumber);
                        mIntent.putExtra("uid", uid);
                        RationCardSearchActivity.this.startActivity(mIntent);
                    }
                });

            }
        }).start();
    }

    /**
     * Looks up the latest app version without a token after setting up the SSL context. When
     * resultCode is 0, it stores the version, the mandatory flag and the check time, opens the
     * application details screen with the current and latest versions, and finishes this screen.
     */
    public void getVersionDetails(String appType) {
        alertDialog.show();

        ServiceGenerator.initializeSSLContext(getApplicationContext());
        WbAuaSeedAccess rationCardHolderFamilyService = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"));
        Call<ResponseBody> appVersionCall = rationCardHolderFamilyService.getVersionDetails("Android", Build.MODEL);
        APIHelper.enqueueWithRetry(appVersionCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is closed at once here and again in the finally block; the isShowing
                // checks make the repeat harmless.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    String responseString;
                    try {
                        responseString = response.body().string();
                        Log.d(TAG, " ==> [getVersionDetails] response" + responseString);
                        Log.d(TAG, responseString);
                        JSONObject result = new JSONObject(responseString);
                        int resultCode = result.getInt("resultCode");
                        if (resultCode == 0) {
                            JSONObject resultData = (JSONObject) result.get("response");
                            String latest_version = resultData.getString("version");
                            // Both fields are read as strings and stored unchanged under "version"
                            // and "mandatoryFlag".
                            String mandatoryFlag = resultData.getString("mandatoryFlag");
                            shareUtills.saveData("version", latest_version);
                            shareUtills.saveData("mandatoryFlag", mandatoryFlag);
                            Date date = Calendar.getInstance().getTime();
                            // Stored as epoch milliseconds taken from the current time.
                            shareUtills.saveLongData("lastVersionCheck", date.getTime());
                            // The current version comes from Util.getVersionCode, so both versions
                            // reach the next screen as strings.
                            String current_version = Util.getVersionCode(RationCardSearchActivity.this);

                            Intent mIntent = new Intent(getApplicationContext(), ApplicationDetailsActivity.class);
                            mIntent.putExtra("applicationName", appType);
                            mIntent.putExtra("currentversion", current_version);
                            mIntent.putExtra("latestVersion", latest_version);
                            startActivity(mIntent);
                            finish();
                        } else {
                            String errorResponse = result.getString("response");
                            showMessage("Application Details", errorResponse);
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
                        // On an unsuccessful status the raw error body text is shown; if reading
                        // it fails, only the stack trace is printed and no dialog appears.
                        String error = response.errorBody().string();
                        showMessage("Application Details", error);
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
                showMessage("Application Details", t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the field each time the screen returns to the foreground, for example after
        // coming back from member selection or the family picker.
        binding.rcNumber.setText("");
    }
}
